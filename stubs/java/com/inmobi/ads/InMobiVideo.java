package com.inmobi.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** Stand-in for the InMobi SDK: loads at once unless a test turns fill off; a show is a finished view. */
public class InMobiVideo {
	private static final String TAG = "InMobiVideo";
	public static boolean fill = true;
	private static boolean _ready = false;
	private static InMobiVideoListener _listener;

	public static void init(Activity activity, String accountId, InMobiVideoListener listener) {
		Log.i(TAG, "init " + accountId);
		_listener = listener;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				_ready = fill;
				_listener.onAdLoaded(fill, fill ? "" : "no fill");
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
}
