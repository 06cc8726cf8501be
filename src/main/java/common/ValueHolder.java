package common;

/**
 * A mutable holder of one value, empty when made.
 */
public final class ValueHolder {

    public Object value;
}
