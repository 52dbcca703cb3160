package com.zhuoyou.pay.sdk.listener;

/** Stand-in for Zhuoyou's init listener. */
public interface ZYInitListener {
	void iniFail(String erroMsg);

	void iniSuccess();
}
