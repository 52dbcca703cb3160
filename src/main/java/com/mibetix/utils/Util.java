/*
 * Holds shared helpers: random lower-case alphanumeric strings, and hex digests that the MD5 and
 * SHA-1 wrappers both call.
 */
package com.mibetix.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public class Util {
	private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
	private static final Random _random = new Random();

	public static String getRandomString(int length) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < length; i++) {
			// Each of the 36 characters is equally likely; a length of zero or less gives "".
			sb.append(CHARS.charAt(_random.nextInt(CHARS.length())));
		}
		return sb.toString();
	}

	/** The data's digest with the given algorithm, in lower-case hex. */
	static String hexDigest(String algorithm, byte[] data) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance(algorithm).digest(data)) {
				// %02x pads to two digits and treats the byte as unsigned: -1 gives "ff", 10 gives
				// "0a".
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
