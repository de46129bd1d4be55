package com.draradex.noms.app.auth.check;

import com.draradex.core.helpers.AppConfig;
import com.draradex.core.helpers.RequestHelper;
import com.draradex.noms.app.auth.UserLoginException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.HexFormat;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import models.users.LoginAttempts;
import models.users.User;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.mvc.Http;

/**
 * A signed API call made with a user's developer keys (User.generateNewApiKeys) instead of a token:
 * X-API-KEY is the user's apikey, X-SIGN-DATE the time of the call (epoch milliseconds, ISO-8601
 * or RFC 1123), X-SIGN-TOKEN the hex HMAC-SHA256 of "apikey:signdate" keyed by the user's
 * secretSignKey (see sign). The date must lie within AppConfig.token_valid_mins minutes of now.
 * Failed calls count as failed logins of the caller's address (LoginAttempts), and an address over
 * AppConfig.login_retry_count of them is refused.
 */
public class AuthApiCallCheck {

	private static final Logger log = LoggerFactory.getLogger(AuthApiCallCheck.class);

	/**
	 * The user whose keys signed the call. Throws UserLoginException when a value is missing, the
	 * address made too many failed attempts, the key is unknown, the user is deleted, deactivated
	 * or has no API access, the date is out of range or the signature is wrong.
	 */
	public static User isAPICallValid(Http.Request req, String apiKey, String signToken, String signDate,
			String agent) throws UserLoginException {
		String ip = RequestHelper.ipAddress(req);
		if (LoginAttempts.LoginRetries(ip) >= AppConfig.login_retry_count) {
			log.error("API call - '{}' too many failed attempts", ip);
			throw new UserLoginException("Too many failed attempts, wait " + AppConfig.login_retry_mins + " minutes.");
		}
		try {
			User user = check(apiKey, signToken, signDate, System.currentTimeMillis());
			log.info("API call - '{}' signed by '{}' (agent: {})", ip, user.getUsername(), agent);
			return user;
		} catch (UserLoginException e) {
			LoginAttempts.add(ip, apiKey);
			log.warn("API call - '{}' refused (agent: {}): {}", ip, agent, e.getMessage());
			throw e;
		}
	}

	/** The check of isAPICallValid, at the time now (epoch milliseconds), without the attempt count. */
	public static User check(String apiKey, String signToken, String signDate, long now) throws UserLoginException {
		if (isEmpty(apiKey) || isEmpty(signToken) || isEmpty(signDate)) {
			throw new UserLoginException("Missing X-API-KEY, X-SIGN-TOKEN or X-SIGN-DATE!");
		}
		long date = parseDate(signDate);
		if (Math.abs(now - date) > AppConfig.token_valid_mins * 60_000L) {
			throw new UserLoginException("X-SIGN-DATE is out of range!");
		}
		User user = User.find.query().where()
				.eq("apikey", apiKey.trim())
				.eq("deleted", false)
				.setMaxRows(1)
				.findOne();
		if (user == null || isEmpty(user.getSecretSignKey())) {
			throw new UserLoginException("Unknown API key!");
		}
		byte[] expected = sign(user.getApikey(), signDate.trim(), user.getSecretSignKey()).getBytes(StandardCharsets.UTF_8);
		byte[] given = signToken.trim().toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8);
		if (!MessageDigest.isEqual(expected, given)) {
			throw new UserLoginException("Invalid X-SIGN-TOKEN!");
		}
		if (!user.isActivated()) {
			throw new UserLoginException("The user '" + user.getUsername() + "' is not activated!");
		}
		if (!user.isApiEnabled()) {
			throw new UserLoginException("You need to enable API for your user.");
		}
		return user;
	}

	/** The X-SIGN-TOKEN of a call: hex HMAC-SHA256 of "apiKey:signDate" keyed by secretSignKey. */
	public static String sign(String apiKey, String signDate, String secretSignKey) {
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(secretSignKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
			return HexFormat.of().formatHex(mac.doFinal((apiKey + ":" + signDate).getBytes(StandardCharsets.UTF_8)));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The date as epoch milliseconds: digits, an ISO-8601 instant or an RFC 1123 date. */
	static long parseDate(String signDate) throws UserLoginException {
		String text = signDate.trim();
		try {
			if (text.matches("\\d{1,15}")) {
				return Long.parseLong(text);
			}
			try {
				return Instant.parse(text).toEpochMilli();
			} catch (DateTimeParseException e) {
				return ZonedDateTime.parse(text, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().toEpochMilli();
			}
		} catch (DateTimeParseException | NumberFormatException e) {
			throw new UserLoginException("X-SIGN-DATE is not a date!");
		}
	}

	private static boolean isEmpty(String text) {
		return text == null || text.trim().isEmpty();
	}
}
