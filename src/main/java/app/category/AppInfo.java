/*
 * Turns a package name or an intent into what a list row shows: a label, a package name and an
 * icon. resolveApp asks the PackageManager which activity would take the intent, then fills the
 * AppInfo through loadLabel and loadIcon. Both helpers fall back instead of throwing when the
 * package is unknown.
 */
package app.category;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

/**
 * An installed app as the lists show it: its label, package name and icon.
 */
public class AppInfo {

    /**
     * Public and mutable; nothing here copies or checks them.
     */
    public String appName;
    public String packageName;
    public Drawable icon;

    public AppInfo(String appName, String packageName, Drawable icon) {
        this.appName = appName;
        this.packageName = packageName;
        this.icon = icon;
    }

    /**
     * Returns the package's label, or the package name itself when it is not installed, so a row
     * always has some text.
     */
    public static String loadLabel(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getApplicationInfo(packageName, 0).loadLabel(packageManager).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }

    /**
     * Returns the app's icon, or the system's default activity icon when the package is not found.
     */
    public static Drawable loadIcon(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return packageManager.getDefaultActivityIcon();
        }
    }

    /**
     * The app that opens the intent without asking, or null when no app can open it or the system
     * would ask which one to use (its chooser belongs to the "android" package).
     */
    public static AppInfo resolveApp(Context context, Intent intent) {
        // MATCH_DEFAULT_ONLY keeps only activities that declare the DEFAULT category, as an
        // implicit startActivity would.
        ResolveInfo resolveInfo = context.getPackageManager()
                .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo == null || "android".equals(resolveInfo.activityInfo.packageName)) {
            return null;
        }
        String packageName = resolveInfo.activityInfo.packageName;
        return new AppInfo(loadLabel(context, packageName), packageName, loadIcon(context, packageName));
    }
}
