// Stand-in for CameraX's ZslControlImpl: c is its ring buffer of kept zero-shutter-lag frames.
package app.camera;

import androidx.camera.core.ImageProxy;

import java.util.ArrayDeque;

public class m3_2 {

    public final a_2 c;

    public m3_2(int capacity) {
        c = new a_2(capacity);
    }

    /** Stand-in for ZslRingBuffer: keeps the newest frames; the oldest past capacity is closed. */
    public static final class a_2 {
        public final int capacity;
        public final ArrayDeque<ImageProxy> b = new ArrayDeque<>();

        public a_2(int capacity) {
            this.capacity = capacity;
        }

        public synchronized void a(ImageProxy image) {
            while (b.size() >= capacity) {
                b.removeFirst().close();
            }
            b.addLast(image);
        }
    }
}
