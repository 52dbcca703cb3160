package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** Stand-in for the Unity Ads SDK: loads at once unless a test turns fill off (then stays silent); a show is a completed view. */
public class UnityAds {
	private static final String TAG = "UnityAds";
	private static final String PLACEMENT = "video";
	public static boolean fill = true;
	private static boolean _ready = false;
	private static IUnityAdsListener _listener;

	public enum UnityAdsError { INTERNAL_ERROR }

	public enum FinishState { COMPLETED, SKIPPED, ERROR }

	public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
		Log.i(TAG, "initialize " + gameId);
		_listener = listener;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				_ready = fill;
				if (fill) {
					_listener.onUnityAdsReady(PLACEMENT);
				}
			}
		});
	}

	public static boolean isReady() {
		Log.i(TAG, "isReady " + _ready);
		return _ready;
	}

	public static void show(Activity activity) {
		Log.i(TAG, "show");
		_listener.onUnityAdsStart(PLACEMENT);
		_listener.onUnityAdsFinish(PLACEMENT, FinishState.COMPLETED);
	}
}
