package app.activity;

import android.util.Log;

import com.velronor.android.defaultappmanager.ui.MainActivity;

import policies.consent.dialog.base.PolicyConsent;

/**
 * Starts mobile ads initialization once the consent dialog reports acceptance.
 */
public class PolicyAcceptedListener implements PolicyConsent.OnPoliciesAcceptedListener {

    public final MainActivity activity;

    /**
     * The activity to initialize mobile ads.
     * @param activity A reference to the activity to initialize mobile ads.
     */
    public PolicyAcceptedListener(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Initializes mobile ads once the policies have been accepted.
     * @param areAllPoliciesAccepted Whether all policies are accepted.
     */
    @Override
    public void onPolicyAccepted(boolean areAllPoliciesAccepted) {
        Log.e("MainActivity", "Policies accepted");
        // The flag is not checked, so ads are initialized whether or not every policy was
        // accepted.
        MainActivity.initializeMobileAds(activity);
    }

}
