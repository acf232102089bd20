// Stand-in for the ad SDK's manager factory as this app calls it; makes a local settings manager.
package c.b.b.a.f.a;

import android.content.Context;

public class kc2 {

    public kc2(dc2 provider, Context context) {
    }

    /** Makes the settings manager for the context. */
    public Object b(Context context, boolean unused) {
        return new rd2();
    }

}
