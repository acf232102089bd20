package app.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import b.l.d.r;
import b.l.d.z;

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

        // After recreation, the fragment in fragment_container is restored. A new one is added
        // only when none is found, since adding it every time would stack duplicates.
        r fragmentManager = m();
        Fragment fragment = fragmentManager.G(R.id.fragment_container);

        if(fragment == null){
            fragment = createFragment();
            z transaction = new b.l.d.a(fragmentManager);
            transaction.b(R.id.fragment_container, fragment);
            transaction.d();
        }

    }

}
