/*
 * Wraps the InMobi video SDK in one instance made on first use. init sets up the SDK once with the
 * game activity and keeps the callback. showAd plays a ready ad, and load and finish events return
 * through this listener. Every report carries provider type 7.
 */
package com.mibetix.platform.ads;

import android.util.Log;

import com.inmobi.ads.InMobiVideo;
import com.inmobi.ads.InMobiVideoListener;
import com.mibetix.jellyblast.AppActivity;

/** Singleton wrapper around InMobi video ads. Every callback it makes reports provider type 7. */
public class InMobiManager implements InMobiVideoListener {
	private static final String TAG = "InMobiManager";
	private static final int TYPE = 7;
	private static final String ACCOUNT_ID = "YOUR_INMOBI_ACCOUNT_ID";
	private static InMobiManager _instance = null;
	private IAdCallback _callback = null;
	/**
	 * Set by the first init, which makes later calls do nothing.
	 */
	private boolean _inited = false;

	public static InMobiManager getInstance() {
		if (_instance == null) {
			_instance = new InMobiManager();
		}
		return _instance;
	}

	/**
	 * Only the first call's callback is stored.
	 */
	public void init(IAdCallback callback) {
		if (!_inited) {
			_callback = callback;
			InMobiVideo.init(AppActivity.getInstance(), ACCOUNT_ID, this);
			_inited = true;
		}
	}

	public boolean isAdReady() {
		return InMobiVideo.isReady();
	}

	/**
	 * Without a ready ad, the callback gets a failed play at once.
	 */
	public void showAd() {
		if (InMobiVideo.isReady()) {
			InMobiVideo.show();
		} else if (_callback != null) {
			_callback.adPlay(TYPE, false);
		}
	}

	@Override
	public void onAdLoaded(boolean success, String error) {
		Log.i(TAG, "onAdLoaded success=" + success + ",error=" + error);
		if (_callback != null) {
			_callback.adLoad(TYPE, success, error);
		}
	}

	@Override
	public void onAdFinished(boolean rewarded) {
		Log.i(TAG, "onAdFinished rewarded=" + rewarded);
		if (_callback != null) {
			_callback.adPlay(TYPE, rewarded);
		}
	}
}
