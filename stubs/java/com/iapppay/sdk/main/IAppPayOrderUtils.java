package com.iapppay.sdk.main;

import android.util.Log;

import com.iapppay.utils.RSAHelper;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import org.json.JSONObject;

/**
 * Stand-in for the iapppay SDK's order helper: the order as "transdata=…&sign=…&signtype=RSA",
 * signed and checked with real MD5withRSA.
 */
public class IAppPayOrderUtils {
	private static final String TAG = "IAppPayOrderUtils";
	private final JSONObject _order = new JSONObject();

	public void setAppid(String appid) {
		put("appid", appid);
	}

	public void setWaresid(int waresid) {
		put("waresid", waresid);
	}

	public void setCporderid(String cporderid) {
		put("cporderid", cporderid);
	}

	public void setAppuserid(String appuserid) {
		put("appuserid", appuserid);
	}

	public void setPrice(float price) {
		put("price", price);
	}

	public void setCpprivateinfo(String cpprivateinfo) {
		put("cpprivateinfo", cpprivateinfo);
	}

	private void put(String key, Object value) {
		try {
			_order.put(key, value);
		} catch (Exception e) {
			Log.e(TAG, "bad order field " + key, e);
		}
	}

	/** The signed order; a key that is no PKCS#8 RSA key leaves the sign empty. */
	public String getTransdata(String privateKey) {
		String content = _order.toString();
		String sign = "";
		try {
			Signature signature = Signature.getInstance("MD5withRSA");
			signature.initSign(KeyFactory.getInstance("RSA")
					.generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey))));
			signature.update(content.getBytes("UTF-8"));
			sign = Base64.getEncoder().encodeToString(signature.sign());
		} catch (Exception e) {
			Log.e(TAG, "cannot sign with the given key: " + e);
		}
		return "transdata=" + URLEncoder.encode(content) + "&sign=" + URLEncoder.encode(sign) + "&signtype=RSA";
	}

	public static boolean checkPayResult(String signvalue, String publicKey) {
		int sign = signvalue.indexOf("&sign=");
		int type = signvalue.indexOf("&signtype=");
		if (!signvalue.startsWith("transdata=") || sign < 0 || type < sign) {
			return false;
		}
		return RSAHelper.verify(URLDecoder.decode(signvalue.substring("transdata=".length(), sign)), publicKey,
				URLDecoder.decode(signvalue.substring(sign + "&sign=".length(), type)));
	}
}
