package com.draradex.noms.app.auth.check;

import com.draradex.core.helpers.AppConfig;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jws;
import io.jsonwebtoken.JwtException;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Optional;

import models.users.User;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.mvc.Http;

/**
 * The API's bearer tokens: a JWT signed with HS256, keyed by AppConfig.token_secret, that holds the
 * user's id (subject) and user name. A short-life token holds for AppConfig.token_valid_mins
 * minutes, a long-life one for LONG_LIFE_DAYS days. checkToken gives the token's user back, and
 * refuses a token whose signature, issuer or expiry is wrong, or whose user is unknown, renamed,
 * deleted or deactivated. An API call sends the token in the Authorization header, bare or after
 * "Bearer ".
 */
public class AuthJWT {

	private static final Logger log = LoggerFactory.getLogger(AuthJWT.class);

	public static final String ISSUER = "b2win-suite";
	public static final String CLAIM_USERNAME = "username";
	public static final String CLAIM_LONGLIFE = "longlife";
	public static final String HEADER = "Authorization";
	public static final int LONG_LIFE_DAYS = 30;

	private static final String BEARER = "Bearer ";

	/** A token that is refused: bad signature or form, expired, or for no valid user. */
	public static class InvalidTokenException extends Exception {
		private static final long serialVersionUID = 1L;

		public InvalidTokenException(String message) {
			super(message);
		}

		public InvalidTokenException(String message, Throwable cause) {
			super(message, cause);
		}
	}

	/** The life of a token in milliseconds. */
	public static long lifeMillis(boolean longLife) {
		return longLife ? LONG_LIFE_DAYS * 24L * 3_600_000L : AppConfig.token_valid_mins * 60_000L;
	}

	/** A signed token for the user, valid from now for the short or the long life. */
	public static String generateToken(User user, boolean longLife) {
		if (user == null) {
			throw new IllegalArgumentException("No user to issue a token for");
		}
		long now = System.currentTimeMillis();
		return Jwts.builder()
				.setIssuer(ISSUER)
				.setSubject(String.valueOf(user.getId()))
				.claim(CLAIM_USERNAME, user.getUsername())
				.claim(CLAIM_LONGLIFE, longLife)
				.setIssuedAt(new Date(now))
				.setExpiration(new Date(now + lifeMillis(longLife)))
				.signWith(SignatureAlgorithm.HS256, key())
				.compact();
	}

	/**
	 * The user the token was issued for. Throws InvalidTokenException when the token is empty,
	 * malformed, not signed with HS256 by this program's secret, expired, or names a user that is
	 * unknown, renamed, deleted or deactivated.
	 */
	public static User checkToken(String token) throws InvalidTokenException {
		if (token == null || token.trim().isEmpty()) {
			throw new InvalidTokenException("Missing token!");
		}
		Claims claims;
		try {
			Jws<Claims> jws = Jwts.parser()
					.setSigningKey(key())
					.requireIssuer(ISSUER)
					.parseClaimsJws(token.trim());
			if (!SignatureAlgorithm.HS256.getValue().equals(jws.getHeader().getAlgorithm())) {
				throw new InvalidTokenException("Invalid token algorithm!");
			}
			claims = jws.getBody();
		} catch (JwtException | IllegalArgumentException e) {
			log.debug("Token refused: {}", e.getMessage());
			throw new InvalidTokenException("Invalid or expired token!", e);
		}
		if (claims.getExpiration() == null) {
			throw new InvalidTokenException("Invalid token: no expiry!");
		}
		int userId;
		try {
			userId = Integer.parseInt(claims.getSubject());
		} catch (NumberFormatException e) {
			throw new InvalidTokenException("Invalid token subject!", e);
		}
		User user = User.getuserbyid(userId);
		if (user == null || user.isDeleted()) {
			throw new InvalidTokenException("Unknown user in token!");
		}
		if (!user.getUsername().equals(claims.get(CLAIM_USERNAME, String.class))) {
			throw new InvalidTokenException("Token user does not match!");
		}
		if (!user.isActivated()) {
			throw new InvalidTokenException("User '" + user.getUsername() + "' is not activated!");
		}
		return user;
	}

	/** The token of the request's Authorization header (bare or after "Bearer "), if it has one. */
	public static Optional<String> getToken(Http.RequestHeader req) {
		Optional<String> header = req.getHeaders().get(HEADER);
		if (!header.isPresent()) {
			return Optional.empty();
		}
		String value = header.get().trim();
		if (value.regionMatches(true, 0, BEARER, 0, BEARER.length())) {
			value = value.substring(BEARER.length()).trim();
		}
		return value.isEmpty() ? Optional.empty() : Optional.of(value);
	}

	/** True when the request carries a token in its Authorization header. */
	public static boolean hasToken(Http.RequestHeader req) {
		return getToken(req).isPresent();
	}

	/**
	 * The user of the token in the request's Authorization header; null when the request has no
	 * token; InvalidTokenException when it has one that checkToken refuses.
	 */
	public static User checkRequest(Http.RequestHeader req) throws InvalidTokenException {
		Optional<String> token = getToken(req);
		return token.isPresent() ? checkToken(token.get()) : null;
	}

	private static byte[] key() {
		String secret = AppConfig.token_secret;
		if (secret == null || secret.isEmpty()) {
			throw new IllegalStateException("No token secret configured");
		}
		return secret.getBytes(StandardCharsets.UTF_8);
	}
}
