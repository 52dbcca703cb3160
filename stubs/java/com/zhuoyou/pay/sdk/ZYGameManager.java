package com.zhuoyou.pay.sdk;

import android.app.Activity;
import android.util.Log;

import com.zhuoyou.pay.sdk.entity.PayParams;
import com.zhuoyou.pay.sdk.listener.ZYInitListener;
import com.zhuoyou.pay.sdk.listener.ZYRechargeListener;

/**
 * Stand-in for Zhuoyou's payment SDK: init succeeds; a payment fails as cancelled unless a test's
 * own call set nextPaid for it.
 */
public class ZYGameManager {
	private static final String TAG = "ZYGameManager";
	public static boolean nextPaid = false;

	public static void init(Activity activity, ZYInitListener listener) {
		Log.i(TAG, "init");
		listener.iniSuccess();
	}

	public static void pay(PayParams params, Activity activity, ZYRechargeListener listener) {
		Log.i(TAG, "pay " + params.getPropsName() + " amount=" + params.getAmount() + " order=" + params.getOrderId());
		boolean paid = nextPaid;
		nextPaid = false;
		if (paid) {
			listener.success(params, "paid");
		} else {
			listener.fail(params, "cancelled");
		}
	}
}
