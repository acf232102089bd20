// Stand-in for the ad SDK's ad size as this app calls it; only the banner size.
package c.b.b.a.a;

public class e_2 {

    /** The standard banner size, 320 x 50 dp. */
    public static final e_2 j = new e_2();

}
