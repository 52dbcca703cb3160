package com.flurry.android;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Flurry analytics SDK, called by reflection: logs each call that the game makes. */
public class FlurryAgent {
	public static void onStartSession(Context context, String apiKey) { Log.i("FlurryAgent", "onStartSession"); }
	public static void onEndSession(Context context) { Log.i("FlurryAgent", "onEndSession"); }
}
