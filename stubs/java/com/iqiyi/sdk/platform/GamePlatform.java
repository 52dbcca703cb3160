package com.iqiyi.sdk.platform;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the iQiyi game SDK: logs each call that the game makes. */
public class GamePlatform {
	public static void initPlatform(Activity activity) { Log.i("GamePlatform", "initPlatform"); }
}
