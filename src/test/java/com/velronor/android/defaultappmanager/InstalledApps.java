/*
 * Sets up Robolectric's shadow package manager for tests by installing fake apps and choosing
 * default handlers. Each install registers a package whose label is set through nonLocalizedLabel.
 * It also adds one activity, named after the package plus ".Main", with a filter built from a
 * sample intent: the filter takes the intent's action, the default category, and either its MIME
 * type or its scheme. A launcher filter is added to that activity unless the caller asks
 * otherwise. makeDefault then records that activity as the preferred one for the intent's action
 * and scheme. All helpers act on the current test application's package manager, so what one call
 * installs is seen by the next within the same test.
 */
package com.velronor.android.defaultappmanager;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** Installs apps in Robolectric's package manager, each with one activity that handles an intent. */
final class InstalledApps {

    private InstalledApps() {
    }

    /**
     * Every helper goes through this shadow of the current application's package manager, so
     * packages, activities and filters all land on the same instance.
     */
    static ShadowPackageManager packageManager() {
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    }

    /** Installs a launchable app named label whose activity opens intents like handles. */
    static ComponentName install(String packageName, String label, Intent handles) throws Exception {
        return install(packageName, label, handles, true);
    }

    /** As above; an app that is not launchable has no launcher activity, so no launch intent. */
    static ComponentName install(String packageName, String label, Intent handles, boolean launchable)
            throws Exception {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        // Because PackageItemInfo.loadLabel returns nonLocalizedLabel when it is set, the label
        // reads back without any string resource.
        app.nonLocalizedLabel = label;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = app;
        packageManager().installPackage(info);

        // The component name is derived, never chosen: for example, package com.example.mail gives
        // the activity com.example.mail.Main.
        ComponentName activity = new ComponentName(packageName, packageName + ".Main");
        packageManager().addActivityIfNotPresent(activity);
        IntentFilter filter = new IntentFilter(handles.getAction());
        // Without CATEGORY_DEFAULT the filter would not match when resolution is limited to
        // default activities, as it is for startActivity and for queryIntentActivities with
        // MATCH_DEFAULT_ONLY.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // A type takes precedence over a scheme. An intent with both gets only its type in the
        // filter, and one with neither gets a filter on the action alone.
        if (handles.getType() != null) {
            filter.addDataType(handles.getType());
        } else if (handles.getScheme() != null) {
            filter.addDataScheme(handles.getScheme());
        }
        packageManager().addIntentFilterForActivity(activity, filter);
        if (launchable) {
            // This second filter goes on the same activity, so one component is both the handler
            // of the sample intent and the package's launcher entry.
            IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
            launcher.addCategory(Intent.CATEGORY_LAUNCHER);
            packageManager().addIntentFilterForActivity(activity, launcher);
        }
        return activity;
    }

    /** Makes activity the default for intents like handles, as "Always" in the system's chooser does. */
    @SuppressWarnings("deprecation")
    static void makeDefault(ComponentName activity, Intent handles) {
        Context context = RuntimeEnvironment.getApplication();
        IntentFilter filter = new IntentFilter(handles.getAction());
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(handles.getScheme());
        // Unlike install, this filter always uses the scheme and never the type, so it fits
        // intents such as a view of an https link. The null set means no list of alternative
        // components is passed with the preference. addPreferredActivity is deprecated in the
        // platform, which is why deprecation warnings are suppressed.
        context.getPackageManager().addPreferredActivity(filter, IntentFilter.MATCH_CATEGORY_SCHEME, null, activity);
    }
}
