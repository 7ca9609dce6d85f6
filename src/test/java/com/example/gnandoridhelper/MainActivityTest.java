/*
 * Robolectric checks that MainActivity starts full screen with one view in its content frame,
 * reads game assets as bytes, as UTF-8 text and as existence, and accepts menu key presses. Each
 * test first sets up a UnityPlayerActivity, then the MainActivity it tests.
 */
package com.example.gnandoridhelper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ty.fishing.baidu.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void launch() {
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void opensFullScreenAndReadsAssetsOfTheGame() {
        // The mask passes whatever other system UI flags are set, as long as
        // SYSTEM_UI_FLAG_FULLSCREEN is one of them.
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        assertArrayEquals("fish\n".getBytes(StandardCharsets.UTF_8), activity.getAssetBytes("fish.txt"));
        assertEquals("level 1\n", activity.getAssetString("level.txt"));
        assertTrue(activity.isAssetExists("fish.txt"));
        assertTrue(activity.isAssetExists("level.txt"));
        // An asset that is not packaged must give false, not an exception.
        assertFalse(activity.isAssetExists("missing.txt"));
    }

    @Test
    public void menuKeyMakesOptionsMenu() {
        // Nothing is asserted: the test passes as long as the menu key's down and up events
        // dispatch without throwing.
        activity.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        activity.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
    }
}
