/*
 * Wraps the Unity Ads SDK as video ad provider type 1 and turns its events into calls on one
 * IAdCallback. init registers this object as the SDK listener, keeps the callback and starts a 60
 * second timer. If no ready event arrives before the timer ends, the callback gets a single load
 * failure. Ready events report load success. Finish and error events report play results, and
 * showAd plays an ad only when the SDK says one is ready.
 */
package com.mibetix.platform.ads;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.mibetix.jellyblast.AppActivity;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Singleton whose listener methods all forward to the one _callback stored by the first init.
 */
public class UnityAdsManager implements IUnityAdsListener {
	private static final String TAG = "UnityAdsManager";
	private static UnityAdsManager _instance = null;
	private final static String GAME_ID = "YOUR_UNITY_GAME_ID";
	private boolean _inited = false;
	private IAdCallback _callback = null;
	private static Activity _activity = null;
	/**
	 * True from init until the first ready event or the timeout; clearing it on either one means
	 * at most one timeout failure is sent.
	 */
	private boolean _shouldSendLoadFail = false;
	
	private UnityAdsManager() {
		_activity = AppActivity.getInstance();
	}

	public static UnityAdsManager getInstance() {
		if (_instance == null) {
			_instance = new UnityAdsManager();
		}
		return _instance;
	}
	
	/**
	 * Runs 60 s after init and reports a load failure only when no ready event has cleared the
	 * flag; clearing it first keeps the report one-shot.
	 */
	private void timerCountDownEnd() {
		if (_shouldSendLoadFail == true && this._callback != null) {
			_shouldSendLoadFail = false;
			this._callback.adLoad(1, false, "time out 60s");
		}
	}

	/**
	 * Only the first call has any effect, so a callback passed in later calls is ignored.
	 */
	public void init(IAdCallback callback) {
		if (this._inited == false) {
			this._callback = callback;
			UnityAds.initialize(_activity, GAME_ID, this);
			this._inited = true;
			this._shouldSendLoadFail = true;
			// Handler binds to the calling thread's looper; VideoAdManager.initOneAd makes this
			// call on the UI thread.
			new Handler().postDelayed(new Runnable() {
				
				@Override
				public void run() {
					UnityAdsManager.this.timerCountDownEnd();
				}
			}, 60000);
		}
	}
	
	public boolean isReady() {
		return UnityAds.isReady();
	}

	@Override
	public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
		Log.i(TAG, "onUnityAdsError error=" + error + ",message=" + message);
		if (this._callback != null)
			this._callback.adPlay(1, false);
	}

	@Override
	public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
		Log.i(TAG,"onUnityAdsFinish placementId=" + placementId + ",finishState=" + finishState);
		// Only COMPLETED counts as a successful play; any other finish state is reported as false.
		if (this._callback != null)
			this._callback.adPlay(1, finishState == UnityAds.FinishState.COMPLETED);
	}

	@Override
	public void onUnityAdsReady(String placementId){
		Log.i(TAG,"onUnityAdsReady placementId:" + placementId);
		// Each ready event reports a load success, so the callback may receive several.
		this._shouldSendLoadFail = false;//receive ads ready info in time
		if (this._callback != null) {
			this._callback.adLoad(1, true, "");
		}
	}

	@Override
	public void onUnityAdsStart(String placementId) {
		Log.i(TAG, "onUnityAdsStart placementId:" + placementId);
	}

	public void showAd() {
		// When no ad is ready the failure is reported at once, so the caller does not wait for an
		// SDK event.
		if (UnityAds.isReady()) {
			UnityAds.show(_activity);
			
		} else if (this._callback != null) {
			this._callback.adPlay(1, false);
		}
	}

}
