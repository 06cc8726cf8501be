package common;

/**
 * Which of its variants this object is, chosen by index when it is made.
 */
public final class IndexedFactory {

    public final int index;

    public IndexedFactory(int index) {
        this.index = index;
    }
}
