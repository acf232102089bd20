/*
 * Single-fragment screen base that inflates the home layout instead of the default one.
 */
package app.activity;

import com.velronor.android.defaultappmanager.R;

abstract public class HomeActivity extends SingleFragmentActivity {

    @Override
    public int getLayoutResource() {
        return R.layout.activity_fragment_home;
    }

}
