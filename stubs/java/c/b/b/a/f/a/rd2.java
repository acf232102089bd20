// Stand-in for the ad SDK's settings manager as this app calls it; initialisation completes at once.
package c.b.b.a.f.a;

import android.os.RemoteException;

public class rd2 {

    private ef2 listener;

    rd2() {
    }

    /** Registers the listener told when initialisation completes. */
    public void u2(ef2 listener) throws RemoteException {
        this.listener = listener;
    }

    /** Takes the helper object the app hands over; the stand-in has no use for it. */
    public void E2(s9 helper) throws RemoteException {
    }

    /** Initialises. There is nothing to set up, so completion is reported right away. */
    public void I0() throws RemoteException {
        if (listener != null) {
            listener.a();
        }
    }

    /** Takes an ad unit and a wrapped object; the stand-in has no use for them. */
    public void P6(String adUnitId, c.b.b.a.d.b_2 wrapped) throws RemoteException {
    }

    /** Takes the request configuration; the stand-in has no use for it. */
    public void j5(sf2 configuration) throws RemoteException {
    }

}
