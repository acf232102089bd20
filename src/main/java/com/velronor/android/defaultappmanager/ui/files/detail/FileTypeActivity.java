/*
 * Starts a FileTypeFragment for one file type and relays the confirm dialog's answer to it.
 * newIntent stores the MimeEntry id's string form under "fileTypeName". createFragment hands the
 * whole extras bundle on as the fragment's arguments, so the fragment reads the id under that key.
 */
package com.velronor.android.defaultappmanager.ui.files.detail;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.activity.SingleFragmentActivity;
import app.applist.AppListFragment;
import app.applist.ConfirmDialogFragment;
import app.ui.home.filetype.FileTypeFragment;

import com.velronor.android.defaultappmanager.R;

import java.util.UUID;

/**
 * Detail screen of one file type. Its extras become the arguments of its FileTypeFragment, which
 * also gets the answer of the confirm dialog.
 */
public class FileTypeActivity extends SingleFragmentActivity implements ConfirmDialogFragment.ConfirmListener {

    public static Intent newIntent(Context context, UUID fileTypeId) {
        Intent intent = new Intent(context, FileTypeActivity.class);
        intent.putExtra("fileTypeName", fileTypeId.toString());
        return intent;
    }

    @Override
    public Fragment createFragment() {
        Fragment fragment = new FileTypeFragment();
        // The extras bundle is shared unchanged; a key added to newIntent is visible to the
        // fragment without further wiring.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    /**
     * Looks up the fragment in fragment_container, which must be an AppListFragment for the cast
     * to hold, and passes it the dialog.
     */
    @Override
    public void onConfirm(DialogFragment dialog) {
        ((AppListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container)).onConfirm(dialog);
    }
}
