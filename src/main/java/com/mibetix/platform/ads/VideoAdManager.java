/*
 * Picks among several video ad providers using a comma-separated priority list and reports results
 * to native code as JSON through DeviceManager.nativeCall with action "videoAdAction". For one
 * channel package, initAds rebuilds the shared AdPriority list and initializes only its first
 * provider. A load failure reported to adCallback then initializes the next provider, so providers
 * come up one at a time down the list. isAdReady and show scan the list in order and use the first
 * provider that is ready. The provider managers report load and play events through adCallback,
 * which sends them on with status "load" or "show".
 */
package com.mibetix.platform.ads;

import android.text.TextUtils;
import android.util.Log;

import com.mibetix.client.jni.DeviceManager;
import com.mibetix.jellyblast.AppActivity;
import com.mibetix.platform.yingyongbao.MSDKManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoAdManager {
	public static final String VIDEOAD_STATUS_LOG = "log";
	public static final String VIDEOAD_STATUS_LOAD = "load";
	public static final String VIDEOAD_STATUS_SHOW = "show";
	private static VideoAdManager _vedioAdManager = null;
	/**
	 * Static list of provider type codes in priority order. It is shared by every caller, and
	 * duplicates are kept.
	 */
	private static List<Integer> AdPriority = new ArrayList<Integer>();

	private final static String TAG = "VideoAdManager";
	private static final String ACTION = "videoAdAction";

	public static VideoAdManager getInstance() {
		if (_vedioAdManager == null) {
			_vedioAdManager = new VideoAdManager();
		}
		return _vedioAdManager;
	}

	/**
	 * Example: "3,1,2" gives [3,1,2] and initializes only type 3. An entry that is not a plain
	 * integer (for example " 1") throws, which stops parsing; the entries before it stay in the
	 * list.
	 */
	private void init(String priorityStr) {
		if(!TextUtils.isEmpty(priorityStr)){
			String[] priorityStrs = priorityStr.split(",");
			try{
				int len = priorityStrs.length;
				for(int i=0;i<len;i++){
					final Integer adType = new Integer(priorityStrs[i]);
					AdPriority.add(adType);
					if(i == 0){
						initOneAd(adType);
					}
				}
			}catch (Exception e){
				e.printStackTrace();
			}

		}

	}
	
	/**
	 * On the first channel package the argument is read as a boolean login flag, not as a priority
	 * list. On the second package the list is cleared first, so a repeated call replaces it
	 * instead of appending to it. Any other package does nothing. The method always returns "".
	 */
	public static String initAds(String priorityStr) {
		String channelId = AppActivity.getInstance().getPackageName();
		if ("com.tencent.tmgp.jellyblast".equals(channelId)) {
			boolean isLogin = Boolean.parseBoolean(priorityStr);
			MSDKManager.getInstance().showFloatingAd(isLogin);
		} else if("com.jellyblast.cmcm".equals(channelId)){
			AdPriority.clear();
			VideoAdManager.getInstance().init(priorityStr);
		}
		return "";
	}

	// ad types: 1 Unity, 2 Vungle, 3 AppLovin, 4 AdColony, 7 InMobi
	private void initOneAd(final int adType	){
		// Posts to the UI thread, so each provider's init, and the Handler created in
		// UnityAdsManager.init, run there. Unknown type codes are ignored.
		AppActivity.getInstance().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if(adType == 7){
					InMobiManager.getInstance().init(adCallback);
				}else if(adType == 1){
					UnityAdsManager.getInstance().init(adCallback);
				}else if(adType == 2){
					VungleManager.getInstance().init(adCallback);
				}else if(adType == 3){
					AppLovinManager.getInstance().init(adCallback);
				}else if(adType == 4){
					AdColonyManager.getInstance().init(adCallback);
				}
				
			}
		});
	}
	
	/**
	 * Returns the type code, as a string, of the first ready provider in priority order. Example:
	 * with [3,1] and only Unity ready, it returns "1". It returns "0" when no provider is ready or
	 * the package is not the ad channel.
	 */
	public static String isAdReady() {
		String channelId = AppActivity.getInstance().getPackageName();
		if ("com.jellyblast.cmcm".equals(channelId)) {
			for (int i = 0; i < AdPriority.size(); i++) {
				int adType = AdPriority.get(i).intValue();
				if (adType == 4 && AdColonyManager.getInstance().isReady()) {
					return String.valueOf(adType);
				} if (adType == 3 && AppLovinManager.getInstance().isReady()) {
					return String.valueOf(adType);
				}if (adType == 1 && UnityAdsManager.getInstance().isReady()) {
					return String.valueOf(adType);
				}if (adType == 2 && VungleManager.getInstance().isReady()) {
					return String.valueOf(adType);
				} 
				if (adType == 7 && InMobiManager.getInstance().isAdReady()) {
					return String.valueOf(adType);
				}
			}
		}
		return "0";
	}

	/**
	 * show is posted to the UI thread, while readiness is checked at once on the calling thread.
	 * The returned type is therefore the provider show is expected to pick, though readiness can
	 * change before show runs. Other packages skip the show, and isAdReady gives them "0".
	 */
	public static String showAd(){
		String channelId = AppActivity.getInstance().getPackageName();
		String type = "";
		if ("com.tencent.tmgp.jellyblast".equals(channelId)) {
			MSDKManager.getInstance().showPauseAd();
		} else {
			if("com.jellyblast.cmcm".equals(channelId)){
				AppActivity.getInstance().runOnUiThread(new Runnable() {

					@Override
					public void run() {
						VideoAdManager.getInstance().show();

					}
				});
			}
			type = isAdReady();
		}
        return type;
	}
	
	private void show(){
		// 0 means no provider had an ad ready
		int providerType = 0;
		for (int i = 0; i < AdPriority.size(); i++) {
			providerType = AdPriority.get(i);
			if (providerType == 4 && AdColonyManager.getInstance().isReady()) {
				AdColonyManager.getInstance().showAd();
				break;
			} else if (providerType == 3 && AppLovinManager.getInstance().isReady()) {
				AppLovinManager.getInstance().showAd();
				break;
			} else if (providerType == 1 && UnityAdsManager.getInstance().isReady()) {
				UnityAdsManager.getInstance().showAd();
				break;
	        } else if (providerType == 2 && VungleManager.getInstance().isReady()) {  
	        	VungleManager.getInstance().showAd();
				break;
	        } else if (providerType == 7 && InMobiManager.getInstance().isAdReady()) {
				InMobiManager.getInstance().showAd();
				break;
			}
			// Reset on each miss, so a loop that ends without a match leaves 0, while a break
			// keeps the matched type.
			providerType = 0;
        } 
		if(providerType == 0){
			// Only a failure is reported here; a successful show is reported later by the provider
			// through adCallback.
			DeviceManager.nativeCall(ACTION,
					buildAdJson(providerType, false, VIDEOAD_STATUS_SHOW,""));
		}
	}

	/**
	 * Example: (1, true, "show", "") gives type 1, status "show", result 1 and errorMsg "". The
	 * fallback builds the string by hand and writes result and type as quoted strings.
	 */
	private String buildAdJson(int type, boolean result, String status, String msg) {
		String jsonStr;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("type", type);
			jsonObject.put("status", status);
			jsonObject.put("result", result ? 1 : 0);
			jsonObject.put("errorMsg",msg);
			jsonStr = jsonObject.toString();
		} catch (JSONException e) {
			jsonStr = "{\"status\":\"" + status + "\",\"result\":\""
					+ (result ? 1 : 0) + "\",\"type\":\"" + type + "\",\"errorMsg\":\""+msg+"\"}";
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 * One callback shared by every provider; each passes its own type code.
	 */
	private IAdCallback adCallback = new IAdCallback() {

		@Override
		public void adPlay(int type, boolean result) {
			DeviceManager.nativeCall(ACTION, buildAdJson(type, result, VIDEOAD_STATUS_SHOW, ""));
		}

		@Override
		public void adLoad(int type, boolean result,String errorMsg) {
			Log.i(TAG, "load result: type=" + type + ", loaded=" + result);
			DeviceManager.nativeCall(ACTION, buildAdJson(type, result, VIDEOAD_STATUS_LOAD, errorMsg));
			// on load failure, fall back to the next provider in priority order
			if (result == false) {
				// indexOf boxes the int type to an Integer and finds its first occurrence.
				// Example: with [1,2,3], a failed Unity load initializes type 2. A failure from
				// the last entry, or from a type not in the list, starts nothing.
				int index = AdPriority.indexOf(type);
				if(index >= 0 && AdPriority.size() > index + 1){
					initOneAd(AdPriority.get(index + 1));
				}
			}
		}

	};

	/**
	 * Only Vungle and AdColony receive activity lifecycle calls; the other providers get none from
	 * here.
	 */
	public void onResume(){
		VungleManager.getInstance().onResume();
		AdColonyManager.getInstance().onResume();
	}

	public void onPause(){
		VungleManager.getInstance().onPause();
		AdColonyManager.getInstance().onPause();
	}

	public void onDestroy(){
	}
}
