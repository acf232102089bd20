package app.category2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.category.AppInfo;
import app.category.CategoryItem;
import app.category.CategoryManager;
import app.applist.AppListFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * App list for one category: each installed activity matching the category intent, plus the
 * current default.
 */
public class CategoryFragment extends AppListFragment {

    public CategoryItem category;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // Get the category id of the current fragment
        Bundle args = this.getArguments();
        if (args != null) {
            // The id arrives as a UUID string under "categoryName". A null or non-UUID value makes
            // fromString throw.
            UUID categoryId = UUID.fromString(args.getString("categoryName"));
            // Arguments are required. Without them, category stays null and category.intent below
            // throws NullPointerException.
            category = CategoryManager.getInstance(getContext()).findById(categoryId);
        }

        /* Obtain the list of all apps capable of handling the current category */

        CategoryManager manager = CategoryManager.getInstance(getActivity());

        // Initialize AppInfo list of installed apps matching the current category
        List<AppInfo> installedApps = new ArrayList<>();

        Context context = CategoryManager.context;
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(
                category.intent, 0);

        // Get only the package names and convert them to AppInfo objects
        for(ResolveInfo resolveInfo : resolveInfoList){
            String packageName = resolveInfo.activityInfo.packageName;
            String appName = AppInfo.loadLabel(context, packageName);
            Drawable icon = AppInfo.loadIcon(context, packageName);
            installedApps.add(new AppInfo(appName, packageName, icon));
        }

        // Assign the resolved apps
        apps = installedApps;

        // Assign the default app for the current category as an AppInfo object,
        // null if no default is set
        currentApp = category.resolve(getContext());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void refresh(){
        // assign the default app for the current category as a AppInfo object
        currentApp = category.resolve(getContext());
    }

    @Override
    public boolean hasDefaultApp(){
        // A default app exists if the category intent resolves to one
        return AppInfo.resolveApp(getContext(), category.intent) != null;
    }

    @Override
    public Intent getIntent(){
        return category.intent;
    }
}
