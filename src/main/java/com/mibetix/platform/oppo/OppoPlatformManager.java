/*
 * Oppo game center support through one instance made on first use: it checks whether the game was
 * launched from the game center and forwards pause and resume to its SDK.
 */
package com.mibetix.platform.oppo;

import android.app.Activity;

import com.nearme.game.sdk.GameCenterSDK;

/** Oppo game center. */
public class OppoPlatformManager {
	private static OppoPlatformManager _instance;

	public static OppoPlatformManager getInstance() {
		if (_instance == null) {
			_instance = new OppoPlatformManager();
		}
		return _instance;
	}

	public boolean isFromGameCenter(Activity activity) {
		// True only when the launch intent's "from" extra is "gamecenter", ignoring case; a
		// missing extra gives null and so false.
		return "gamecenter".equalsIgnoreCase(activity.getIntent().getStringExtra("from"));
	}

	public void onPause() {
		GameCenterSDK.onPause();
	}

	public void onResume(Activity activity) {
		GameCenterSDK.onResume(activity);
	}
}
