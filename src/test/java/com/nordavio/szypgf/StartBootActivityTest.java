/*
 * Tests the first screen: the consent dialog on a first launch, what agreeing and declining store,
 * the direct move to MainActivity once consent is saved, and the two policy links, each followed
 * into WebViewActivity. Every test starts from the clean state that AppTestBase sets up, so only
 * the third one begins with consent.
 */
package com.nordavio.szypgf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.nordavio.szypgf.utils.AppInfoSPManager;
import com.nordavio.szypgf.utils.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;

public class StartBootActivityTest extends AppTestBase {

    @Test
    public void firstLaunchAsksConsentAndStartOpensMain() {
        // No consent() call here, so launching shows the consent dialog.
        StartBootActivity activity = Robolectric.buildActivity(StartBootActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Agreeing closes the dialog and saves consent but starts nothing; MainActivity opens only
        // after the start button below.
        dialog.findViewById(R.id.ty).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("yes", PreferenceHelper.readString(activity, "bootstate"));
        assertTrue(AppInfoSPManager.getInstance().isAgreement());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.start).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void declineClosesTheDialogAndStoresNothing() {
        StartBootActivity activity = Robolectric.buildActivity(StartBootActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.jj).performClick();
        assertFalse(dialog.isShowing());
        // Declining leaves bootstate unset, so the dialog is shown again on the next launch, as in
        // the first test.
        assertNull(PreferenceHelper.readString(activity, "bootstate"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void laterLaunchWithConsentMarksAgreementAndGoesStraightOn() {
        // With consent stored beforehand, onCreate marks the agreement and opens MainActivity at
        // once without any dialog.
        consent();
        StartBootActivity activity = Robolectric.buildActivity(StartBootActivity.class).setup().get();
        assertTrue(AppInfoSPManager.getInstance().isAgreement());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void consentLinksOpenThePoliciesThatShipWithTheApp() throws Exception {
        StartBootActivity activity = Robolectric.buildActivity(StartBootActivity.class).setup().get();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.xynr);
        // The consent text holds two ClickableSpans, in the same order as the expected pairs
        // below.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        String[][] expected = {{"隐私政策", "ys.html"}, {"用户协议", "xy.html"}};
        for (int i = 0; i < 2; i++) {
            // Calling onClick on the span directly does what tapping the linked words would.
            links[i].onClick(text);
            // getNextStartedActivity removes the intent it returns, so each loop round reads the
            // activity started by its own link.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(expected[i][0], intent.getStringExtra("title"));
            String url = intent.getStringExtra("weburl");
            assertEquals("file:///android_asset/" + expected[i][1], url);
            try (InputStream page = activity.getAssets().open(expected[i][1])) {
                // The asset is opened from the app and its first byte is read and must be above
                // zero, so the page exists and is not empty.
                assertTrue(page.read() > 0);
            }

            // The same intent starts a real WebViewActivity, checking that it shows the title and
            // loads the address it was given.
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            assertEquals(expected[i][0], ((TextView) web.findViewById(R.id.title)).getText().toString());
            assertEquals(url, shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
            web.findViewById(R.id.back).performClick();
            assertTrue(web.isFinishing());
        }
    }
}
