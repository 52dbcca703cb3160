package com.nearme.game.sdk;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the Oppo game center SDK: logs each call that the game makes. */
public class GameCenterSDK {
	public static void onPause() { Log.i("GameCenterSDK", "onPause"); }
	public static void onResume(Activity activity) { Log.i("GameCenterSDK", "onResume"); }
}
