package com.draradex.noms.websocket.cmds;

import com.draradex.noms.websocket.helpers.ClientRequest;

import java.time.Duration;

import models.system.StoredFile;
import models.users.UserClient;

import org.slf4j.Logger;

/**
 * Fetches a file from a desktop client: the request "getfile" names it (for example "logfile",
 * the client's own log); the client uploads it to /server/upload with its X-CLIENT-TOKEN and
 * answers with the stored file's id ("fileid").
 */
public class ClientGetFile {

	/** The stored file; throws an Exception when the client is offline, slow or fails. */
	public StoredFile getStoredFile(String ip, String file, UserClient client, Logger logger) throws Exception {
		ClientRequest request = new ClientRequest("getfile");
		request.data.put("file", file);
		ClientRequest answer = request.sendTo(ip, client, Duration.ofSeconds(60));
		StoredFile storedFile = StoredFile.getbyid(answer.data.path("fileid").asLong(0));
		if (storedFile == null) {
			throw new Exception("The client didn't send the file '" + file + "'!");
		}
		logger.info("Got the file '{}' of client {} as stored file {}", file, client.getId(), storedFile.getId());
		return storedFile;
	}
}
