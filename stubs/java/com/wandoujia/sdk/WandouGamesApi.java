package com.wandoujia.sdk;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the Wandoujia game SDK: logs each call that the game makes. */
public class WandouGamesApi {
	public static void onNewIntent(Activity activity) { Log.i("WandouGamesApi", "onNewIntent"); }
	public static void onResume(Activity activity) { Log.i("WandouGamesApi", "onResume"); }
	public static void onPause(Activity activity) { Log.i("WandouGamesApi", "onPause"); }
	public static void onRestart(Activity activity) { Log.i("WandouGamesApi", "onRestart"); }
	public static void onStop(Activity activity) { Log.i("WandouGamesApi", "onStop"); }
}
