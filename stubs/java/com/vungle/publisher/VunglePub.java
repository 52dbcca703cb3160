package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** Stand-in for the Vungle SDK: loads at once unless a test turns fill off; a play is a successful view. */
public class VunglePub {
	private static final String TAG = "VunglePub";
	public static boolean fill = true;
	private static final VunglePub _instance = new VunglePub();
	private final AdConfig _config = new AdConfig();
	private EventListener[] _listeners = new EventListener[0];
	private boolean _playable = false;

	public static VunglePub getInstance() {
		return _instance;
	}

	public void init(Context context, String appId) {
		Log.i(TAG, "init " + appId);
		// Posted: the listeners are set after init.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				_playable = fill;
				for (EventListener l : _listeners) {
					l.onAdPlayableChanged(fill);
				}
			}
		});
	}

	public void setEventListeners(EventListener... listeners) {
		Log.i(TAG, "setEventListeners");
		_listeners = listeners;
	}

	public AdConfig getGlobalAdConfig() {
		Log.i(TAG, "getGlobalAdConfig");
		return _config;
	}

	public boolean isAdPlayable() {
		Log.i(TAG, "isAdPlayable " + _playable);
		return _playable;
	}

	public void onPause() {
		Log.i(TAG, "onPause");
	}

	public void onResume() {
		Log.i(TAG, "onResume");
	}

	/**
	 * Playing leaves the ad playable, so every later play succeeds too; in the Vungle SDK a played
	 * ad is used up until the next one loads.
	 */
	public void playAd() {
		Log.i(TAG, "playAd");
		for (EventListener l : _listeners) {
			if (_playable) {
				l.onAdStart();
				l.onAdEnd(true, false);
			} else {
				l.onAdUnavailable("no fill");
			}
		}
	}
}
