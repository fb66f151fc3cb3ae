/*
 * Answers extended-function calls and supports only funcType 105. The channel reports adult status
 * and age through setAdultChannel and setAgeChannel. A later call with funcType 105 reads those
 * stored values into a JSON result for an optional callback, writes them into the user info held
 * by UserAdapter, and hands that user info to Extend plugin 10086. If the setters have not run,
 * false and 0 are reported.
 */
package com.quicksdk.apiadapter.banmayouxi;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.apiadapter.IExtendAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtendAdapter implements IExtendAdapter {
	/**
	 * Copies ActivityAdapter.logTag when the singleton is created; later changes to logTag are not
	 * seen here.
	 */
	private final String tag = ActivityAdapter.logTag;
	/**
	 * Both fields keep their defaults, false and 0, until the setters run; the latest call wins.
	 */
	private boolean adultChannel;
	private int ageChannel;

	/**
	 * JSON put failures are swallowed, so the callback still receives whatever fields were added.
	 * The callback gets the JSON before the user info is updated and before the plugin is called.
	 */
	private void applyRealNameAndAge(Activity activity, final BaseCallBack callback) {
		boolean isAdult = adultChannel;
		int age = ageChannel;
		JSONObject obj = new JSONObject();
		try {
			obj.put("uid", UserAdapter.getInstance().getUserInfo(activity)
					.getUID());
			obj.put("age", age);
			obj.put("realName", isAdult);
			obj.put("resumeGame", true);
			obj.put("other", "");
		} catch (JSONException e) {
		}
		Log.d(tag, obj.toString());
		// 把结果告诉游戏客户端
		if (callback != null){
			callback.onSuccess(obj);
		}
		UserAdapter.getInstance().getUserInfo(activity)
				.setRealName(isAdult ? "1" : "0"); // 渠道返回的是否成年将1和0传递给游戏客户端
		UserAdapter.getInstance().getUserInfo(activity)
				.setAge(age >= 18 ? "18" : "0"); // 渠道返回的年龄分18和小于18
		// 调用游戏客户端接口，传递防沉迷信息
		Extend.getInstance().callPlugin(activity, 10086, UserAdapter.getInstance().getUserInfo(activity));
	}

	private static class AdapterHolder {
		static ExtendAdapter instance = new ExtendAdapter();
	}

	public static ExtendAdapter getInstance() {
		return AdapterHolder.instance;
	}

	@Override
	public String callFunction(Activity activity, int funcType) {
		Log.d(tag, "callFunction&&&&&&&&&&&&&&&&you use funcType===" + funcType);
		if(funcType == 105){
			applyRealNameAndAge(activity, null);
		}
		return "";
	}

	@Override
	public void callFunctionWithParams(Activity activity, int funcType,
                                       Object... params) {
		Log.d(tag, "callFunctionWithParams&&&&&&&&&&&&&&&&you use funcType===" + funcType);
		if (funcType == 105) {// 防沉迷
			applyRealNameAndAge(activity, null);
		}
	}

	@Override
	public void callFunctionWithParamsCallBack(Activity activity, int funcType,
                                               BaseCallBack callback, Object... params) {
		Log.d(tag, "callFunctionWithParamsCallBack&&&&&&&&&&&&&&&&you use funcType===" + funcType);
		if(funcType == 105){
			applyRealNameAndAge(activity, callback);
		}
	}

	@Override
	public boolean isFunctionSupported(int funcType) {
		 Log.d(tag, "isSupportedFunc&&&&&&&&&&&&&&&&funcType===" + funcType);
		// Only 105 is reported as supported, matching the three call methods.
		return funcType == 105; 
	}

	public void setAdultChannel(boolean isAdult) {
		this.adultChannel = isAdult;
        Log.d(tag, "adultChannel=======" + isAdult);
	}

	public void setAgeChannel(int age) {
		this.ageChannel = age;
        Log.d(tag, "ageChannel=======" +age);
	}
}
