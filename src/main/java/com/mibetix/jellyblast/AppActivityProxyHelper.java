/*
 * Routes each activity lifecycle callback to the channel SDK wrappers that match the running
 * package name, so one activity class can serve many channel builds. The constructor reads the
 * package name once. For three packages it also tries to load an optional class by reflection; a
 * failed load leaves that field null. Each callback walks an if/else-if chain of package tests, so
 * only the first matching branch runs, and the steps after some chains run for many packages.
 * Values are exchanged with the game through Cocos2dxHelper key-value storage: onStart reads a
 * user id, and a game-center flag and a proxy string are written.
 */
package com.mibetix.jellyblast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.mibetix.client.jni.DeviceManager;
import com.mibetix.platform.AppsFlyerManager;
import com.mibetix.platform.BaiduPlatformManager;
import com.mibetix.platform.CrashManager;
import com.mibetix.platform.PackageNameDefinition;
import com.mibetix.platform.ads.VideoAdManager;
import com.mibetix.platform.anzhi.AnzhiPlatformManager;
import com.mibetix.platform.facebook.FacebookPlatformManager;
import com.mibetix.platform.kugou.KugouManager;
import com.mibetix.platform.oppo.OppoPlatformManager;
import com.mibetix.platform.qihoo.QihooPlatformManager;
import com.mibetix.platform.qq.QQPlatformManager;
import com.mibetix.platform.wandoujia.WdjPlatformManager;
import com.mibetix.platform.weixin.WeixinPlatformManager;
import com.mibetix.platform.yingyongbao.MSDKManager;
import com.mibetix.platform.yingyongbao.YSDKManager;
import com.mibetix.purchase.IAPAlipayQuickPayWrapper;
import com.mibetix.purchase.IAPCoolpadWrapper;
import com.mibetix.purchase.IAPHuaWeiWrapper;
import com.mibetix.purchase.IAPIqiyiWrapper;
import com.mibetix.purchase.IAPLeTVWrapper;
import com.mibetix.purchase.IAPLenovoWrapper;
import com.mibetix.purchase.IAPMiWrapper;
import com.mibetix.purchase.IAPSamsungWrapper;
import com.mibetix.purchase.IAPUcWrapper;
import com.mibetix.purchase.IAPVivoWrapper;
import com.mibetix.purchase.IAPWrapper;
import com.mibetix.purchase.IAPYoukuWrapper;
import com.mibetix.purchase.IAPZhuoYiWrapper;
import com.mibetix.purchase.IAPiPayNowWrapper;

import org.cocos2dx.lib.Cocos2dxHelper;

import java.lang.reflect.Method;

public class AppActivityProxyHelper {
	
	private static final String TAG = "AppActivityProxyHelper";
	
	/**
	 * Key under which 1 or 0 is stored for whether the launch came from a channel's game center;
	 * written in onNewIntent and onRestart.
	 */
	private static final String GAMECENTER_KEY = "is_from_gamecenter";
	
	/**
	 * Read in onStart, where the default 0 means no id is known.
	 */
	public static final String USER_ID_KEY = "JELLY_USER_ID";
	
	/**
	 * Written in onStart with whatever DeviceManager.getProxy returns.
	 */
	private static final String PROXY_KEY = "JELLY_PROXY";
	
	public static final String FACEBOOK_ID = "YOUR_FACEBOOK_APP_ID";
	
	public static final String FLURRY_APPID = "YOUR_FLURRY_APP_ID";
	
	/**
	 * Passed to the reflective session start in onStart.
	 */
	public static final String FLURRY_APPID_GOOGLE = "YOUR_FLURRY_APP_ID_GOOGLE";	
	
	/**
	 * Loaded in the constructor only for its matching package, otherwise null. The reflective
	 * calls in onPause and onResume rely on their package test matching the constructor's.
	 */
	private Class<?> _mobileAgentClass;
	
	/**
	 * Non-null only for the package that loads it, so the `_ucClass != null` branches act as that
	 * package's test. They sit last in each chain, so they run only when no earlier package test
	 * matched.
	 */
	private Class<?> _ucClass;
	private Class<?> _flurryClass;
	
	private Activity _context;
	
	private String _packageName;
	
	/**
	 * The no-argument constructor binds to the looper of the thread building this helper, which is
	 * the activity's onCreate thread. It is only handed to one channel manager.
	 */
	private Handler _handler;
	
	public AppActivityProxyHelper(Activity activity) {
		
		_context = activity;
		
		_handler = new Handler();
		
		_packageName = activity.getPackageName();		
		
		// At most one of these lookups runs, chosen by exact package name; the other class fields
		// stay null.
		if("com.jellyblast.cmcm".equals(_packageName)) {
			try {
				_flurryClass = Class.forName("com.flurry.android.FlurryAgent");
			} catch (ClassNotFoundException e) {
				Log.e(TAG, "no proxy class found for: " + "com.flurry.android.FlurryAgent");
				CrashManager.catchException(e, TAG);
			}
		}
		else if ("com.mibetix.jellyblast".equals(_packageName)) {
			try {
				_mobileAgentClass = Class.forName("com.chinaMobile.MobileAgent");
			} catch (ClassNotFoundException e) {
				Log.e(TAG, "no proxy class found for: " + "com.chinaMobile.MobileAgent");
				CrashManager.catchException(e, TAG);
			}
		} else if("com.mibetix.jelly.official".equals(_packageName)) {
        	//ucGameSDK
        	try {
    			_ucClass = Class.forName("cn.uc.gamesdk.sa.UCGameSdk");
    		} catch (ClassNotFoundException e) {
    			// This lookup failure is only logged as a warning, whereas the other two are also
    			// reported to CrashManager.
    			Log.w(TAG, "no proxy class found for:" + "cn.uc.gamesdk.sa.UCGameSdk");
    		}
        }
		
		
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {		
		
        // Only the first matching package test runs. The last branch also needs a non-null data
        // intent before passing the result on.
        if("com.jellyblast.cmcm".equals(_packageName)) {
        	try {
        		// An exception from this wrapper is reported and swallowed, so the following
        		// manager still receives the result.
        		IAPWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
        	} catch (Exception e) {
        		CrashManager.catchException(e, TAG);
        	}
			FacebookPlatformManager.getInstance().onActivityResult(requestCode, resultCode, data);
		}
		else if("com.tencent.tmgp.jellyblast".equals(_packageName)) {
			// This exact package is tested before the group test below, so even if it belongs to
			// that group it reaches only this handler.
			MSDKManager.getInstance().onActivityResult(requestCode, resultCode, data);
		}
		else if(PackageNameDefinition.isYingYongBaoGroup(_packageName)) {
			YSDKManager.getInstance().onActivityResult(requestCode, resultCode, data);
		}else if("com.mibetix.jelly.qihoo".equals(_packageName)){
			QihooPlatformManager.getInstance().onActivityResult(requestCode, resultCode, data);
		}
		else if (null != data && QQPlatformManager.canUseQQSdk(_packageName)) {//QQ互联
			QQPlatformManager.getInstance().onActivityResult(requestCode, resultCode, data);
		}		
	}
	
	public void onBackPressed() {
				
	}
	
	/**
	 * The first chain initializes at most one channel SDK. The steps after it apply across
	 * packages: social SDK registration for all but two packages, device manager setup for every
	 * package, and a conditional payment setup.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		if ("com.jellyblast.cmcm".equals(_packageName)) {	
			FacebookPlatformManager.getInstance().onCreate(savedInstanceState, _context);
			AppsFlyerManager.getInstance().onCreate(_context);
		}
		else if("com.tencent.tmgp.jellyblast".equals(_packageName)) {
			MSDKManager.getInstance().onCreate(_context);
		}
		else if(PackageNameDefinition.isYingYongBaoGroup(_packageName)) {
			YSDKManager.getInstance().onCreate(_context);
		}
		else if ("com.mibetix.jelly.kugou".equals(_packageName)) {
			KugouManager.getInstance().onCreate(_context);
		}		
		else if ("com.mibetix.jelly.anzhi".equals(_packageName)) {
			AnzhiPlatformManager.getInstance().onCreate(_context, _handler);
		}
		else if ("com.mibetix.jelly.coolpad".equals(_packageName)) {
			IAPCoolpadWrapper.newInstance().onCreate(_context);
		}
		else if ("com.mibetix.jelly.samsung".equals(_packageName)) {
			IAPSamsungWrapper.newInstance().onCreate(_context);
		}
		else if ("com.mibetix.jelly.xiaomi".equals(_packageName)) {
			IAPMiWrapper.newInstance().onCreate(_context);
		}
		else if ("com.mibetix.jelly.lenovo".equals(_packageName)) {
			IAPLenovoWrapper.newInstance().onCreate(_context);
		} 
		else if ("com.mibetix.jelly.vivo".equals(_packageName)) {
			IAPVivoWrapper.newInstance().onCreate(_context);
		} 
		else if("com.mibetix.jelly.letv".equals(_packageName)) {
			IAPLeTVWrapper.newInstance().onCreate(_context);
		}
		else if("com.mibetix.jelly.iqiyi".equals(_packageName)) {
			IAPIqiyiWrapper.newInstance().onCreate(_context);
		}
		else if (PackageNameDefinition.useHuaWeiPaySDK(_packageName)) {
			IAPHuaWeiWrapper.newInstance().onCreate(_context);
		}
		else if ("com.mibetix.jelly.zy".equals(_packageName)) {
			IAPZhuoYiWrapper.newInstance().onCreate(_context);
		}
		else if ("com.mibetix.jelly.youku".equals(_packageName)) {
			IAPYoukuWrapper.newInstance().onCreate(_context);
		}
		else if( _ucClass != null){
			IAPUcWrapper.newInstance().onCreate(_context);
		}
		
		// Every package except these two registers with WeixinPlatformManager. It also registers
		// with QQPlatformManager when canUseQQSdk allows it.
		if (!"com.jellyblast.cmcm".equals(_packageName) && !"com.tencent.tmgp.jellyblast".equals(_packageName)) {
			WeixinPlatformManager.getInstance().registerToWx(_context);
			if(QQPlatformManager.canUseQQSdk(_packageName)) {
				QQPlatformManager.getInstance().registerToQQ(_context);
			}
		}
			
		// Runs for every package, after the channel SDKs and before the current platform is
		// queried below.
		DeviceManager.init(_context);
		
		if(IAPiPayNowWrapper.isUseIPayNow()){
			IAPiPayNowWrapper.onCreate(_context);
		}
		
		int channel = DeviceManager.nativeGetCurrentPlatform();
		
		if (!"com.mibetix.jelly".equals(_packageName) && channel != 100 && !"com.mibetix.jelly.unicom".equals(_packageName) && 
			!"com.jellyblast.cmcm".equals(_packageName) && !"com.mibetix.jellyblast".equals(_packageName) &&
			"com.tencent.tmgp.jellyblast".equals(_packageName)) {
		}
		
	}
	
	/**
	 * At most one channel branch tears down. The payment cleanup after the chain uses the same
	 * isUseIPayNow test that guarded its setup in onCreate.
	 */
	public void onDestroy() {		
        
        if("com.jellyblast.cmcm".equals(_packageName)) {
        	VideoAdManager.getInstance().onDestroy();
			FacebookPlatformManager.getInstance().onDestroy();
		}
		else if("com.tencent.tmgp.jellyblast".equals(_packageName)) {
			MSDKManager.getInstance().onDestroy();
		}
		else if(PackageNameDefinition.isYingYongBaoGroup(_packageName)) {
			YSDKManager.getInstance().onDestroy();
		}
		else if ("com.mibetix.jelly.kugou".equals(_packageName)) {
			KugouManager.getInstance().onDestroy();
		}
		else if ("com.mibetix.jelly.baidu".equals(_packageName)) {
			BaiduPlatformManager.getInstance().onDestroy();
		}
		else if("com.mibetix.jelly.qihoo".equals(_packageName)){
			QihooPlatformManager.getInstance().onDestroy();
		}
		else if(PackageNameDefinition.useHuaWeiPaySDK(_packageName)){
			IAPHuaWeiWrapper.newInstance().onDestroy(_context);
		}
		else if(_ucClass != null){
			IAPUcWrapper.newInstance().onDestroy();
		}
		if(IAPiPayNowWrapper.isUseIPayNow()){
			IAPiPayNowWrapper.onDestroy();
		}
	}
	
	public void onNewIntent(Intent intent) {
		
		if("com.tencent.tmgp.jellyblast".equals(_packageName)) {
			MSDKManager.getInstance().onNewIntent(intent);
		}
		else if(PackageNameDefinition.isYingYongBaoGroup(_packageName)) {
			YSDKManager.getInstance().onNewIntent(intent);
		}
		else if ("com.mibetix.jelly.wdj".equals(_packageName)) {
			WdjPlatformManager.getInstance().onNewIntent(_context);
		}
		else if ("com.mibetix.jelly.qihoo".equals(_packageName)) {
			QihooPlatformManager.getInstance().onNewIntent(intent);
		}
		else if ("com.mibetix.jelly.oppo".equals(_packageName)) {
			// Re-evaluates the game-center origin for the new intent and stores 1 or 0 under
			// GAMECENTER_KEY; this branch does not call setIntent.
			boolean isFromOppoGameCenter = OppoPlatformManager.getInstance().isFromGameCenter(_context);
			
			Log.e(TAG, "start from GameCent:" + isFromOppoGameCenter);
			Cocos2dxHelper.setIntegerForKey(GAMECENTER_KEY, isFromOppoGameCenter ? 1 : 0);
		}
		else if (_ucClass != null) {
			IAPUcWrapper.newInstance().onNewIntent(intent);
		}
		else {
			// Only this fallback replaces the activity's intent, so a later getIntent returns the
			// new intent rather than the one that started the activity.
			_context.setIntent(intent);
		}
	}
	
	protected void onPause() {		
		
		if ("com.mibetix.jellyblast".equals(_packageName)) {
			try {
				// Looks up the static onPause(Context) on the class loaded in the constructor. If
				// that load failed the field is null; the resulting exception, like any reflection
				// failure, is caught and reported instead of escaping onPause.
				Method method = _mobileAgentClass.getMethod("onPause", Context.class);
				method.invoke(null, _context);
			} catch (Exception e) {
				CrashManager.catchException(e, TAG);				
			}			
		}
		else if ("com.jellyblast.cmcm".equals(_packageName)) {			
			VideoAdManager.getInstance().onPause();
			FacebookPlatformManager.getInstance().onPause();
		}
		else if("com.tencent.tmgp.jellyblast".equals(_packageName)) {
			MSDKManager.getInstance().onPause();
		}
		else if(PackageNameDefinition.isYingYongBaoGroup(_packageName)) {
			YSDKManager.getInstance().onPause();
		}
		else if ("com.mibetix.jelly.baidu".equals(_packageName)) {
			BaiduPlatformManager.getInstance().onPause();
		}
		else if("com.mibetix.jelly.wdj".equals(_packageName)){
			WdjPlatformManager.getInstance().onPause(_context);
		}
		else if(PackageNameDefinition.useHuaWeiPaySDK(_packageName)){
			IAPHuaWeiWrapper.newInstance().onPause(_context);
		}
		else if("com.mibetix.jelly.oppo".equals(_packageName)) {
			OppoPlatformManager.getInstance().onPause();
		}
		else if ("com.mibetix.jelly.letv".equals(_packageName)) {
			IAPLeTVWrapper.newInstance().onPause(_context);
		}
		else if("com.mibetix.jelly.qihoo".equals(_packageName)){
			QihooPlatformManager.getInstance().onPause();
		}
		else if(_ucClass != null){
			IAPUcWrapper.newInstance().onPause();
		}
	}
	
	public void onRestart() {
		// The whole chain is wrapped, so an exception from a channel SDK or from reading the
		// intent is reported rather than thrown out of onRestart.
		try {
			if ("com.tencent.tmgp.jellyblast".equals(_packageName)) {
				MSDKManager.getInstance().onRestart();
			}
			else if(PackageNameDefinition.isYingYongBaoGroup(_packageName)) {
				YSDKManager.getInstance().onRestart();
			}
			else if ("com.mibetix.jelly.jinli".equals(_packageName)) {
				Intent intent = _context.getIntent();
		    	// A missing extra yields null, which equalsIgnoreCase treats as no match, so 0 is
		    	// stored. Case is ignored, so an all-lowercase form of the expected value still
		    	// stores 1.
		    	String flag = intent.getStringExtra("from");
		    	boolean isFromJinLiGameCenter = "GNGameHall_Privilege".equalsIgnoreCase(flag);
		    	Log.e(TAG, "start from GameCent:" + (isFromJinLiGameCenter ? 1 : 0));
		    	Cocos2dxHelper.setIntegerForKey(GAMECENTER_KEY, isFromJinLiGameCenter? 1 : 0);
			}
			else if ("com.mibetix.jelly.oppo".equals(_packageName)) {
				// Same check as in onNewIntent, so the flag is refreshed both when a new intent
				// arrives and when the activity restarts.
				boolean isFromOppoGameCenter = OppoPlatformManager.getInstance().isFromGameCenter(_context);
				
				Cocos2dxHelper.setIntegerForKey(GAMECENTER_KEY, isFromOppoGameCenter ? 1 : 0);
			}
			else if ("com.mibetix.jelly.wdj".equals(_packageName)) {
				WdjPlatformManager.getInstance().onRestart(_context);
			}
			else if("com.mibetix.jelly.qihoo".equals(_packageName)){
				QihooPlatformManager.getInstance().onRestart();
			}
			else if(_ucClass != null){
				IAPUcWrapper.newInstance().onRestart();
			}
		} catch (Exception e) {
			CrashManager.catchException(e, null);
		}
	}
	
	protected void onResume() {

		if ("com.mibetix.jellyblast".equals(_packageName)) {
			try {
				// Mirrors the reflective pause call. A null class field or a missing method ends
				// in the catch below and is reported.
				Method method = _mobileAgentClass.getMethod("onResume", Context.class);
				method.invoke(null, _context);
			} catch (Exception e) {
				CrashManager.catchException(e, TAG);				
			}
			
		}
		else if ("com.jellyblast.cmcm".equals(_packageName)) {
			
			VideoAdManager.getInstance().onResume();
			FacebookPlatformManager.getInstance().onResume();
		}
		else if("com.tencent.tmgp.jellyblast".equals(_packageName)) {
			MSDKManager.getInstance().onResume();
		}
		else if(PackageNameDefinition.isYingYongBaoGroup(_packageName)) {
			YSDKManager.getInstance().onResume();
		}
		else if ("com.mibetix.jelly.baidu".equals(_packageName)) {
			BaiduPlatformManager.getInstance().onResume();
		}
		else if ("com.mibetix.jelly.anzhi".equals(_packageName)) {
			AnzhiPlatformManager.getInstance().onResume();
		}
		else if("com.mibetix.jelly.wdj".equals(_packageName)){
			WdjPlatformManager.getInstance().onResume(_context);
		}else if(PackageNameDefinition.useHuaWeiPaySDK(_packageName)){
			
			IAPHuaWeiWrapper.newInstance().onResume(_context);
		}
		else if ("com.mibetix.jelly.vivo".equals(_packageName)) {
			IAPVivoWrapper.newInstance().onResume();
		}
		else if("com.mibetix.jelly.oppo".equals(_packageName)){
			OppoPlatformManager.getInstance().onResume(_context);
		}
		else if ("com.mibetix.jelly.letv".equals(_packageName)) {
			IAPLeTVWrapper.newInstance().onResume(_context);
		}
		else if ("com.mibetix.jelly.samsung".equals(_packageName)) {
			IAPSamsungWrapper.newInstance().onResume();
		}
		else if("com.mibetix.jelly.qihoo".equals(_packageName)){
			QihooPlatformManager.getInstance().onResume();
		}
		else if(_ucClass != null){
			IAPUcWrapper.newInstance().onResume();
		}
		
		/*
		 * 小米版本微信支付进行中时，回到前台后恢复支付请求
		 */
		if ("com.mibetix.jelly.xiaomi".equals(_packageName) && WeixinPlatformManager.getInstance().inPaying) {
			WeixinPlatformManager.getInstance().resumePayRequest();
		}
		// Runs for every package, after the channel branch and the conditional resume above.
		IAPAlipayQuickPayWrapper.newInstance().resummePayRequest();
		/*
		 * 游戏回到前台时，获取剪贴板值到变量中
		 */
		DeviceManager.setClipboardValueOnResume(_context);
	}
	
	public void onSaveInstanceState(Bundle outState) {
		// Only this package saves state into the bundle; for every other package the method does
		// nothing.
		if ("com.jellyblast.cmcm".equals(_packageName)) {
			
			FacebookPlatformManager.getInstance().onSaveInstanceState(outState);
			
		}
	}
	
	protected void onStart(){				
		if ("com.jellyblast.cmcm".equals(_packageName)) {		
			
			try {
				// Starts the analytics session with FLURRY_APPID_GOOGLE. onStop ends it for the
				// same package, so the two calls stay paired.
				Method method = _flurryClass.getMethod("onStartSession", Context.class, String.class);				
				method.invoke(null, _context, FLURRY_APPID_GOOGLE);
			} catch (Exception e) {
				CrashManager.catchException(e, TAG);
			}
			
		}else if(_ucClass != null){
			IAPUcWrapper.newInstance().onStart();
		}else if("com.mibetix.jelly.qihoo".equals(_packageName)){
			QihooPlatformManager.getInstance().onStart();
		}
		try {
			// Runs for every package, and the try keeps a storage or proxy failure from escaping
			// onStart. A stored 12345 tags crash reports with the name "12345", while 0 leaves the
			// name untouched.
			int userId = Cocos2dxHelper.getIntegerForKey(USER_ID_KEY, 0);
			
			if(userId != 0) {
				CrashManager.setUserName("" + userId);
			}
			
			// Rewritten on every start, so the stored string is whatever getProxy returns at that
			// moment.
			Cocos2dxHelper.setStringForKey(PROXY_KEY, DeviceManager.getProxy());	
		} catch(Exception e) {
			CrashManager.catchException(e, TAG);		
		}
		
		
	}
	
	protected void onStop(){
		
		if ("com.jellyblast.cmcm".equals(_packageName)) {
							
			try {
				// Ends the session begun in onStart. A reflection failure is reported and does not
				// skip the manager call that follows.
				Method method = _flurryClass.getMethod("onEndSession", Context.class);				
				method.invoke(null, _context);
			} catch (Exception e) {
				CrashManager.catchException(e, TAG);				
			}
			
			FacebookPlatformManager.getInstance().onStop();
			
		}
		else if("com.tencent.tmgp.jellyblast".equals(_packageName)) {
			MSDKManager.getInstance().onStop();
		}
		else if(PackageNameDefinition.isYingYongBaoGroup(_packageName)) {
			YSDKManager.getInstance().onStop();
		}
		else if ("com.mibetix.jelly.wdj".equals(_packageName)) {
			WdjPlatformManager.getInstance().onStop(_context);
		}
		else if ("com.mibetix.jelly.qihoo".equals(_packageName)) {
			QihooPlatformManager.getInstance().onStop();
		}
		else if(_ucClass != null){
			IAPUcWrapper.newInstance().onStop();
		}
	}

}
