/*
 * Gzips and ungzips byte arrays, and applies an XOR transform that undoes itself, for the BI body.
 * A sender compresses and then transforms; a reader transforms and then decompresses.
 */
package com.mibetix.platform;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * The BI protocol's body: gzip, then a symmetric byte transform.
 */
public class SomeUtils {
	private static final byte[] KEY = "jelly-bi".getBytes();

	public static byte[] compress(byte[] data) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		GZIPOutputStream gzip = new GZIPOutputStream(out);
		gzip.write(data);
		// Closing the gzip stream writes its trailer, so the bytes are read out only after close.
		gzip.close();
		return out.toByteArray();
	}

	public static byte[] decompress(byte[] data) throws IOException {
		GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(data));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		// read returns -1 at the end of the stream, which ends the loop.
		for (int n; (n = gzip.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	/** Encodes and decodes alike: each byte is XORed with the key. */
	public static byte[] en_deCode(byte[] data) {
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++) {
			// The key repeats along the data: with 8 key bytes, data byte 10 uses key byte 2.
			// Running the transform twice gives back the input.
			result[i] = (byte) (data[i] ^ KEY[i % KEY.length]);
		}
		return result;
	}
}
