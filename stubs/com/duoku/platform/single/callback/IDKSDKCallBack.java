// Stand-in for the pay/ads/sign-in SDK's callback type: the SDK is served by no registry here.
package com.duoku.platform.single.callback;

public interface IDKSDKCallBack {
    void onResponse(String paramString);
}
