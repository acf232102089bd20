/*
 * Drives the category and file-type detail screens under Robolectric. Apps are registered through
 * InstalledApps, then a detail activity is built from the same newIntent the home list uses and
 * the main looper is idled. Each test reads the default app's name, the capable-apps list and the
 * state of the open and set/clear buttons, then clicks and checks what the activity started.
 * getNextStartedActivity removes the intent it returns, so successive calls see the starts in
 * order and null means nothing more was started.
 */
package com.velronor.android.defaultappmanager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.applist.AppViewHolder;
import app.category.CategoryItem;
import app.category.CategoryManager;
import app.category.MimeEntry;
import app.category.MimeFileManager;
import com.google.android.gms.ads.AdView;
import com.velronor.android.defaultappmanager.ui.categories.detail.CategoryActivity;
import com.velronor.android.defaultappmanager.ui.files.detail.FileTypeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final CategoryItem browser = CategoryManager.getInstance(context).categories.get(0);

    /**
     * setup runs the activity through create, start, resume and visible; the idle then runs
     * whatever those steps posted, so the views are final before the test reads them.
     */
    private ActivityController<CategoryActivity> open(CategoryItem category) {
        ActivityController<CategoryActivity> controller = Robolectric.buildActivity(CategoryActivity.class,
                CategoryActivity.newIntent(context, category.id)).setup();
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    /** Installs two browsers, neither the default, so the system asks which one to use. */
    private ComponentName installTwoBrowsers() throws Exception {
        // Both register for the browser intent; only Web's component is returned because the tests
        // make Web the default.
        ComponentName web = InstalledApps.install("org.example.web", "Web", browser.intent);
        InstalledApps.install("org.example.surf", "Surf", browser.intent);
        // With the chooser switched on, resolving the browser intent finds the system chooser in
        // "android", so AppInfo.resolveApp gives null and the screen shows no default.
        InstalledApps.packageManager().setShouldShowActivityChooser(true);
        return web;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RecyclerView apps(Activity activity) {
        return activity.findViewById(R.id.apps_capable_recyclerview);
    }

    private static Button button(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Taps the set/clear button, then the confirm dialog's button. */
    private static void confirm(Activity activity, int which) {
        button(activity, R.id.set_clear_default_app_button).performClick();
        // The dialog appears only after work posted by the click has run, so the looper is idled
        // before the latest dialog is read.
        shadowOf(getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        // Idled again so the answer reaches the activity before the caller checks what it started.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Calls the latest popup's listener with the item of that id, as a tap on it would; the popup
     * is never drawn or touched.
     */
    private static void choose(int itemId) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    @Test
    public void detailShowsTheDefaultAndCapableAppsAndOpensTheDefault() throws Exception {
        // A single handler resolves directly, so Web is the default without makeDefault.
        ComponentName web = InstalledApps.install("org.example.web", "Web", browser.intent);
        CategoryActivity activity = open(browser).get();

        assertEquals("Web", text(activity, R.id.default_app_name_text_view));
        assertEquals(1, apps(activity).getAdapter().getItemCount());
        assertEquals("Web", ((AppViewHolder) apps(activity).findViewHolderForAdapterPosition(0)).nameView.getText());
        // The bottom banner in the detail layout is an AdView.
        assertTrue(activity.findViewById(R.id.bottom_banner_ad) instanceof AdView);

        button(activity, R.id.open_app_button).performClick();
        // The open button starts the default app's component.
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void setDefaultConfirmsThenLetsTheSystemAskAndShowsTheChoiceOnReturn() throws Exception {
        ComponentName web = installTwoBrowsers();
        ActivityController<CategoryActivity> controller = open(browser);
        CategoryActivity activity = controller.get();
        // Two capable apps and no default: both are listed, there is nothing to open, and the
        // button offers to set one.
        assertEquals("Not set", text(activity, R.id.default_app_name_text_view));
        assertEquals(2, apps(activity).getAdapter().getItemCount());
        assertFalse(button(activity, R.id.open_app_button).isEnabled());
        assertEquals("Set default", text(activity, R.id.set_clear_default_app_button));

        confirm(activity, DialogInterface.BUTTON_NEGATIVE);
        // The negative answer starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        confirm(activity, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Pick an app and tap Always", ShadowToast.getTextOfLatestToast());
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, asked.getAction());
        assertEquals(browser.intent.getData(), asked.getData());

        // Makes Web the default, as if the user had picked it with Always.
        InstalledApps.makeDefault(web, browser.intent);
        // The new default shows only after pause and resume, so the screen reads its state again
        // when it resumes.
        controller.pause().resume();
        assertEquals("Web", text(activity, R.id.default_app_name_text_view));
        assertEquals("Clear default", text(activity, R.id.set_clear_default_app_button));
        assertTrue(button(activity, R.id.open_app_button).isEnabled());
    }

    @Test
    public void clearDefaultConfirmsThenOpensTheDefaultAppsDetails() throws Exception {
        ComponentName web = installTwoBrowsers();
        // With Web as the default, resolving finds it even though the chooser is on.
        InstalledApps.makeDefault(web, browser.intent);
        CategoryActivity activity = open(browser).get();
        assertEquals("Clear default", text(activity, R.id.set_clear_default_app_button));

        confirm(activity, DialogInterface.BUTTON_POSITIVE);

        assertEquals("Tap Open by default, then Clear defaults", ShadowToast.getTextOfLatestToast());
        // Clearing goes through the default app's details page in Settings, addressed by a
        // package: URI of its package.
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:org.example.web", details.getDataString());
    }

    @Test
    public void appRowMenuOpensTheAppsSettingsOrTheApp() throws Exception {
        ComponentName web = InstalledApps.install("org.example.web", "Web", browser.intent);
        CategoryActivity activity = open(browser).get();
        // The row of the only capable app.
        AppViewHolder row = (AppViewHolder) apps(activity).findViewHolderForAdapterPosition(0);

        row.optionsButton.performClick();
        choose(R.id.app_settings);
        // This call takes the settings intent, so the next one sees only what the icon menu
        // starts.
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:org.example.web", details.getDataString());

        // Tapping the icon opens the same popup menu as the options button.
        row.iconView.performClick();
        choose(R.id.open_app);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void anAppWithoutALauncherActivityIsNotStarted() throws Exception {
        // With false the app still resolves as the default, so the open button is enabled, yet
        // neither open path below starts an activity.
        InstalledApps.install("org.example.web", "Web", browser.intent, false);
        CategoryActivity activity = open(browser).get();
        assertTrue(button(activity, R.id.open_app_button).isEnabled());

        button(activity, R.id.open_app_button).performClick();
        ((AppViewHolder) apps(activity).findViewHolderForAdapterPosition(0)).iconView.performClick();
        choose(R.id.open_app);
        // Null after both taps: neither the button nor the menu item started anything.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theConfirmDialogSurvivesRecreationWithItsMessage() throws Exception {
        installTwoBrowsers();
        ActivityController<CategoryActivity> controller = open(browser);
        // Shows the confirm dialog but answers only after recreation.
        button(controller.get(), R.id.set_clear_default_app_button).performClick();
        shadowOf(getMainLooper()).idle();

        // recreate destroys the activity and builds a new one from saved state; the dialog comes
        // back with its message.
        CategoryActivity activity = controller.recreate().get();
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.dialog_set_default),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Read from the recreated activity, so the answer went to the new instance and not the
        // destroyed one.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void fileTypeDetailShowsTheAppsForItsType() throws Exception {
        MimeEntry pdf = MimeFileManager.getInstance(context).entries.get(0);
        InstalledApps.install("org.example.reader", "Reader", pdf.intent);
        // Built from FileTypeActivity.newIntent, whose extra is "fileTypeName" rather than the
        // category key.
        FileTypeActivity activity = Robolectric.buildActivity(FileTypeActivity.class,
                FileTypeActivity.newIntent(context, pdf.id)).setup().get();
        shadowOf(getMainLooper()).idle();

        assertEquals("Reader", text(activity, R.id.default_app_name_text_view));
        assertEquals(1, apps(activity).getAdapter().getItemCount());
        assertTrue(button(activity, R.id.open_app_button).isEnabled());
    }

    @Test
    public void withoutAnAppTheListShowsItsMessageAndWithOneAppNothingIsToSet() throws Exception {
        CategoryActivity none = open(browser).get();
        assertEquals(1, apps(none).getAdapter().getItemCount());
        // With no capable app the adapter holds one row of view type 10, its message row, instead
        // of app rows of type 0.
        assertEquals(10, apps(none).getAdapter().getItemViewType(0));
        assertEquals("Not set", text(none, R.id.default_app_name_text_view));
        assertFalse(button(none, R.id.open_app_button).isEnabled());
        // Nothing to open and nothing to set or clear.
        assertFalse(button(none, R.id.set_clear_default_app_button).isEnabled());

        InstalledApps.install("org.example.web", "Web", browser.intent);
        CategoryActivity one = open(browser).get();
        assertEquals(0, apps(one).getAdapter().getItemViewType(0));
        assertTrue(button(one, R.id.open_app_button).isEnabled());
        // The single app is shown and can be opened, but set/clear stays disabled since there is
        // no other app to choose.
        assertFalse(button(one, R.id.set_clear_default_app_button).isEnabled());
    }

    @Test(expected = IllegalArgumentException.class)
    public void aMalformedIdIsRejected() {
        // setup is expected to throw IllegalArgumentException when the extra is not a UUID string.
        Robolectric.buildActivity(CategoryActivity.class,
                new Intent(context, CategoryActivity.class).putExtra("categoryName", "not-an-id")).setup();
    }
}
