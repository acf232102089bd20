/*
 * Robolectric tests of the settings screen. One checks that the main menu starts SettingsActivity
 * and that each settings entry starts a view intent for its page. The others check how back
 * presses on that screen count toward showing an interstitial. The count lives in the static
 * IntermediaryActivity.adsShown and the switch in the static AdConfig.adsEnabled. Both outlive a
 * single test, so the count is zeroed before each test and ads are turned back on after it.
 */
package com.velronor.android.defaultappmanager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import app.activity.IntermediaryActivity;
import app.ads.AdConfig;
import app.ui.settings.SettingsFragment;
import c.b.b.a.a.i;
import com.velronor.android.defaultappmanager.ui.MainActivity;
import com.velronor.android.defaultappmanager.ui.settings.SettingsActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void resetCount() {
        // The exact counts asserted below only hold if no earlier test has left this static
        // raised.
        IntermediaryActivity.adsShown = 0;
    }

    @After
    public void restore() {
        // A test that turns ads off would otherwise leave them off for every later test in the
        // process.
        AdConfig.adsEnabled = true;
    }

    private static SettingsActivity settings() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Runs what setup posted to the main looper, so the screen is fully in place before a test
        // presses back.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theOptionsMenuOpensSettingsWhoseEntriesOpenTheirPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shadowOf(main).clickMenuItem(R.id.settings_menu));
        // The shadow only records the started intent and does not run it. The settings activity is
        // therefore built from that intent by hand, which shows the intent alone is enough to open
        // it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();

        RecyclerView entries = ((SettingsFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content)).getListView();
        // Listed in adapter order, so a reordered settings list fails here. Position 0 is the
        // terms page, 1 the store page and 2 the privacy page.
        String[] pages = {"https://developer.example/terms",
                "https://store.example/apps/developer?id=ExampleDeveloper", "https://developer.example/privacy"};
        for (int position = 0; position < pages.length; position++) {
            // findViewHolderForAdapterPosition returns null for rows that are not laid out, so all
            // three entries must be on screen after setup.
            entries.findViewHolderForAdapterPosition(position).itemView.performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // intent its own click started.
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(pages[position], view.getDataString());
        }
    }

    @Test
    public void backLeavesAndALoadedInterstitialShowsOnceTheCountReachesTheInterval() {
        SettingsActivity activity = settings();
        int[] shown = {0};
        // a() is overridden to always return true and f() to count its calls in shown, so the test
        // sees exactly which press makes the activity call f().
        activity.interstitial = new i(activity) {
            @Override
            public boolean a() {
                return true;
            }

            @Override
            public void f() {
                shown[0]++;
            }
        };

        // Back finishes the activity at once. The first three presses only raise the count to 3
        // and never call f().
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        activity.onBackPressed();
        activity.onBackPressed();
        assertEquals(3, IntermediaryActivity.adsShown);
        assertEquals(0, shown[0]);

        // The fourth press, made with the count at 3, calls f() once instead and resets the count
        // to 0.
        activity.onBackPressed();
        assertEquals(1, shown[0]);
        assertEquals(0, IntermediaryActivity.adsShown);
    }

    @Test
    public void withoutALoadedAdTheCountKeepsRisingAndWithAdsOffNothingCounts() {
        SettingsActivity activity = settings();
        // Here the activity keeps its own interstitial, so the fourth press does not reset the
        // count as in the test above, and five presses leave it at 5.
        for (int press = 0; press < 5; press++) {
            activity.onBackPressed();
        }
        assertEquals(5, IntermediaryActivity.adsShown);

        AdConfig.adsEnabled = false;
        // With ads off, a press neither raises nor resets the count, so it stays at 5.
        activity.onBackPressed();
        assertEquals(5, IntermediaryActivity.adsShown);
    }
}
