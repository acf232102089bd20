/*
 * Renders the launch screen under Robolectric so its texts and pixels can be inspected without a
 * device. launch starts MainActivity with the package's launcher intent and idles the main looper
 * so posted work has run. dump then prints every visible, non-empty text in the content view, and
 * save writes a PNG of the window. The same two steps run for the latest dialog when one is
 * showing. The qualifiers fix a 360 by 640 dp screen at xhdpi, two pixels per dp, so images are at
 * most 720 by 1280 pixels.
 */
package com.velronor.android.defaultappmanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import com.velronor.android.defaultappmanager.ui.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric from its launcher intent, prints the texts on screen (the
 * consent dialog too when it is up) and saves a PNG of each window. Not part of the default
 * suite (the name does not match Surefire's *Test pattern). Run with:
 *   mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The activity class is fixed to MainActivity; the launcher intent only supplies the
        // action and category its getIntent returns.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        try (ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, launcher).setup()) {
            MainActivity activity = controller.get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Launched " + activity.getComponentName().flattenToShortString()
                    + " title=\"" + activity.getSupportActionBar().getTitle() + "\"");
            dump(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
            // The folder can be changed with -Dlauncher.screenshots; a relative path resolves
            // against the working directory of the test run.
            String dir = System.getProperty("launcher.screenshots", "target/screenshots");
            save(activity.getWindow(), new File(dir, "launch.png"));
            // The latest dialog may already be dismissed, so isShowing decides whether it is
            // printed and saved.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog:");
                dump(dialog.getWindow().getDecorView(), "  ");
                save(dialog.getWindow(), new File(dir, "launch-dialog.png"));
            }
        }
    }

    /**
     * Copies the window into a bitmap the size of its decor view and writes it as PNG;
     * createBitmap throws when the view has a zero width or height.
     */
    private static void save(Window window, File out) throws Exception {
        View decor = window.getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // The callback does nothing; the looper is idled next so anything the request posted to
        // the main handler has run before the bitmap is written.
        PixelCopy.request(window, bitmap, r -> { }, new Handler(Looper.getMainLooper()));
        shadowOf(Looper.getMainLooper()).idle();
        // Creates the folder on first use; a false result from mkdirs when it already exists is
        // ignored.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /**
     * Walks the tree depth first, adding two spaces of indent per level. A view that is not
     * VISIBLE is skipped with its whole subtree, and Buttons print too because they extend
     * TextView.
     */
    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + v.getClass().getSimpleName() + " \"" + ((TextView) v).getText() + "\"");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
