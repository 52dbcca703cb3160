package com.mibetix.client.android;

import android.app.Activity;
import android.content.Intent;

import com.mibetix.client.jni.DeviceManager;
import com.mibetix.platform.CrashManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands the text of a finished QR code scan to the game.
 */
public class QrCodeScanUtil {
	public static final int REQUEST_CODE = 0x0000c0de;
	private static final String ACTION = "qrCodeScanAction";
	private static QrCodeScanUtil _instance;

	public static QrCodeScanUtil getInstanse() {
		if (_instance == null) {
			_instance = new QrCodeScanUtil();
		}
		return _instance;
	}

	/** Nothing to set up: a scan's result arrives through the activity's onActivityResult. */
	public void onCreate(Activity activity) {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
			return;
		}
		try {
			DeviceManager.nativeCall(ACTION, new JSONObject().put("result", data.getStringExtra("SCAN_RESULT")).toString());
		} catch (JSONException e) {
			CrashManager.catchException(e, "QrCodeScanUtil");
		}
	}
}
