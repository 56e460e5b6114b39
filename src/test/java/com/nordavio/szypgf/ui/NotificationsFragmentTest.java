/*
 * Tests the permissions page reached from the settings tab. The page first shows an explanation
 * dialog: declining closes it with no request, agreeing requests camera and both storage
 * permissions and ends in a toast chosen by the answer. showPage and ask drive that flow, and ask
 * plays the system's part itself. It grants the chosen permissions on the application shadow and
 * feeds the resulting codes into onRequestPermissionsResult, so each test only picks what is
 * granted and reads the toast.
 */
package com.nordavio.szypgf.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;

import com.nordavio.szypgf.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class NotificationsFragmentTest extends FileListTestBase {

    /** Shows the permissions page and returns its explanation dialog. */
    private Dialog showPage() {
        consent();
        open();
        activity.findViewById(R.id.settings_tab).performClick();
        idle();
        Dialog explain = ShadowDialog.getLatestDialog();
        assertTrue(explain.isShowing());
        return explain;
    }

    /** Agrees on the permissions page, lets the system grant only the given ones, returns the toast. */
    private String ask(String... granted) {
        Dialog explain = showPage();
        // ty is the agree path: the dialog must close and a permission request must follow.
        explain.findViewById(R.id.ty).performClick();
        idle();
        assertFalse(explain.isShowing());
        // The recorded request carries the request code that the activity matches when the result
        // comes back.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // List.equals compares by position, so the order is fixed: camera first, then read and
        // write storage.
        assertEquals(List.of(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE), List.of(request.requestedPermissions));
        shadowOf(app).grantPermissions(granted);
        // Each result is read back after grantPermissions, so ask(CAMERA) gives granted, denied,
        // denied for the three names.
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = activity.checkSelfPermission(request.requestedPermissions[i]);
        }
        // Robolectric never answers a permission request by itself, so the result the system would
        // send is delivered here by hand.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
        return lastToast();
    }

    @Test
    public void declineClosesTheDialogAndAsksNothing() {
        Dialog explain = showPage();
        // jj is the decline path; no permission request may be recorded after it.
        explain.findViewById(R.id.jj).performClick();
        idle();
        assertFalse(explain.isShowing());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void allGranted() {
        assertEquals("权限申请成功", ask(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    @Test
    public void someGranted() {
        // One of three granted is a partial grant, which gives the partial-success toast rather
        // than the failure one.
        assertEquals("获取部分权限成功，但部分权限未正常授予", ask(Manifest.permission.CAMERA));
    }

    @Test
    public void refusedThenRefusedForGood() {
        PackageManager pm = app.getPackageManager();
        for (String p : new String[] {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}) {
            // With the rationale flag true for all three, refusing everything counts as an
            // ordinary refusal, so the first ask shows the plain failure toast.
            shadowOf(pm).setShouldShowRequestPermissionRationale(p, true);
        }
        assertEquals("权限获取失败，部分功能将受限", ask());
        // With camera refused and its rationale flag now false, the refusal counts as permanent,
        // so the same empty grant now gives the manual-grant toast.
        shadowOf(pm).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        assertEquals("被永久拒绝授权，请手动授予，部分功能将受限", ask());
    }
}
