package com.draradex.noms.websocket;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The log of the websocket exchange with the desktop clients, as a whole (each client also has a
 * log of its own, UserClient.logger()).
 */
public final class ClientLogger {

	public static final Logger logger = LoggerFactory.getLogger("clients");

	private ClientLogger() {
	}
}
