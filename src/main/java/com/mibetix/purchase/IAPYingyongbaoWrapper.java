/*
 * Runs in-app purchases through the YSDK pay API as a lazily created singleton. startPayment
 * parses the product JSON, builds a signed Midas parameter string with an icon, records a "start"
 * analytics model and calls buyGoods with this object as listener. OnPayNotify maps the result
 * codes to success, cancel, fail or error, reports the outcome to native code through
 * nativePayCallback and sends the updated model. The _purchasing flag is set just before buyGoods
 * and cleared by OnPayNotify, which lets onResume report a fail if no result arrives within five
 * seconds of the app returning.
 */
package com.mibetix.purchase;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.mibetix.jellyblast.AppActivity;
import com.mibetix.platform.CrashManager;
import com.mibetix.platform.yingyongbao.YSDKManager;
import com.mibetix.utils.SignUtil;
import com.tencent.ysdk.module.pay.PayApi;
import com.tencent.ysdk.module.pay.PayBuyGoodsPara;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class IAPYingyongbaoWrapper extends IAPWrapper implements PayListener {
    private static IAPYingyongbaoWrapper _wrapper;

    public static final String PLATFORM = "Yingyongbao";
    private String _productId = "";
    private String _midasAppKey = "YOUR_MIDAS_APP_KEY";

    private boolean _purchasing = false;

    private IAPYingyongbaoWrapper() {
        _platform = IAPYingyongbaoWrapper.PLATFORM;
    }

    public static IAPYingyongbaoWrapper newInstance() {
        _activity = AppActivity.getInstance();
        if (_wrapper == null) {
            _wrapper = new IAPYingyongbaoWrapper();
        }

        return _wrapper;
    }

    @Override
    protected String getPayChannel() {
        return String.valueOf(8);
    }

    @Override
    public void initPayment() {
    }

    @Override
    public void startPayment(String jsonParam) {
        CrashManager.setScene(8);
        // Cleared first so that a JSON error callback carries an empty product id rather than the
        // previous purchase's.
        _productId = "";
        _orderID = getOrderID();
        _model = new IAPBIModel(getPayChannel(), "start", 0, "", _orderID, "", 0, 1, 0);

        String productName;
        double price;
        try {
            JSONObject jsonObject = new JSONObject(jsonParam);
            // getString and getDouble throw JSONException when a key is missing or not
            // convertible, so any of the three fields missing ends in the error branch.
            _productId = jsonObject.getString("productID");
            productName = jsonObject.getString("productName");
            price = jsonObject.getDouble("price");
            _model.set_product(_productId);
        } catch (JSONException e) {
            CrashManager.catchException(e, "IAPWrapper");
            // The model is sent once with its "start" status, then again after it is changed to
            // error with the raw JSON appended to the message.
            sendIAPBiModel(_model);
            nativePayCallback(buildPurchaseJson("error", String.valueOf(ERR_EXCEPTION), _productId, "", "", ""));
            _model.set_status("error");
            _model.set_code(ERR_JSON_FORMAT);
            _model.set_message(getErrorDesc(ERR_EXCEPTION) + jsonParam);
            sendIAPBiModel(_model);
            return;
        }

        // PNG
        Bitmap bmp = BitmapFactory.decodeResource(_activity.getResources(), _activity.getResources().getIdentifier("jelly_ic_notification", "drawable", _activity.getPackageName()));
        // The drawable named jelly_ic_notification is looked up by name and encoded as PNG bytes
        // for resData; PNG is lossless, so the quality value of 100 has no effect.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] iconArray = baos.toByteArray();

        int num = 1;

        final PayBuyGoodsPara prodItem = new PayBuyGoodsPara();
        prodItem.zoneId = "1";
        prodItem.resData = iconArray;
        prodItem.ysdkExt = "透传数据";
        prodItem.tokenType = 3;
        prodItem.isCanChange = false;

        //建议使用游戏自己的签名方法
        String prodcutId = _productId + "*" + Math.round(price*10) + "*" + num;
        //摩尔币数值（米大师平台定义，人民币换成摩尔币的汇率）*充值金额*充值数量

        String payParams = "payitem=" + prodcutId;	//支付物品名称

        // The payitem above is product*round(price*10)*count, so a product gem priced 6.0 gives
        // gem*60*1, and 6.04 also rounds to 60.
        String goodsMeta = productName + "*" + "道具描述"; //该字段主要是展示充值的物品信息，没有必填要求
        payParams += "&goodsmeta=" + goodsMeta;

        payParams += "&app_metadata=";
        payParams += _orderID;			//这里特别注意要求游戏特别关注传递给米大师的参数

        // the signature covers the sorted item, goods meta, order id and app key
        String[] tmp = {prodcutId, goodsMeta, _orderID, _midasAppKey};
        // Sorting orders the four strings lexicographically, so the signed text depends only on
        // their values and not on their positions; the joined result goes to getSHA1Sign and is
        // appended as sig.
        Arrays.sort(tmp);
        String sign = SignUtil.getSHA1Sign(tmp[0] + tmp[1] + tmp[2] + tmp[3]);

        payParams += "&sig=" + sign;
        //以上为米大师计费参数组装例子，建议直接使用游戏的签名方法

        prodItem.prodcutId = payParams;
        // The start model is sent and _purchasing is set before buyGoods, so both are in place if
        // the SDK calls back or the app resumes.
        sendIAPBiModel(_model);
        _purchasing = true;
        PayApi.getInstance().buyGoods(prodItem, this);
    }

    /**
     * Each resume during a purchase posts a check five seconds later on the main looper; if
     * OnPayNotify has not cleared _purchasing by then, the purchase is reported as fail with code
     * -33333. The first check to fire clears the flag, so any later ones do nothing.
     */
    public void onResume() {
        if (_purchasing) {
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (_purchasing) {
						if (_model != null) {
							_model.set_status("fail");
							sendIAPBiModel(_model);
						}
						_purchasing = false;
						nativePayCallback(buildPurchaseJson("fail", "-33333", _productId, _orderID, "", ""));
					}
				}
			}, 5000);
        }
    }

    public void OnPayNotify(PayRet ret) {
        int resultCode   = ret.ret;
        String resultMsg    = ret.msg;
        int realSaveNum  = ret.realSaveNum;
        int payChannel   = ret.payChannel;
        int payState     = ret.payState;
        int provideState = ret.provideState;
        String extendInfo = ret.extendInfo;

        // flag and msg are recorded first; when ret is 0 the code is overwritten with payState.
        _model.set_code(ret.flag);
        _model.set_message(ret.msg);
        _purchasing = false;

        if ( ret.ret == 0 )
        {
            _model.set_code(ret.payState);
            switch (ret.payState)
            {
                case 0:
                {
                    // The raw SDK fields are packed into one JSON string that becomes the last
                    // field of the success callback; if building it throws, a hand-built string
                    // with the same keys and every value quoted is used instead.
                    try {
                        JSONObject resultInfo = new JSONObject();
                        resultInfo.put("resultCode", resultCode);
                        resultInfo.put("payChannel", payChannel);
                        resultInfo.put("payState", payState);
                        resultInfo.put("provideState", provideState);
                        resultInfo.put("realSaveNum", realSaveNum);
                        resultInfo.put("resultMsg", resultMsg);
                        resultInfo.put("extendInfo", extendInfo);
                        extendInfo = resultInfo.toString();
                    } catch (Exception e) {
                        CrashManager.catchException(e, "IAPWrapper");
                        extendInfo = "{\"resultCode\":\"" + resultCode + "\",\"payChannel\":\""
                                + payChannel + "\",\"payState\":\"" + payState + "\",\"provideState\":\""
                                + provideState + "\",\"resultMsg\":\"" + resultMsg 
                                + "\",\"extendInfo\":\"" + extendInfo
                                + "\",\"realSaveNum\":\"" + realSaveNum + "\"}";
                    }
                    _model.set_status("success");
                    nativePayCallback(buildPurchaseJson("success", resultMsg, _productId, _orderID, "", extendInfo));
                    break;
                }
                case 1:
                    _model.set_status("cancel");
                    nativePayCallback(buildPurchaseJson("cancel", resultMsg, _productId, _orderID, "", ""));
                    break;
                case 2:
                case -1:{
                    _model.set_status("fail");
                    nativePayCallback(buildPurchaseJson("fail", resultMsg, _productId, _orderID, "", ret.toString()));
                    break;
                }
                // Any other payState gives no native callback, and the model is sent with its
                // status still "start".
                default:
                    break;
            }
        }
        else
        {
            // With a non-zero ret, the flag picks the outcome: 4001 is cancel, 4002 is fail, and
            // 3100 is fail with a fixed message plus a guest login. Anything else is an error in
            // the model but a fail in the callback.
            switch (ret.flag) {
                case 4001:
                    _model.set_status("cancel");
                    nativePayCallback(buildPurchaseJson("cancel", resultMsg, _productId, _orderID, "", ""));
                    break;
                case 4002:
                    _model.set_status("fail");
                    nativePayCallback(buildPurchaseJson("fail", resultMsg, _productId, _orderID, "", ret.toString()));
                    break;
                case 3100:
                    _model.set_status("fail");
                    nativePayCallback(buildPurchaseJson("fail", "系统繁忙，购买失败，请稍后重试", _productId, _orderID, "", ""));
                    YSDKManager.getInstance().loginGuest();
                    break;
                default:
                    _model.set_status("error");
                    nativePayCallback(buildPurchaseJson("fail", resultMsg, _productId, _orderID, "", ret.toString()));
                    break;
            }
        }
        sendIAPBiModel(_model);
    }
}
