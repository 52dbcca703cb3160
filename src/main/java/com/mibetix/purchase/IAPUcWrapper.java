/*
 * Sets up the UC game SDK with the activity, then forwards new intents and each lifecycle step to
 * it, through one instance made on first use. Only onCreate takes the activity; every other call
 * passes straight through.
 */
package com.mibetix.purchase;

import android.app.Activity;
import android.content.Intent;

import cn.uc.gamesdk.sa.UCGameSdk;

public class IAPUcWrapper {
	private static IAPUcWrapper _wrapper;

	public static IAPUcWrapper newInstance() {
		if (_wrapper == null) {
			_wrapper = new IAPUcWrapper();
		}
		return _wrapper;
	}

	public void onCreate(Activity activity) {
		UCGameSdk.init(activity);
	}

	public void onStart() {
		UCGameSdk.onStart();
	}

	public void onResume() {
		UCGameSdk.onResume();
	}

	public void onPause() {
		UCGameSdk.onPause();
	}

	public void onStop() {
		UCGameSdk.onStop();
	}

	public void onRestart() {
		UCGameSdk.onRestart();
	}

	public void onNewIntent(Intent intent) {
		UCGameSdk.onNewIntent(intent);
	}

	public void onDestroy() {
		UCGameSdk.onDestroy();
	}
}
