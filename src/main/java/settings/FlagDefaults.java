package settings;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The default values of every flag created, in the order the flags were created.
 */
public final class FlagDefaults {

    public static final List<Object> values = new CopyOnWriteArrayList<>();

    private FlagDefaults() {
    }
}
