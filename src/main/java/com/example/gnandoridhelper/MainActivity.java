/*
 * Gives the Unity game a plain Android screen and three asset lookups. onCreate sets full-screen
 * window flags, loads the layout and initialises AndroidHelper with Unity's current activity.
 * getAssetBytes, isAssetExists and getAssetString each pass the asset name straight to the
 * matching AndroidHelper method.
 */
package com.example.gnandoridhelper;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import com.ty.fishing.baidu.R;
import com.unity3d.player.UnityPlayer;

public class MainActivity extends Activity {
    //通过获取当前Unity 加载的activity来获取
	@Override
    protected void onCreate(Bundle savedInstanceState){
        // Must run before setContentView; Android rejects window feature requests once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // immersive sticky full screen, navigation bar hidden
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(flags);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_aria_file_shange);
        // Passes the activity Unity last recorded, not this one, so the helper works against
        // Unity's activity.
        AndroidHelper.init(UnityPlayer.currentActivity);
        
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_aria_file_shange, menu);
        return true;
    }
    /**
     * Results come from AndroidHelper, so these only work after onCreate has initialised it.
     */
    public byte[] getAssetBytes(String assetName){
         return AndroidHelper.getAssetBytes(assetName);
    }
    public boolean isAssetExists(String assetName){
        return AndroidHelper.isAssetExists(assetName);
    }
    public String getAssetString(String assetName){
        return AndroidHelper.getAssetString(assetName);
    }
}
