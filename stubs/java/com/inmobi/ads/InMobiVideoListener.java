package com.inmobi.ads;

/** Stand-in for the InMobi SDK's video listener. */
public interface InMobiVideoListener {
	void onAdLoaded(boolean success, String error);

	void onAdFinished(boolean rewarded);
}
