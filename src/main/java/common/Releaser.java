package common;

/**
 * Releases an object it was handed.
 */
public interface Releaser {

    void release(Object obj);
}
