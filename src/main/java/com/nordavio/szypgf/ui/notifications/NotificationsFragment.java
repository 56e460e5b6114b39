/*
 * Shows a centered dialog explaining permissions as soon as the fragment's view is created, and
 * runs the runtime request for camera and storage only when the user taps its ty view. Both of the
 * dialog's views close it first, and ty then calls permissions(). The XXPermissions callback in
 * permissions() reports the outcome through BToast. The dialog is held in a field because the
 * click listeners are created before the dialog exists and read it only when tapped.
 */
package com.nordavio.szypgf.ui.notifications;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.nordavio.szypgf.R;
import com.nordavio.szypgf.utils.BToast;

import java.util.List;

/**
 * Hosts the permission explanation dialog and the runtime request for camera and storage access;
 * onCreateView sets up the layout and shows the dialog.
 */
public class NotificationsFragment extends Fragment {
    private LinearLayout jzPanel,bjPanel,fdjPanel,gzdPanel,hvdPanel,yjpsPanel;
    private AlertDialog dialogs;
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view
        // itself. The dialog is shown each time a view is created, so coming back after the view
        // was destroyed shows it again.
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        dialog();
        return view;
    }


    /**
     * 动态权限申请
     */
    public void permissions() {
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is true only when every requested permission was granted; otherwise
                        // the toast reports a partial grant.
                        if (all) {
                            BToast.initToast(getActivity(), "权限申请成功");
                        } else {
                            BToast.initToast(getActivity(), "获取部分权限成功，但部分权限未正常授予");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the system will no longer show the prompt, so the
                        // user has to grant access from settings.
                        if (never) {
                            BToast.initToast(getActivity(), "被永久拒绝授权，请手动授予，部分功能将受限");
                        } else {
                            BToast.initToast(getActivity(), "权限获取失败，部分功能将受限");
                        }
                    }
                });
    }

    /**
     * 权限说明弹窗
     */
    private void dialog() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View v = inflater.inflate(R.layout.qx_diloag, null);
        TextView ty = v.findViewById(R.id.ty);
        TextView jj = v.findViewById(R.id.jj);


        // Clicks can only arrive after show(), and by then dialogs has been assigned below, so the
        // listener reads a set field.
        ty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogs.cancel();
                permissions();
            }
        });

        jj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogs.cancel();
            }
        });
        dialogs = new AlertDialog.Builder(getActivity()).setTitle("").setView(v)
                .create();
        // Not cancelable, so back presses and outside taps leave it open; only ty and jj close it.
        dialogs.setCancelable(false);
        dialogs.setTitle("");
        dialogs.show();


        Window dialogWindow = dialogs.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // 获取屏幕宽、高用
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogs.getWindow()
                .getAttributes();

        // A transparent background and zero decor padding let the inflated layout alone define the
        // dialog's look and edges.
        dialogs.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);// 消除边距

        // Width is four fifths of the screen width using integer division, e.g. 1080 px gives 1080
        // - 216 = 864 px.
        lp.width = display.getWidth() - (display.getWidth() / 5);

        // Writing lp back is what applies the new width; changing the fetched attributes alone
        // does not update the window.
        dialogs.getWindow().setAttributes(lp);
    }
}
