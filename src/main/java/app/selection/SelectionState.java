package app.selection;

/**
 * The image picker's picked row, shared by its adapter and click listeners. -1 while nothing is
 * picked.
 */
public final class SelectionState {
    public static int selectedPosition = -1;

    private SelectionState() {
    }
}
