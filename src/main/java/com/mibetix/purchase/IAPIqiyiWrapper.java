/*
 * Sets up the iQiyi game platform with the activity when it is created, through one instance made
 * on first use.
 */
package com.mibetix.purchase;

import android.app.Activity;

import com.iqiyi.sdk.platform.GamePlatform;

public class IAPIqiyiWrapper {
	private static IAPIqiyiWrapper _wrapper;

	public static IAPIqiyiWrapper newInstance() {
		if (_wrapper == null) {
			_wrapper = new IAPIqiyiWrapper();
		}
		return _wrapper;
	}

	public void onCreate(Activity activity) {
		GamePlatform.initPlatform(activity);
	}
}
