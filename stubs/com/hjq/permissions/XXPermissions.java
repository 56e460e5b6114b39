// Stand-in for the XXPermissions library (not served by a registry here): a small working
// replacement over Android's own permission calls. Runtime permissions go through the system's
// permission request, all-files access through its settings screen; the answer is read back from
// the system.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private static int requests;
    private final ComponentActivity activity;
    private final List<String> permissions = new ArrayList<>();
    private ActivityResultLauncher<?> launcher;

    private XXPermissions(Activity activity) {
        // Only a ComponentActivity passes this cast; the library itself accepts any Activity.
        this.activity = (ComponentActivity) activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public static boolean isGranted(Context context, String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            return Environment.isExternalStorageManager();
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public XXPermissions permission(String[] permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /** Asks the system for what is not granted yet, then reports what the system says. */
    public void request(OnPermissionCallback callback) {
        List<String> runtime = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(activity, permission) && !Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                runtime.add(permission);
            }
        }
        String key = "XXPermissions" + (++requests);
        if (!isGranted(activity, Permission.MANAGE_EXTERNAL_STORAGE) && permissions.contains(Permission.MANAGE_EXTERNAL_STORAGE)) {
            ActivityResultLauncher<Intent> settings = activity.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.StartActivityForResult(), result -> {
                        launcher.unregister();
                        askRuntime(key, runtime, callback);
                    });
            launcher = settings;
            settings.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        } else {
            askRuntime(key, runtime, callback);
        }
    }

    private void askRuntime(String key, List<String> runtime, OnPermissionCallback callback) {
        if (runtime.isEmpty()) {
            report(callback);
            return;
        }
        ActivityResultLauncher<String[]> ask = activity.getActivityResultRegistry().register(key + "runtime",
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.unregister();
                    report(callback);
                });
        launcher = ask;
        ask.launch(runtime.toArray(new String[0]));
    }

    private void report(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : permissions) {
            if (isGranted(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                never |= !Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                        && !activity.shouldShowRequestPermissionRationale(permission);
            }
        }
        // A partial grant calls only onGranted here; the library calls onDenied for the refused
        // ones as well as onGranted for the rest.
        if (granted.isEmpty()) {
            callback.onDenied(denied, never);
        } else {
            callback.onGranted(granted, denied.isEmpty());
        }
    }
}
