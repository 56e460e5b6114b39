/*
 * Shows a ZLoadingDialog on the given activity straight away and returns it, so the caller holds
 * the handle needed to dismiss it.
 */
package com.nordavio.szypgf.utils;

import android.app.Activity;

import com.zyao89.view.zloading.ZLoadingDialog;

public class Zloading {
    /**
     * Shows a loading dialog; the caller dismisses it when the work is done.
     */
    public static ZLoadingDialog createLoading(Activity activity) {
        ZLoadingDialog dialog = new ZLoadingDialog(activity);
        dialog.show();
        return dialog;
    }
}
