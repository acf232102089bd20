/*
 * An immutable pair of a drawable resource id and a card colour.
 */
package app.category;

/**
 * The icon of a card (a drawable id, 0 for none) and the colour of the card behind it.
 */
public class IconColor {

    public final int iconRes;
    public final int color;

    public IconColor(int iconRes, int color) {
        this.iconRes = iconRes;
        this.color = color;
    }
}
