/*
 * Activity base that creates an interstitial in onCreate, sets its unit id and a logging listener,
 * and requests an ad unless one is pending. onBackPressed uses a static counter to call
 * interstitial.f() only after enough back presses.
 */
package app.activity;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import app.ads.AdConfig;

import c.b.b.a.a.i;
import c.b.b.a.f.a.xe2;

public class IntermediaryActivity extends BaseActivity{

    public i interstitial;
    /**
     * Static, so the count is shared by all instances and survives recreation of the activity.
     * Example with adsInterval 3: presses at counts 0, 1 and 2 only increment. At count 3, if
     * interstitial.a() is true, f() runs and the count resets to 0.
     */
    public static int adsShown = 0;
    public int adsInterval = 3;


    @Override
    public void onBackPressed(){
        super.onBackPressed();
        if(AdConfig.adsEnabled){
            if(interstitial != null && interstitial.a() && adsShown >= adsInterval){
                interstitial.f();
                adsShown = 0;
            }
            else{
                adsShown++;
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String adId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        interstitial = new i(this);

        interstitial.d(adId);
        interstitial.c(new c.b.b.a.a.b_2() {
            @Override
            public void e() {
                Log.i("IntermediaryActivity", "onAdLoaded() ad loaded");
            }

            @Override
            public void b(int i) {
                Log.e("IntermediaryActivity", "onAdFailedToLoad() failed to load ad errorCode" + i);
            }

            @Override
            public void a() {

            }

        });

        // Request an interstitial ad unless one is already loading or loaded
        xe2 adLoader = interstitial.a;
        boolean loading = false;
        try {
            if (adLoader.e != null) {
                loading = adLoader.e.x();
            }
        } catch (RemoteException e) {
            c.b.b.a.c.q.d_2.S2("#008 Must be called on the main UI thread.", e);
        }
        if(!loading && !interstitial.a()) {
            c.b.b.a.a.d_2 adRequest = AdConfig.requestBuilder.a();
            interstitial.b(adRequest);
        }

    }
}
