/*
 * Lets clients that speak SOAP-style XML call the application's own JSON REST endpoints. Each
 * action reads the raw body as text and turns the XML into a Jackson tree with
 * parseSOAPBodyToJson, which unwraps an envelope Body when one is present. It then resolves an
 * authorization token, either from a supplied token field or by validating API-key signature
 * fields, and forwards the call over the injected WSClient to a local endpoint built from the
 * request's base URL. The JSON reply is written back as XML under the upstream status code, and an
 * exception raised before the call is sent becomes a 400 carrying its message.
 */
package controllers.api.apps;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;
import com.draradex.core.helpers.RequestHelper;
import com.draradex.noms.app.auth.check.AuthApiCallCheck;
import com.draradex.noms.app.auth.check.AuthJWT;
import com.draradex.noms.app.globals.APIGlobal;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

import javax.inject.Inject;

import models.users.User;

import play.Logger;
import play.i18n.MessagesApi;
import play.libs.ws.WSClient;
import play.mvc.BodyParser;
import play.mvc.Http;
import play.mvc.Result;

public class ConsoleSoap extends APIGlobal {

  private final static Logger.ALogger logger = Logger.of(ConsoleSoap.class);

  private final WSClient ws;
  /**
   * Holds an XmlMapper, shared by the parser and by index and getToken, both to read the incoming
   * XML and to write the XML reply.
   */
  private final ObjectMapper xmlMapper;

  @Inject
  public ConsoleSoap(MessagesApi messages, WSClient ws) {
    super(messages);
    this.xmlMapper = new XmlMapper();
    this.ws = ws;
  }

  /**
   * TolerantText keeps the body as text whatever its Content-Type, which parseSOAPBodyToJson needs
   * because it reads body.asText().
   */
  @BodyParser.Of(BodyParser.TolerantText.class)
  public CompletionStage<Result> index(Http.Request req) {
    try {
      logger.debug("Received a SOAP request ...");
      // A token field is used as given; otherwise the four signature fields are validated and a
      // fresh JWT is generated, with any absent field passed as null for isAPICallValid to judge.
      String userToken = "";

      JsonNode request = parseSOAPBodyToJson(req);
      if (request.hasNonNull("token")) {
        userToken = request.get("token").asText();
      } else {
        String apiKey = request.hasNonNull("X-API-KEY") ? request.get("X-API-KEY").asText() : null;
        String signToken = request.hasNonNull("X-SIGN-TOKEN") ? request.get("X-SIGN-TOKEN").asText() : null;
        String signDate = request.hasNonNull("X-SIGN-DATE") ? request.get("X-SIGN-DATE").asText() : null;
        String agent = request.hasNonNull("agent") ? request.get("agent").asText() : null;
        // If validation throws, the outer catch answers 400 and no upstream call is made.
        User user = AuthApiCallCheck.isAPICallValid(req, apiKey, signToken, signDate, agent);
        userToken = AuthJWT.generateToken(user, false);
      }
      logger.debug("Token resolved for SOAP request");
      logger.debug("Json License prop: {}", request.get("license"));

      // The whole unwrapped payload, token or signature fields included, is posted as JSON to the
      // remoterun endpoint on the same server, with the resolved token in the Authorization
      // header.
      return ws.url(RequestHelper.getBaseURL(req) + "/api/console/remoterun").
          setContentType("application/json")
          .addHeader("Authorization", userToken).post(request).thenApply(r -> {
        String xml = "";
        // This lambda runs after index has returned, so the surrounding try/catch does not cover
        // failures here; they complete the returned stage exceptionally instead.
        JsonNode node = r.asJson();
        try {
          xml = xmlMapper.writeValueAsString(node);
        } catch (JsonProcessingException e1) {
          logger.error("Failed while converting response to XML", e1);
          xml = "Failed while converting response to XML, Error: " + e1.getMessage();
        }
        // A failed XML conversion still keeps the upstream status, so a 200 reply yields status
        // 200 with the error text as the body.
        return status(r.getStatus(), xml);
      });

    } catch (Exception e) {
      logger.error("Failed while proxy the REST Api service", e);
      return CompletableFuture.completedFuture(badRequest("Failed while proxy the REST Api service, Error: " + e.getMessage()));
    }
  }


  /**
   * Requires a non-empty text body; an empty one raises IOException, which each caller turns into
   * a 400.
   */
  private JsonNode parseSOAPBodyToJson(Http.Request req) throws IOException {

    Http.RequestBody body = req.body();
    String xmlString = body.asText();
    if (xmlString.isEmpty()) {
      throw new IOException("Empty XML request payload");
    }
    // For an envelope like <Envelope><Body><run><token>t</token></run></Body></Envelope>, readTree
    // gives {"Body":{"run":{"token":"t"}}}, because the root element's name is not kept.
    JsonNode node = xmlMapper.readTree(xmlString);

    // A SOAP envelope carries the actual payload as the first child of its Body
    if (node.hasNonNull("Body")) {
      Iterator<JsonNode>elements = node.get("Body").elements();
      // Only the first child of Body is returned, {"token":"t"} in that example; an empty Body
      // falls back to the whole tree.
      return elements.hasNext() ? elements.next() : node;
    }
    return node;
  }

  @BodyParser.Of(BodyParser.TolerantText.class)
  public CompletionStage<Result> getToken(Http.Request req) {
    try {
      JsonNode request = parseSOAPBodyToJson(req);

      // login and password are required: if either is absent, get returns null and asText throws,
      // which the catch reports as a 400.
      String login = request.get("login").asText();
      String password = request.get("password").asText();
      // longlife defaults to false when it is missing or null.
      boolean longLife = request.hasNonNull("longlife") && request.get("longlife").asBoolean();

      // The credentials are sent as a URL-encoded form, so characters such as & or = in a password
      // cannot split the form fields.
      return ws.url(RequestHelper.getBaseURL(req) + "/api/user/token")
          .setContentType("application/x-www-form-urlencoded")
          .post("login=" + URLEncoder.encode(login, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8")
              + "&longlife=" + longLife)
          .thenApply(r -> {
        String xml = "";
        JsonNode node = r.asJson();
        try {
          xml = xmlMapper.writeValueAsString(node);
        } catch (JsonProcessingException e1) {
          logger.error("Failed while converting response to XML", e1);
          xml = "Failed while converting response to XML, Error: " + e1.getMessage();
        }
        return status(r.getStatus(), xml);
      });

    } catch (Exception e) {
      logger.error("Failed while proxy the REST Api service", e);
      return CompletableFuture.completedFuture(badRequest("Failed while proxy the REST Api service, Error: " + e.getMessage()));
    }
  }

  @BodyParser.Of(BodyParser.TolerantText.class)
  public CompletionStage<Result> run_status(Http.Request req) {
    try {
      JsonNode request = parseSOAPBodyToJson(req);
      String userToken = "";

      // Token resolution works the same way as in index.
      if (request.hasNonNull("token")) {
        userToken = request.get("token").asText();
      } else {
        String apiKey = request.hasNonNull("X-API-KEY") ? request.get("X-API-KEY").asText() : null;
        String signToken = request.hasNonNull("X-SIGN-TOKEN") ? request.get("X-SIGN-TOKEN").asText() : null;
        String signDate = request.hasNonNull("X-SIGN-DATE") ? request.get("X-SIGN-DATE").asText() : null;
        String agent = request.hasNonNull("agent") ? request.get("agent").asText() : null;
        User user = AuthApiCallCheck.isAPICallValid(req, apiKey, signToken, signDate, agent);
        userToken = AuthJWT.generateToken(user, false);
      }

      // runid is required and URL-encoded into the query string; execute() with no body or method
      // set sends a GET to the status endpoint.
      return ws.url(RequestHelper.getBaseURL(req) + "/api/console/status?runid="
          + URLEncoder.encode(request.get("runid").asText(), "UTF-8")).
          setContentType("application/json")
          .addHeader("Authorization", userToken)
          .execute().thenApply(r -> {
        String xml = "";
        JsonNode node = r.asJson();
        ObjectMapper xmlMapper = new XmlMapper();
        try {
          xml = xmlMapper.writeValueAsString(node);
        } catch (JsonProcessingException e1) {
          logger.error("Failed while converting response to XML", e1);
          xml = "Failed while converting response to XML, Error: " + e1.getMessage();
        }
        return status(r.getStatus(), xml);
      });

    } catch (Exception e) {
      logger.error("Failed while proxy the REST Api service", e);
      return CompletableFuture.completedFuture(badRequest("Failed while proxy the REST Api service, Error: " + e.getMessage()));
    }
  }

}
