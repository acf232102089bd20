// Stand-in for the ad SDK's per-process setup as this app calls it; there is nothing to set up.
package c.b.b.a.f.a;

import android.content.Context;

public class n9 {

    public static n9 b;

    public n9() {
    }

    public void b(Context context, String unused) {
    }

}
