/*
 * Banner listener that ignores the container it receives and only logs the error code when b(int)
 * is called.
 */
package app.ads;

import android.util.Log;

public class BannerAdListener extends c.b.b.a.a.b_2 {
    public BannerAdListener(BannerAdContainer adContainer){
        super();
    }

    @Override
    public void e() {
    }

    @Override
    public void b(int errorCode) {
        String message = "The previous banner ad failed to load. " +
                "Attempting to load the next banner ad in the items list. Error code: " + errorCode;
        Log.e("CATEGORY", message);
    }

}
