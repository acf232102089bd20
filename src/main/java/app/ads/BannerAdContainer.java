/*
 * Pairs a context with the banner AdView objects that HomeAdapter creates and later loads.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class BannerAdContainer {

    public Context context;
    public List<AdView> ads;

    public BannerAdContainer(Context context) {
        this.context = context;
        ads = new ArrayList<>();
    }

}
