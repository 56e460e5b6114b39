// Stand-in for the ZLoading library (not served by a registry here): a plain loading dialog, a
// spinning progress bar that the caller shows and dismisses.
package com.zyao89.view.zloading;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class ZLoadingDialog {
    private final Dialog dialog;

    public ZLoadingDialog(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
