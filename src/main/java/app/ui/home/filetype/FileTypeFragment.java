/*
 * Lists the installed apps whose activities can handle one file type's intent, and tracks which
 * app currently resolves that intent as the default. onCreate loads the MimeEntry named in its
 * arguments, resolves the current app, then queries the package manager to fill the apps list.
 * refresh and hasDefaultApp resolve the same intent again whenever they are called.
 */
package app.ui.home.filetype;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.applist.AppListFragment;
import app.category.AppInfo;
import app.category.MimeEntry;
import app.category.MimeFileManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FileTypeFragment extends AppListFragment {

    public MimeEntry fileType;

    @Override
    public void refresh() {
        // Only the current app is re-resolved; the apps list built in onCreate stays as it was.
        this.currentApp = AppInfo.resolveApp(
                getContext(), fileType.intent);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The entry is looked up by the UUID stored under "fileTypeName". UUID.fromString throws
        // on a malformed value. Without arguments, fileType must already be assigned, because the query
        // below reads its intent.
        if (getArguments() != null) {
            UUID typeId = UUID.fromString(getArguments().getString("fileTypeName"));
            this.fileType = MimeFileManager.getInstance(getContext()).findById(typeId);
            this.currentApp = AppInfo.resolveApp(getContext(), fileType.intent);
        }

        // The returned instance is dropped; the query below goes through the static
        // MimeFileManager.context.
        MimeFileManager.getInstance(getActivity());
        List<ResolveInfo> resolveInfos = MimeFileManager.context.getPackageManager()
                .queryIntentActivities(fileType.intent, 0);
        ArrayList<AppInfo> installedApps = new ArrayList<>();
        // One AppInfo is added per matching activity, so a package with several matching
        // activities appears more than once.
        for (ResolveInfo resolveInfo : resolveInfos) {
            String packageName = resolveInfo.activityInfo.packageName;
            String label = AppInfo.loadLabel(MimeFileManager.context, packageName);
            Drawable icon = AppInfo.loadIcon(MimeFileManager.context, packageName);
            installedApps.add(new AppInfo(label, packageName, icon));
        }
        this.apps = installedApps;
    }

    @Override
    public Intent getIntent() {
        return fileType.intent;
    }

    @Override
    public boolean hasDefaultApp() {
        // This resolves the intent afresh rather than reading currentApp, so the answer reflects
        // the system's present default.
        return AppInfo.resolveApp(getContext(), fileType.intent) != null;
    }
}
