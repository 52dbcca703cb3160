package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/** Stand-in for the Facebook SDK: logs each call that the game makes. */
public class UiLifecycleHelper {
	/**
	 * Only logs; the Facebook SDK's helper is a per-activity object that tracks the login session.
	 */
	public static void onCreate(Bundle savedInstanceState, Activity activity) { Log.i("UiLifecycleHelper", "onCreate"); }
	public static void onActivityResult(int requestCode, int resultCode, Intent data) { Log.i("UiLifecycleHelper", "onActivityResult"); }
	public static void onResume() { Log.i("UiLifecycleHelper", "onResume"); }
	public static void onPause() { Log.i("UiLifecycleHelper", "onPause"); }
	public static void onStop() { Log.i("UiLifecycleHelper", "onStop"); }
	public static void onDestroy() { Log.i("UiLifecycleHelper", "onDestroy"); }
	public static void onSaveInstanceState(Bundle outState) { Log.i("UiLifecycleHelper", "onSaveInstanceState"); }
}
