/*
 * Starts a CategoryFragment for one category and relays the confirm dialog's answer to it.
 * newIntent stores the category id's string form under "categoryName". createFragment hands the
 * whole extras bundle on as the fragment's arguments. DetailTest shows that a malformed id in that
 * extra makes setup throw IllegalArgumentException.
 */
package com.velronor.android.defaultappmanager.ui.categories.detail;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.activity.SingleFragmentActivity;
import app.applist.AppListFragment;
import app.applist.ConfirmDialogFragment;
import app.category2.CategoryFragment;

import com.velronor.android.defaultappmanager.R;

import java.util.UUID;

/**
 * Detail screen of one category. Its extras become the arguments of its CategoryFragment, which
 * also gets the answer of the confirm dialog.
 */
public class CategoryActivity extends SingleFragmentActivity implements ConfirmDialogFragment.ConfirmListener {

    public static Intent newIntent(Context context, UUID categoryId) {
        Intent intent = new Intent(context, CategoryActivity.class);
        intent.putExtra("categoryName", categoryId.toString());
        return intent;
    }

    @Override
    public Fragment createFragment() {
        Fragment fragment = new CategoryFragment();
        // The fragment gets the same bundle the intent carried, so it reads the id under the same
        // "categoryName" key.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    /**
     * The fragment in fragment_container must be an AppListFragment for this cast to hold; the
     * answer reaches the current fragment, including one rebuilt after recreation.
     */
    @Override
    public void onConfirm(DialogFragment dialog) {
        ((AppListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container)).onConfirm(dialog);
    }
}
