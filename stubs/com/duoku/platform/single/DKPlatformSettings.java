// Stand-in for the pay/ads/sign-in SDK's settings: the SDK is served by no registry here.
package com.duoku.platform.single;

public class DKPlatformSettings {
    public enum SdkMode { SDK_PAY }
}
