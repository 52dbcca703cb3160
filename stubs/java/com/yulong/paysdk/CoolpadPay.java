package com.yulong.paysdk;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the Coolpad pay SDK: logs each call that the game makes. */
public class CoolpadPay {
	public static void init(Activity activity) { Log.i("CoolpadPay", "init"); }
}
