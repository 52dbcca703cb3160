/*
 * Sets up the Coolpad pay SDK with the activity when it is created, through one instance made on
 * first use.
 */
package com.mibetix.purchase;

import android.app.Activity;

import com.yulong.paysdk.CoolpadPay;

public class IAPCoolpadWrapper {
	private static IAPCoolpadWrapper _wrapper;

	public static IAPCoolpadWrapper newInstance() {
		if (_wrapper == null) {
			_wrapper = new IAPCoolpadWrapper();
		}
		return _wrapper;
	}

	public void onCreate(Activity activity) {
		CoolpadPay.init(activity);
	}
}
