// Stand-in for the XXPermissions library (not served by a registry here): its result callback.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Some or all were granted; all is true when nothing asked for was refused. */
    void onGranted(List<String> permissions, boolean all);

    /** Nothing was granted; never is true when the system will no longer ask for one of them. */
    void onDenied(List<String> permissions, boolean never);
}
