/*
 * Shared helpers for the file list tests: open builds MainActivity, list lays out the RecyclerView
 * at a fixed size so its rows exist as child views, and the row helpers find a row by its shown
 * name to tap it or pick an item from its popup menu. Further helpers write and read test files,
 * set the all-files access mode, and walk the explanation dialog and the settings round trip.
 */
package com.nordavio.szypgf.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordavio.szypgf.AppTestBase;
import com.nordavio.szypgf.MainActivity;
import com.nordavio.szypgf.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Opens the main screen and reads and taps the rows of the list that it shows. */
public abstract class FileListTestBase extends AppTestBase {
    protected MainActivity activity;

    protected MainActivity open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // idle lets the fragment commit and any posted list refresh finish before the test reads
        // the screen.
        idle();
        return activity;
    }

    protected RecyclerView list() {
        RecyclerView list = activity.findViewById(R.id.listview);
        // Measuring and laying out at a fixed 1080 by 4000 px before each read makes the
        // RecyclerView bind its rows as children now, as many as fit that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    protected List<String> names() {
        List<String> names = new ArrayList<>();
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.file_name)).getText().toString());
        }
        return names;
    }

    protected View row(String name) {
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.file_name)).getText().toString().equals(name)) {
                return row;
            }
        }
        // The error lists the names that were shown, so a failing test reports what the list held.
        throw new AssertionError("no row " + name + " in " + names());
    }

    protected void tap(String name) {
        // A tap goes to the row's folderlist view, not to the row itself.
        row(name).findViewById(R.id.folderlist).performClick();
    }

    protected void menu(String name, int item) {
        row(name).findViewById(R.id.gd).performClick();
        // The gd button opens a PopupMenu; its item listener is called directly with the wanted
        // item instead of a simulated touch on the menu.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        idle();
    }

    /** Taps paste, then waits for the failure toast with the progress dialog closed. */
    protected void pasteFailsAndClosesItsDialog() throws InterruptedException {
        activity.findViewById(R.id.copy).performClick();
        idle();
        // The progress dialog is taken right after the tap, before the failure can close it, so
        // its closing can be checked after the toast.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> "粘贴失败".equals(lastToast()));
        assertFalse(progress.isShowing());
    }

    protected String path() {
        return ((TextView) activity.findViewById(R.id.path)).getText().toString();
    }

    /**
     * Makes missing parent folders and returns the file, so a caller can chain setLastModified or
     * getParentFile.
     */
    protected static File write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes("UTF-8"));
        return file;
    }

    protected static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    /** Agrees in the newest explanation dialog, then comes back from the all-files settings screen. */
    protected void agreeInExplanation(boolean granted) {
        Dialog explain = ShadowDialog.getLatestDialog();
        assertTrue(explain.isShowing());
        explain.findViewById(R.id.ty).performClick();
        idle();
        assertFalse(explain.isShowing());
        // Agreeing must have started the system screen for all-files access for a result; the test
        // reads that pending intent instead of running it.
        Intent settings = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        if (granted) {
            setAllFilesAccess(AppOpsManager.MODE_ALLOWED);
        }
        // The result comes back as RESULT_CANCELED whether or not access was given, so only the
        // mode set just above tells the two cases apart.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        idle();
    }

    protected void setAllFilesAccess(int mode) {
        AppOpsManager ops = app.getSystemService(AppOpsManager.class);
        // Sets the all-files app op for this process's uid and the app's package, the pair the
        // tests change to grant or withhold access.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), mode);
    }
}
