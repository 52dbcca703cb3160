/*
 * Reports whether the iPayNow plugin is present, and forwards the activity's create and destroy to
 * it.
 */
package com.mibetix.purchase;

import android.app.Activity;

import com.ipaynow.plugin.api.IpaynowPlugin;

public class IAPiPayNowWrapper {

	public static boolean isUseIPayNow() {
		try {
			// Class.forName lets a build without the plugin get false instead of a
			// ClassNotFoundException.
			Class.forName("com.ipaynow.plugin.api.IpaynowPlugin");
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	public static void onCreate(Activity activity) {
		IpaynowPlugin.init(activity);
	}

	public static void onDestroy() {
		IpaynowPlugin.onActivityDestroy();
	}
}
