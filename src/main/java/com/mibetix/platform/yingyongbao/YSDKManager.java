/*
 * Forwards activity results, new intents and each lifecycle step to Tencent's YSDK for the
 * YingYongBao group, through one instance made on first use, and starts guest login. Most methods
 * are single pass-through calls.
 */
package com.mibetix.platform.yingyongbao;

import android.app.Activity;
import android.content.Intent;

import com.mibetix.purchase.IAPYingyongbaoWrapper;
import com.tencent.ysdk.api.YSDKApi;

/** Tencent YSDK lifecycle for the YingYongBao group. */
public class YSDKManager {
	private static YSDKManager _instance;

	public static YSDKManager getInstance() {
		if (_instance == null) {
			_instance = new YSDKManager();
		}
		return _instance;
	}

	public void onCreate(Activity activity) {
		YSDKApi.onCreate(activity);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		YSDKApi.onActivityResult(requestCode, resultCode, data);
	}

	public void onNewIntent(Intent intent) {
		YSDKApi.handleIntent(intent);
	}

	public void onResume() {
		YSDKApi.onResume();
		// After YSDK itself resumes, the YingYongBao payment wrapper gets its resume call.
		IAPYingyongbaoWrapper.newInstance().onResume();
	}

	public void onPause() {
		YSDKApi.onPause();
	}

	public void onRestart() {
		YSDKApi.onRestart();
	}

	public void onStop() {
		YSDKApi.onStop();
	}

	public void onDestroy() {
		YSDKApi.onDestroy();
	}

	public void loginGuest() {
		// Guest login needs no user account.
		YSDKApi.loginGuest();
	}
}
