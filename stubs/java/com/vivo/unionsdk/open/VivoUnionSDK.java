package com.vivo.unionsdk.open;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the Vivo union SDK: logs each call that the game makes. */
public class VivoUnionSDK {
	public static void initSdk(Activity activity) { Log.i("VivoUnionSDK", "initSdk"); }
	public static void onResume() { Log.i("VivoUnionSDK", "onResume"); }
}
