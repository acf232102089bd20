// Stand-in for the ad SDK's interstitial as this app calls it; never fills an ad.
package c.b.b.a.a;

import android.content.Context;

import c.b.b.a.f.a.rl;
import c.b.b.a.f.a.xe2;

public class i {

    private static final int ERROR_CODE_NO_FILL = 3;

    /** The loader, whose state tells whether a request is under way. */
    public final xe2 a;

    private b_2 listener;

    public i(Context context) {
        a = new xe2();
    }

    /** Whether an ad is loaded and ready to show. No ad is ever loaded. */
    public boolean a() {
        return false;
    }

    /** Requests an ad. No ad fills, so the listener hears a no-fill failure on the main thread. */
    public void b(d_2 request) {
        a.e.loading = true;
        rl.b.post(new Runnable() {
            @Override
            public void run() {
                a.e.loading = false;
                if (listener != null) {
                    listener.b(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public void c(b_2 listener) {
        this.listener = listener;
    }

    public void d(String adUnitId) {
    }

    /** Shows the ad if one is loaded, which never happens here. */
    public void f() {
        c.b.b.a.c.q.d_2.a3("The interstitial has not loaded yet.");
    }

}
