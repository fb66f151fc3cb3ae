/*
 * Sends a game order to JzUnionSDK for payment and relays the outcome to the pay notifier of
 * QuickSDK. pay stores the order and channel order id in singleton fields, fills a PayInfo from
 * the order and role, and registers a listener. That listener maps success, cancel and failure
 * onto paySuccessed, payCanceled and payFailed. Those methods read the stored fields, so they
 * always report the order from the latest pay call. charge and getPayParams take no action.
 */
package com.quicksdk.apiadapter.banmayouxi;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.elbeto.sdk.union.api.JzUnionSDK;
import com.elbeto.sdk.union.api.OnPayListener;
import com.elbeto.sdk.union.api.PayInfo;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;

import android.os.Bundle;

public class PayAdapter implements IPayAdapter {

	/**
	 * Overwritten by each pay call and read by the result callbacks, which may run after pay
	 * returns.
	 */
	private OrderInfo orderInfo;
	private String channelOrderId;
	/**
	 * Copies ActivityAdapter.logTag when the singleton is created.
	 */
	private String tag = ActivityAdapter.logTag;

	private static class AdapterHolder {
		static PayAdapter instance = new PayAdapter();
	}

	public static PayAdapter getInstance() {
		return AdapterHolder.instance;
	}



    /**
     * 获取商品描述信息
     */
	@SuppressWarnings("boxing")
	public String getGoodsDes() {
		// A count of 1 omits the number, so "Gem" stays "Gem"; a count of 5 gives "5Gem".
		return (orderInfo.getCount() == 1 ? "" : orderInfo.getCount())
				+ orderInfo.getGoodsName();
	}
    /**
     * 获取订单号
     */
	public String getOrderId() {
		// Prefers the channel order id; a null or empty one falls back to the game's own order id.
		return TextUtils.isEmpty(channelOrderId) ? orderInfo.getCpOrderID()
				: channelOrderId;
	}

	@Override
	public String getPayParams() {
        return null;
    }

	@Override
	public void charge(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo){

    }

	@Override
	public void pay(Activity activity, String channelOrderId, String callbackUrl,
			OrderInfo orderInfo, GameRoleInfo roleInfo) {
		Log.d(tag, "pay");
		if (orderInfo == null) {
			Log.e(tag, "pay orderInfo is null error, return");
			// At this point the orderInfo field still holds the previous order, or null, which is
			// reported as an empty id.
			payFailed("没有订单信息");
			return;
		}
		// Stored before the SDK call so that the asynchronous listener callbacks can read them.
		this.channelOrderId = channelOrderId;
		this.orderInfo = orderInfo;
		try {
            // 调用SDK支付，此处用户roleId，serverName等等做相应的设置。
            CheckGameRoleInfo.setGameRoleInfo(roleInfo);
			// The server and role fields below are read back from CheckGameRoleInfo after it
			// receives roleInfo.
			PayInfo payInfo = new PayInfo();
			// The int cast drops any fractional part, for example 6.99 becomes 6.
			payInfo.setPrice((int) orderInfo.getAmount());
			payInfo.setOrderId(getOrderId());
			payInfo.setServerId(CheckGameRoleInfo.getServerID());
			payInfo.setServerName(CheckGameRoleInfo.getServerName());
			payInfo.setRoleLevel(CheckGameRoleInfo.getGameRoleLevel());
			payInfo.setRoleId(CheckGameRoleInfo.getGameRoleID());
			payInfo.setRoleName(CheckGameRoleInfo.getGameRoleName());
			// The ext field always carries the game's order id, even when the order id sent is the
			// channel's.
			payInfo.setExt(orderInfo.getCpOrderID());// cp方的订单号
			// This reads roleInfo directly, so a null roleInfo throws here and is handled by the
			// catch below.
			payInfo.setRolePower(roleInfo.getGameRolePower()); // int

			Log.d(tag, "pay getPrice = " + payInfo.getPrice());
			Log.d(tag, "pay getOrderId = " + payInfo.getOrderId());
            Log.d(tag, "pay getServerId = " + payInfo.getServerId());
            Log.d(tag, "pay getRoleId = " + payInfo.getRoleId());
            Log.d(tag, "pay getRoleName = " + payInfo.getRoleName());
            Log.d(tag, "pay getServerName = " + payInfo.getServerName());
            Log.d(tag, "pay getRoleLevel = " + payInfo.getRoleLevel());
            Log.d(tag, "pay getExt = " + payInfo.getExt());
            Log.d(tag, "pay getRolePower = " + payInfo.getRolePower());

			JzUnionSDK.pay(activity, payInfo, new OnPayListener() {
				@Override
				public void onPaySuccess(Bundle bundle) {
					paySuccessed();
				}

				@Override
				public void onPayCancel() {
					payCanceled();
				}

				@Override
				public void onPayFailed(String msg) {
					payFailed(msg);
				}
			});
		} catch (Exception e) {
			// Any exception thrown while building or sending the request is recorded under the PAY
			// node and then reported as a failure with the exception's message.
			ExCollector.reportError(e, ExNode.PAY);
			payFailed(e);
		}
	}
    /**
     * 支付取消回调
     */
	public void payCanceled() {
		Log.d(tag, "pay canceled");
		// Each result method does nothing beyond logging when no pay notifier is registered.
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			QuickSDK.getInstance().getPayNotifier()
					.onCancel(orderInfo.getCpOrderID());
		}
	}
    /**
     * 支付失败回调
     */
	public void payFailed(String errorMSG) {
		Log.e(tag, "pay failed: " + errorMSG);
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			QuickSDK.getInstance()
					.getPayNotifier()
					.onFailed(orderInfo == null ? "" : orderInfo.getCpOrderID(),
							errorMSG == null ? "" : errorMSG, "");
		}
	}
    /**
     * 支付失败回调
     */
	public void payFailed(Throwable throwable) {
		Log.e(tag, "pay failed");
		SdkAdapter.printThrowableInfo(throwable);
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			QuickSDK.getInstance()
					.getPayNotifier()
					.onFailed(orderInfo.getCpOrderID(),
							throwable.getMessage(), "");
		}
	}

    /**
     * 支付成功回调
     */
	public void paySuccessed() {
		Log.d(tag, "pay success");
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			QuickSDK.getInstance()
					.getPayNotifier()
					.onSuccess(channelOrderId, orderInfo.getCpOrderID(),
							orderInfo.getExtrasParams());
		}
	}

	/**
	 * Joins a fixed base path with the channel type and product code, separated by a slash.
	 */
	public String getCallbackURL() {
		return new StringBuilder()
				.append("http://callback.sdk.quicksdk.net/callback/")
				.append(AppConfig.getInstance().getChannelType()).append("/")
				.append(AppConfig.getInstance().getProductCode()).toString();
	}
}
