// Stand-in for the ad SDK's manager-and-context pair that the app hands to the settings manager; it carries nothing.
package c.b.b.a.f.a;

import android.content.Context;

public class ze2 {

    public ze2(we2 manager, Context context) {
    }

}
