/*
 * Sets up the LeTV game SDK with the activity on create and forwards pause and resume to it,
 * through one instance made on first use.
 */
package com.mibetix.purchase;

import android.app.Activity;

import com.le.legamesdk.LeGameSDK;

public class IAPLeTVWrapper {
	private static IAPLeTVWrapper _wrapper;

	public static IAPLeTVWrapper newInstance() {
		if (_wrapper == null) {
			_wrapper = new IAPLeTVWrapper();
		}
		return _wrapper;
	}

	public void onCreate(Activity activity) {
		LeGameSDK.init(activity);
	}

	public void onPause(Activity activity) {
		LeGameSDK.onPause(activity);
	}

	public void onResume(Activity activity) {
		LeGameSDK.onResume(activity);
	}
}
