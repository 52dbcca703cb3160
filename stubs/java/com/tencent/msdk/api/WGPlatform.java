package com.tencent.msdk.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/** Stand-in for the Tencent MSDK: logs each call that the game makes. */
public class WGPlatform {
	public static void onCreate(Activity activity) { Log.i("WGPlatform", "onCreate"); }
	public static void onActivityResult(int requestCode, int resultCode, Intent data) { Log.i("WGPlatform", "onActivityResult"); }
	/**
	 * Only logs; in MSDK this passes the login result that the intent carries back to the game.
	 */
	public static void handleCallback(Intent intent) { Log.i("WGPlatform", "handleCallback"); }
	public static void onResume() { Log.i("WGPlatform", "onResume"); }
	public static void onPause() { Log.i("WGPlatform", "onPause"); }
	public static void onRestart() { Log.i("WGPlatform", "onRestart"); }
	public static void onStop() { Log.i("WGPlatform", "onStop"); }
	public static void onDestroy() { Log.i("WGPlatform", "onDestroy"); }
	public static void showFloatingAd(boolean isLogin) { Log.i("WGPlatform", "showFloatingAd " + isLogin); }
	public static void showPauseAd() { Log.i("WGPlatform", "showPauseAd"); }
}
