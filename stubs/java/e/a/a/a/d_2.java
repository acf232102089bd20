// Replacement for the privacy-policy dialog library: the view ids of its dialog layout.
package e.a.a.a;

public final class d_2 {

    public static final int container = R.id.container;
    public static final int termsOfServiceTitle = R.id.termsOfServiceTitle;
    public static final int termsOfServiceSubtitleTextView = R.id.termsOfServiceSubtitleTextView;
    public static final int acceptTextView = R.id.acceptTextView;
    public static final int acceptButton = R.id.acceptButton;
    public static final int cancelTextView = R.id.cancelTextView;
    public static final int cancelButton = R.id.cancelButton;
    public static final int policiesRecyclerView = R.id.policiesRecyclerView;

}
