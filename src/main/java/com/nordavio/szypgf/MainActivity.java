/*
 * Shows one page at a time in the container, picked by the checked radio button: each change of
 * tab builds a new fragment and swaps it in, and onCreate checks the today tab itself so the first
 * page appears without a tap. The listener must be attached before that first check, or the start
 * page would never be placed.
 */
package com.nordavio.szypgf;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.nordavio.szypgf.ui.dashboard.DashboardFragment;
import com.nordavio.szypgf.ui.home.HomeFragment;
import com.nordavio.szypgf.ui.notifications.NotificationsFragment;

/**
 * Three tabs over one container: files, archives and the permissions page.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RadioGroup tabs = findViewById(R.id.tabs_rg);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Fragment fragment;
                // Any id other than record_tab and settings_tab, which includes today_tab, falls
                // through to HomeFragment.
                if (checkedId == R.id.record_tab) {
                    fragment = new DashboardFragment();
                } else if (checkedId == R.id.settings_tab) {
                    fragment = new NotificationsFragment();
                } else {
                    fragment = new HomeFragment();
                }
                // replace removes the fragment that was there, so going back to a tab gives a
                // fresh page rather than the old one with its state.
                getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
            }
        });
        // A checked RadioButton tells the group once; RadioGroup.check would tell the listener twice.
        ((RadioButton) findViewById(R.id.today_tab)).setChecked(true);
    }
}
