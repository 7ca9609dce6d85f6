// Stand-in for the pay/ads/sign-in SDK's item to buy: the SDK is served by no registry here.
package com.duoku.platform.single.item;

public class GamePropsInfo {
    private final String propsId;
    private final String price;
    private final String title;
    private final String orderId;
    private String thirdPay;

    public GamePropsInfo(String propsId, String price, String title, String orderId) {
        this.propsId = propsId;
        this.price = price;
        this.title = title;
        this.orderId = orderId;
    }

    public void setThirdPay(String thirdPay) {
        this.thirdPay = thirdPay;
    }
}
