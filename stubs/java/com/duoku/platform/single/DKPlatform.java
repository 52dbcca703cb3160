package com.duoku.platform.single;

import android.app.Activity;
import android.util.Log;

import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.GamePropsInfo;

/**
 * Stand-in for Baidu's Duoku payment SDK: a payment answers cancelled (3014) unless a test's own
 * call set nextPaid for it, or nothing at all when a test set nextSilent (the player left the pay
 * screen).
 */
public class DKPlatform {
	private static final String TAG = "DKPlatform";
	private static DKPlatform _instance;
	public static boolean nextPaid = false;
	public static boolean nextSilent = false;

	public static DKPlatform getInstance() {
		if (_instance == null) {
			_instance = new DKPlatform();
		}
		return _instance;
	}

	public void invokePayCenterActivity(Activity activity, GamePropsInfo props, IDKSDKCallBack callback, String payChannel) {
		Log.i(TAG, "invokePayCenterActivity " + props.propsId + " price=" + props.price + " order=" + props.orderId + " via " + payChannel);
		int code = nextPaid ? 3010 : 3014;
		boolean silent = nextSilent;
		nextPaid = false;
		nextSilent = false;
		if (!silent) {
			callback.onResponse("{\"function_status_code\":" + code + ",\"bd_order_id\":\"" + props.orderId
					+ "\",\"bd_order_product_id\":\"" + props.propsId + "\"}");
		}
	}

	public void onPause() {
		Log.i(TAG, "onPause");
	}

	public void onResume() {
		Log.i(TAG, "onResume");
	}

	public void onDestroy() {
		Log.i(TAG, "onDestroy");
	}
}
