/*
 * Sets up the Youku game platform with the activity when it is created, through one instance made
 * on first use.
 */
package com.mibetix.purchase;

import android.app.Activity;

import com.youku.gamesdk.YKPlatform;

public class IAPYoukuWrapper {
	private static IAPYoukuWrapper _wrapper;

	public static IAPYoukuWrapper newInstance() {
		if (_wrapper == null) {
			_wrapper = new IAPYoukuWrapper();
		}
		return _wrapper;
	}

	public void onCreate(Activity activity) {
		YKPlatform.init(activity);
	}
}
