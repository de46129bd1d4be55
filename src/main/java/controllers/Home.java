/*
 * Serves the authenticated dashboard page and offers static helpers that call data catalog
 * endpoints over a supplied Connection. Each helper gets an HttpConnection for that connection,
 * requests one relative path and logs the reply at debug level. Only fetchSchema acts further,
 * parsing the reply as JSON and saving it under the data directory. The helpers use no controller
 * instance state, so they can be called without one.
 */
package controllers;

import akka.actor.ActorSystem;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.infor.daf.icp.CMException;
import com.infor.daf.icp.Connection;
import com.infor.daf.icp.internal.communication.HttpConnection;
import com.draradex.core.helpers.Breadcrumbs;
import com.draradex.core.helpers.FileHelper;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cache.annotation.Cacheable;

import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.BodyParser;
import play.mvc.Http;
import play.mvc.Result;
import play.twirl.api.Html;

import views.html.pages.dashboard.dashboard;

public class Home extends APIGlobal {

    private static final Logger log = LoggerFactory.getLogger(Home.class);
    private final ActorSystem actorSystem;

    @Inject
    public Home(MessagesApi messages, ActorSystem actorSystem) {
        super(messages);
        this.actorSystem = actorSystem;
    }

    @Authentication(response = ResponseType.HTML)
    public Result index(Http.Request req) {
        // The dashboard trail has a single Home crumb, which points back at this same action.
        final Breadcrumbs breadcrumbs = new Breadcrumbs(getMessages(req));
        breadcrumbs.addlink("link.home",  routes.Home.index().url(), "home", null);
        final Html content = dashboard.render(getMessages(req), breadcrumbs);
        return MainPageResult(req, content);
    }

    public static void pingION(Connection conn) throws CMException {
        // Failures reaching the endpoint reach the caller as CMException; the reply is only
        // logged, so a normal return just means the request completed.
        String response = HttpConnection.getConnection(conn).getResponseString("datacatalog/v1/status/ping", conn);
        log.debug("Got a reponse: {}", response);
    }

    public static void fetchSchemaList(Connection conn, String schemaName) throws CMException {
        String response = HttpConnection.getConnection(conn).getResponseString("datacatalog/v1/object/list?type=JSON", conn);
        log.debug("Got a response: {}", response);
    }

    public static void fetchSchema(Connection conn, String schemaName) throws CMException, FileNotFoundException {
        String response = HttpConnection.getConnection(conn).getResponseString("datacatalog/v1/object/" + schemaName, conn);
        log.debug("Got a response: {}", response);
        // Json.parse throws if the reply is not valid JSON, so a non-JSON body stops the method
        // before anything is written.
        final JsonNode schemaResponse = Json.parse(response);
        if (schemaResponse.hasNonNull("schema")) {
            // For a schemaName of orders, the target is schemas/orders.schema.json beneath the
            // data directory.
            String jsonSchema = FileHelper.combine(FileHelper.getDataDir(), "schemas/" + schemaName + ".schema.json");
            File jsonSchemaFile = new File(jsonSchema);
            // Parent directories are created first so that opening the output stream does not fail
            // on a fresh data directory.
            jsonSchemaFile.getParentFile().mkdirs();
            if (jsonSchemaFile.exists()) {
                jsonSchemaFile.delete();
            }
            // The whole parsed response is written, not only its schema field. Try-with-resources
            // closes the stream even if printing fails, and a file that cannot be opened raises
            // FileNotFoundException to the caller.
            try (PrintStream out = new PrintStream(new FileOutputStream(jsonSchemaFile))) {
                out.print(Json.stringify(schemaResponse));
            }
        }
    }

    @NotNull
    private CompletionStage<Integer> eventHandler(Integer in) {
        return CompletableFuture.supplyAsync(() -> {
            int returnedValue = in;
            log.debug("Processed {}", returnedValue);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            return returnedValue;
        });
    }

    @BodyParser.Of(BodyParser.TolerantText.class)
    @Cacheable(cacheNames = "myCache", key = "#uuid")
    public Result test(Http.Request req, String uuid) throws Exception {
        final ObjectNode result = Json.newObject();
        log.info("Got a request: {}", req.body().asText());
        return ok(result);
    }
}
