// Stand-in for the ad SDK's banner view as this app calls it; an empty frame that never fills an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.b.b.a.a.b_2;
import c.b.b.a.a.d_2;
import c.b.b.a.a.e_2;
import c.b.b.a.f.a.rl;

public class AdView extends FrameLayout {

    private static final int ERROR_CODE_NO_FILL = 3;

    private b_2 adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The size is dropped in this stub, unlike the SDK's AdView, which keeps the size it is given.
     */
    public void setAdSize(e_2 adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(b_2 adListener) {
        this.adListener = adListener;
    }

    /** Requests an ad. No ad fills, so the listener hears a no-fill failure on the main thread. */
    public void a(d_2 request) {
        rl.b.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.b(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

}
