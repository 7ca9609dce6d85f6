// Stand-in for the pay/ads/sign-in SDK's item to buy: the SDK is served by no registry here.
// The pay centre stand-in reads nothing of it, so it keeps nothing.
package com.duoku.platform.single.item;

public class GamePropsInfo {
    public GamePropsInfo(String propsId, String price, String title, String orderId) {
    }

    public void setThirdPay(String thirdPay) {
    }
}
