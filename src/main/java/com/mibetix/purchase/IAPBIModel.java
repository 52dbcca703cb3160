/*
 * Holds one payment step's fields and turns them into the JSON string that
 * IAPWrapper.sendIAPBiModel sends to the BI server. The constructor sets all nine fields. The
 * setters then change status, code, message and product, while channel, order, price, count and
 * retry keep their first values.
 */
package com.mibetix.purchase;

import com.mibetix.platform.CrashManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One step of a payment, as the BI server records it.
 */
public class IAPBIModel {
	private String _payChannel;
	private String _status;
	private int _code;
	private String _message;
	private String _orderID;
	private String _product;
	private int _price;
	private int _count;
	private int _retry;

	public IAPBIModel(String payChannel, String status, int code, String message, String orderID,
			String product, int price, int count, int retry) {
		_payChannel = payChannel;
		_status = status;
		_code = code;
		_message = message;
		_orderID = orderID;
		_product = product;
		_price = price;
		_count = count;
		_retry = retry;
	}

	public void set_status(String status) {
		_status = status;
	}

	public void set_code(int code) {
		_code = code;
	}

	public void set_message(String message) {
		_message = message;
	}

	public void set_product(String product) {
		_product = product;
	}

	public String toJson() {
		JSONObject json = new JSONObject();
		try {
			// A JSONException stops the chain, so the fields put so far stay and the partial
			// object is still returned. A null string field leaves its key out of the JSON.
			json.put("payChannel", _payChannel).put("status", _status).put("code", _code)
					.put("message", _message).put("orderID", _orderID).put("product", _product)
					.put("price", _price).put("count", _count).put("retry", _retry);
		} catch (JSONException e) {
			CrashManager.catchException(e, "IAPBIModel");
		}
		return json.toString();
	}
}
