// Stand-in for CameraX's Logger (androidx.camera.core.Logger): b logs an error under a tag.
package w;

import android.util.Log;

public final class u0_2 {

    private u0_2() {
    }

    public static void b(String tag) {
        Log.e(tag, "Failed to acquire latest image");
    }
}
