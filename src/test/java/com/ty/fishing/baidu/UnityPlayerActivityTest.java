/*
 * Robolectric tests that check UnityPlayerActivity by reading what the stubbed engine and SDK
 * write to the log. Each test sets up a fresh activity and drives it with lifecycle steps, input
 * events or its String methods through StartGame.call. It then filters ShadowLog entries by tag
 * and message prefix. Payment results come back through the activity's rechargeCallBack and are
 * checked as UnitySendMessage lines to the preStart object and as the order id saved in
 * shared_util. Tests that count only what follows an action clear the log first, because setup
 * already writes lines.
 */
package com.ty.fishing.baidu;

import static com.ty.fishing.baidu.StartGame.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    /**
     * The UnityPlayer stub logs sends as object, method and payload, so SENT plus
     * "BaiDu_PayCallback 1|order-1" means method BaiDu_PayCallback with payload 1|order-1.
     */
    private static final String SENT = "UnitySendMessage preStart ";
    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity activity;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Keeps, in logged order, the messages of one tag that start with prefix; an empty prefix
     * keeps all of them.
     */
    private static List<String> logs(String tag, String prefix) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(prefix)) {
                messages.add(item.msg);
            }
        }
        return messages;
    }

    /**
     * Reads the order id that the SharedUtil stub saves in the same preferences file, or null if
     * none was saved.
     */
    private String savedOrderId() {
        return activity.getSharedPreferences("shared_util", Context.MODE_PRIVATE).getString("payment_orderid", null);
    }

    @Test
    public void startsFullScreenWithPlayerAndInitialisesSdkAndAds() {
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(content instanceof UnityPlayer && content.isFocused());
        assertSame(activity, UnityPlayer.currentActivity);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Exactly one line each: the SDK init logs its mode SDK_PAY, and the activity logs its ads
        // set-up once.
        assertEquals(1, logs("DKPlatform", "init SDK_PAY").size());
        assertEquals(1, logs("Android__", "initAds success").size());
    }

    @Test
    public void lifecycleReachesPlayerAndStatistics() {
        // Setup's log lines are cleared so that index 0 below is the first player call made by
        // this test.
        ShadowLog.clear();
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The indexes below depend on this order: pause, resume, configuration change, focus
        // change, then quit when the activity is destroyed.
        controller.pause().resume().configurationChange(config);
        controller.windowFocusChanged(true).destroy();
        List<String> player = logs("UnityPlayer", "");
        assertEquals("pause", player.get(0));
        assertEquals("resume", player.get(1));
        assertTrue(player.get(2).startsWith("configurationChanged"));
        assertEquals("windowFocusChanged true", player.get(3));
        assertEquals("quit", player.get(4));
        assertEquals(1, logs("DKPlatform", "pauseBaiduMobileStatistic").size());
        assertEquals(1, logs("DKPlatform", "resumeBaiduMobileStatistic").size());
    }

    @Test
    public void inputReachesPlayer() {
        ShadowLog.clear();
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        // This constructor builds an ACTION_MULTIPLE key event that carries the characters "fish"
        // instead of a key code.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(0, "fish", 0, 0)));
        assertTrue(activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));
        assertTrue(activity.onGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 5, 5, 0)));
        // All five events must be consumed, returning true, and each must be injected into the
        // player exactly once.
        assertEquals(5, logs("UnityPlayer", "injectEvent").size());
        assertEquals(1, logs("UnityPlayer", "injectEvent KeyEvent { action=ACTION_MULTIPLE").size());
    }

    @Test
    public void payAnswersUnpaidThenPaid() throws Exception {
        // The last argument, order-1, is the id that every pay answer echoes after the bar.
        call(activity, "gamePay", "1001", "6", "pearls", "", "order-1");
        activity.rechargeCallBack.onResponse("{\"function_status_code\":3010,\"bd_order_id\":\"bd-9\"}");
        List<String> sent = logs("UnityPlayer", SENT);
        // The stub's pay centre answers 3014 at once, giving 1 under BaiDu_PayCallback; the later
        // 3010 gives 0 under Baidu_PayCallback, with a lowercase u, and saves bd_order_id.
        assertEquals(SENT + "BaiDu_PayCallback 1|order-1", sent.get(0));
        assertEquals(SENT + "Baidu_PayCallback 0|order-1", sent.get(1));
        assertEquals("bd-9", savedOrderId());
    }

    @Test
    public void payFailuresAnswerOneAndMalformedAnswersNothing() throws Exception {
        call(activity, "gamePay", "1001", "6", "pearls", "", "order-2");
        // Drops the stub's immediate 3014 answer, so only the answers below are counted.
        ShadowLog.clear();
        // Code 3011 still saves its bd_order_id, bd-7, yet it is answered as a failure.
        activity.rechargeCallBack.onResponse("{\"function_status_code\":3011,\"bd_order_id\":\"bd-7\"}");
        assertEquals("bd-7", savedOrderId());
        for (int code : new int[] {3012, 3013, 3014, 3015, 4000}) {
            activity.rechargeCallBack.onResponse("{\"function_status_code\":" + code + "}");
        }
        activity.rechargeCallBack.onResponse("not json");
        List<String> sent = logs("UnityPlayer", SENT);
        // 3011 and the five codes in the loop give six answers of 1; "not json" sends nothing, so
        // the total stays 6.
        assertEquals(6, sent.size());
        assertEquals(6, logs("UnityPlayer", SENT + "BaiDu_PayCallback 1|order-2").size());
    }

    @Test
    public void exitAnswersWithLastOrderAndPauseShowsScreen() throws Exception {
        call(activity, "gamePay", "1001", "6", "pearls", "", "order-3");
        call(activity, "bdgamePause");
        // The test expects the success line to be logged with the spelling bggamePause.
        assertEquals(1, logs("Android__", "bggamePause success").size());
        call(activity, "gameExit");
        // Index 1 is used because index 0 is the unpaid pay answer; the quit answer carries the
        // last order id, order-3, with 0.
        assertEquals(SENT + "Baidu_QuitCallback 0|order-3", logs("UnityPlayer", SENT).get(1));
    }
}
