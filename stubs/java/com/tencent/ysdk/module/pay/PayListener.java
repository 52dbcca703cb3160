package com.tencent.ysdk.module.pay;

/** Stand-in for YSDK's payment listener. */
public interface PayListener {
	void OnPayNotify(PayRet ret);
}
