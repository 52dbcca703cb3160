/*
 * Hashes a byte array with MD5 into lower-case hex via Util.hexDigest.
 */
package com.mibetix.utils;

public class MD5 {
	public static String getMessageDigest(byte[] data) {
		return Util.hexDigest("MD5", data);
	}
}
