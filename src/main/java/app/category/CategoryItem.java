/*
 * Pairs a label with the intent whose default handler it shows and a CategoryType for its look;
 * resolve hands that intent to AppInfo.resolveApp.
 */
package app.category;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

/**
 * One kind of default app: the intent whose default app it shows.
 */
public class CategoryItem {

    public final UUID id;
    public final String label;
    public final Intent intent;
    public final CategoryType category;

    public CategoryItem(String label, Intent intent, CategoryType category) {
        // A name-based UUID of the label bytes, so the same label gives the same id in every
        // process and the id can travel in an intent; two equal labels would share one id.
        this.id = UUID.nameUUIDFromBytes(label.getBytes());
        this.label = label;
        this.intent = intent;
        this.category = category;
    }

    public AppInfo resolve(Context context) {
        return AppInfo.resolveApp(context, intent);
    }
}
