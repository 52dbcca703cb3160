package com.alipay.sdk.app;

import android.util.Log;

/** Stand-in for the Alipay quick pay SDK: logs each call that the game makes. */
public class PayTask {
	public static void resume() { Log.i("PayTask", "resume"); }
}
