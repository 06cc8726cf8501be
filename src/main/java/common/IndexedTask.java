package common;

/**
 * Which of its variants this object is, chosen by index when it is made.
 */
public final class IndexedTask {

    public final int index;

    public IndexedTask(int index) {
        this.index = index;
    }
}
