// Stand-in for the ad SDK's ad request as this app calls it; it carries no options.
package c.b.b.a.a;

public class d_2 {

    d_2() {
    }

    /** Builder of ad requests. */
    public static class a {

        public a() {
        }

        /** Builds a new ad request. */
        public d_2 a() {
            return new d_2();
        }

    }

}
