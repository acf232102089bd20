// Stand-in for the ad SDK's settings manager holder as this app calls it (one per process).
package c.b.b.a.f.a;

import java.util.ArrayList;

import c.b.b.a.a.m;
import c.b.b.a.a.u.b_2;

public class we2 {

    /** Lock held while initialising. */
    public static final Object f = new Object();

    private static we2 instance;

    /** The settings manager, null until initialised. */
    public rd2 a;
    /** The request configuration, unset at first. */
    public m c_4 = new m(-1, -1, null, new ArrayList<String>(), null);
    /** The initialisation status, null until known. */
    public b_2 d;

    public static we2 b() {
        synchronized (f) {
            if (instance == null) {
                instance = new we2();
            }
            return instance;
        }
    }

    /** The version string. */
    public String a() {
        return "1.0.0";
    }

}
