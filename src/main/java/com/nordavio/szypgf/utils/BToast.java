/*
 * Shows centered short toasts with a custom layout. The latest toast is kept in a static field, so
 * each new message first cancels the previous one instead of queuing behind it.
 */
package com.nordavio.szypgf.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.nordavio.szypgf.R;

public class BToast extends Toast {
    private static BToast toast;

    public BToast(Context context) {
        super(context);
    }

    private static void cancelToast() {
        if (null != toast)
            toast.cancel();
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void show() {
        super.show();

    }

    public static void initToast(Context activity, CharSequence text) {
        cancelToast();
        toast = new BToast(activity);
        // Inflated without a parent; the toast_show text view carries the message, and the toast
        // is centered with no offset.
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_new_toast, null);
        TextView toast_show=view.findViewById(R.id.toast_show);
        toast_show.setText(text);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.setDuration(LENGTH_SHORT);
        toast.show();
    }


}
