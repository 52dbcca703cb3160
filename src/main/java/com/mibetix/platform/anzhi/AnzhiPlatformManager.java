/*
 * Starts Anzhi payment when the activity is created, through the payment wrapper with this build's
 * game id and secret, and forwards resume to the Anzhi pay SDK.
 */
package com.mibetix.platform.anzhi;

import android.app.Activity;
import android.os.Handler;

import com.anzhi.djpay.sdk.AnzhidjPay;
import com.mibetix.purchase.IAPAnzhiWrapper;

/** Anzhi store SDK. */
public class AnzhiPlatformManager {
	private static AnzhiPlatformManager _instance;
	private static final String GAME_ID = "YOUR_ANZHI_GAME_ID";
	private static final String SECRET = "YOUR_ANZHI_SECRET";

	public static AnzhiPlatformManager getInstance() {
		if (_instance == null) {
			_instance = new AnzhiPlatformManager();
		}
		return _instance;
	}

	public void onCreate(Activity activity, Handler handler) {
		IAPAnzhiWrapper.newInstance().onCreate(activity, GAME_ID, SECRET);
	}

	/**
	 * Resume goes straight to the pay SDK, not through the wrapper used in onCreate.
	 */
	public void onResume() {
		AnzhidjPay.getInstance().onResume();
	}
}
