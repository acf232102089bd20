// Replacement for the privacy-policy dialog library: the id of its accept label.
package e.a.a.a;

public final class f_2 {

    public static final int net_khirr_accept = R.string.net_khirr_accept;

}
