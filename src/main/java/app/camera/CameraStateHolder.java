/*
 * Pairs a camera with live state data that starts from a w.d_2 built from 5 and null.
 */
package app.camera;

public final class CameraStateHolder {

    public final y.c0_2 camera;
    public final androidx.lifecycle.MutableLiveData<w.q_2> cameraState;

    public CameraStateHolder(y.c0_2 camera) {
        this.camera = camera;
        cameraState = new androidx.lifecycle.MutableLiveData<>();
        // postValue delivers on the main thread later, so the value may be absent right after
        // construction.
        cameraState.postValue(new w.d_2(5, null));
    }
}
