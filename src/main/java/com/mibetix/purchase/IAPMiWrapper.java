/*
 * Sets up the Xiaomi game center SDK with the activity when it is created, through one instance
 * made on first use.
 */
package com.mibetix.purchase;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

public class IAPMiWrapper {
	private static IAPMiWrapper _wrapper;

	public static IAPMiWrapper newInstance() {
		if (_wrapper == null) {
			_wrapper = new IAPMiWrapper();
		}
		return _wrapper;
	}

	public void onCreate(Activity activity) {
		MiCommplatform.init(activity);
	}
}
