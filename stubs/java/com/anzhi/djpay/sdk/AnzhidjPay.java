package com.anzhi.djpay.sdk;

import android.app.Activity;
import android.util.Log;

import com.anzhi.djpay.sdk.inter.AnzhiDjCallback;
import com.anzhi.djpay.sdk.item.CPDJInfo;

/**
 * Stand-in for Anzhi's payment SDK: a payment answers cancelled unless a test's own call set
 * nextPaid for it.
 */
public class AnzhidjPay {
	private static final String TAG = "AnzhidjPay";
	private static AnzhidjPay _instance;
	public static boolean nextPaid = false;
	private AnzhiDjCallback _callback;

	public static AnzhidjPay getInstance() {
		if (_instance == null) {
			_instance = new AnzhidjPay();
		}
		return _instance;
	}

	public void azinitSDK(Activity activity, CPDJInfo info, AnzhiDjCallback callback) {
		Log.i(TAG, "azinitSDK");
		_callback = callback;
	}

	/**
	 * Answers inside this call, before it returns; Anzhi's SDK answers only after its pay screen
	 * closes.
	 */
	public void pay(Activity activity, String productName, float price, String desc, String orderId) {
		Log.i(TAG, "pay " + productName + " price=" + price + " order=" + orderId);
		int code = nextPaid ? 1 : 3;
		nextPaid = false;
		_callback.onCallback(0, "{\"code\":" + code + ",\"desc\":\"" + (code == 1 ? "paid" : "cancelled")
				+ "\",\"orderId\":\"" + orderId + "\"}");
	}

	public void onResume() {
		Log.i(TAG, "onResume");
	}
}
