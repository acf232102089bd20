/*
 * Lists every kind of default app, categories and file types alike; each constant gets an
 * IconColor built from the shared ic_category drawable and its own colour.
 */
package app.category;

import com.velronor.android.defaultappmanager.R;

/**
 * The kinds of default app; each gives its cards their icon and colour.
 */
public enum CategoryType {
    BROWSER(0xFF1E88E5),
    PHONE(0xFF43A047),
    MESSAGES(0xFF00897B),
    EMAIL(0xFFE53935),
    CAMERA(0xFF6D4C41),
    MAPS(0xFF7CB342),
    MUSIC(0xFF8E24AA),
    VIDEO(0xFFD81B60),
    PICTURES(0xFFF4511E),
    HOME(0xFF3949AB),
    DOCUMENTS(0xFF546E7A),
    ARCHIVES(0xFF8D6E63),
    APPS(0xFF00ACC1);

    public final IconColor iconColor;

    CategoryType(int color) {
        iconColor = new IconColor(R.drawable.ic_category, color);
    }
}
