// Replacement for the privacy-policy dialog library: the id of its dialog layout.
package e.a.a.a;

public final class e_2 {

    public static final int net_khirr_dialog_privacy_policies = R.layout.net_khirr_dialog_privacy_policies;

}
