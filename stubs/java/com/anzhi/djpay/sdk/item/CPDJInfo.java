package com.anzhi.djpay.sdk.item;

/** Stand-in for Anzhi's payment SDK settings: the stand-in SDK needs none of them. */
public class CPDJInfo {
	public void setOpenOfficialLogin(boolean openOfficialLogin) {
	}

	public void setAppKey(String appKey) {
	}

	public void setSecret(String secret) {
	}

	public void setChannel(String channel) {
	}
}
