/*
 * Wraps the AppLovin video SDK in one instance made on first use. init sets up the SDK once with
 * the game activity and keeps the callback. showAd plays an ad that is ready, and load and end
 * events return through this listener. Every report carries provider type 3.
 */
package com.mibetix.platform.ads;

import android.util.Log;

import com.applovin.sdk.AppLovinVideo;
import com.applovin.sdk.AppLovinVideoListener;
import com.mibetix.jellyblast.AppActivity;

/** Singleton wrapper around AppLovin video ads. Every callback it makes reports provider type 3. */
public class AppLovinManager implements AppLovinVideoListener {
	private static final String TAG = "AppLovinManager";
	private static final int TYPE = 3;
	private static final String SDK_KEY = "YOUR_APPLOVIN_SDK_KEY";
	private static AppLovinManager _instance = null;
	private IAdCallback _callback = null;
	/**
	 * Set by the first init only, so repeat calls are ignored.
	 */
	private boolean _inited = false;

	public static AppLovinManager getInstance() {
		if (_instance == null) {
			_instance = new AppLovinManager();
		}
		return _instance;
	}

	/**
	 * A later call's callback is dropped; the first one stays.
	 */
	public void init(IAdCallback callback) {
		if (!_inited) {
			_callback = callback;
			AppLovinVideo.init(AppActivity.getInstance(), SDK_KEY, this);
			_inited = true;
		}
	}

	public boolean isReady() {
		return AppLovinVideo.isReady();
	}

	/**
	 * Without a ready ad, the callback gets a failed play right away.
	 */
	public void showAd() {
		if (AppLovinVideo.isReady()) {
			AppLovinVideo.show();
		} else if (_callback != null) {
			_callback.adPlay(TYPE, false);
		}
	}

	@Override
	public void adLoaded(boolean success, String error) {
		Log.i(TAG, "adLoaded success=" + success + ",error=" + error);
		if (_callback != null) {
			_callback.adLoad(TYPE, success, error);
		}
	}

	@Override
	public void videoEnded(boolean fullyWatched) {
		Log.i(TAG, "videoEnded fullyWatched=" + fullyWatched);
		if (_callback != null) {
			_callback.adPlay(TYPE, fullyWatched);
		}
	}
}
