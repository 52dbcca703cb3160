package com.mibetix.jellyblast;

import android.app.Activity;
import android.os.Bundle;

/**
 * The game activity's splash work: once it is created, the splash is no longer needed.
 */
public class AppSplashProxyHelper {
	public AppSplashProxyHelper(Activity activity) {
	}

	public void onCreate(Bundle savedInstanceState) {
		if (AppSplashActivity.instance != null) {
			AppSplashActivity.instance.finish();
		}
	}
}
