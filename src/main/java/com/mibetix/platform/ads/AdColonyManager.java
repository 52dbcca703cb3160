/*
 * Wraps the AdColony video SDK in one instance made on first use. init configures the SDK once
 * with the game activity and keeps the callback. showAd plays an ad that is ready, and the SDK's
 * load and finish events come back through this listener to the callback. Every report carries
 * provider type 4, so one callback can serve several providers.
 */
package com.mibetix.platform.ads;

import android.util.Log;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyListener;
import com.mibetix.jellyblast.AppActivity;

/** Singleton wrapper around AdColony video ads. Every callback it makes reports provider type 4. */
public class AdColonyManager implements AdColonyListener {
	private static final String TAG = "AdColonyManager";
	private static final int TYPE = 4;
	private static final String APP_ID = "YOUR_ADCOLONY_APP_ID";
	private static final String ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";
	private static AdColonyManager _instance = null;
	private IAdCallback _callback = null;
	/**
	 * Stops repeat configuration and keeps onResume and onPause away from an SDK that has not been
	 * configured.
	 */
	private boolean _inited = false;

	public static AdColonyManager getInstance() {
		if (_instance == null) {
			_instance = new AdColonyManager();
		}
		return _instance;
	}

	/**
	 * Only the first call's callback is kept; any later call, even with another callback, does
	 * nothing.
	 */
	public void init(IAdCallback callback) {
		if (!_inited) {
			_callback = callback;
			AdColony.configure(AppActivity.getInstance(), APP_ID, ZONE_ID, this);
			_inited = true;
		}
	}

	public boolean isReady() {
		return AdColony.isReady();
	}

	/**
	 * When no ad is ready, the callback hears a failed play at once instead of waiting for an SDK
	 * event.
	 */
	public void showAd() {
		if (AdColony.isReady()) {
			AdColony.show();
		} else if (_callback != null) {
			_callback.adPlay(TYPE, false);
		}
	}

	public void onResume() {
		if (_inited) {
			AdColony.onResume();
		}
	}

	public void onPause() {
		if (_inited) {
			AdColony.onPause();
		}
	}

	@Override
	public void onRequest(boolean filled, String error) {
		Log.i(TAG, "onRequest filled=" + filled + ",error=" + error);
		if (_callback != null) {
			_callback.adLoad(TYPE, filled, error);
		}
	}

	@Override
	public void onAdFinished(boolean completed) {
		Log.i(TAG, "onAdFinished completed=" + completed);
		if (_callback != null) {
			_callback.adPlay(TYPE, completed);
		}
	}
}
