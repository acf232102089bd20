// Stand-in for the ad SDK's initialisation status as this app calls it: initialisation is done.
package c.b.b.a.f.a;

import c.b.b.a.a.u.b_2;

public class cf2 implements b_2 {

    public cf2(we2 manager) {
    }

}
