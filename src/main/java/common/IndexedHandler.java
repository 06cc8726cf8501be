package common;

/**
 * Which of its variants this object is, chosen by index when it is made.
 */
public final class IndexedHandler {

    public final int index;

    public IndexedHandler(int index) {
        this.index = index;
    }
}
