/*
 * Forwards activity results, new intents and each lifecycle step to the Qihoo 360 Matrix SDK,
 * through one instance made on first use. Each method is a single pass-through call, so the
 * activity has to call it from its matching callback.
 */
package com.mibetix.platform.qihoo;

import android.content.Intent;

import com.qihoo.gamecenter.sdk.matrix.Matrix;

/** Qihoo 360 store SDK. */
public class QihooPlatformManager {
	private static QihooPlatformManager _instance;

	public static QihooPlatformManager getInstance() {
		if (_instance == null) {
			_instance = new QihooPlatformManager();
		}
		return _instance;
	}

	/**
	 * Results returned to the activity reach the SDK through this call.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Matrix.onActivityResult(requestCode, resultCode, data);
	}

	public void onNewIntent(Intent intent) {
		Matrix.onNewIntent(intent);
	}

	public void onStart() {
		Matrix.onStart();
	}

	public void onResume() {
		Matrix.onResume();
	}

	public void onPause() {
		Matrix.onPause();
	}

	public void onRestart() {
		Matrix.onRestart();
	}

	public void onStop() {
		Matrix.onStop();
	}

	public void onDestroy() {
		Matrix.onDestroy();
	}
}
