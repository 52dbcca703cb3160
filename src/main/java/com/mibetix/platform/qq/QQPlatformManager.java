/*
 * QQ Connect sign-in: decides from the package name whether this build may use the QQ SDK, creates
 * the Tencent instance for the activity, and forwards activity results so sign-in replies reach
 * it.
 */
package com.mibetix.platform.qq;

import android.app.Activity;
import android.content.Intent;

import com.mibetix.platform.PackageNameDefinition;
import com.tencent.tauth.Tencent;

/** QQ Connect sign-in. */
public class QQPlatformManager {
	private static QQPlatformManager _instance;

	public static QQPlatformManager getInstance() {
		if (_instance == null) {
			_instance = new QQPlatformManager();
		}
		return _instance;
	}

	/**
	 * Examples: "com.jellyblast.cmcm" gives false, "com.tencent.tmgp.jellyblast" gives false, and
	 * any other name gives true.
	 */
	public static boolean canUseQQSdk(String packageName) {
		// cmcm and the YingYongBao group carry their own QQ login.
		return !"com.jellyblast.cmcm".equals(packageName) && !PackageNameDefinition.isYingYongBaoGroup(packageName);
	}

	public void registerToQQ(Activity activity) {
		Tencent.createInstance(activity);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Tencent.onActivityResultData(requestCode, resultCode, data);
	}
}
