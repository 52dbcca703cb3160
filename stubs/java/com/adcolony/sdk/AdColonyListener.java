package com.adcolony.sdk;

/** Stand-in for the AdColony SDK's ad listener. */
public interface AdColonyListener {
	void onRequest(boolean filled, String error);

	void onAdFinished(boolean completed);
}
