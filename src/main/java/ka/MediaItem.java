package ka;

/**
 * One picture of My Creations: its file path, and whether it is the one marked in the preview's
 * thumbnail strip.
 */
public final class MediaItem {
    public String path;
    public boolean selected;

    public MediaItem() {
    }

    public MediaItem(String path) {
        this.path = path;
    }
}
