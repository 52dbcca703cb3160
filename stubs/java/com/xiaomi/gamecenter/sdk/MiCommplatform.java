package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the Xiaomi game SDK: logs each call that the game makes. */
public class MiCommplatform {
	public static void init(Activity activity) { Log.i("MiCommplatform", "init"); }
}
