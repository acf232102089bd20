// Stand-in for the ad SDK's initialisation completion listener as this app calls it.
package c.b.b.a.a.u;

public interface c_2 {

    /** Called once the initialisation has completed. */
    void a(b_2 status);

}
