package com.kugou.game.sdk;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the Kugou game SDK: logs each call that the game makes. */
public class KGPlatform {
	public static void init(Activity activity) { Log.i("KGPlatform", "init"); }
	public static void release() { Log.i("KGPlatform", "release"); }
}
