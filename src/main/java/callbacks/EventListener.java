package callbacks;

/**
 * Told when the object it listens to is disposed of or released.
 */
public interface EventListener {

    void onDisposed();

    void onReleased();
}
