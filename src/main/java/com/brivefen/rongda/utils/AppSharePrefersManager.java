/*
 * Wraps one private SharedPreferences file for string and boolean values; init must run first,
 * because every other method uses the field it sets.
 */
package com.brivefen.rongda.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * 本地SharedPreferences存取，未保存的字符串读作""，布尔读作false
 */
public class AppSharePrefersManager {
    private static final String PREFS_NAME = "rongda_prefs";
    /**
     * Null until init is called.
     */
    private SharedPreferences mSharedPreferences;

    public void init(Context context) {
        mSharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return mSharedPreferences.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return mSharedPreferences.getBoolean(key, false);
    }

    public void save(String key, String value) {
        // apply commits in memory immediately and writes to disk in the background.
        mSharedPreferences.edit().putString(key, value).apply();
    }

    public void save(String key, boolean value) {
        mSharedPreferences.edit().putBoolean(key, value).apply();
    }

    public void putStringHashMap(HashMap<String, String> data) {
        // Uses one editor for all entries, so the whole map is written with a single apply.
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }
}
