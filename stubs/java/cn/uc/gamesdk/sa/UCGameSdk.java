package cn.uc.gamesdk.sa;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/** Stand-in for the UC game SDK (its presence selects the UC branches): logs each call that the game makes. */
public class UCGameSdk {
	public static void init(Activity activity) { Log.i("UCGameSdk", "init"); }
	public static void onStart() { Log.i("UCGameSdk", "onStart"); }
	public static void onResume() { Log.i("UCGameSdk", "onResume"); }
	public static void onPause() { Log.i("UCGameSdk", "onPause"); }
	public static void onStop() { Log.i("UCGameSdk", "onStop"); }
	public static void onRestart() { Log.i("UCGameSdk", "onRestart"); }
	public static void onNewIntent(Intent intent) { Log.i("UCGameSdk", "onNewIntent"); }
	public static void onDestroy() { Log.i("UCGameSdk", "onDestroy"); }
}
