package checks;

public final class Checks {

    private Checks() {
    }

    /** Returns reference, or throws NullPointerException when it is null. */
    public static <T> T notNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
