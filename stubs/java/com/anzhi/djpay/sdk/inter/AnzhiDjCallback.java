package com.anzhi.djpay.sdk.inter;

/** Stand-in for Anzhi's payment SDK callback. */
public interface AnzhiDjCallback {
	void onCallback(int code, String result);
}
