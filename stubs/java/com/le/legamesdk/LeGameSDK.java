package com.le.legamesdk;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the LeTV game SDK: logs each call that the game makes. */
public class LeGameSDK {
	public static void init(Activity activity) { Log.i("LeGameSDK", "init"); }
	public static void onPause(Activity activity) { Log.i("LeGameSDK", "onPause"); }
	public static void onResume(Activity activity) { Log.i("LeGameSDK", "onResume"); }
}
