/*
 * A text view whose line height comes from its own attributes or its text appearance. The
 * constructor wraps the context with ThemeOverlay before calling super. When the theme flag
 * allows, it looks for a line height on the view itself and only then in the referenced text
 * appearance. setTextAppearance repeats the appearance step for later changes. resolveDimension is
 * the lookup both paths share. setLineHeight is called only with a size of zero or more.
 */
package app.textstyle;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.dravebex.funnyface.editor.R;

import app.attrs.ThemeAttributes;
import app.overlay.ThemeOverlay;
import app.support.ResourceTables;

/**
 * A text view that applies the line height of its text appearance when the theme
 * enables textAppearanceLineHeightEnabled.
 */
public final class LineHeightTextView extends AppCompatTextView {

    public LineHeightTextView(Context context, AttributeSet attrs) {
        super(
                ThemeOverlay.wrap(context, attrs, android.R.attr.textViewStyle, 0), attrs, android.R.attr.textViewStyle);
        // Read after super, so the theme used below is that of the context the view actually
        // holds.
        Context context2 = getContext();

        if (ThemeAttributes.resolveBoolean(context2, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = context2.getTheme();
            TypedArray viewAttributes =
                    theme.obtainStyledAttributes(attrs, ResourceTables.textAppearanceLineHeightAttrs,
                            android.R.attr.textViewStyle, 0);

            // Indexes 1 and 2 of textAppearanceLineHeightAttrs are tried in that order. -1 means
            // neither gave a size.
            int lineHeightAttribute = resolveDimension(context2, viewAttributes, 1, 2);
            // Each TypedArray is recycled right after use, as the framework requires for obtained
            // arrays.
            viewAttributes.recycle();

            // A line height set on the view wins; the text appearance is consulted only when none
            // was found.
            if (lineHeightAttribute == -1) {
                TypedArray styleAttributes =
                        theme.obtainStyledAttributes(
                                attrs,
                                ResourceTables.textAppearanceLineHeightAttrs,
                                android.R.attr.textViewStyle,
                                0);
                // Index 0 is read as a resource ID and used as the text appearance style. -1 means
                // none was given.
                int lineHeightTextAppearanceAttribute = styleAttributes.getResourceId(0, -1);
                styleAttributes.recycle();
                if (lineHeightTextAppearanceAttribute != -1) {
                    applyTextAppearanceLineHeight(lineHeightTextAppearanceAttribute, theme);
                }
            }
        }
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);

        if (ThemeAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            // Runs after super has applied the appearance, so the line height from resId is set
            // last.
            applyTextAppearanceLineHeight(resId, context.getTheme());
        }
    }

    /**
     * Returns the first size of zero or more found at the given indexes, or -1 if none gives one.
     * For example, with indexes 1 and 2, index 1 unset and index 2 at 20dp on a density-2 screen,
     * the result is 40.
     */
    public static int resolveDimension(
            Context context, TypedArray viewAttributes, int... attributeResId) {
        int dimension = -1;

        // The loop stops at the first index that yields a size of zero or more.
        for (int i = 0; i < attributeResId.length && dimension < 0; i++) {
            TypedValue value = new TypedValue();
            // A theme attribute reference is resolved against the current theme first.
            if (viewAttributes.getValue(attributeResId[i], value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
                // value.data holds the referenced attribute's ID, which is resolved in the theme
                // to get the actual size.
                TypedArray typedArray1 = context.getTheme().obtainStyledAttributes(new int[]{value.data});
                dimension = typedArray1.getDimensionPixelSize(0, -1);
                typedArray1.recycle();
            } else {
                dimension = viewAttributes.getDimensionPixelSize(attributeResId[i], -1);
            }
        }

        return dimension;
    }

    /**
     * Looks up the size in style resId at indexes 1 and 2 of ResourceTables.letterSpacingAttrs. A
     * negative result leaves the current line height unchanged.
     */
    public final void applyTextAppearanceLineHeight(int resId, Resources.Theme theme) {

        TypedArray typedArray1 =
                theme.obtainStyledAttributes(resId, ResourceTables.letterSpacingAttrs);

        int lineHeight = resolveDimension(getContext(), typedArray1, 1, 2);
        typedArray1.recycle();

        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }
}
