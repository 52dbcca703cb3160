/*
 * Volley POST request that sends one analytics JSON string to the native gateway URL and turns the
 * reply into true or false.
 */
package com.mibetix.purchase;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.mibetix.client.jni.DeviceManager;
import com.mibetix.platform.SomeUtils;

import java.io.IOException;

import org.json.JSONObject;

public class IAPBIRequest extends Request<Boolean> {
	
	private static final String TAG = IAPBIRequest.class.getSimpleName();
	private final Response.Listener<Boolean> mListener;
	private final String mJson;

	public IAPBIRequest(String json, Response.Listener<Boolean> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, DeviceManager.nativeGateway(), errorListener);
		
		mListener = listener;
		mJson = json;
	}	
	
	@Override
	protected void deliverResponse(Boolean response) {
		mListener.onResponse(response);
	}
	
	@Override
	public byte[] getBody() {
		byte[] compressed = new byte[0];
		try {
			compressed = SomeUtils.compress(mJson.getBytes());
		} catch (IOException e) {
			e.printStackTrace();
		}
		return SomeUtils.en_deCode(compressed);
	}
	
	@Override
	protected Response<Boolean> parseNetworkResponse(NetworkResponse response) {
		Response<Boolean> result = null;
		try {
			byte[] decoded = SomeUtils.en_deCode(response.data);
			byte[] decompressed = SomeUtils.decompress(decoded);
			String jsonString = new String(decompressed, HttpHeaderParser.parseCharset(response.headers));
			JSONObject json = new JSONObject(jsonString);
			// optInt yields 0 when "error" is absent, so a reply without that key counts as
			// accepted. A nonzero value still delivers a successful response, just with false.
			if(json.optInt("error")==0){				
				result = Response.success(true,HttpHeaderParser.parseCacheHeaders(response));
			}else{
				Log.w(TAG, "server error:"+json.optString("errorMsg"));
				result = Response.success(false,HttpHeaderParser.parseCacheHeaders(response));
			}
			
		} catch (Exception e) {
			// Any failure in decoding, decompressing or parsing goes to the error listener instead
			// of mListener.
			result = Response.error(new VolleyError(e));
		
		}
		return result;
	}
	
}
