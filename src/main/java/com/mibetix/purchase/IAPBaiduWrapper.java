/*
 * Runs in-app purchases through the DKPlatform pay center and reports each step to analytics and
 * to native code. startPayment reads the product JSON, maps the game's product name to the SDK id
 * through ProductsMap, sets purchasing and opens the pay activity. RechargeCallback clears
 * purchasing, maps the id back and reports success, cancel or failure. onResume handles a pay
 * screen that closes with no callback. Both paths share _model and the purchasing flag, and the
 * flag decides whether the delayed check in onResume still reports a cancel.
 */
package com.mibetix.purchase;

import android.os.Handler;
import android.os.Looper;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.GamePropsInfo;
import com.mibetix.platform.CrashManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IAPBaiduWrapper extends IAPWrapper {
    final String TAG = "IAPBaiduWrapper";
    /**
     * Maps the product names the game uses to the ids the SDK expects. The callback searches it by
     * value to turn an id back into a name.
     */
    final Map<String, String> ProductsMap = new HashMap<String, String>();
    private static IAPBaiduWrapper _wrapper = null;
    private boolean purchasing = false;

    IDKSDKCallBack RechargeCallback = new IDKSDKCallBack() {
        @Override
        public void onResponse(String result) {
            // Cleared first, so a delayed check queued by onResume finds the purchase finished and
            // does not report a cancel.
            purchasing = false;
            try {
                JSONObject json = new JSONObject(result);
                String productID;
                String orderID;
                // getInt, unlike the optString reads below, throws when the status code is
                // missing, which sends the reply down the JSON error path.
                int code = json.getInt("function_status_code");
                orderID = json.optString("bd_order_id");
                productID = json.optString("bd_order_product_id");
                // Reverse lookup by value: an id of "6691" becomes "LotsGoldGem", and an id not in
                // the map is passed back unchanged.
                for (String key : ProductsMap.keySet()) {
                    if (productID.equals(ProductsMap.get(key))) {
                        productID = key;
                        break;
                    }
                }
                _model.set_code(code);
                if (code == 3010) {//交易成功
                    _model.set_status("success");
                    sendIAPBiModel(_model);
                    nativePayCallback(buildPurchaseJson("success", "", productID, orderID, "", ""));
                } else if (code == 3012 || code == 3014) {
                    _model.set_status("cancel");
                    sendIAPBiModel(_model);
                    nativePayCallback(buildPurchaseJson("cancel", String.valueOf(code), productID, orderID, "", ""));
                } else {//交易异常
                    _model.set_status("fail");
                    sendIAPBiModel(_model);
                    nativePayCallback(buildPurchaseJson("fail", String.valueOf(code), productID, orderID, "", result));
                }
            } catch (JSONException e) {
                _model.set_status("error");
                _model.set_code(ERR_JSON_FORMAT);
                _model.set_message(getErrorDesc(ERR_JSON_FORMAT)+result);
                sendIAPBiModel(_model);
                nativePayCallback(buildPurchaseJson("error", String.valueOf(ERR_EXCEPTION), "", "", "", ""));
                CrashManager.catchException(e, TAG);
            }
        }
    };

    private IAPBaiduWrapper() {
        _platform = "Baidu";
        ProductsMap.put("SomeGoldGem", "17584");
        ProductsMap.put("ManyGoldGem", "6690");
        ProductsMap.put("LotsGoldGem", "6691");
        ProductsMap.put("HugeGoldGem", "6822");
        ProductsMap.put("GiantGoldGem", "6823");
        ProductsMap.put("SanShiYuanGift", "6947");
        ProductsMap.put("OneYuanGift", "17585");
        ProductsMap.put("SixYuanGift", "17586");
        ProductsMap.put("FifteenYuanGift", "17587");
        ProductsMap.put("TwoYuanGift", "19150");
    }

    public static IAPBaiduWrapper newInstance() {
        if (_wrapper == null)
            _wrapper = new IAPBaiduWrapper();
        return _wrapper;
    }

    @Override
    protected String getPayChannel() {
        return String.valueOf(10);
    }

    public void onResume() {
        if (purchasing){
            // Runs on the main thread. A cancel sent from here carries no product or order id,
            // because startPayment keeps the product id only in a local variable.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    //1s后仍未回调视为取消
                    if (purchasing){
                        purchasing = false;
                        if (_model != null){
                            _model.set_status("cancel");
                            sendIAPBiModel(_model);
                        }
                        nativePayCallback(buildPurchaseJson("cancel", "0", "", "", "", ""));
                    }
                }
            }, 1000);
        }
    }

    @Override
    public void initPayment() {
        _inited = true;
    }

    @Override
    public void startPayment(String productInfo) {
        CrashManager.setScene(10);
        String productID = "6691";
        double price = 30;
        String productName = "340金砖";
        String payType = "";
        try {
            JSONObject json = new JSONObject(productInfo);
            // Defaults fill any key missing from otherwise valid JSON; only JSON that fails to
            // parse takes the error path below.
            productID = json.optString("productID", "6691");
            price = json.optDouble("price", 30);
            productName = json.optString("productName", "340金砖");
            payType = json.optString("payType");
        } catch (Exception e) {
            CrashManager.catchException(e, TAG);
            // The order number is the first 11 characters of getOrderID(), the same form the
            // normal path uses.
            _model = new IAPBIModel(getPayChannel(), "start", 0, "", getOrderID().substring(0, 11), productID, 0, 1, 0);
            sendIAPBiModel(_model);
            _model.set_status("error");
            _model.set_code(ERR_JSON_FORMAT);
            _model.set_message(getErrorDesc(ERR_JSON_FORMAT)+productInfo);
            sendIAPBiModel(_model);
            nativePayCallback(buildPurchaseJson("fail", String.valueOf(ERR_EXCEPTION), "", "", "", ""));
            return;
        }
        String orderSN = getOrderID().substring(0, 11);
        _model = new IAPBIModel(getPayChannel(), "start", 0, "", orderSN, productID,
                0, 1, 0);
        sendIAPBiModel(_model);
        String pID = productID;
        if (ProductsMap.containsKey(productID))
            pID = ProductsMap.get(productID);
        // A whole price drops its decimals: 30.0 is sent as "30", while 6.5 stays "6.5".
        GamePropsInfo gameProductInfo = new GamePropsInfo(pID, price == (int)price ? String.valueOf((int)price) : String.valueOf(price), productName,orderSN);
        gameProductInfo.setThirdPay("qpfangshua");
        purchasing = true;
        // Any payType other than "Wechat", including an empty one, ends up on the "alipay"
        // channel.
        String payChannel = "alipay";
        if ("Wechat".equals(payType)){
            payChannel = "tencentmm";
        } else if ("Alipay".equals(payType)){
            payChannel = "alipay";
        }
        DKPlatform.getInstance().invokePayCenterActivity(_activity, gameProductInfo, RechargeCallback, payChannel);
    }
}
