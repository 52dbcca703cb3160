/*
 * Starts AppsFlyer install tracking from the activity's creation, through one instance made on
 * first use; the activity goes straight to the SDK and is not kept here.
 */
package com.mibetix.platform;

import android.app.Activity;

import com.appsflyer.AppsFlyerLib;

/** AppsFlyer install tracking. */
public class AppsFlyerManager {
	private static AppsFlyerManager _instance;

	public static AppsFlyerManager getInstance() {
		if (_instance == null) {
			_instance = new AppsFlyerManager();
		}
		return _instance;
	}

	public void onCreate(Activity activity) {
		AppsFlyerLib.startTracking(activity);
	}
}
