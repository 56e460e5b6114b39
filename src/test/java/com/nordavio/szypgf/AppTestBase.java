/*
 * Base for the Robolectric tests: before each test it takes the app under test, clears the cached
 * AppInfoSPManager instance, adds an external storage root and resets the shared StaticsVariable
 * fields, so no test sees what an earlier one left. Subclasses then use consent, idle, waitFor and
 * lastToast to drive the app and read what it showed.
 */
package com.nordavio.szypgf;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.nordavio.szypgf.utils.AppInfoSPManager;
import com.nordavio.szypgf.utils.PreferenceHelper;
import com.nordavio.szypgf.utils.StaticsVariable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Puts the app as a fresh process would find it: statics at their start values, a storage root. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected App app;
    protected File root;

    @Before
    public void freshProcess() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        // The static instance field is set to null through reflection so that an instance left by
        // an earlier test, with its agreement state, is not reused.
        Field agreement = AppInfoSPManager.class.getDeclaredField("instance");
        agreement.setAccessible(true);
        agreement.set(null, null);
        // Registers an external storage directory in the shadow environment before asking for it,
        // so getExternalStorageDirectory has a folder to return.
        ShadowEnvironment.addExternalDir("emulated");
        root = Environment.getExternalStorageDirectory();
        root.mkdirs();
        // Both current paths start at the storage root, the sort key at "mr", both flags at true,
        // and the copy source and type empty, the values each test assumes on a fresh start.
        StaticsVariable.nowFilePath = root.getPath();
        StaticsVariable.nowjyFilePath = root.getPath();
        StaticsVariable.sort = "mr";
        StaticsVariable.ats = true;
        StaticsVariable.gts = true;
        StaticsVariable.copypath = "";
        StaticsVariable.copytype = "";
    }

    protected void consent() {
        // Stores the same bootstate value that accepting the consent dialog writes, so activities
        // open as they would after an earlier acceptance.
        PreferenceHelper.write(app, "bootstate", "yes");
    }

    protected static void idle() {
        // Runs every task already posted to the paused main looper, including fragment commits and
        // results posted back by worker threads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for work that a worker thread posts back. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds with a 10 ms sleep each, so a condition gets about five seconds plus
        // looper time before the test fails.
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** Text of the newest toast, the app's own centred one or a plain one. */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // The custom toast carries a TextView with id toast_show; a plain toast has none, so its
        // text comes from the shadow instead.
        if (toast.getView() != null && toast.getView().findViewById(R.id.toast_show) != null) {
            return ((TextView) toast.getView().findViewById(R.id.toast_show)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
