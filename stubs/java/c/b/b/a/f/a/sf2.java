// Stand-in for the ad SDK's request configuration parcel as this app calls it; it carries nothing.
package c.b.b.a.f.a;

import c.b.b.a.a.m;

public class sf2 {

    public sf2(m configuration) {
    }

}
