// Small working replacement for the pay/ads/sign-in SDK's SharedUtil: saves strings into SharedPreferences.
package com.duoku.platform.single.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedUtil {
    private final SharedPreferences prefs;

    private SharedUtil(Context context) {
        prefs = context.getSharedPreferences("shared_util", Context.MODE_PRIVATE);
    }

    public static SharedUtil getInstance(Context context) {
        return new SharedUtil(context);
    }

    public void saveString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
