/*
 * Runs purchases through the Zhuoyi pay SDK as a lazily created singleton. onCreate stores the
 * activity and initialises the SDK, and the SDK's success callback calls initPayment, which sets
 * _inited. startPayment refuses with initError until then. Otherwise it builds an MD5 order id,
 * records a start model, parses the product JSON and calls ZYGameManager.pay with a recharge
 * listener that reports success or fail to both the analytics model and native code.
 */
package com.mibetix.purchase;

import android.app.Activity;
import android.util.Log;

import com.mibetix.client.jni.DeviceManager;
import com.mibetix.platform.CrashManager;
import com.mibetix.utils.MD5;
import com.mibetix.utils.Util;
import com.zhuoyou.pay.sdk.ZYGameManager;
import com.zhuoyou.pay.sdk.entity.PayParams;
import com.zhuoyou.pay.sdk.listener.ZYInitListener;
import com.zhuoyou.pay.sdk.listener.ZYRechargeListener;

import org.json.JSONException;
import org.json.JSONObject;

public class IAPZhuoYiWrapper extends IAPWrapper {
	private static IAPZhuoYiWrapper _wrapper = null;
	public static final String PLATFORM = "Zhuoyi";
	
	private String _productID;
	private String _productName;
	private double _price;
	private String _orderID;
	private static final String TAG = "IAPZhuoYiWrapper";
	
	/**
	 * Joins product, user and device fields, the current time and a six-character random string
	 * with | separators, appends the platform name with no separator, and returns the MD5 digest
	 * of the default-charset bytes.
	 */
	private String genOutTradNo() {
		String value = _productID + "|" + _productName + "|" + _price + "|" 
						+ DeviceManager.nativeGetUserID() + "|" + DeviceManager.nativeGetUserLevel()
						+ "|" + DeviceManager.getOpenUDID() + "|" + DeviceManager.getVendorID()
						+ "|" + System.currentTimeMillis() + "|" + Util.getRandomString(6) 
						+ _platform;
		return MD5.getMessageDigest(value.getBytes());
	}
	
	private IAPZhuoYiWrapper() {
		_platform = IAPZhuoYiWrapper.PLATFORM;
	}
	
	public static IAPZhuoYiWrapper newInstance() {
		if (_wrapper == null) {
			_wrapper = new IAPZhuoYiWrapper();
		}
		return _wrapper;
	}
	
	private ZYInitListener _zyInitListener = new ZYInitListener() {

		@Override
		public void iniFail(String erroMsg) {
			Log.d(TAG, "zhuoyi sdk init fail : " + erroMsg);
		}

		@Override
		public void iniSuccess() {
			Log.d(TAG, "zhuoyi sdk init success");
			initPayment();
		}
	};
	
	/**
	 * Both callbacks read _model, _productID and _orderID as set by startPayment, so they rely on
	 * a pay call having been started.
	 */
	private ZYRechargeListener _zyRechargeListener = new ZYRechargeListener() {

		@Override
		public void fail(PayParams params, String erroMsg) {
			// A null SDK message becomes a fixed text, which then serves as both the model message
			// and the callback's last field.
			String message = "erroMsg is null";
			if (erroMsg != null) {
				message = erroMsg;
			}
			Log.d(TAG, "zhuoyi pay fail: " + message + "----" + payParamsToString(params));
			_model.set_status("fail");
			_model.set_code(0);
			_model.set_message(message);
			sendIAPBiModel(_model);
			nativePayCallback(buildPurchaseJson("fail", message, _productID, _orderID, "", message));
		}

		@Override
		public void success(PayParams params, String result) {
			Log.d(TAG, "zhuoyi pay success: " + result + "----" + payParamsToString(params));
			_model.set_status("success");
			sendIAPBiModel(_model);
			nativePayCallback(buildPurchaseJson("success", "", _productID, _orderID, "", ""));
		}
	};
	
	public void onCreate(Activity activity) {
		_activity = activity;
		ZYGameManager.init(_activity, _zyInitListener);
	}

	@Override
	public void initPayment() {
		if (!_inited) {
			_inited = true;
		}
	}
	
	private String payParamsToString(PayParams params) {
		if (params == null) {
			return "";
		}
		
		return "OrderId:" + params.getOrderId() + " ProductName:" + params.getPropsName() + " Price:" + params.getAmount() + " Extra:" + params.getExtraParam();
	}

	@Override
	public void startPayment(String jsonParam) {
		if (!_inited) {
			nativePayCallback(buildPurchaseJson("initError", getErrorDesc(ERR_INIT_ERROR), "", "", "", ""));
			return;
		}
		CrashManager.setScene(25);
		_orderID = genOutTradNo();
		_model = new IAPBIModel(getPayChannel(), "start", 0, "", _orderID, "", 0, 1, 0);
		try {
			JSONObject jsonObject = new JSONObject(jsonParam);
			// optString and optDouble do not throw on missing keys and give "" and NaN instead, so
			// only unparsable JSON reaches the catch.
			_productName = jsonObject.optString("productName");
			_productID = jsonObject.optString("productID");
			_price = jsonObject.optDouble("price");
		} catch (JSONException e) {
			CrashManager.catchException(e, TAG);
			sendIAPBiModel(_model);
			_model.set_status("error");
			_model.set_message(getErrorDesc(ERR_JSON_FORMAT) + jsonParam);
			_model.set_code(ERR_JSON_FORMAT);
			sendIAPBiModel(_model);
			nativePayCallback(buildPurchaseJson("fail", String.valueOf(ERR_EXCEPTION), "", "", "", ""));
			return;
		}
		_model.set_product(_productID);
		sendIAPBiModel(_model);
		// The extra parameter carries the user id, level, current platform and product id joined
		// by |.
		String userInfo = DeviceManager.nativeGetUserID() + "|" + DeviceManager.nativeGetUserLevel() 
						  + "|" + DeviceManager.nativeGetCurrentPlatform() + "|" + _productID;
		PayParams payParams = new PayParams();
		payParams.setOrderId(_orderID);
		payParams.setPropsName(_productName);
		// The cast drops any fraction, so a price of 6.5 is sent as 6, and a missing price (NaN)
		// is sent as 0.
		payParams.setAmount((int) _price);
		payParams.setExtraParam(userInfo);
		
		ZYGameManager.pay(payParams, _activity, _zyRechargeListener);
	}

	@Override
	protected String getPayChannel() {
		return String.valueOf(25);
	}
	
}
