/*
 * Wraps each request to time it, adds "Server" and "Server-Timing" headers to the response, and
 * writes an access-log line. At debug level it also logs the request headers before the next
 * action runs. The response step runs on the injected executor once the downstream accumulator
 * yields a result.
 */
package com.draradex.noms.app.filters;

import akka.util.ByteString;

import com.draradex.core.helpers.AppConfig;
import com.draradex.noms.app.auth.action.Attrs;

import java.util.Optional;
import java.util.concurrent.Executor;

import javax.inject.Inject;

import play.Logger;
import play.libs.Json;
import play.libs.streams.Accumulator;
import play.mvc.EssentialAction;
import play.mvc.EssentialFilter;
import play.mvc.Result;

public class LoggingFilter extends EssentialFilter {

	private final Executor executor;
	private static final Logger.ALogger accessLogger = Logger.of("access");

	@Inject
	public LoggingFilter(Executor executor) {
		this.executor = executor;
	}

	public EssentialAction apply(EssentialAction next) {

		return EssentialAction.of(request -> {
			// The time is taken before the downstream action runs, so the duration covers its work
			// up to the result, not the streaming of the body.
			long startTime = System.currentTimeMillis();

			if (accessLogger.isDebugEnabled()) {
				accessLogger.debug(
					"Request (Pre): {} {} {}",
					request.method(), request.uri(),
					Json.toJson(request.getHeaders())
				);
			}

			Accumulator<ByteString, Result> accumulator = next.apply(request);

			return accumulator.map((result -> {
				long requestTime = System.currentTimeMillis() - startTime;

				result = result.withHeader("Server", AppConfig.BuildInfo.product + "/" + AppConfig.BuildInfo.versionDisplay);

				String authTime = "";
				if (request.attrs().containsKey(Attrs.AUTH_TIME)){
					// If the request carries an auth time, it comes first; auth 12 and total 40
					// give "Auth;dur=12, Process;dur=40".
					authTime = "Auth;dur=" + request.attrs().get(Attrs.AUTH_TIME) +", ";
				}
				result = result.withHeader("Server-Timing", authTime + "Process;dur=" + requestTime);

				if (accessLogger.isInfoEnabled()) {
					// A body with unknown length, such as a streamed one, is logged as size 0.
					long size = result.body().contentLength().isPresent() ?
						result.body().contentLength().get() : 0;
					String userAgentStr = "Unknown";
					Optional<String> userAgent = request.header("User-Agent");
					if (userAgent.isPresent()) {
						userAgentStr = userAgent.get();
					}

					// The line mimics the combined log format, with "-" written for the referer
					// and the identity fields.
					accessLogger.info(
						"{} - \"{} {}\" {} {} \"-\" \"{}\" \"-\" {}ms",
						request.remoteAddress(), request.method(), request.uri(),
						result.status(), size, userAgentStr, requestTime
					);
				}

				return result;
			}), executor);
		});
	}
}
