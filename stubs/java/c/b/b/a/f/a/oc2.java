// Stand-in for the ad SDK's shared services as this app calls it: the manager provider and the flag reader.
package c.b.b.a.f.a;

public class oc2 {

    public static final oc2 j = new oc2();

    public final dc2 b = new dc2();
    public final FlagReader f = new FlagReader();

    /** Reads the value of a flag. */
    public static class FlagReader {

        public boolean a(eg2<Boolean> flag) {
            return flag.value;
        }

    }

}
