package com.mibetix.platform.ads;

/** Receives the load and play results of every video ad provider, tagged with its type. */
public interface IAdCallback {
	void adPlay(int type, boolean result);

	void adLoad(int type, boolean result, String errorMsg);
}
