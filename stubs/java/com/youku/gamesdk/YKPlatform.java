package com.youku.gamesdk;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the Youku game SDK: logs each call that the game makes. */
public class YKPlatform {
	public static void init(Activity activity) { Log.i("YKPlatform", "init"); }
}
