package com.applovin.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** Stand-in for the AppLovin SDK: loads at once unless a test turns fill off; a show is a finished view. */
public class AppLovinVideo {
	private static final String TAG = "AppLovinVideo";
	public static boolean fill = true;
	private static boolean _ready = false;
	private static AppLovinVideoListener _listener;

	public static void init(Activity activity, String sdkKey, AppLovinVideoListener listener) {
		Log.i(TAG, "init " + sdkKey);
		_listener = listener;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				_ready = fill;
				_listener.adLoaded(fill, fill ? "" : "no fill");
			}
		});
	}

	public static boolean isReady() {
		Log.i(TAG, "isReady " + _ready);
		return _ready;
	}

	public static void show() {
		Log.i(TAG, "show");
		_listener.videoEnded(true);
	}
}
