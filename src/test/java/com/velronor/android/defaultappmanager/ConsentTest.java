/*
 * Checks the consent dialog that MainActivity shows at start: who sees it, and what accepting and
 * cancelling do. Each case sets the default time zone and, through the Robolectric telephony
 * shadow, the network and SIM country, then starts the activity and looks for a new dialog. The
 * time zone and AdConfig.adsEnabled are process-wide statics, so restore puts both back after
 * every test.
 */
package com.velronor.android.defaultappmanager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.telephony.TelephonyManager;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.ads.AdConfig;
import c.b.b.a.f.a.we2;
import com.velronor.android.defaultappmanager.ui.MainActivity;
import e.a.a.a.d_2;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    /**
     * Captured when the test instance is created, before the test body changes the default.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        // Always reset to true, so a test that turned ads off does not leak that into the next
        // one.
        AdConfig.adsEnabled = true;
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** The consent dialog that this start showed, or null. */
    private static Dialog startAndGetDialog() {
        // Remembered so that a dialog left from an earlier start in the same test is not taken for
        // a new one; the result is null when no new dialog appeared or it is not showing.
        Dialog before = ShadowDialog.getLatestDialog();
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != before && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void aEuropeanUserAcceptsOnceAndTheAdsStart() {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
        AdConfig.adsEnabled = false;
        we2.b().a = null; // the ad SDK initialises once a process

        Dialog dialog = startAndGetDialog();
        assertEquals("Terms of Service and Privacy Policy",
                ((TextView) dialog.findViewById(d_2.termsOfServiceTitle)).getText().toString());
        assertEquals(2, ((RecyclerView) dialog.findViewById(d_2.policiesRecyclerView)).getAdapter().getItemCount());
        // Ads stay off while the dialog waits for an answer.
        assertFalse(AdConfig.adsEnabled);

        dialog.findViewById(d_2.acceptButton).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(AdConfig.adsEnabled);

        // A second start in the same test shows no dialog, so the acceptance is remembered.
        assertEquals(null, startAndGetDialog());
    }

    @Test
    public void cancelClosesTheApp() {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
        MainActivity activity = start();

        // Assumes a dialog is showing, which the Paris time zone brings about.
        ShadowDialog.getLatestDialog().findViewById(d_2.cancelButton).performClick();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void theDialogShowsWhenTheNetworkSimOrTimeZoneIsEuropean() {
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        ShadowTelephonyManager phone = shadowOf(
                RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class));
        phone.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        phone.setNetworkCountryIso("us");
        phone.setSimCountryIso("us");
        // US zone, GSM phone, US network and US SIM: nothing counts as European, so no dialog.
        assertEquals(null, startAndGetDialog());

        // Only the network country changes, and with a GSM phone that alone brings the dialog
        // back.
        phone.setNetworkCountryIso("fr");
        assertTrue(startAndGetDialog() != null);

        phone.setPhoneType(TelephonyManager.PHONE_TYPE_CDMA); // its network country is not checked
        assertEquals(null, startAndGetDialog());

        // With a CDMA phone the SIM country still counts.
        phone.setSimCountryIso("de");
        assertTrue(startAndGetDialog() != null);

        phone.setSimCountryIso("us");
        TimeZone.setDefault(TimeZone.getTimeZone("UTC")); // a short id counts as European
        assertTrue(startAndGetDialog() != null);
    }
}
