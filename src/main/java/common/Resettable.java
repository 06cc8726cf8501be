package common;

/**
 * Can be told to reset.
 */
public interface Resettable {

    void onReset();
}
