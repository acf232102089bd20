// Stand-in for the ad SDK's interstitial loader as this app calls it; holds whether a request is under way.
package c.b.b.a.f.a;

import android.os.RemoteException;

public class xe2 {

    /** Loading state of the interstitial. */
    public final LoadState e = new LoadState();

    public static class LoadState {

        /** Set while a request is under way. */
        public boolean loading;

        /** Whether an ad is loading. */
        public boolean x() throws RemoteException {
            return loading;
        }

    }

}
