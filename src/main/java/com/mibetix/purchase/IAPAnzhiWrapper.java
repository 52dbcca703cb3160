/*
 * Runs in-app purchases through the payment SDK held in _anzhiPay and reports each step both to
 * analytics, through sendIAPBiModel, and to native code, through nativePayCallback. onCreate must
 * run first, because it stores the activity and initialises the SDK with the shared callback.
 * startPayment then builds the order number, records a "start" model and opens the payment. The
 * SDK answers through callback, which updates that same _model and reads the _productID stored by
 * the latest startPayment, so a second startPayment before the answer arrives replaces the first
 * one's state.
 */
package com.mibetix.purchase;

import android.app.Activity;

import com.anzhi.djpay.sdk.AnzhidjPay;
import com.anzhi.djpay.sdk.inter.AnzhiDjCallback;
import com.anzhi.djpay.sdk.item.CPDJInfo;
import com.mibetix.client.jni.DeviceManager;
import com.mibetix.platform.CrashManager;
import com.mibetix.utils.MD5;
import com.mibetix.utils.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class IAPAnzhiWrapper extends IAPWrapper {
	public static String PLATFOMR = "Anzhi";
	private static IAPAnzhiWrapper _wrapper = null;

	private AnzhidjPay _anzhiPay;
	private String _productName;
	private String _price;
	private String _productID;

	/**
	 * Hashes the product, user, device, current time and six random characters into a digest,
	 * which startPayment appends to getOrderID() so that two orders for the same product still get
	 * different numbers.
	 */
	private String genOutTradNo() {
		String orderInfo = _productID + "|" + _productName + "|" + _price + "|"
				+ DeviceManager.nativeGetUserID() + "|"
				+ DeviceManager.nativeGetUserLevel() + "|"
				+ DeviceManager.getOpenUDID() + "|"
				+ DeviceManager.getVendorID() + "|" + System.currentTimeMillis()
				+ "|" + Util.getRandomString(6) + _platform;
		return MD5.getMessageDigest(orderInfo.getBytes());
	}
	AnzhiDjCallback callback = new AnzhiDjCallback(){
		@Override
		public void onCallback(int code, String result) {
			CrashManager.e("IAPWrapper", "callback, code="+code+", result="+result);
			// Only SDK code 0 carries a payment result, and any other code is just logged. Inside
			// the result, a missing "code" reads as 0 through optInt, so it is reported as a
			// failure.
			switch(code){			
			case 0: //支付结果
				CrashManager.e("IAPWrapper", result);
				try {
					JSONObject json = new JSONObject(result);
					int payresCode = json.optInt("code");
					
					String payDesc = json.optString("desc");
					String orderId = json.optString("orderId");
					_model.set_message(payDesc);
					switch(payresCode){
					case 0:
						_model.set_status("fail");
						sendIAPBiModel(_model);
						nativePayCallback(buildPurchaseJson("fail", payDesc, _productID, orderId, "", result));
						break;
					case 1:
						_model.set_status("success");
						sendIAPBiModel(_model);
						nativePayCallback(buildPurchaseJson("success", payDesc, _productID, orderId, "", result));
						break;
					// A pending payment goes to analytics only; native code hears nothing until a
					// later final result arrives.
					case 2:
						_model.set_status("purchasing");
						sendIAPBiModel(_model);
						break;
					case 3:
						_model.set_status("cancel");
						sendIAPBiModel(_model);
						nativePayCallback(buildPurchaseJson("cancel", payDesc, _productID, orderId, "", result));
						break;
					}
				} catch (JSONException e) {
					CrashManager.catchException(e, "IAPWrapper");
					_model.set_status("error");
					_model.set_code(ERR_JSON_FORMAT);
					_model.set_message(getErrorDesc(ERR_JSON_FORMAT)+result);
					sendIAPBiModel(_model);
					nativePayCallback(buildPurchaseJson("fail", String.valueOf(ERR_EXCEPTION), "", "", "", ""));
					
				}								
				break;
			}			
		}
	};

	private IAPAnzhiWrapper() {
		_platform = PLATFOMR;
	}

	public static IAPAnzhiWrapper newInstance() {
		if (_wrapper == null)
			_wrapper = new IAPAnzhiWrapper();
		return _wrapper;
	}

	@Override
	protected String getPayChannel() {
		return String.valueOf(13);
	}

	@Override
	public void initPayment() {
		_inited = true;
	}

	public void onCreate(Activity context, String gameID, String secterKey) {
		_activity = context;
		CPDJInfo cpdjInfo = new CPDJInfo();
		cpdjInfo.setOpenOfficialLogin(false);
		cpdjInfo.setAppKey(gameID);
		cpdjInfo.setSecret(secterKey);
		cpdjInfo.setChannel("AnZhi");
		_anzhiPay = AnzhidjPay.getInstance();
		_anzhiPay.azinitSDK(_activity,cpdjInfo,callback);
	}

	@Override
	public void startPayment(String productInfo) {
		CrashManager.setScene(13);
		String orderSN = getOrderID()+genOutTradNo();
		_model = new IAPBIModel(getPayChannel(), "start", 0, "", orderSN, "",
				0, 1, 0);
		try {
			JSONObject json = new JSONObject(productInfo);
			_productName = json.optString("productName");
			_productID = json.optString("productID");
			_price = json.optString("price");
			_model.set_product(_productID);
		} catch (JSONException e) {
			CrashManager.catchException(e, "IAPWrapper");
			// The start event is sent before the model is turned into the error, so analytics
			// records both steps of the failed attempt.
			sendIAPBiModel(_model);
			_model.set_status("error");
			_model.set_code(ERR_JSON_FORMAT);
			_model.set_message(getErrorDesc(ERR_JSON_FORMAT)+productInfo);
			sendIAPBiModel(_model);
			nativePayCallback(buildPurchaseJson("fail", String.valueOf(ERR_EXCEPTION), "", "", "", ""));
			return;
		}
		sendIAPBiModel(_model);
		// Float.parseFloat needs the price string from productInfo to be numeric. The product name
		// is passed both as the item name and as its description.
		_anzhiPay.pay(_activity, _productName, Float.parseFloat(_price), _productName, orderSN);
	}
}
