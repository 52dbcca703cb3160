/*
 * Forwards the activity's pause, resume and destroy to the Duoku platform SDK, through one
 * instance made on first use.
 */
package com.mibetix.platform;

import com.duoku.platform.single.DKPlatform;
import com.mibetix.purchase.IAPBaiduWrapper;

/** Baidu (Duoku) store SDK. */
public class BaiduPlatformManager {
	private static BaiduPlatformManager _instance;

	public static BaiduPlatformManager getInstance() {
		if (_instance == null) {
			_instance = new BaiduPlatformManager();
		}
		return _instance;
	}

	public void onPause() {
		DKPlatform.getInstance().onPause();
	}

	public void onResume() {
		DKPlatform.getInstance().onResume();
		// Once the SDK has resumed, the Baidu payment wrapper gets its own resume call.
		IAPBaiduWrapper.newInstance().onResume();
	}

	public void onDestroy() {
		DKPlatform.getInstance().onDestroy();
	}
}
