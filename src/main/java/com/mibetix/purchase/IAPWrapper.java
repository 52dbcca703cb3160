/*
 * Base class for a store's payment flow. A subclass constructor registers that subclass as the
 * single instance the game reaches through getInstance. initPayment and startPayment are the
 * store-specific steps. nativePayCallback carries a result to the native side, and
 * buildPurchaseJson builds the string form of a result. Each step can go to the BI server as an
 * IAPBIModel through a Volley queue made on first use.
 */
package com.mibetix.purchase;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.mibetix.jellyblast.AppActivity;
import com.mibetix.platform.CrashManager;
import com.mibetix.utils.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A store's payment: the game calls getInstance().startPayment(productJson) and hears the outcome
 * through nativePayCallback; each step goes to the BI server as an IAPBIModel.
 */
public abstract class IAPWrapper {
	private static final String TAG = "IAPWrapper";

	public static final int ERR_INIT_ERROR = 1;
	public static final int ERR_JSON_FORMAT = 2;
	public static final int ERR_EXCEPTION = 3;

	/**
	 * Static and set by every constructor, so it holds the game activity from the time the latest
	 * wrapper was built.
	 */
	protected static Activity _activity;
	private static IAPWrapper _instance;
	private static RequestQueue _queue;

	protected String _platform;
	protected IAPBIModel _model;
	protected String _orderID;
	protected boolean _inited = false;

	/** Each build makes one wrapper, which the game then reaches through getInstance(). */
	protected IAPWrapper() {
		_activity = AppActivity.getInstance();
		// A later wrapper replaces an earlier one; getInstance returns null until one has been
		// built.
		_instance = this;
	}

	public static IAPWrapper getInstance() {
		return _instance;
	}

	protected static native void nativePayCallback(String json);

	protected abstract String getPayChannel();

	public abstract void initPayment();

	public abstract void startPayment(String productInfo);

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * Any code other than 1 or 2, ERR_EXCEPTION included, gives the exception prefix. Each prefix
	 * ends in ": " so a detail can follow.
	 */
	public static String getErrorDesc(int code) {
		switch (code) {
		case ERR_INIT_ERROR:
			return "payment not initialised: ";
		case ERR_JSON_FORMAT:
			return "bad json: ";
		default:
			return "exception: ";
		}
	}

	/** A new order id: the time in milliseconds, 13 digits, and six random characters. */
	protected String getOrderID() {
		// %013d pads the time to 13 digits, so a time of 42 ms gives "0000000000042" before the
		// six random characters. The id is also kept in _orderID.
		_orderID = String.format("%013d", System.currentTimeMillis()) + Util.getRandomString(6);
		return _orderID;
	}

	protected String buildPurchaseJson(String status, String message, String productID, String orderID,
			String signature, String extra) {
		JSONObject json = new JSONObject();
		try {
			// A JSONException stops the chain, so later keys are missing from the returned string;
			// a null argument leaves its key out.
			json.put("status", status).put("message", message).put("productID", productID)
					.put("orderID", orderID).put("signature", signature).put("extra", extra);
		} catch (JSONException e) {
			CrashManager.catchException(e, TAG);
		}
		return json.toString();
	}

	protected void sendIAPBiModel(IAPBIModel model) {
		// The queue is built from the application context and, being static, is shared by every
		// wrapper.
		if (_queue == null) {
			_queue = Volley.newRequestQueue(_activity.getApplicationContext());
		}
		// The request runs asynchronously, and both listeners only log, so a BI send that fails
		// never reaches the payment flow.
		_queue.add(new IAPBIRequest(model.toJson(), new Response.Listener<Boolean>() {
			@Override
			public void onResponse(Boolean response) {
				Log.i(TAG, "BI record taken: " + response);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.w(TAG, "BI record not sent: " + error);
			}
		}));
	}
}
