/*
 * Sets up the Lenovo game API with the activity when it is created, through one instance made on
 * first use.
 */
package com.mibetix.purchase;

import android.app.Activity;

import com.lenovo.lsf.gamesdk.LenovoGameApi;

public class IAPLenovoWrapper {
	private static IAPLenovoWrapper _wrapper;

	public static IAPLenovoWrapper newInstance() {
		if (_wrapper == null) {
			_wrapper = new IAPLenovoWrapper();
		}
		return _wrapper;
	}

	public void onCreate(Activity activity) {
		LenovoGameApi.doInit(activity);
	}
}
