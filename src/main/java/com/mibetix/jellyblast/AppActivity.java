/*
 * Hosts the game engine activity. It keeps the screen on and in immersive full-screen mode, and
 * forwards each lifecycle and result callback to an AppActivityProxyHelper after the base class
 * has handled it. onCreate builds the splash helper first and then the proxy helper. The other
 * overrides use the proxy helper, so they rely on the platform calling onCreate first. Activity
 * results also go to the QR scanning utility.
 */
package com.mibetix.jellyblast;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.mibetix.client.android.QrCodeScanUtil;
import com.mibetix.platform.CrashManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

	// instance
	private static AppActivity _instance;
	/**
	 * Assigned in onCreate; every other lifecycle override dereferences it without a null check.
	 */
	private AppActivityProxyHelper _proxyHelper;
	/**
	 * Only its onCreate is called; no later callback is forwarded to it.
	 */
	private AppSplashProxyHelper _splashProxyHelper;	
	
	
	// 静态方法获得对象
	public static AppActivity getInstance() {
		// Returns null until onCreate has assigned the field.
		return _instance;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The helper picks handlers by package name, while the QR utility on the next line
		// receives every result.
		_proxyHelper.onActivityResult(requestCode, resultCode, data);
		QrCodeScanUtil.getInstanse().onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onBackPressed() {		
		super.onBackPressed();
		_proxyHelper.onBackPressed();
	}		
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
        super.onCreate(savedInstanceState);
        
        // The translucent window flags, like the immersive flags in setViewFullScreen, exist from
        // API level 19, so older devices skip them.
        if(android.os.Build.VERSION.SDK_INT >= 19) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        
        getWindow().setFlags(
        		WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,  
        		WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
        
        
        setViewFullScreen();
        
        // Published before the crash SDK and helpers start, so getInstance is non-null during
        // their setup.
        _instance = this;
        
        // Initialized before the helpers are built, because the proxy helper's constructor can
        // already report a failed class lookup through CrashManager.
        CrashManager.initSDK(this, getPackageName());
	
       	_splashProxyHelper = new AppSplashProxyHelper(this);
        _splashProxyHelper.onCreate(savedInstanceState);
        
        _proxyHelper = new AppActivityProxyHelper(this);		
        _proxyHelper.onCreate(savedInstanceState);				
 
        QrCodeScanUtil.getInstanse().onCreate(this);
        
	}
	 
	@Override
    public void onDestroy() {        
        super.onDestroy();        
        _proxyHelper.onDestroy();        
    }
	 
	@Override
	public void onNewIntent(Intent intent){
		super.onNewIntent(intent);	
		_proxyHelper.onNewIntent(intent);		
	}
	
	@Override
    protected void onPause() {
		
        super.onPause();
        
        _proxyHelper.onPause();

    }
	
	@Override
	public void onRestart(){
		super.onRestart();		
		_proxyHelper.onRestart();		
	}
	
	@Override
    protected void onResume() {
 
        super.onResume();
 
        _proxyHelper.onResume();
        
    }
	 

	@Override
	public void onSaveInstanceState(Bundle outState){		
		super.onSaveInstanceState(outState);
		_proxyHelper.onSaveInstanceState(outState);
	}
	
	@Override
    protected void onStart() {
        super.onStart();
        _proxyHelper.onStart();
    }
    
    @Override
    protected void onStop() {
        super.onStop();       
        _proxyHelper.onStop();
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    	Log.d("AppActivity", "onWindowFocusChanged: " + hasFocus);
    	super.onWindowFocusChanged(hasFocus);
    	if (hasFocus) {
    		// The system can clear the immersive flags while the window lacks focus, for example
    		// behind a dialog, so they are reapplied each time focus returns.
    		setViewFullScreen();
    	}
    }
    
    public void setViewFullScreen() {
	    if(android.os.Build.VERSION.SDK_INT >= 19) {
	    	// IMMERSIVE_STICKY lets a swipe show the bars briefly before they hide again. The
	    	// LAYOUT_ flags lay content out as if the bars were absent, so it does not jump when
	    	// they toggle.
	    	getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | 
	    														View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
	    														View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
	    														View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                                                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                                                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION ); // immersive mode
	    }
	}
    
}
