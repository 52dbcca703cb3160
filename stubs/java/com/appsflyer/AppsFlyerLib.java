package com.appsflyer;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the AppsFlyer SDK: logs each call that the game makes. */
public class AppsFlyerLib {
	public static void startTracking(Activity activity) { Log.i("AppsFlyerLib", "startTracking"); }
}
