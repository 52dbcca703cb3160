/*
 * Chooses store-specific behaviour from the package name: the YingYongBao group matches by prefix,
 * the Huawei pay build by exact name.
 */
package com.mibetix.platform;

/** Package-name tests for the store builds. */
public class PackageNameDefinition {

	public static boolean isYingYongBaoGroup(String packageName) {
		return packageName.startsWith("com.tencent.tmgp.");
	}

	public static boolean useHuaWeiPaySDK(String packageName) {
		return "com.mibetix.jelly.huawei".equals(packageName);
	}
}
