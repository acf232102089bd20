// Stand-in for the ad SDK's ad listener as this app calls it: every callback is empty.
package c.b.b.a.a;

public abstract class b_2 {

    /** Called when the ad is closed. */
    public void a() {
    }

    /** Called when the ad failed to load, with the error code. */
    public void b(int errorCode) {
    }

    /** Called when the ad has loaded. */
    public void e() {
    }

}
