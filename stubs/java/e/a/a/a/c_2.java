// Replacement for the privacy-policy dialog library: the dialog's settings, with readable defaults and English texts.
package e.a.a.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import policies.consent.dialog.base.PolicyConsent;

public class c_2 {

    /** Background colour. */
    public int a = 0xFFFFFFFF;
    /** Title colour. */
    public int b = 0xFF212121;
    /** Subtitle text colour. */
    public int c = 0xFF424242;
    /** Link colour. */
    public int d = 0xFF1565C0;
    /** Notice line colour. */
    public int e_4 = 0xFF616161;
    /** Accept button colour. */
    public int f = 0xFF1565C0;
    /** Accept text colour. */
    public int g = 0xFFFFFFFF;
    /** Cancel text colour. */
    public int j = 0xFF757575;

    /** Accept label. */
    public String h;
    /** Cancel label. */
    public String i;
    /** Title. */
    public String k;
    /** Subtitle, with the {accept}, {terms}...{/terms} and {privacy}...{/privacy} placeholders. */
    public String l;

    /** Whether the dialog is only for European users. */
    public boolean m;
    /** Notice lines. */
    public ArrayList<String> n = new ArrayList<>();
    /** Told whether the policies were accepted. */
    public PolicyConsent.OnPoliciesAcceptedListener o;
    /** The dialog while shown. */
    public AlertDialog p;
    /** Where the accepted flag is kept. */
    public SharedPreferences q;
    /** Adapter of the notice lines. */
    public b_2 r;
    public Activity s;
    /** Terms of service URL. */
    public String t;
    /** Privacy policy URL. */
    public String u;

    public c_2(Activity activity, String termsUrl, String privacyUrl) {
        s = activity;
        t = termsUrl;
        u = privacyUrl;
        q = activity.getPreferences(Context.MODE_PRIVATE);
        h = activity.getString(R.string.net_khirr_accept);
        i = activity.getString(R.string.net_khirr_cancel);
        k = activity.getString(R.string.net_khirr_title);
        l = activity.getString(R.string.net_khirr_subtitle);
    }

}
