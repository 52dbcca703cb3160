/*
 * Sets up the Kugou SDK with the activity when it is created and releases it on destroy, through
 * one instance made on first use.
 */
package com.mibetix.platform.kugou;

import android.app.Activity;

import com.kugou.game.sdk.KGPlatform;

/** Kugou store SDK. */
public class KugouManager {
	private static KugouManager _instance;

	public static KugouManager getInstance() {
		if (_instance == null) {
			_instance = new KugouManager();
		}
		return _instance;
	}

	public void onCreate(Activity activity) {
		KGPlatform.init(activity);
	}

	public void onDestroy() {
		KGPlatform.release();
	}
}
