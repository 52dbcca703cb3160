/*
 * Sets up the Vivo union SDK with the activity on create and forwards resume to it, through one
 * instance made on first use.
 */
package com.mibetix.purchase;

import android.app.Activity;

import com.vivo.unionsdk.open.VivoUnionSDK;

public class IAPVivoWrapper {
	private static IAPVivoWrapper _wrapper;

	public static IAPVivoWrapper newInstance() {
		if (_wrapper == null) {
			_wrapper = new IAPVivoWrapper();
		}
		return _wrapper;
	}

	public void onCreate(Activity activity) {
		VivoUnionSDK.initSdk(activity);
	}

	public void onResume() {
		VivoUnionSDK.onResume();
	}
}
