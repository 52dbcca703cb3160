package com.duoku.platform.single.callback;

/** Stand-in for the Duoku SDK's callback. */
public interface IDKSDKCallBack {
	void onResponse(String result);
}
