package app.camera;

import android.hardware.camera2.CameraCharacteristics;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * delegate must be an r.z_2 when a is called and a ListenableFuture when d is called.
 */
public final class CameraKeyDelegate implements u.d_2, p0.b_2.c_2 {

    public final Object delegate;

    public CameraKeyDelegate(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object a(CameraCharacteristics.Key key) {
        return ((r.z_2) delegate).a(key);
    }

    @Override
    public final Object d(p0.b_2.a_2 result) {
        final ListenableFuture future = (ListenableFuture) delegate;

        b0.f_2.e(
                false,
                future,
                result,
                k2.c_2.c());

        // The returned text only labels the wrapped future.
        return "nonCancellationPropagating[" + future + "]";
    }
}
