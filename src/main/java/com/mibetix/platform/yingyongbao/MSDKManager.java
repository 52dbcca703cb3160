/*
 * Forwards activity results, new intents and each lifecycle step to Tencent's MSDK, through one
 * instance made on first use, and exposes its floating and pause ads. Each method is a single
 * pass-through call to WGPlatform.
 */
package com.mibetix.platform.yingyongbao;

import android.app.Activity;
import android.content.Intent;

import com.tencent.msdk.api.WGPlatform;

/** Tencent MSDK lifecycle and ads for com.tencent.tmgp.jellyblast. */
public class MSDKManager {
	private static MSDKManager _instance;

	public static MSDKManager getInstance() {
		if (_instance == null) {
			_instance = new MSDKManager();
		}
		return _instance;
	}

	public void onCreate(Activity activity) {
		WGPlatform.onCreate(activity);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		WGPlatform.onActivityResult(requestCode, resultCode, data);
	}

	public void onNewIntent(Intent intent) {
		// New intents go to handleCallback, so replies delivered to the running activity reach the
		// SDK.
		WGPlatform.handleCallback(intent);
	}

	public void onResume() {
		WGPlatform.onResume();
	}

	public void onPause() {
		WGPlatform.onPause();
	}

	public void onRestart() {
		WGPlatform.onRestart();
	}

	public void onStop() {
		WGPlatform.onStop();
	}

	public void onDestroy() {
		WGPlatform.onDestroy();
	}

	public void showFloatingAd(boolean isLogin) {
		// The login flag goes to the SDK unchanged.
		WGPlatform.showFloatingAd(isLogin);
	}

	public void showPauseAd() {
		WGPlatform.showPauseAd();
	}
}
