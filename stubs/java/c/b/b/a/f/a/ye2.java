// Stand-in for the ad SDK's completion notice as this app calls it: hands the manager's status to the listener.
package c.b.b.a.f.a;

import c.b.b.a.a.u.c_2;

public class ye2 implements Runnable {

    private final we2 manager;
    private final c_2 listener;

    public ye2(we2 manager, c_2 listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(manager.d);
    }

}
