/*
 * Exercises MainActivity's home list and HomeAdapter under Robolectric. The categories list shows
 * an instructions card, the categories from CategoryManager with each default's name, and banner
 * rows; a switcher popup swaps it for the file types from MimeFileManager. Rows open the detail
 * screens with the item's id as an extra. The last test builds HomeAdapter directly to pin its
 * view types and where loadAds places banners.
 */
package com.velronor.android.defaultappmanager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.applist.HomeAdapter;
import app.category.CategoryItem;
import app.category.CategoryManager;
import app.category.MimeEntry;
import app.category.MimeFileManager;
import app.defaults.manager.base.ui.mimetype.MimeTypeViewHolder;
import app.home.CategoryViewHolder;
import com.google.android.gms.ads.AdView;
import com.velronor.android.defaultappmanager.ui.MainActivity;
import com.velronor.android.defaultappmanager.ui.categories.detail.CategoryActivity;
import com.velronor.android.defaultappmanager.ui.files.detail.FileTypeActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The list MainActivity shows, in the same order: categories.get(0) is the Browser row at
     * adapter position 1, right after the card.
     */
    private final List<CategoryItem> categories = CategoryManager.getInstance(context).categories;

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static RecyclerView list(MainActivity activity) {
        return activity.findViewById(R.id.category_recycler_view);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Calls the popup's listener with the chosen item, then idles so the fragment swap it triggers
     * has run before the test reads the screen.
     */
    private static void choose(int itemId) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void startShowsCategoriesWithTheirDefaultsAndABanner() throws Exception {
        // Only Browser gets an app; Phone keeps no default.
        InstalledApps.install("org.example.web", "Web", categories.get(0).intent);
        MainActivity activity = start();

        assertEquals("Default Apps", activity.getSupportActionBar().getTitle().toString());
        assertEquals("Categories", text(activity.findViewById(R.id.currently_selected_text_view)));
        RecyclerView list = list(activity);
        // Ten categories plus the card and one banner give 12 rows.
        assertEquals(categories.size() + 2, list.getAdapter().getItemCount());
        // Type 4 is the card and type 1 a banner; the banner at 7 follows the card and six
        // categories, so Browser is at 1 and Phone at 2.
        assertEquals(4, list.getAdapter().getItemViewType(0));
        assertEquals(1, list.getAdapter().getItemViewType(7));
        CategoryViewHolder browser = (CategoryViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("Browser", text(browser.titleView));
        assertEquals("Web", text(browser.nameView));
        CategoryViewHolder phone = (CategoryViewHolder) list.findViewHolderForAdapterPosition(2);
        // A category without a default shows a message naming its kind instead of an app name.
        assertEquals("No default phone app set", text(phone.nameView));
        // the banner was requested, and the ad SDK stand-in's no-fill answer reached its listener
        assertFalse(ShadowLog.getLogsForTag("CATEGORY").isEmpty());
    }

    @Test
    public void tappingTheInstructionsCardRemovesIt() {
        RecyclerView list = list(start());
        int count = list.getAdapter().getItemCount();

        // Position 0 is the instructions card; tapping it removes it from the list.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals(count - 1, list.getAdapter().getItemCount());
        // After removal the first category moves up to position 0.
        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof CategoryViewHolder);
    }

    @Test
    public void switcherShowsFileTypesAndCategoriesAgain() {
        MainActivity activity = start();

        // The popup opens from switcher_image_button here and from switcher below; both offer the
        // same nav items.
        activity.findViewById(R.id.switcher_image_button).performClick();
        choose(R.id.nav_file);
        assertEquals("File types", text(activity.findViewById(R.id.currently_selected_text_view)));
        // Two classes named HomeFragment live in different packages, one per list, so each is
        // named in full.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof app.ui.home.HomeFragment);
        RecyclerView list = list(activity);
        // The file-type list has no card: .pdf is at 0 and a banner at 5.
        assertEquals(1, list.getAdapter().getItemViewType(5));
        MimeTypeViewHolder pdf = (MimeTypeViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(".pdf", text(pdf.nameView));
        // A file-type row without a default shows a message that names no kind.
        assertEquals("No default app set", text(pdf.appNameView));

        activity.findViewById(R.id.switcher).performClick();
        choose(R.id.nav_category);
        assertEquals("Categories", text(activity.findViewById(R.id.currently_selected_text_view)));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof app.home.HomeFragment);
    }

    @Test
    public void cardsOpenTheirDetailScreens() {
        MainActivity activity = start();

        // Position 1 is the first category, Browser, right after the card.
        list(activity).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent category = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), category.getComponent().getClassName());
        // The extra is the string form of the item's UUID, under the key
        // CategoryActivity.newIntent writes.
        assertEquals(categories.get(0).id.toString(), category.getStringExtra("categoryName"));

        activity.findViewById(R.id.switcher).performClick();
        choose(R.id.nav_file);
        // On the file-type list, position 0 is .pdf, the first entry.
        list(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent fileType = shadowOf(activity).getNextStartedActivity();
        assertEquals(FileTypeActivity.class.getName(), fileType.getComponent().getClassName());
        assertEquals(MimeFileManager.getInstance(context).entries.get(0).id.toString(),
                fileType.getStringExtra("fileTypeName"));
    }

    @Test
    public void viewTypesFollowTheItemsAndBannersGoWhereTheListReaches() {
        CategoryItem category = categories.get(0);
        MimeEntry entry = MimeFileManager.getInstance(context).entries.get(0);
        // One item of each kind: the String becomes the card (type 4), the CategoryItem type 2 and
        // the MimeEntry type 3; the banner added at 1 is type 1.
        HomeAdapter mixed = new HomeAdapter(context, new ArrayList<>(Arrays.asList("card", category, entry)));
        mixed.loadAds(1, 0, 1);
        assertEquals(Arrays.asList(4, 1, 2, 3), Arrays.asList(mixed.getItemViewType(0),
                mixed.getItemViewType(1), mixed.getItemViewType(2), mixed.getItemViewType(3)));

        List<Object> items = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            items.add(category);
        }
        HomeAdapter spaced = new HomeAdapter(context, items);
        // Eleven rows with arguments 2, 5 and 3 get banners at 2, 7 and 12, so the count grows to
        // 14; 12 equals the list size after two insertions, so a banner may go at the very end.
        spaced.loadAds(2, 5, 3);
        assertEquals(14, spaced.getItemCount());
        for (int position : new int[] {2, 7, 12}) {
            // The banners are inserted into the same list the adapter was given, so they show up
            // in items.
            assertTrue(items.get(position) instanceof AdView);
        }

        HomeAdapter shortList = new HomeAdapter(context, new ArrayList<>(Arrays.asList(category, category)));
        // A first position of 7 lies past a two-row list, so no banner is placed and the ad
        // container stays empty.
        shortList.loadAds(7, 0, 1);
        assertEquals(2, shortList.getItemCount());
        assertTrue(shortList.adContainer.ads.isEmpty());
    }
}
