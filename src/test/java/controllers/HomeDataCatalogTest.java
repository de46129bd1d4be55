/*
 * Starts a local HTTP server that plays the data catalog and points a Connection at it, then calls
 * Home's catalog methods. The handler records every requested path in asked. It answers the paths
 * it knows with fixed JSON and everything else with 404. Schemas are expected under a temporary
 * data folder set through b2win.data.
 */
package controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.infor.daf.icp.CMException;
import com.infor.daf.icp.Connection;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Home's data catalog calls against a local HTTP server that answers the catalog's paths.
 */
public class HomeDataCatalogTest {

	/**
	 * The server, connection and data folder are shared by every test. asked collects paths across
	 * tests, so the checks only look for membership, never order or count.
	 */
	private static HttpServer catalog;
	private static Connection connection;
	private static File data;
	private static final List<String> asked = new ArrayList<>();

	@BeforeClass
	public static void startCatalog() throws Exception {
		data = Files.createTempDirectory("catalog").toFile();
		java.lang.System.setProperty("b2win.data", data.getAbsolutePath());
		// Port 0 lets the system choose a free port; the connection is built from the port
		// actually bound.
		catalog = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		catalog.createContext("/datacatalog/v1/", exchange -> {
			String path = exchange.getRequestURI().toString();
			asked.add(path);
			// The first matching path wins: ping, then the JSON object list, then Invoice with a
			// schema, then Plain without one. A null body means the path is unknown.
			String body = path.endsWith("/status/ping") ? "{\"status\":\"ok\"}"
					: path.contains("/object/list") ? "[{\"name\":\"Invoice\"}]"
					: path.endsWith("/object/Invoice") ? "{\"name\":\"Invoice\",\"schema\":{\"type\":\"object\"}}"
					: path.endsWith("/object/Plain") ? "{\"name\":\"Plain\"}" : null;
			// An unknown path gets 404 with the body "missing", and the length sent is the byte
			// count of the UTF-8 body.
			byte[] bytes = (body == null ? "missing" : body).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		catalog.start();
		connection = new Connection("http://127.0.0.1:" + catalog.getAddress().getPort());
	}

	@AfterClass
	public static void stopCatalog() {
		// stop(0) closes the server without waiting for exchanges still open.
		catalog.stop(0);
	}

	@Test
	public void pingAndListAskTheCatalog() throws Exception {
		Home.pingION(connection);
		// Listing with "Invoice" is expected to ask for the object list with type=JSON.
		Home.fetchSchemaList(connection, "Invoice");
		assertTrue(asked.contains("/datacatalog/v1/status/ping"));
		assertTrue(asked.contains("/datacatalog/v1/object/list?type=JSON"));
	}

	@Test
	public void schemaIsWrittenOnlyForAnObjectWithOne() throws Exception {
		// Invoice's answer has a schema, so its whole body is written; Plain's has none, so no
		// file appears.
		Home.fetchSchema(connection, "Invoice");
		Home.fetchSchema(connection, "Plain");
		File schemas = new File(data, "schemas");
		assertEquals("{\"name\":\"Invoice\",\"schema\":{\"type\":\"object\"}}",
				Files.readString(new File(schemas, "Invoice.schema.json").toPath()));
		assertFalse(new File(schemas, "Plain.schema.json").exists());
	}

	@Test
	public void httpErrorReachesTheCallerAsCMException() throws Exception {
		try {
			// Unknown falls through to the 404 answer, which must come back as a CMException whose
			// message mentions 404.
			Home.fetchSchema(connection, "Unknown");
			fail("no CMException");
		} catch (CMException e) {
			assertTrue(e.getMessage().contains("404"));
		}
	}
}
