// Replacement for the privacy-policy dialog library: the acceptance listener type.
package policies.consent.dialog.base;

public class PolicyConsent {

    /** Told whether the policies were accepted. */
    public interface OnPoliciesAcceptedListener {
        void onPolicyAccepted(boolean areAllPoliciesAccepted);
    }

}
