// The start example: plays the host's part (Android launches the game, the engine's scripts call it).
// Run with: mvn -q test -Dtest=StartGame
package com.ty.fishing.baidu;

import android.app.Activity;

import com.example.gnandoridhelper.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartGame {
    /**
     * Invokes a method declared on UnityPlayerNativeActivity whose parameters are all String,
     * found by name and argument count: gamePay with five strings looks up gamePay(String, String,
     * String, String, String). setAccessible reaches non-public methods, and a wrong name or count
     * throws NoSuchMethodException.
     */
    static void call(Activity activity, String name, String... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, String.class);
        Method method = UnityPlayerNativeActivity.class.getDeclaredMethod(name, types);
        method.setAccessible(true);
        // The cast passes args as the argument list rather than as a single array argument.
        method.invoke(activity, (Object[]) args);
    }

    @Test
    public void start() throws Exception {
        // Sends all Log output to standard output, so the run prints what the SDK and engine stubs
        // receive.
        ShadowLog.stream = System.out;
        ActivityController<UnityPlayerActivity> game = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        call(game.get(), "gamePay", "1001", "6", "100 pearls", "", "order-1");
        call(game.get(), "bdgamePause");
        call(game.get(), "gameExit");
        MainActivity helper = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("asset fish.txt: " + helper.getAssetString("fish.txt"));
        // Walks the game through pause, stop and destroy, so its teardown calls show in the output
        // as well.
        game.pause().stop().destroy();
    }
}
