/*
 * Splash activity that stores its latest created instance in a static field after the base setup.
 */
package com.mibetix.jellyblast;

import android.os.Bundle;

public class AppSplashActivity extends JellyBaseSplashActivity {
	
	//静态实例
	public static AppSplashActivity instance;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		instance = this;
	}
}
