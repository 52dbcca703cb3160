package com.chinaMobile;

import android.content.Context;
import android.util.Log;

/** Stand-in for the China Mobile analytics agent, called by reflection: logs each call that the game makes. */
public class MobileAgent {
	public static void onPause(Context context) { Log.i("MobileAgent", "onPause"); }
	public static void onResume(Context context) { Log.i("MobileAgent", "onResume"); }
}
