/*
 * Forwards new intents and the activity's resume, pause, restart and stop to the Wandoujia games
 * API, through one instance made on first use. Each call passes the activity itself, so it has to
 * come from that activity's matching callback.
 */
package com.mibetix.platform.wandoujia;

import android.app.Activity;

import com.wandoujia.sdk.WandouGamesApi;

/** Wandoujia store SDK. */
public class WdjPlatformManager {
	private static WdjPlatformManager _instance;

	public static WdjPlatformManager getInstance() {
		if (_instance == null) {
			_instance = new WdjPlatformManager();
		}
		return _instance;
	}

	public void onNewIntent(Activity activity) {
		WandouGamesApi.onNewIntent(activity);
	}

	public void onResume(Activity activity) {
		WandouGamesApi.onResume(activity);
	}

	public void onPause(Activity activity) {
		WandouGamesApi.onPause(activity);
	}

	public void onRestart(Activity activity) {
		WandouGamesApi.onRestart(activity);
	}

	public void onStop(Activity activity) {
		WandouGamesApi.onStop(activity);
	}
}
