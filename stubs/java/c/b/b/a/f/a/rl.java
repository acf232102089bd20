// Stand-in for the ad SDK's main-thread handler as this app calls it.
package c.b.b.a.f.a;

import android.os.Handler;
import android.os.Looper;

public class rl {

    public static final Handler b = new Handler(Looper.getMainLooper());

}
