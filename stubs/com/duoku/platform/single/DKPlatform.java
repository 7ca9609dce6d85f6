// Plain stand-in for the pay/ads/sign-in SDK (billing, ads, sign-in and statistics services are not rebuilt).
// Sign-in answers as a signed-in player; billing always answers unpaid (the player closed the pay centre).
package com.duoku.platform.single;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.GamePropsInfo;

public class DKPlatform {
    private static final String TAG = "DKPlatform";
    private static final DKPlatform INSTANCE = new DKPlatform();

    public static DKPlatform getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, boolean option, DKPlatformSettings.SdkMode mode, IDKSDKCallBack callback) {
        Log.d(TAG, "init " + mode);
        callback.onResponse("{\"function_code\":5001,\"bd_uid\":\"local\",\"bd_token\":\"local\",\"bd_oauthid\":\"local\"}");
    }

    public void bdgameInit(Activity activity, IDKSDKCallBack callback) {
        Log.d(TAG, "bdgameInit");
        callback.onResponse("{}");
    }

    public void bdgamePause(Activity activity, IDKSDKCallBack callback) {
        Log.d(TAG, "bdgamePause");
        callback.onResponse("{}");
    }

    public void bdgameExit(Activity activity, IDKSDKCallBack callback) {
        Log.d(TAG, "bdgameExit: confirmed");
        callback.onResponse("{}");
    }

    /**
     * The answer arrives before this call returns, whereas the real pay centre opens an activity
     * and answers only after the player leaves it.
     */
    public void invokePayCenterActivity(Activity activity, GamePropsInfo props, Object data1, Object data2, IDKSDKCallBack callback) {
        Log.d(TAG, "invokePayCenterActivity: unpaid");
        callback.onResponse("{\"function_status_code\":3014}");
    }

    public void pauseBaiduMobileStatistic(Context context) {
        Log.d(TAG, "pauseBaiduMobileStatistic");
    }

    public void resumeBaiduMobileStatistic(Context context) {
        Log.d(TAG, "resumeBaiduMobileStatistic");
    }
}
