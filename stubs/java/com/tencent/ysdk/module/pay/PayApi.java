package com.tencent.ysdk.module.pay;

import android.util.Log;

/**
 * Stand-in for YSDK's payment API: a purchase answers cancelled unless a test's own call set
 * nextPaid for it, or nothing at all when a test set nextSilent (the player left the pay screen).
 */
public class PayApi {
	private static final String TAG = "PayApi";
	private static PayApi _instance;
	public static boolean nextPaid = false;
	public static boolean nextSilent = false;

	public static PayApi getInstance() {
		if (_instance == null) {
			_instance = new PayApi();
		}
		return _instance;
	}

	public void buyGoods(PayBuyGoodsPara para, PayListener listener) {
		Log.i(TAG, "buyGoods zone=" + para.zoneId + " " + para.prodcutId);
		PayRet ret = new PayRet();
		ret.payState = nextPaid ? PayRet.PAYSTATE_PAYSUCC : PayRet.PAYSTATE_PAYCANCEL;
		ret.msg = nextPaid ? "paid" : "cancelled";
		boolean silent = nextSilent;
		nextPaid = false;
		nextSilent = false;
		if (!silent) {
			listener.OnPayNotify(ret);
		}
	}
}
