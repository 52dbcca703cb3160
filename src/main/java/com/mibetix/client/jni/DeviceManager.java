package com.mibetix.client.jni;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * The device facts and calls that the game's native side reads and makes.
 */
public class DeviceManager {
	private static final String PREFS = "DeviceManager";
	private static final String OPEN_UDID_KEY = "open_udid";

	private static Context _context;

	/** The clipboard's text as of the last resume; the game reads it. */
	public static String clipboardValue = "";

	public static native int nativeGetCurrentPlatform();

	public static native int nativeGetUserID();

	public static native int nativeGetUserLevel();

	/** The BI server's URL. */
	public static native String nativeGateway();

	public static native void nativeCall(String action, String json);

	public static void init(Context context) {
		_context = context.getApplicationContext();
	}

	/** The system HTTP proxy as "host:port", or "" when none is set. */
	public static String getProxy() {
		String host = System.getProperty("http.proxyHost");
		if (host == null || host.length() == 0) {
			return "";
		}
		return host + ":" + System.getProperty("http.proxyPort", "80");
	}

	public static void setClipboardValueOnResume(Context context) {
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = clipboard.getPrimaryClip();
		CharSequence text = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).getText();
		clipboardValue = text == null ? "" : text.toString();
	}

	/** A random id, made once and kept. */
	public static String getOpenUDID() {
		SharedPreferences prefs = _context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String udid = prefs.getString(OPEN_UDID_KEY, null);
		if (udid == null) {
			udid = UUID.randomUUID().toString();
			prefs.edit().putString(OPEN_UDID_KEY, udid).apply();
		}
		return udid;
	}

	public static String getVendorID() {
		return Settings.Secure.getString(_context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
