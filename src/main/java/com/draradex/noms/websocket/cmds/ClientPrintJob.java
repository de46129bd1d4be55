package com.draradex.noms.websocket.cmds;

import com.draradex.core.security.Passwords;
import com.draradex.noms.websocket.helpers.ClientRequest;
import com.draradex.noms.websocket.helpers.ServerHelpers;
import com.fasterxml.jackson.databind.JsonNode;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import models.print.CloudPrinter;
import models.print.PrintJob;
import models.users.UserClient;

/**
 * The printers of a desktop client, and printing on them. "printers" asks the client for its
 * printers ("printers": [{name, description, status, network, default}]), which are kept as its
 * CloudPrinters; "print" hands it a job: the printer's name, copies, the file's name, its
 * /server/download link and the password that opens it.
 */
public class ClientPrintJob {

	static final String TYPE_CLIENT = "client";

	/**
	 * Takes the client's printers as they are on its machine now: new ones are added, gone ones
	 * deleted, the others updated. Returns true when done; throws an Exception when the client is
	 * offline, slow or fails.
	 */
	public static boolean syncPrintersList(UserClient client) throws Exception {
		ClientRequest answer = new ClientRequest("printers").sendTo("server", client, Duration.ofSeconds(30));
		Set<String> seen = new HashSet<>();
		for (JsonNode printer : answer.data.path("printers")) {
			String name = printer.path("name").asText("");
			if (name.isEmpty()) {
				continue;
			}
			String cloudid = Passwords.generateMD5(name + "-" + client.getUuid());
			seen.add(cloudid);
			CloudPrinter cloudPrinter = CloudPrinter.getbycloudid(cloudid);
			if (cloudPrinter == null) {
				CloudPrinter.CreatePrinter(client, cloudid, name, printer.path("description").asText(""), TYPE_CLIENT,
						printer.path("status").asText(""), printer.path("network").asBoolean(false),
						printer.path("default").asBoolean(false), client.getUser());
			} else {
				cloudPrinter.setDescription(printer.path("description").asText(""));
				cloudPrinter.setStatus(printer.path("status").asText(""));
				cloudPrinter.setNetwork(printer.path("network").asBoolean(false));
				cloudPrinter.setDefault(printer.path("default").asBoolean(false));
				cloudPrinter.save();
			}
		}
		List<CloudPrinter> known = CloudPrinter.getClientPrinters(client);
		for (CloudPrinter cloudPrinter : known) {
			if (!seen.contains(cloudPrinter.getCloudid())) {
				CloudPrinter.deletePrinter(cloudPrinter.getId());
			}
		}
		client.logger().info("Printers synchronised: {}", seen.size());
		return true;
	}

	/**
	 * Sends the job's file to the client to print on printer and waits for the client's answer.
	 * Throws an Exception when the client is offline, slow or fails.
	 */
	public static void print(String ip, UserClient client, CloudPrinter printer, PrintJob job, String password)
			throws Exception {
		ClientRequest request = new ClientRequest("print");
		request.data.put("jobid", job.getId());
		request.data.put("printer", printer.getName());
		request.data.put("copies", job.getCopies());
		request.data.put("filename", job.getFile().getFileName());
		request.data.put("url", ServerHelpers.getDownloadLink(job.getFile().getFileFullPath(), job.getFile().getFileName()));
		request.data.put("password", password == null ? "" : password);
		ClientRequest answer = request.sendTo(ip, client, Duration.ofSeconds(60));
		job.setNumberOfPages(answer.data.path("pages").asInt(0));
		job.setMessage(answer.message);
	}
}
