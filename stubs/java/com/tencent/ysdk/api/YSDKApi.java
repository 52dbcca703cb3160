package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/** Stand-in for the Tencent YSDK: logs each call that the game makes. */
public class YSDKApi {
	public static void onCreate(Activity activity) { Log.i("YSDKApi", "onCreate"); }
	public static void onActivityResult(int requestCode, int resultCode, Intent data) { Log.i("YSDKApi", "onActivityResult"); }
	/**
	 * Only logs; YSDK reads the login or launch data that the intent carries.
	 */
	public static void handleIntent(Intent intent) { Log.i("YSDKApi", "handleIntent"); }
	public static void onResume() { Log.i("YSDKApi", "onResume"); }
	public static void onPause() { Log.i("YSDKApi", "onPause"); }
	public static void onRestart() { Log.i("YSDKApi", "onRestart"); }
	public static void onStop() { Log.i("YSDKApi", "onStop"); }
	public static void onDestroy() { Log.i("YSDKApi", "onDestroy"); }
	public static void loginGuest() { Log.i("YSDKApi", "loginGuest"); }
}
