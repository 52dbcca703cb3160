package com.applovin.sdk;

/** Stand-in for the AppLovin SDK's video listener. */
public interface AppLovinVideoListener {
	void adLoaded(boolean success, String error);

	void videoEnded(boolean fullyWatched);
}
