package com.tencent.tauth;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/** Stand-in for the QQ Connect SDK: logs each call that the game makes. */
public class Tencent {
	public static void createInstance(Activity activity) { Log.i("Tencent", "createInstance"); }
	public static void onActivityResultData(int requestCode, int resultCode, Intent data) { Log.i("Tencent", "onActivityResultData"); }
}
