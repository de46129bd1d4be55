/*
 * Hashes and checks passwords, and issues and checks the tokens of signed links. hashPassword
 * stores the iteration count, salt and key in one string, which checkPassword splits to derive the
 * key again and compare. gettoken and getUsertoken sign through hmac, and checktoken and
 * checkUsertoken sign again and pass the result to check. FilePath2Long turns a path into an id
 * that gettoken can sign.
 */
package com.draradex.core.security;

import com.draradex.core.helpers.AppConfig;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HexFormat;

import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Password hashes (salted PBKDF2) and the time-limited tokens that signed links carry: a token is
 * the HMAC of its timestamp (milliseconds) and the id it is issued for, keyed by the application
 * secret, and holds for AppConfig.token_valid_mins either side of that timestamp.
 */
public class Passwords {

	/**
	 * Each stored hash carries its own count, and checkPassword reads it back from there, so
	 * hashes made with another count still check.
	 */
	private static final int ITERATIONS = 65536;
	private static final SecureRandom random = new SecureRandom();

	public static String hashPassword(String password) {
		byte[] salt = new byte[16];
		random.nextBytes(salt);
		// The stored form is "iterations:salt:key", with salt and key in Base64; the key is 256
		// bits, so 32 bytes.
		return ITERATIONS + ":" + Base64.getEncoder().encodeToString(salt) + ":"
				+ Base64.getEncoder().encodeToString(pbkdf2(password, salt, ITERATIONS));
	}

	public static boolean checkPassword(String password, String storedHash) {
		if (password == null || storedHash == null) {
			return false;
		}
		// A hash from hashPassword always splits into exactly three parts, since Base64 output
		// never contains a colon.
		String[] parts = storedHash.split(":");
		if (parts.length != 3) {
			return false;
		}
		byte[] expected = Base64.getDecoder().decode(parts[2]);
		byte[] actual = pbkdf2(password, Base64.getDecoder().decode(parts[1]), Integer.parseInt(parts[0]));
		// isEqual's time doesn't depend on where the two arrays first differ.
		return MessageDigest.isEqual(expected, actual);
	}

	private static byte[] pbkdf2(String password, byte[] salt, int iterations) {
		try {
			PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, iterations, 256);
			return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String gettoken(long timestamp, long id) {
		return hmac(timestamp + ":" + id);
	}

	public static String getUsertoken(long timestamp, String userName) {
		// The ":user:" part keeps a user token apart from an id token made for the same timestamp.
		return hmac(timestamp + ":user:" + userName);
	}

	public static void checktoken(long timestamp, String token, long id) throws Exception {
		check(timestamp, token, gettoken(timestamp, id));
	}

	public static void checkUsertoken(long timestamp, String token, String userName) throws Exception {
		check(timestamp, token, getUsertoken(timestamp, userName));
	}

	private static void check(long timestamp, String token, String expected) throws Exception {
		// The signature is tested before the age, so a forged token is reported as invalid rather
		// than expired.
		if (token == null || !MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8),
				token.getBytes(StandardCharsets.UTF_8))) {
			throw new Exception("Invalid token!");
		}
		// With token_valid_mins at 30, the window is 1,800,000 ms on either side of the timestamp.
		if (Math.abs(System.currentTimeMillis() - timestamp) > AppConfig.token_valid_mins * 60_000L) {
			throw new Exception("The link has expired!");
		}
	}

	private static String hmac(String data) {
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(AppConfig.token_secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
			return HexFormat.of().formatHex(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * A number standing for a file path, so that a token can be issued for the path.
	 */
	public static long FilePath2Long(String path) {
		byte[] digest = sha256(path);
		long value = 0;
		// Packs the first eight digest bytes big-endian; the mask then clears the sign bit, so the
		// result is never negative.
		for (int i = 0; i < 8; i++) {
			value = (value << 8) | (digest[i] & 0xff);
		}
		return value & Long.MAX_VALUE;
	}

	public static String generateMD5(String text) {
		try {
			return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static byte[] sha256(String text) {
		try {
			return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
