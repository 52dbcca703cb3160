package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the WeChat open SDK: logs each call that the game makes. */
public class WXAPI {
	public static void registerApp(Activity activity) { Log.i("WXAPI", "registerApp"); }
	public static void sendReq() { Log.i("WXAPI", "sendReq"); }
}
