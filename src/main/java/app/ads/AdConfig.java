/*
 * Holds global ad settings: a flag that gates ads and a shared request builder. addTestDevice
 * replaces the configuration in we2.b().c_4 with one listing a single device.
 */
package app.ads;

import android.os.RemoteException;

import c.b.b.a.a.d_2;
import c.b.b.a.f.a.sf2;
import c.b.b.a.f.a.we2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdConfig{

    public static boolean adsEnabled;
    public static d_2.a requestBuilder;


    static {
        requestBuilder = new d_2.a();
        adsEnabled = true;
    }


    public static void addTestDevice(String testDevice){
        List<String> devices = Collections.singletonList(testDevice);
        ArrayList<String> selectedDevices = new ArrayList<>(devices);

        c.b.b.a.a.m configuration = new c.b.b.a.a.m(-1, -1, null, selectedDevices, null);
        we2 ads = we2.b();

        // The previous configuration is kept so that ads.a is updated only when it is non-null and
        // field a or b differs from the new values, which are both -1.
        c.b.b.a.a.m previous = ads.c_4;
        ads.c_4 = configuration;
        if(ads.a != null && (previous.a != configuration.a || previous.b != configuration.b)) {
            try {
                ads.a.j5(new sf2(configuration));
            } catch (RemoteException e) {
                c.b.b.a.c.q.d_2.y2("Unable to set request configuration parcel.", e);
            }
        }
    }


}
