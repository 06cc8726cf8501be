package common;

/**
 * Which of its variants this object is, chosen by index when it is made.
 */
public final class IndexedListener {

    public final int index;

    public IndexedListener(int index) {
        this.index = index;
    }
}
