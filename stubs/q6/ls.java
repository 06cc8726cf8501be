package q6;

// Stand-in for the Google Mobile Ads init-thread flags: a (single background thread) and b
// (background pool), off by default, so initialising runs on the calling thread.
public final class ls {
    public static final ls a = new ls(Boolean.FALSE);
    public static final ls b = new ls(Boolean.FALSE);

    public volatile Object value;

    public ls(Object value) {
        this.value = value;
    }

    public Object d() {
        return value;
    }
}
