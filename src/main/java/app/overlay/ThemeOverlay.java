package app.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.dravebex.funnyface.editor.R;

/**
 * Applies the theme overlay a view asks for (materialThemeOverlay, from its attributes or its
 * default style) to the context the view is built with.
 */
public final class ThemeOverlay {

    private static final int[] OVERLAY_ATTRS = {R.attr.materialThemeOverlay};
    private static final int[] ANDROID_THEME_ATTRS = {android.R.attr.theme, R.attr.theme};

    private ThemeOverlay() {
    }

    /**
     * Returns context itself when no overlay is set or context already carries it; otherwise a
     * wrapper with the overlay, and the view's own android:theme (or app:theme) applied on top.
     */
    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int overlayId = a.getResourceId(0, 0);
        a.recycle();

        boolean alreadyApplied = context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getThemeResId() == overlayId;
        if (overlayId == 0 || alreadyApplied) {
            return context;
        }

        Context wrapped = new ContextThemeWrapper(context, overlayId);

        // The view's own theme keeps precedence over the overlay.
        TypedArray t = context.obtainStyledAttributes(attrs, ANDROID_THEME_ATTRS);
        int androidThemeId = t.getResourceId(0, 0);
        int appThemeId = t.getResourceId(1, 0);
        t.recycle();
        int themeId = androidThemeId != 0 ? androidThemeId : appThemeId;
        if (themeId != 0) {
            wrapped.getTheme().applyStyle(themeId, true);
        }
        return wrapped;
    }
}
