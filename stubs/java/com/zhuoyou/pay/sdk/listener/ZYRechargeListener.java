package com.zhuoyou.pay.sdk.listener;

import com.zhuoyou.pay.sdk.entity.PayParams;

/** Stand-in for Zhuoyou's payment listener. */
public interface ZYRechargeListener {
	void fail(PayParams params, String erroMsg);

	void success(PayParams params, String result);
}
