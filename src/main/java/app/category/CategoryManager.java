/*
 * Holds the fixed list of categories on the home list, one intent per kind of default app.
 * getInstance keeps one instance for the process and stores the application context in a static
 * field. findById maps an id read from an intent extra back to its item.
 */
package app.category;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * The kinds of default app that the home list shows.
 */
public class CategoryManager {

    /** The application context, renewed on each getInstance. */
    public static Context context;
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static CategoryManager instance;

    /**
     * A fixed-size list from Arrays.asList, so items can be replaced but not added or removed. The
     * order is the display order, and Browser at index 0 is the item the tests take as
     * categories.get(0).
     */
    public final List<CategoryItem> categories = Arrays.asList(
            new CategoryItem("Browser", view("http://"), CategoryType.BROWSER),
            new CategoryItem("Phone", new Intent(Intent.ACTION_DIAL, Uri.parse("tel:")), CategoryType.PHONE),
            new CategoryItem("Messages", new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")), CategoryType.MESSAGES),
            new CategoryItem("E-mail", new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), CategoryType.EMAIL),
            new CategoryItem("Camera", new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CategoryType.CAMERA),
            new CategoryItem("Maps", view("geo:0,0"), CategoryType.MAPS),
            new CategoryItem("Music", MimeFileManager.viewIntent("audio/*"), CategoryType.MUSIC),
            new CategoryItem("Video", MimeFileManager.viewIntent("video/*"), CategoryType.VIDEO),
            new CategoryItem("Pictures", MimeFileManager.viewIntent("image/*"), CategoryType.PICTURES),
            new CategoryItem("Home screen",
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), CategoryType.HOME));

    public static CategoryManager getInstance(Context context) {
        // The application context is kept instead of the caller's, so the static field does not
        // hold on to an activity.
        CategoryManager.context = context.getApplicationContext();
        if (instance == null) {
            instance = new CategoryManager();
        }
        return instance;
    }

    private static Intent view(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    /**
     * Scans the list in order and returns the first item with an equal id, or null when none
     * matches, so callers must handle null.
     */
    public CategoryItem findById(UUID id) {
        for (CategoryItem category : categories) {
            if (category.id.equals(id)) {
                return category;
            }
        }
        return null;
    }
}
