/*
 * Declares state queries, mode setters, image get and accept calls, and a builder hook for a
 * capture controller.
 */
package app.camera;

public interface CaptureController {

    boolean isEnabled();

    boolean isActive();

    void setAutoMode(boolean value);

    void setLocked(boolean auto);

    androidx.camera.core.ImageProxy getCurrentImage();

    boolean acceptImage(androidx.camera.core.ImageProxy image);

    void setCaptureMode(y.o1_2.b_2 builder);
}
