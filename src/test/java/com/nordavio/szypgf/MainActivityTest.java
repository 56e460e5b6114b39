package com.nordavio.szypgf;

import static org.junit.Assert.assertTrue;

import android.widget.RadioGroup;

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
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        RadioGroup tabs = activity.findViewById(R.id.tabs_rg);
        tabs.check(R.id.record_tab);
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DashboardFragment);
        tabs.check(R.id.settings_tab);
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NotificationsFragment);
        tabs.check(R.id.today_tab);
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
    }
}
