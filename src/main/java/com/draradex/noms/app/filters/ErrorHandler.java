/*
 * Turns server errors into responses for the Play application. When the cause's message contains
 * the canonical class name of the ACL no-permission exception, both the dev and prod paths answer
 * with a JSON "No Permission" body. Other dev errors are logged and handed to Play's default dev
 * error page. Other prod errors are logged and get a fixed 500 text. Forbidden responses are
 * logged and get a fixed 403 text.
 */
package com.draradex.noms.app.filters;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.noms.acls.ACLNoPermissionException;
import com.typesafe.config.Config;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import play.Environment;
import play.Logger;
import play.api.OptionalSourceMapper;
import play.api.UsefulException;
import play.api.routing.Router;
import play.http.DefaultHttpErrorHandler;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;
import play.mvc.Results;

@Singleton
public class ErrorHandler extends DefaultHttpErrorHandler {

	private static final Logger.ALogger logger = Logger.of(ErrorHandler.class);

	@Inject
	public ErrorHandler(
		Config config,
		Environment environment,
		OptionalSourceMapper sourceMapper,
		Provider<Router> routes
	) {
		super(config, environment, sourceMapper, routes);
	}

	/**
	 * Takes the message from the cause of the exception's cause and appends the request path, so a
	 * message "denied" on "/api/x" gives "denied (/api/x)". The response status is 200; the error
	 * shows only in the "status" field.
	 */
	public Result noPermission(Http.RequestHeader request, UsefulException exception) {

		ObjectNode result = Json.newObject();
		result.put("title", "No Permission");
		result.put("msg", exception.getCause().getCause().getMessage() + " (" + request.path() + ")");
		result.put("status", "error");
		return Results.ok(result);
	}

	@Override
	protected CompletionStage<Result> onDevServerError(Http.RequestHeader request, UsefulException exception) {
		// The check is a substring match on the cause's message text. The two null checks run
		// first, so a missing cause or message falls through to the generic branch.
		if (
			exception.cause != null &&
				exception.cause.getMessage() != null &&
				exception.cause.getMessage().contains(ACLNoPermissionException.class.getCanonicalName())
		) {
			return CompletableFuture.completedFuture(noPermission(request, exception));
		} else {
			logger.error("DevServerError Error access: {}, Message: {}", request, exception.getMessage(), exception);
			return super.onDevServerError(request, exception);
		}
	}

	/**
	 * Uses the same permission test as the dev path.
	 */
	protected CompletionStage<Result> onProdServerError(Http.RequestHeader request, UsefulException exception) {
		if (
			exception.cause != null &&
				exception.cause.getMessage() != null &&
				exception.cause.getMessage().contains(ACLNoPermissionException.class.getCanonicalName())
		) {
			return CompletableFuture.completedFuture(noPermission(request, exception));
		} else {
			logger.error("Production Error access: {}, Message: {}", request, exception.getMessage(), exception);
			// The exception details are only logged; the client gets a fixed response text.
			return CompletableFuture.completedFuture(Results.internalServerError("A server error occurred."));
		}
	}

	/**
	 * The message is logged but not sent; the client always gets the same 403 text.
	 */
	protected CompletionStage<Result> onForbidden(Http.RequestHeader request, String message) {
		logger.error("Forbidden access: {}, Message: {}", request, message);
		return CompletableFuture.completedFuture(Results.forbidden("You're not allowed to access this resource."));
	}
}
