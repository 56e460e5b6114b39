/*
 * Wraps a single XXPermissions request for MANAGE_EXTERNAL_STORAGE; the answer arrives later
 * through the callback, so callers must wait for the handler message rather than act when this
 * method returns.
 */
package com.nordavio.szypgf.utils;

import android.app.Activity;
import android.os.Handler;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class XXPermissionsUtils {
    /**
     * Asks for all-files access; once granted, 3000 tells the handler to list the folder.
     */
    public static void checkPermissions(Activity activity, Handler handler) {
        XXPermissions.with(activity)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        handler.sendEmptyMessage(3000);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // The denial path only shows a toast, so no message reaches the handler
                        // and nothing gets listed.
                        BToast.initToast(activity, "未获得文件访问权限，无法浏览文件");
                    }
                });
    }
}
