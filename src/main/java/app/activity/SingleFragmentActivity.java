/*
 * Base activity that sets the layout returned by getLayoutResource() and hosts one fragment from
 * createFragment() in fragment_container. Subclasses supply the fragment and may override the
 * layout.
 */
package app.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velronor.android.defaultappmanager.R;

public abstract class SingleFragmentActivity extends BaseActivity{

    public abstract Fragment createFragment();

    public int getLayoutResource(){
        return R.layout.activity_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment manager restores an existing fragment after recreation, so a new one is
        // added only when the container is empty; otherwise duplicates would stack.
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_container);

        if(fragment == null){
            fragment = createFragment();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }

    }

}
