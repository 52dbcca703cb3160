/*
 * Wraps the Vungle publisher SDK as video ad provider type 2. init runs once: it keeps the
 * callback, initializes the SDK with the app activity, registers vungleListener and sets the
 * global ad config. The listener turns SDK events into IAdCallback calls. Playable changes become
 * load results, and ad end or unavailability becomes play results. Pause and resume are passed to
 * the SDK only after init has run.
 */
package com.mibetix.platform.ads;

import android.util.Log;

import com.mibetix.jellyblast.AppActivity;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.Orientation;
import com.vungle.publisher.VunglePub;

public class VungleManager {
	private static VungleManager _vungleManager = null;
	private final String TAG = "VungleManager";
	/**
	 * Taken when the object is built, before init; isReady and showAd use it whether or not init
	 * has run.
	 */
	private final VunglePub _vunglePub = VunglePub.getInstance();
	private final static String AppID = "YOUR_VUNGLE_APP_ID";
	private IAdCallback _callback;
	/**
	 * Guards against a repeated SDK init and against passing lifecycle calls to an SDK that has
	 * not been initialized.
	 */
	private boolean isInit = false;
	public VungleManager(){

	}
	public static VungleManager getInstance() {
		if (_vungleManager == null) {
			_vungleManager = new VungleManager();
		}
		return _vungleManager;
	}

	/**
	 * Only the first call takes effect, so a callback passed in later calls is ignored.
	 */
	public void init(IAdCallback callback){
		if(!isInit){
			this._callback = callback;
			_vunglePub.init(AppActivity.getInstance(), AppID);
			_vunglePub.setEventListeners(new EventListener[]{vungleListener});
			AdConfig globalAdConfig = _vunglePub.getGlobalAdConfig();
			// These settings go on the global config, so they apply to every ad played without its
			// own config.
			globalAdConfig.setOrientation(Orientation.autoRotate);
			globalAdConfig.setBackButtonImmediatelyEnabled(false);
			isInit = true;
		}

	}
	
	public boolean isReady(){
		return _vunglePub.isAdPlayable();
	}

	/**
	 * Forwards the activity pause to the Vungle SDK once initialized.
	 * */
	public void onPause(){
		if(isInit){
			_vunglePub.onPause();
		}
	}

	/**
	 * Forwards the activity resume to the Vungle SDK once initialized.
	 * */
	public void onResume(){
		if(isInit){
			_vunglePub.onResume();
		}
	}
	
	/**
	 * Plays without checking readiness; VideoAdManager.show calls isReady first, and an unplayable
	 * ad is reported through onAdUnavailable.
	 */
	public void showAd() {
		Log.i(TAG,"click vungle ad play-----------"+_vunglePub.isAdPlayable());
		_vunglePub.playAd();
	}

	private final EventListener vungleListener = new EventListener() {
		@Override
		public void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked) {
			Log.i(TAG, "wasSuccessfulView:" + wasSuccessfulView + ",wasCallToActionClicked:" + wasCallToActionClicked);
			if(_callback != null){
				// A successful view counts as success; whether the call to action was clicked is
				// logged but not reported.
				_callback.adPlay(2, wasSuccessfulView);
			}
		}

		@Deprecated
		@Override
		public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
			// Logging only; nothing is reported to the callback.
			Log.i(TAG, "onVideoView:" + isCompletedView + String.valueOf(watchedMillis) + ":" + String.valueOf(videoDurationMillis) + ":" + String.valueOf(watchedMillis / videoDurationMillis));
		}

		@Override
		public void onAdStart() {
			Log.i(TAG, "onAdStart:");
		}

		@Override
		public void onAdUnavailable(String reason) {
			Log.i(TAG, "onAdUnavailable:" + reason);
			if(_callback != null){
				_callback.adPlay(2, false);
			}
		
		}

		@Override
		public void onAdPlayableChanged(boolean isAdPlayable) {
			Log.i(TAG, "onAdPlayableChanged:" + isAdPlayable);
			if (_callback != null) {
				// Each playable change is reported as a load result. A false value makes
				// VideoAdManager fall back to the next provider in its list.
				_callback.adLoad(2, isAdPlayable, "");
			}
		}
	};
}
