/*
 * Reads files packaged in the app's assets through one Activity kept by init, which must run
 * first: until then activity is null and every read throws NullPointerException. getAssetString
 * decodes what getAssetBytes returns as UTF-8, and isAssetExists only tries to open the asset.
 */
package com.example.gnandoridhelper;

import android.app.Activity;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AndroidHelper {
    private static final String TAG = "Android__";
    /**
     * Static and shared by all callers, so it holds the Activity from the latest init.
     */
    private static Activity activity;

    public static void init(Activity currentActivity) {
        activity = currentActivity;
    }

    public static byte[] getAssetBytes(String assetName) {
        try (InputStream in = activity.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Copying n bytes rather than the buffer size keeps the last partial chunk exact: a
            // 5000-byte asset is read as 4096 bytes, then 904.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            // A missing or unreadable asset is logged and gives null, which getAssetString passes
            // on unchanged.
            Log.e(TAG, "getAssetBytes " + assetName, e);
            return null;
        }
    }

    public static boolean isAssetExists(String assetName) {
        try (InputStream in = activity.getAssets().open(assetName)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static String getAssetString(String assetName) {
        byte[] bytes = getAssetBytes(assetName);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }
}
