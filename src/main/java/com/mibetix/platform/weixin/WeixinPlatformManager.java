package com.mibetix.platform.weixin;

import android.app.Activity;

import com.tencent.mm.opensdk.openapi.WXAPI;

/** WeChat sign-in and pay. */
public class WeixinPlatformManager {
	private static WeixinPlatformManager _instance;

	// Would be true while a WeChat payment is open; nothing in this build sets it.
	public boolean inPaying;

	public static WeixinPlatformManager getInstance() {
		if (_instance == null) {
			_instance = new WeixinPlatformManager();
		}
		return _instance;
	}

	public void registerToWx(Activity activity) {
		WXAPI.registerApp(activity);
	}

	public void resumePayRequest() {
		WXAPI.sendReq();
	}
}
