package com.mibetix.purchase;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import host.BiServer;
import host.JellyLauncher;
import host.ShadowIAPWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowLog;

/** Test helpers: the game's side of a payment, and what reached the BI server. */
class Payments {
	static final String PRODUCT = "{\"productID\":\"SomeGoldGem\",\"productName\":\"Gems\",\"price\":6}";

	static void reset() throws Exception {
		BiServer.start();
		shadowOf(Looper.getMainLooper()).idle();
		BiServer.records.clear();
		ShadowIAPWrapper.payCallbacks.clear();
	}

	/** The last payment result that the game heard. */
	static JSONObject lastResult() throws JSONException {
		shadowOf(Looper.getMainLooper()).idle();
		List<String> results = ShadowIAPWrapper.payCallbacks;
		return new JSONObject(results.get(results.size() - 1));
	}

	/** The last call that the SDK stand-in logged. */
	static String lastSdkCall(String tag) {
		List<ShadowLog.LogItem> calls = ShadowLog.getLogsForTag(tag);
		return calls.get(calls.size() - 1).msg;
	}

	/**
	 * The statuses of the BI records, once the given number has arrived and its answers are taken:
	 * Volley holds each request to the gateway until the one before it is answered on the main looper.
	 */
	static List<String> biStatuses(int count) throws Exception {
		JellyLauncher.waitFor(() -> BiServer.records.size() >= count && ShadowLog.getLogsForTag("IAPWrapper")
				.stream().filter(log -> log.msg.startsWith("BI record taken")).count() >= count);
		List<String> statuses = new ArrayList<String>();
		for (String record : BiServer.records) {
			statuses.add(new JSONObject(record).getString("status"));
		}
		return statuses;
	}
}
