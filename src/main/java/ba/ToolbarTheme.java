package ba;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * Colours of the picker's crop toolbar: the background as a hex string, the title and the icons.
 */
public final class ToolbarTheme {
    public final String colorHex;
    public final int titleColor;
    public final int iconColor;

    public ToolbarTheme(String colorHex, int titleColor, int iconColor) {
        this.colorHex = colorHex;
        this.titleColor = titleColor;
        this.iconColor = iconColor;
    }

    // An empty hex string means black, as the crop screen reads it.
    public final int getToolbarColor() {
        return Color.parseColor(TextUtils.isEmpty(this.colorHex) ? "#000000" : this.colorHex);
    }

    public final int getTitleColor() {
        return this.titleColor;
    }

    public final int getIconColor() {
        return this.iconColor;
    }
}
