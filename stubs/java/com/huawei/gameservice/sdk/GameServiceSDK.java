package com.huawei.gameservice.sdk;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the Huawei game service SDK: logs each call that the game makes. */
public class GameServiceSDK {
	public static void init(Activity activity) { Log.i("GameServiceSDK", "init"); }
	public static void showFloatWindow(Activity activity) { Log.i("GameServiceSDK", "showFloatWindow"); }
	public static void hideFloatWindow(Activity activity) { Log.i("GameServiceSDK", "hideFloatWindow"); }
	public static void destroy(Activity activity) { Log.i("GameServiceSDK", "destroy"); }
}
