package com.iapppay.sdk.main;

import android.app.Activity;
import android.util.Log;

import com.iapppay.interfaces.callback.IPayResultCallback;

/**
 * Stand-in for the iapppay SDK (found by reflection): a payment answers cancelled (2) unless a
 * test's own call set nextPaid for it, when it answers paid with the order data as its sign value;
 * nothing at all when a test set nextSilent (the player left the pay screen).
 */
public class IAppPay {
	private static final String TAG = "IAppPay";
	public static boolean nextPaid = false;
	public static boolean nextSilent = false;

	public static void init(Activity activity, int orientation, String appId, String clientId, String clientSecret) {
		Log.i(TAG, "init " + appId);
	}

	public static void startPay(Activity activity, String transdata, IPayResultCallback callback) {
		Log.i(TAG, "startPay " + transdata);
		boolean paid = nextPaid;
		boolean silent = nextSilent;
		nextPaid = false;
		nextSilent = false;
		if (silent) {
			return;
		}
		if (paid) {
			callback.onPayResult(0, transdata, "paid");
		} else {
			callback.onPayResult(2, null, "cancelled");
		}
	}
}
