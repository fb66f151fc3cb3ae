package com.norriria.usrcck.model;

/**
 * 替身：NorriRia 渠道 SDK 的订单信息（替代未公开发布的 com.norriria.usrcck 渠道库中的同名类）。
 * HaoWaiYouSDKPlugin 支付时填写它，交给 NorriRiaManager.SdkShowRecharge。
 */
public class OrderInfo {
    private String cpOrderID;
    private double amount;
    private int count;
    private String goodsID;
    private String goodsName;
    private String goodsDesc;
    private String extrasParams;

    public String getCpOrderID() {
        return cpOrderID;
    }

    public void setCpOrderID(String cpOrderID) {
        this.cpOrderID = cpOrderID;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setExtrasParams(String extrasParams) {
        this.extrasParams = extrasParams;
    }
}
