package com.tencent.ysdk.module.pay;

/** Stand-in for YSDK's purchase parameters. */
public class PayBuyGoodsPara {
	public String zoneId;
	public byte[] resData;
	public String ysdkExt;
	public int tokenType;
	public boolean isCanChange;
	public String prodcutId;
}
