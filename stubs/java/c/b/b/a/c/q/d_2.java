// Stand-in for the ad SDK's logger as this app calls it; forwards to android.util.Log.
package c.b.b.a.c.q;

import android.util.Log;

public class d_2 {

    private static final String TAG = "Ads";

    public static void S2(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void y2(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void a3(String message) {
        Log.i(TAG, message);
    }

    public static void H2(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

}
