// Stand-in for the ad SDK's request configuration as this app calls it; -1 marks an unset value.
package c.b.b.a.a;

import java.util.List;

public class m {

    /** Child-directed treatment tag, -1 when unset. */
    public final int a;
    /** Under-age-of-consent tag, -1 when unset. */
    public final int b;

    public m(int a, int b, String maxAdContentRating, List<String> testDeviceIds, String extra) {
        this.a = a;
        this.b = b;
    }

}
