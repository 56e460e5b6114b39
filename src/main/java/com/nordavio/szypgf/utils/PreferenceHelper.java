/*
 * Static helpers that read and write single values in the private preferences file named by
 * SHARED_PREFERENCES_NAME, kept apart from the "default_preferences" file used by
 * AppInfoSPManager. Each call fetches the SharedPreferences from the given Context. Every write,
 * remove and clean uses its own Editor and ends in commit, which blocks until the value is on
 * disk.
 */
package com.nordavio.szypgf.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 手机SharedPreferences存储工具方法封装类
 */
public class PreferenceHelper {
    /**
     * 存入数据
     *
     * @param context 上下文
     * @param key     存储的key
     * @param value   存储的Value
     */
    public static void write(Context context, String key, int value) {
        SharedPreferences appInfo = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = appInfo.edit();
        // The put method follows the overload, and a key must be read back with the same type,
        // since SharedPreferences throws ClassCastException on a mismatch.
        edit.putInt(key, value);
        edit.commit();
    }

    public static void write(Context context, String key, boolean value) {
        SharedPreferences appInfo = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = appInfo.edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    public static void write(Context context, String key, String value) {
        SharedPreferences appInfo = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = appInfo.edit();
        edit.putString(key, value);
        edit.commit();
    }

    public static void write(Context context, String key, long value) {
        SharedPreferences appInfo = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = appInfo.edit();
        edit.putLong(key, value);
        edit.commit();
    }

    /**
     * 读取数据
     *
     * @param context 上下文
     * @param key     存储的key
     */
    public static int readInt(Context context, String key) {
        SharedPreferences appInfo = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // A missing key gives 0 here; the three-argument form lets the caller pick the default.
        return appInfo.getInt(key, 0);
    }

    public static int readInt(Context context, String key, int defaultValue) {
        SharedPreferences appInfo = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        return appInfo.getInt(key, defaultValue);
    }

    public static Long readLong(Context context, String key) {
        SharedPreferences appInfo = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // The long result is boxed to Long; a missing key gives 0.
        return appInfo.getLong(key, 0);
    }

    public static Long readLong(Context context, String key, long defaultValue) {
        SharedPreferences appInfo = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        return appInfo.getLong(key, defaultValue);
    }

    public static boolean readBoolean(Context context, String key) {
        SharedPreferences appInfo = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // A missing key reads as false.
        return appInfo.getBoolean(key, false);
    }

    public static boolean readBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences appInfo = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        return appInfo.getBoolean(key, defaultValue);
    }

    public static String readString(Context context, String key) {
        SharedPreferences appInfo = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // A missing key gives null, unlike the other single-key reads, which give 0 or false.
        return appInfo.getString(key, null);
    }

    public static String readString(Context context, String key, String defaultValue) {
        SharedPreferences appInfo = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        return appInfo.getString(key, defaultValue);
    }

    public static void remove(Context context, String key) {
        SharedPreferences appInfo = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = appInfo.edit();
        edit.remove(key);
        // Removing an absent key still commits and changes nothing.
        edit.commit();
    }

    public static void clean(Context context) {
        SharedPreferences appInfo = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = appInfo.edit();
        // Empties only this helper's file; AppInfoSPManager's data is untouched.
        edit.clear();
        edit.commit();
    }

    /**
     * 存储数据时用到的文件名称
     */
    private static final String SHARED_PREFERENCES_NAME = "service";

    /**
     * web地址
     */
    public static class WebUrl {
        public static final String ys = "file:///android_asset/ys.html";//隐私政策
        public static final String xy = "file:///android_asset/xy.html";//用户协议
    }


}
