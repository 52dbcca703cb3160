package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** Stand-in for the AdColony SDK: loads at once unless a test turns fill off; a show is a finished view. */
public class AdColony {
	private static final String TAG = "AdColony";
	public static boolean fill = true;
	private static boolean _ready = false;
	private static AdColonyListener _listener;

	public static void configure(Activity activity, String appId, String zoneId, AdColonyListener listener) {
		Log.i(TAG, "configure " + appId + "," + zoneId);
		_listener = listener;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				_ready = fill;
				_listener.onRequest(fill, fill ? "" : "no fill");
			}
		});
	}

	public static boolean isReady() {
		Log.i(TAG, "isReady " + _ready);
		return _ready;
	}

	public static void show() {
		Log.i(TAG, "show");
		_listener.onAdFinished(true);
	}

	public static void onResume() {
		Log.i(TAG, "onResume");
	}

	public static void onPause() {
		Log.i(TAG, "onPause");
	}
}
