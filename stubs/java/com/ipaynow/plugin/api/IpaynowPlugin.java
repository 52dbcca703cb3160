package com.ipaynow.plugin.api;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the iPayNow pay SDK: logs each call that the game makes. */
public class IpaynowPlugin {
	public static void init(Activity activity) { Log.i("IpaynowPlugin", "init"); }
	public static void onActivityDestroy() { Log.i("IpaynowPlugin", "onActivityDestroy"); }
}
