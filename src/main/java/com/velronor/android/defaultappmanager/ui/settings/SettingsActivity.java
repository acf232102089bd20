/*
 * Shows SettingsFragment as the whole content of a screen that takes its other behaviour from
 * IntermediaryActivity.
 */
package com.velronor.android.defaultappmanager.ui.settings;

import android.os.Bundle;

import app.activity.IntermediaryActivity;
import app.ui.settings.SettingsFragment;

/**
 * Settings screen; as an IntermediaryActivity its back presses count towards the interstitial.
 */
public class SettingsActivity extends IntermediaryActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the FragmentManager restores the fragment
        // itself, and replacing it again would throw away the restored one and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SettingsFragment())
                    .commit();
        }
    }
}
