/*
 * Checks the tab switching in MainActivity: with consent given, the start page is HomeFragment,
 * and each tap on a tab puts that tab's fragment into the container, ending back on HomeFragment.
 */
package com.nordavio.szypgf;

import static org.junit.Assert.assertTrue;

import com.nordavio.szypgf.ui.dashboard.DashboardFragment;
import com.nordavio.szypgf.ui.home.HomeFragment;
import com.nordavio.szypgf.ui.notifications.NotificationsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestBase {

    @Test
    public void opensOnFilesAndEachTabShowsItsPage() {
        consent();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup runs onCreate and lets the looper settle, so the HomeFragment committed there is
        // already in place.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        activity.findViewById(R.id.record_tab).performClick();
        // commit is asynchronous, so the looper must run before the container holds the new
        // fragment.
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DashboardFragment);
        activity.findViewById(R.id.settings_tab).performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NotificationsFragment);
        activity.findViewById(R.id.today_tab).performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
    }
}
