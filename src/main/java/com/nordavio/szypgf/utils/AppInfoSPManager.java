/*
 * Holds one process-wide handle to the private preferences file "default_preferences" and stores
 * whether the user accepted the user agreement. getInstance creates it lazily with double-checked
 * locking and calls init before publishing it. Every caller therefore gets a ready
 * SharedPreferences and the single Editor that all writes share.
 */
package com.nordavio.szypgf.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.nordavio.szypgf.App;

public class AppInfoSPManager {

    private static volatile AppInfoSPManager instance;

    public static AppInfoSPManager getInstance() {
        if (instance == null) {
            synchronized (AppInfoSPManager.class) {
                if (instance == null) {
                    // Published only once init() has run, so a thread that skips the lock
                    // never sees it half set up.
                    AppInfoSPManager manager = new AppInfoSPManager();
                    manager.init();
                    instance = manager;
                }
            }
        }
        return instance;
    }

    private SharedPreferences mSP;
    private SharedPreferences.Editor mEditor;

    private AppInfoSPManager() {
    }

    public void init() {
        mSP = App.getContext().getSharedPreferences("default_preferences", Context.MODE_PRIVATE);
        // One Editor is kept and reused; each write ends in commit, which writes to disk
        // synchronously before returning.
        mEditor = mSP.edit();
    }

    /**
     * 清除所有已缓存信息
     */
    public void clearAll() {
        mEditor.clear();
        mEditor.commit();
    }

    /**
     * 设置本地保存已同意用户协议的标识
     */
    public void setIsAgreement() { mEditor.putBoolean("isAgreement", true).commit();
    }

    /**
     * 返回是否已同意用户协议
     */
    public boolean isAgreement() {
        return mSP.getBoolean("isAgreement", false);
    }




}
