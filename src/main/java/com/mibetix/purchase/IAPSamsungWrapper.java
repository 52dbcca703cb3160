/*
 * Bridges in-app purchases from native code to a payment SDK that is loaded by reflection.
 * onCreate loads and initialises the SDK and marks the wrapper ready. startPayment parses the
 * product JSON, builds a signed order string and launches the pay screen, recording progress in a
 * BI model along the way. The SDK answers through iPayResultCallback, which verifies the signed
 * result and reports success, cancel or failure to native code via nativePayCallback. The
 * isPurchase flag, shared with onResume, lets a delayed check report a failure when the pay screen
 * returns with no result.
 */
package com.mibetix.purchase;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.iapppay.interfaces.callback.IPayResultCallback;
import com.iapppay.sdk.main.IAppPayOrderUtils;
import com.iapppay.utils.RSAHelper;
import com.mibetix.client.jni.DeviceManager;
import com.mibetix.platform.CrashManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class IAPSamsungWrapper extends IAPWrapper {

	private static IAPSamsungWrapper _wrapper = null;
	private static final String APP_ID = "YOUR_APP_ID";
	private static final String CLIENT_ID = "YOUR_CLIENT_ID";
	private static final String CLIENT_SECRETE = "YOUR_CLIENT_SECRET";
	private static final String PRIVATE_KEY = "YOUR_PRIVATE_KEY";
	private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDEc4LXGn+ncxnqRmseCWgACQijxKuM6pqRJ8MT4ydrqsepssg2lH5/hzHL0gQcX2Yvr5+dc9iF+n3P/gpjp3tkzsR+PKaSCkkv+WZEClZdsc8GzMpfsDduIn5QeAvOZcyB1m42rHehvZHgQ+Fts5+oUm4yQK70YOgzlyGBYvVWAQIDAQAB";

	/**
	 * Set only when onCreate finds the SDK class, and startPay calls through it, so onCreate must
	 * succeed before any payment starts.
	 */
	private Class<?> _iapClass = null;
	
	/**
	 * Each startPayment overwrites the product fields, and the result callbacks read them later,
	 * so they describe only the most recent purchase.
	 */
	private String _productID;
	private String _productName;
	private String _price;
	final String TAG = "IAPSamsungWrapper";
	public static final String PLATFORM = "Samsung";
	private static String Manufacturer;
	/**
	 * True from launching the pay screen until a result arrives or onResume's delayed check fires;
	 * both paths clear it, so at most one of them reports.
	 */
	private boolean isPurchase = false;
	private IAPSamsungWrapper() {
		super();
		_platform = PLATFORM;
		Manufacturer = Build.MANUFACTURER;
	}

	/**
	 * Creates the shared instance lazily on the first call; later calls return the same object.
	 */
	public static IAPSamsungWrapper newInstance() {
		if (_wrapper == null) {
			_wrapper = new IAPSamsungWrapper();
		}
		return _wrapper;
	}

	@Override
	protected String getPayChannel() {
		  return String.valueOf(24);
	}

	@Override
	public void initPayment() {
		_inited = true;
	}
	
	public void onCreate(Activity activity) {
		try {
			// Any reflection failure is only printed and leaves _inited false, so startPayment
			// then reports ERR_INIT_ERROR instead of launching.
			_iapClass = Class.forName("com.iapppay.sdk.main.IAppPay");
			Method method = _iapClass.getMethod("init", Activity.class, int.class, String.class, String.class, String.class) ; 
			method.invoke(null, activity, 1, APP_ID, CLIENT_ID, CLIENT_SECRETE);
	  		initPayment();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}
	
	public void onResume() {
		// On non-Samsung devices, report a failure if the pay screen returned without a result
		if (isPurchase && !Manufacturer.equals("samsung")){
			Handler handler = new Handler(Looper.getMainLooper());
			// The check waits one second on the main thread and reads isPurchase again, so a
			// result that arrives within that delay clears the flag and suppresses this failure
			// report.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (isPurchase){
						nativePayCallback(buildPurchaseJson("fail",String.valueOf(ERR_INIT_ERROR),"","","",""));
						isPurchase = false;
					}
				}
			},1000);
		}
	}
	public void startPay(Activity activity,String data){
		try {
			// Looks up the SDK's static startPay on each call; the result comes back
			// asynchronously through iPayResultCallback.
			Method method = _iapClass.getMethod("startPay", Activity.class, String.class,IPayResultCallback.class) ; 
			method.invoke(null, activity,data, iPayResultCallback);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void startPayment(String productInfo) {
		if (!_inited) {
			nativePayCallback(buildPurchaseJson("fail",
					String.valueOf(ERR_INIT_ERROR), "", "", "", ""));
			return;
		}
		CrashManager.setScene(24);
		String orderID = getOrderID();
		String userID = null;
		_model = new IAPBIModel(getPayChannel(), "start", 0, "",
				orderID, "", 0, 1, 0);
		try {
			// optString yields an empty string for missing keys rather than throwing, so only
			// malformed JSON reaches the catch.
			JSONObject json = new JSONObject(productInfo);
			_productName = json.optString("productName");
			_productID = json.optString("productID");
			userID = json.optString("userID");
			_price = json.optString("price");
			_model.set_product(_productID);
		} catch (JSONException e) {
			sendIAPBiModel(_model);
			CrashManager.catchException(e, TAG);
			_model.set_status("error");
			_model.set_code(IAPWrapper.ERR_JSON_FORMAT);
			_model.set_message(getErrorDesc(IAPWrapper.ERR_JSON_FORMAT)
					+ productInfo);
			sendIAPBiModel(_model);
			String jsonInfo = buildPurchaseJson("fail",
					String.valueOf(ERR_JSON_FORMAT), "", "", "", "");
			nativePayCallback(jsonInfo);
			return;
		}
		int productIndex = 0;
		// The ware id is chosen from the product id: "GoldGem10" maps to 1, and any id without
		// "GoldGem", such as "Coins5", maps to 2.
		if(!_productID.contains("GoldGem")){
			productIndex = 2;
		}else{
			productIndex = 1;
		}
		String api = DeviceManager.nativeGetCurrentPlatform() + "|" + _productID;
		// Private info is userID|level|platform|productID, so a product "Coins5" ends the string
		// with "|Coins5".
		String cpprivateinfo = DeviceManager.nativeGetUserID() + "|" + DeviceManager.nativeGetUserLevel() + "|" + api;
		float price = Float.parseFloat(_price);
		String transdata = getTransdata(userID, cpprivateinfo, productIndex, price, orderID);

		// The start event is sent and the flag is set before launching, so onResume can detect a
		// pay screen that closes silently.
		sendIAPBiModel(_model);
		isPurchase = true;
		startPay(_activity,transdata);
	}
	/**
	 * Packs the order fields into an order request, signs it with PRIVATE_KEY and returns the
	 * string that startPay hands to the SDK.
	 */
	private String getTransdata(String appuserid,String cpprivateinfo,int waresid,float price,String cporderid){
		IAppPayOrderUtils paySign = new IAppPayOrderUtils();
        paySign.setAppid(APP_ID);
        paySign.setWaresid(waresid);
        paySign.setCporderid(cporderid);
        paySign.setAppuserid(appuserid);
        paySign.setPrice(price);
        paySign.setCpprivateinfo(cpprivateinfo);
		return paySign.getTransdata(PRIVATE_KEY);
	}
	
	IPayResultCallback iPayResultCallback = new IPayResultCallback() {

		@Override
		public void onPayResult(int resultCode, String signvalue,String resultInfo) {
			// Cleared first so that onResume's pending check cannot also report this purchase.
			isPurchase = false;
            switch (resultCode) {
            	case 0:
                    // For code 0 the SDK first checks the result against PUBLIC_KEY;
                    // dealPaySuccess then parses the same string and verifies it again itself.
                    boolean payState = IAppPayOrderUtils.checkPayResult(signvalue, PUBLIC_KEY);
                    if (payState) {
                    	dealPaySuccess(signvalue);
                    }else {
    					Log.e(TAG, "failure pay, callback cp errorinfo : "
    							+ resultInfo);
    					_model.set_status("fail");
    					_model.set_code(resultCode);
    					_model.set_message(resultInfo);
    					sendIAPBiModel(_model);
    					nativePayCallback(buildPurchaseJson("fail", resultInfo, _productID,
    							_orderID, "", resultInfo));
                    }
                    break;
                default:
                	dealPayError(resultCode,resultInfo);
                    break;
            }
			Log.d(TAG, "requestCode:" + resultCode + ",signvalue:" + signvalue + ",resultInfo:"+resultInfo);
		}
	};
	private void dealPayError(int exitCode, String resultInfo){
		Log.e(TAG, "failure pay, callback cp errorinfo : "
				+ exitCode +","+resultInfo);
		String status = "fail";
		// Code 2 means the user cancelled the payment
		if (exitCode == 2) {
			status = "cancel";
			// A cancellation records only the status; the code and message are set only for other
			// failures.
			_model.set_status("cancel");
			sendIAPBiModel(_model);
		}else{
			_model.set_status("fail");
			_model.set_code(exitCode);
			_model.set_message(resultInfo);
			sendIAPBiModel(_model);
		}
		nativePayCallback(buildPurchaseJson(status, resultInfo, _productID,
				_orderID, "", resultInfo));
	}
	
	private void dealPaySuccess(String resultInfo){
		Log.i(TAG, "sign = "+ resultInfo);
		// An empty signature is reported as a failure without sending the BI model.
		if (TextUtils.isEmpty(resultInfo)) {
			Log.e(TAG, "pay success,but it's signValue is null");
			nativePayCallback(buildPurchaseJson("fail", "pay success,but it's signValue is null", _productID,
					_orderID, "", ""));
			return;
		}
	    boolean payState = false;
		// Any parse or verification exception is swallowed and treated as an invalid signature.
		try {
			payState = signCpPaySuccessInfo(resultInfo);
		} catch (Exception e) {
		}
		
		if(payState){
			Log.d(TAG, "pay success");
			_model.set_status("success");
			sendIAPBiModel(_model);
			nativePayCallback(buildPurchaseJson("success", resultInfo, _productID,
					_orderID, "", ""));
		}else {
			Log.d(TAG, "pay error, the signValue is invalid!");
			_model.set_status("fail");
			_model.set_message("pay error, the signValue is invalid!");
			sendIAPBiModel(_model);
			nativePayCallback(buildPurchaseJson("fail", resultInfo, _productID,
					_orderID, "", ""));
		}
	}
	//支付成功之后的回调的验签				
	private boolean signCpPaySuccessInfo(String callbackInfo) throws Exception {
		// Expects "transdata=<encoded>&sign=<encoded>&signtype=<type>"; for example
		// "transdata=a%3D1&sign=s&signtype=RSA" gives content "a=1", signature "s" and type "RSA".
		// A missing tag makes indexOf return -1 so substring throws, which dealPaySuccess catches.
		final String splitTag = "&sign=";
        int length1 = "transdata=".length();
        int index1 = callbackInfo.indexOf(splitTag);
        String content = callbackInfo.substring(length1,index1);	//"最外层&sign之前的为第一层的<交易数据>
        //交易数据是URL编码的,需要decode
        content = URLDecoder.decode(content);

        int length2 = index1 + splitTag.length();
        int index2 = callbackInfo.indexOf("&signtype=");
        String signcontent = callbackInfo.substring(length2,index2);
        signcontent = URLDecoder.decode(signcontent);

        int length3 = index2 + "&signtype=".length();
        String signtype = callbackInfo.substring(length3);
        boolean verify = RSAHelper.verify(content, PUBLIC_KEY,signcontent);		//验证是否有效(RSA)
        // Both conditions must hold: the type is exactly "RSA" and the RSA check against
        // PUBLIC_KEY passes.
        if(signtype.equals("RSA") && verify){
            return true;
        }else{
            Log.e(TAG, "wrong type ");
            return false;
        }
	}
}
