/*
 * Hosts the Unity player inside a NativeActivity and bridges it to the DKPlatform SDK for
 * start-up, ads, pause, exit and payment. onCreate builds the UnityPlayer and then calls initSDK.
 * When that callback reports code 5001, it chains into initAds. gamePay stores the game's order id
 * in m_orderId and opens the pay centre. rechargeCallBack and the exit callback report back to the
 * Unity object "preStart" as "status|orderId", where 0 means success and 1 means failure. Every
 * SDK call is posted to the UI thread of UnityPlayer.currentActivity, and all lifecycle and input
 * events are forwarded to mUnityPlayer.
 */
package com.ty.fishing.baidu;

import android.app.NativeActivity;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.GamePropsInfo;
import com.duoku.platform.single.util.SharedUtil;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

public class UnityPlayerNativeActivity extends NativeActivity {

/**
 * Created in onCreate and dereferenced by every lifecycle and input override, so none of them may
 * run before onCreate.
 */
protected UnityPlayer mUnityPlayer;
private final String TAG = "Android__";
/**
 * Name of the Unity GameObject that receives every UnitySendMessage; the scene must contain an
 * object with this exact name.
 */
private final String CALLBACK_OBJECT = "preStart";
@Override
protected void onCreate(Bundle savedInstanceState)
{
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);

    // Stops NativeActivity from claiming the window surface itself, leaving rendering to the
    // UnityPlayer view set below.
    getWindow().takeSurface(null);
    getWindow().setFormat(PixelFormat.RGBX_8888);

    mUnityPlayer = new UnityPlayer(this);

    setContentView(mUnityPlayer);
    // Focus lets key events reach the player view.
    mUnityPlayer.requestFocus();

    // Runs last, after the player exists, because initSDK posts its work through
    // UnityPlayer.currentActivity.
    initSDK();
}

 /**
  * Looper.myLooper() is null on a thread without a looper, so this returns false there; it is used
  * only in log output.
  */
 public boolean isMainThread(){
        Looper mainLooper = Looper.getMainLooper();
        Looper threadLooper = Looper.myLooper();
        return mainLooper==threadLooper;
    }

private void initSDK(){
    Log.d(TAG,"initSDK");
   
        // Only function_code 5001 leads anywhere; any other code is ignored, and a parse error is
        // printed, so in either case initAds never runs.
        IDKSDKCallBack initcompletelistener = new IDKSDKCallBack() {

            @Override
            public void onResponse(String paramString) {
                Log.d(TAG,"onResponse --- paramString = " + paramString);
                try {
                    //得到用户百度id 和 token
                    JSONObject jsonres = new JSONObject(paramString);
                    int actionCode = jsonres.getInt("function_code");
                    switch (actionCode) {
                        case 5001:
                            // getString throws if any of these three keys is missing, which jumps
                            // to the catch and skips initAds.
                            String bd_uid = jsonres.getString("bd_uid");   //用户百度id
                            String bd_token = jsonres.getString("bd_token"); //用户access_token
                            String bd_oauth_id = jsonres.getString("bd_oauthid"); //注册id
                            Log.d(TAG,"initSDKScuccess");
                            initAds();
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

         UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
             @Override
             public void run() {
                 // The call is posted to Unity's activity thread but is given this activity as its
                 // context.
                 DKPlatform.getInstance().init(UnityPlayerNativeActivity.this, false, DKPlatformSettings.SdkMode.SDK_PAY, initcompletelistener);
             }
         });
}

/**
 * Reached only from the 5001 branch of the init callback, so ads are set up only after a
 * successful SDK init.
 */
private void initAds(){
    Log.d(TAG,"initAds " );
    Log.d(TAG,"initAds--- isMainThread() = " + isMainThread());
    UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
            DKPlatform.getInstance().bdgameInit(UnityPlayerNativeActivity.this, new IDKSDKCallBack() {

                @Override
                public void onResponse(String paramString) {
                    Log.d(TAG,"initAds success --- paramString:"  + paramString);
                }
            });
        }
    });
}


private  void bdgamePause(){
    Log.d(TAG,"bdgamePause " );
    UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
            // The callback only logs, and nothing is reported to Unity.
            DKPlatform.getInstance().bdgamePause(UnityPlayerNativeActivity.this, new IDKSDKCallBack() {
                    @Override
                    public void onResponse(String paramString) {
                        Log.d(TAG,"bggamePause success");
                    }
            });
        }
    });
    
}

 private void gameExit(){
    Log.d(TAG,"gameExit");
    Log.d(TAG,"gameExit--- isMainThread() = " + isMainThread());
    UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
             DKPlatform.getInstance().bdgameExit(UnityPlayerNativeActivity.this, new IDKSDKCallBack() {
                 @Override
                 public void onResponse(String paramString) {
                     Log.d(TAG,"gameExit--- onRespoonse--- paramString = " + paramString);
                     // Sends "0|" plus the last order id; before any gamePay m_orderId is null, so
                     // Unity receives "0|null".
                     UnityPlayer.UnitySendMessage(CALLBACK_OBJECT, "Baidu_QuitCallback", 0 + "|" + m_orderId);
                 }
             });
        }
    });
 }

 /**
  * Holds only the latest order: if gamePay is called twice before the first result arrives, both
  * replies carry the second id.
  */
 private String m_orderId;

 private void gamePay(String propsId,String price,String title,String userData,String orderID){
    Log.d(TAG,"gamePay");
    // Set before the UI post so that rechargeCallBack, which runs later, reports this id.
    m_orderId = orderID;
    // Built on the calling thread and final so the Runnable below can capture it.
    final GamePropsInfo gamePropsInfo = new GamePropsInfo(propsId, price, title, orderID);
    gamePropsInfo.setThirdPay("qpfangshua");
    Log.d(TAG,"gamePay--- isMainThread() = " + isMainThread() + "--- propsId = " + propsId + "--- price = " + price + "--- title = " + title + "--- userData = " + userData + "--- orderID = "+orderID);

    UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
        DKPlatform.getInstance().invokePayCenterActivity(UnityPlayerNativeActivity.this, gamePropsInfo, null, null, rechargeCallBack);
        }
    });
    
 }

/**
 * Maps function_status_code to a Unity reply. Code 3010 sends "0|orderId". Codes 3011 to 3015 and
 * any unknown code send "1|orderId". If the JSON cannot be parsed or lacks the status code, the
 * exception is swallowed and Unity receives no message at all.
 */
final IDKSDKCallBack rechargeCallBack = new IDKSDKCallBack() {

    @Override
    public void onResponse(String paramString) {
        // 支付中心客户端回调接口
            Log.d(TAG,"rechargeCallBackonResponseparamString = " + paramString);
        try {
            JSONObject paramObject = new JSONObject(paramString);
            // Example: {"function_status_code":3010,"bd_order_id":"A1"} with m_orderId "X" saves
            // "A1" under "payment_orderid" and sends "0|X".
            int function_status_code = paramObject.getInt("function_status_code");
            if (function_status_code == 3010) { // 充值成功
                Log.d(TAG, "支付成功");
                // The SDK's own order id is persisted under "payment_orderid" only when the
                // response includes it.
                if (paramObject.has("bd_order_id")) { // 订单号
                    String bd_order_id = paramObject.getString("bd_order_id");
                    SharedUtil.getInstance(UnityPlayerNativeActivity.this).saveString("payment_orderid", bd_order_id);
                }
                // Each optional field is guarded with has(), so a missing key leaves "" instead of
                // throwing into the catch.
                String bd_order_status = ""; // 订单状态
                if (paramObject.has("bd_order_status")) {
                    bd_order_status = paramObject.getString("bd_order_status");
                }
                String bd_order_product_id = ""; // 商品代码
                if (paramObject.has("bd_order_product_id")) {
                    bd_order_product_id = paramObject.getString("bd_order_product_id");
                }

                String bd_order_pay_channel = ""; // 支付渠道
                if (paramObject.has("bd_order_pay_channel")) {
                    bd_order_pay_channel = paramObject.getString("bd_order_pay_channel");
                }

                String bd_order_price = ""; // 实付金额
                if (paramObject.has("bd_order_price")) {
                    bd_order_price = paramObject.getString("bd_order_price");
                }

                String bd_order_price_original = ""; // 总金额
                if (paramObject.has("bd_order_price_original")) {
                    bd_order_price_original = paramObject.getString("bd_order_price_original");
                }
                // The reply carries the game's m_orderId, not bd_order_id.
                UnityPlayer.UnitySendMessage(CALLBACK_OBJECT, "Baidu_PayCallback", 0 + "|" + m_orderId);

            } else if (function_status_code == 3015) {
                Log.d(TAG,"pay --- onResponse用户透传数据不合法");
                UnityPlayer.UnitySendMessage(CALLBACK_OBJECT, "BaiDu_PayCallback", 1 + "|" + m_orderId);
            } else if (function_status_code == 3014) {
                Log.d(TAG,"pay --- onResponse玩家关闭支付中心");
                 UnityPlayer.UnitySendMessage(CALLBACK_OBJECT, "BaiDu_PayCallback", 1 + "|" + m_orderId);
            } else if (function_status_code == 3011) {
                // A failed purchase still saves the SDK order id when one is present, the same as
                // on success.
                if (paramObject.has("bd_order_id")) {
                    String bd_order_id = paramObject.getString("bd_order_id");
                    SharedUtil.getInstance(UnityPlayerNativeActivity.this).saveString("payment_orderid", bd_order_id);
                }
                Log.d(TAG,"pay --- onResponse购买失败");
                UnityPlayer.UnitySendMessage(CALLBACK_OBJECT, "BaiDu_PayCallback", 1 + "|" + m_orderId);
            } else if (function_status_code == 3013) {
                 Log.d(TAG,"pay --- onResponse购买出现异常");
                 UnityPlayer.UnitySendMessage(CALLBACK_OBJECT, "BaiDu_PayCallback", 1 + "|" + m_orderId);
            } else if (function_status_code == 3012) {
                Log.d(TAG,"pay --- onResponse玩家取消支付");
                 UnityPlayer.UnitySendMessage(CALLBACK_OBJECT, "BaiDu_PayCallback", 1 + "|" + m_orderId);
            } else {
                 Log.d(TAG,"pay --- onResponse未知情况");
                 UnityPlayer.UnitySendMessage(CALLBACK_OBJECT, "BaiDu_PayCallback", 1+ "|" + m_orderId);
            }
        } catch (Exception e) {

        }
    }
};

@Override
protected void onDestroy ()
{
    // The player is shut down before the activity's own teardown.
    mUnityPlayer.quit();
    super.onDestroy();
}

@Override
protected void onPause()
{
    super.onPause();
    // The player and the SDK statistics are paused after the framework's onPause, and both are
    // resumed again in onResume.
    mUnityPlayer.pause();
    DKPlatform.getInstance().pauseBaiduMobileStatistic(this);
}

@Override
protected void onResume()
{
    super.onResume();
    mUnityPlayer.resume();
    DKPlatform.getInstance().resumeBaiduMobileStatistic(this);
}

@Override
public void onConfigurationChanged(Configuration newConfig)
{
    super.onConfigurationChanged(newConfig);
    mUnityPlayer.configurationChanged(newConfig);
}

@Override
public void onWindowFocusChanged(boolean hasFocus)
{
    super.onWindowFocusChanged(hasFocus);
    mUnityPlayer.windowFocusChanged(hasFocus);
}

@Override
public boolean dispatchKeyEvent(KeyEvent event)
{
    // ACTION_MULTIPLE events go straight to Unity. All other key events take the normal dispatch
    // path, which ends in the onKeyDown and onKeyUp overrides below.
    if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
        return mUnityPlayer.injectEvent(event);
    return super.dispatchKeyEvent(event);
}

// Pass any events not handled by (unfocused) views straight to UnityPlayer
@Override
public boolean onKeyUp(int keyCode, KeyEvent event)     { return mUnityPlayer.injectEvent(event); }
/**
 * Every key down is handed to Unity, and its result decides whether the event counts as handled.
 */
@Override
public boolean onKeyDown(int keyCode, KeyEvent event)   {
    return mUnityPlayer.injectEvent(event);
}
/**
 * Touch and generic motion events also go to Unity unchanged, with no filtering here.
 */
@Override
public boolean onTouchEvent(MotionEvent event)          { return mUnityPlayer.injectEvent(event); }
@Override
public boolean onGenericMotionEvent(MotionEvent event)  { return mUnityPlayer.injectEvent(event); }



}
