/*
 * Huawei game service through one instance made on first use: it sets up the SDK on create, hides
 * its floating window on pause, shows it on resume and destroys it with the activity.
 */
package com.mibetix.purchase;

import android.app.Activity;

import com.huawei.gameservice.sdk.GameServiceSDK;

public class IAPHuaWeiWrapper {
	private static IAPHuaWeiWrapper _wrapper;

	public static IAPHuaWeiWrapper newInstance() {
		if (_wrapper == null) {
			_wrapper = new IAPHuaWeiWrapper();
		}
		return _wrapper;
	}

	public void onCreate(Activity activity) {
		GameServiceSDK.init(activity);
	}

	public void onPause(Activity activity) {
		GameServiceSDK.hideFloatWindow(activity);
	}

	public void onResume(Activity activity) {
		GameServiceSDK.showFloatWindow(activity);
	}

	public void onDestroy(Activity activity) {
		GameServiceSDK.destroy(activity);
	}
}
