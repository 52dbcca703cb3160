package com.qihoo.gamecenter.sdk.matrix;

import android.content.Intent;
import android.util.Log;

/** Stand-in for the Qihoo 360 game SDK: logs each call that the game makes. */
public class Matrix {
	/**
	 * Each hook only logs and keeps no state, so nothing here shows how the Qihoo SDK handles the
	 * activity's lifecycle.
	 */
	public static void onActivityResult(int requestCode, int resultCode, Intent data) { Log.i("Matrix", "onActivityResult"); }
	public static void onNewIntent(Intent intent) { Log.i("Matrix", "onNewIntent"); }
	public static void onStart() { Log.i("Matrix", "onStart"); }
	public static void onResume() { Log.i("Matrix", "onResume"); }
	public static void onPause() { Log.i("Matrix", "onPause"); }
	public static void onRestart() { Log.i("Matrix", "onRestart"); }
	public static void onStop() { Log.i("Matrix", "onStop"); }
	public static void onDestroy() { Log.i("Matrix", "onDestroy"); }
}
