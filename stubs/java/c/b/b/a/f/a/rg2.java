// Stand-in for the ad SDK's flag definitions as this app calls it.
package c.b.b.a.f.a;

import android.content.Context;

public class rg2 {

    /** Whether initialisation is available; on, so completion comes from the initialisation itself. */
    public static final eg2<Boolean> p2 = new eg2<>(true);

    /** Loads the flags for the context. The stand-in's flags are fixed, so there is nothing to load. */
    public static void a(Context context) {
    }

}
