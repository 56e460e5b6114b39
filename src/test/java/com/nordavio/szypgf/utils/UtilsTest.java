/*
 * Covers small utilities: PreferenceHelper storage and clearing, the agreement flag in
 * AppInfoSPManager, a bitmap's Base64 round trip, BToast's one-toast-at-a-time display and what
 * TypeEnum.main prints. Each test stands alone on the app object from AppTestBase.
 */
package com.nordavio.szypgf.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.Toast;

import com.nordavio.szypgf.AppTestBase;
import com.nordavio.szypgf.TypeEnum;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class UtilsTest extends AppTestBase {

    @Test
    public void preferencesLeaveTheAgreementFlagAlone() {
        // The agreement flag is set first so the test can show that PreferenceHelper.clean leaves
        // it in place and only clearAll resets it.
        AppInfoSPManager.getInstance().setIsAgreement();
        PreferenceHelper.write(app, "i", 7);
        PreferenceHelper.write(app, "l", 8L);
        PreferenceHelper.write(app, "b", true);
        PreferenceHelper.write(app, "s", "v");
        assertEquals(7, PreferenceHelper.readInt(app, "i"));
        // readLong returns a Long object, so it is compared against a boxed 8.
        assertEquals(Long.valueOf(8), PreferenceHelper.readLong(app, "l"));
        assertTrue(PreferenceHelper.readBoolean(app, "b"));
        assertEquals("v", PreferenceHelper.readString(app, "s"));
        PreferenceHelper.remove(app, "s");
        // A removed string key reads back as null.
        assertNull(PreferenceHelper.readString(app, "s"));
        // With a default given, the stored value still wins.
        assertEquals(7, PreferenceHelper.readInt(app, "i", 0));
        PreferenceHelper.clean(app);
        // After clean the key is gone, so the default 3 comes back.
        assertEquals(3, PreferenceHelper.readInt(app, "i", 3));
        assertTrue(AppInfoSPManager.getInstance().isAgreement());
        AppInfoSPManager.getInstance().clearAll();
        assertFalse(AppInfoSPManager.getInstance().isAgreement());
    }

    @Test
    public void bitmapSurvivesBase64() {
        Bitmap bitmap = Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888);
        // Only the dimensions are compared after the round trip; the new bitmap is blank, so it
        // has no colour worth checking.
        Bitmap back = FileHelper.base64toBitmap(FileHelper.bitmapTobase64(bitmap));
        assertEquals(7, back.getWidth());
        assertEquals(5, back.getHeight());
    }

    @Test
    public void ownToastIsCentredAndReplacesThePreviousOne() {
        BToast.initToast(app, "first");
        Toast first = ShadowToast.getLatestToast();
        BToast.initToast(app, "second");
        // Showing a second BToast must cancel the first, so only one toast is on screen at a time.
        assertTrue(shadowOf(first).isCancelled());
        assertEquals("second", lastToast());
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void typeEnumMainPrintsEveryMode() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped for a buffer while main runs and put back in finally, so a main
        // that throws cannot leave later tests printing into the buffer.
        System.setOut(new PrintStream(printed, true));
        try {
            TypeEnum.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // trim drops the final line break before the split, so the count is one line per enum
        // constant; each line is trimmed again in case lines end with \r\n.
        String[] lines = printed.toString().trim().split("\n");
        assertEquals(TypeEnum.values().length, lines.length);
        assertEquals("name:dy,desc:#000000", lines[0].trim());
        // The first and sixth constants pin the format name:<name>,desc:<colour>.
        assertEquals("name:zdy,desc:#FFFFD34D", lines[5].trim());
    }
}
