/*
 * Forwards Android activity lifecycle events to JzUnionSDK, logging each one under logTag first.
 * The adapter is a lazily created singleton. onApplicationInit must run first: it stores the
 * application context that getResId relies on and builds logTag from the configured channel name.
 * onCreate remembers its activity so that onNewIntent, which receives only an Intent, can pass an
 * activity to the SDK.
 */
package com.quicksdk.apiadapter.banmayouxi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.elbeto.sdk.union.api.JzUnionSDK;
import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.utility.AppConfig;

public class ActivityAdapter implements IActivityAdapter {
	/**
	 * Empty until onApplicationInit runs; the other adapters copy this value into their own tag
	 * fields when they are created.
	 */
	public static String logTag = "";
	private static Context appContext;
	private Activity activity;

	/**
	 * The JVM creates the instance only once, on the first getInstance call, and class
	 * initialization makes that creation thread-safe.
	 */
	private static class AdapterHolder {
		static ActivityAdapter instance = new ActivityAdapter();
	}

	public static ActivityAdapter getInstance() {
		return AdapterHolder.instance;
	}

	/**
	 * Resolves a resource id by name and type in the app's own package, for example ("icon",
	 * "drawable"); Android returns 0 when no such resource exists, and appContext is set only in
	 * onApplicationInit.
	 */
	public static int getResId(String resName, String resType) {
		return appContext.getResources().getIdentifier(resName, resType,
				appContext.getPackageName());
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		Log.i(logTag, "onActivityResult");
		JzUnionSDK.onActivityResult(activity, requestCode, resultCode, data);
	}

	@Override
	public void onApplicationInit(Context context) {
		appContext = context;
		logTag = "channel."
				+ AppConfig.getInstance().getConfigValue("quicksdk_channel_name");
		Log.i(logTag, "onApplicationInit");
	}

	@Override
	public void onCreate(Activity activity) {
		Log.i(logTag, "onCreate");
		JzUnionSDK.onCreate(activity);
		// Stored after forwarding; until the first onCreate it is null, and a later onCreate
		// replaces it.
		this.activity = activity;
	}

	@Override
	public void onDestroy(Activity activity) {
		Log.i(logTag, "onDestroy");
		JzUnionSDK.onDestroy(activity);
	}

	@Override
	public void onNewIntent(Intent intent) {
		Log.i(logTag, "onNewIntent");
		// Uses the activity saved by the most recent onCreate.
		JzUnionSDK.onNewIntent(activity, intent);
	}

	@Override
	public void onPause(Activity activity) {
		Log.i(logTag, "onPause");
		JzUnionSDK.onPause(activity);
	}

	@Override
	public void onRestart(Activity activity) {
		Log.i(logTag, "onRestart");
		JzUnionSDK.onRestart(activity);
	}

	@Override
	public void onResume(Activity activity) {
		Log.i(logTag, "onResume");
		JzUnionSDK.onResume(activity);
	}

	@Override
	public void onStart(Activity activity) {
		Log.i(logTag, "onStart");
		JzUnionSDK.onStart(activity);
	}

	@Override
	public void onStop(Activity activity) {
		Log.i(logTag, "onStop");
		JzUnionSDK.onStop(activity);
	}
}
