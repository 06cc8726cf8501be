package app.camera;

import com.dravebex.funnyface.editor.activity.FaceActivity;

/**
 * Maps the face screen's deform mode to the branch that handles it: 0 restore, 1 forward, 2 bloat,
 * 3 wrinkle. No mode gives -1.
 */
public final class EnumOrdinals {

    private EnumOrdinals() {
    }

    public static int ordinalOf(FaceActivity.DeformMode mode) {
        return mode == null ? -1 : mode.ordinal();
    }
}
