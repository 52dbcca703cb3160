/*
 * SHA-1 hex digest of a string's bytes in the platform's default charset.
 */
package com.mibetix.utils;

public class SignUtil {
	public static String getSHA1Sign(String content) {
		return Util.hexDigest("SHA-1", content.getBytes());
	}
}
