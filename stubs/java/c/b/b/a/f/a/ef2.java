// Stand-in for the ad SDK's initialisation listener as this app calls it: stores the status and tells the app's listener.
package c.b.b.a.f.a;

import c.b.b.a.a.u.c_2;

public class ef2 {

    private final we2 manager;
    private final c_2 listener;

    public ef2(we2 manager, c_2 listener, Object unused) {
        this.manager = manager;
        this.listener = listener;
    }

    /** Called by the settings manager when initialisation has completed. */
    void a() {
        manager.d = new cf2(manager);
        listener.a(manager.d);
    }

}
