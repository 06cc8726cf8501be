/*
 * Feeds a still picture to TimeWrapActivity's frame analyzer as a series of camera frames. feed
 * decodes the file, scales it to 640x480 and converts it to NV21 bytes once. Each frame then wraps
 * that same byte array in a Frame whose three planes are views into it. A Proxy hands that Frame
 * to the analyzer through getImage. The Y plane has a pixel stride of 1. U and V share the
 * interleaved VU bytes with a pixel stride of 2 and start one byte apart.
 */
package com.dravebex.funnyface.editor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

import com.dravebex.funnyface.editor.activity.TimeWrapActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * The device's camera (a device, not rebuilt): frames made from an input image, as a camera sensor
 * delivers them (640x480 YUV_420_888, the chroma planes interleaved as NV21), fed to
 * TimeWrapActivity's FrameAnalyzer the way CameraX's analysis does.
 */
public final class Frames {
    /**
     * Every buffer size, stride and offset below comes from these two values, so the scaled bitmap
     * must match them exactly.
     */
    static final int WIDTH = 640, HEIGHT = 480;

    /**
     * Decodes the file once and sends count frames, each one a new Frame and Proxy over the same
     * NV21 array; with a count of 0 nothing is analyzed.
     */
    public static void feed(Activity activity, File image, int count) throws Exception {
        Bitmap source;
        try (InputStream in = new FileInputStream(image)) {
            source = BitmapFactory.decodeStream(in);
        }
        // Filtered scaling forces any input size to 640x480 so that getPixels and the plane sizes
        // line up.
        byte[] nv21 = nv21(Bitmap.createScaledBitmap(source, WIDTH, HEIGHT, true));
        // FrameAnalyzer is an inner class, so it needs the activity instance; the cast fails for
        // any activity that is not a TimeWrapActivity.
        TimeWrapActivity.FrameAnalyzer analyzer = ((TimeWrapActivity) activity).new FrameAnalyzer();
        for (int i = 0; i < count; i++) {
            analyzer.analyze(new Proxy(new Frame(nv21)));
        }
    }

    /**
     * Converts RGB pixels to full-resolution luma followed by one VU pair for each 2x2 block,
     * using fixed-point BT.601 studio-range coefficients scaled by 256.
     */
    static byte[] nv21(Bitmap b) {
        // Y takes 640*480 = 307200 bytes and VU takes half that again, so the buffer holds 460800
        // bytes.
        byte[] out = new byte[WIDTH * HEIGHT * 3 / 2];
        int[] px = new int[WIDTH * HEIGHT];
        b.getPixels(px, 0, WIDTH, 0, 0, WIDTH, HEIGHT);
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                int c = px[y * WIDTH + x], r = (c >> 16) & 255, g = (c >> 8) & 255, bl = c & 255;
                // Shifting has lower precedence than addition, so the whole rounded sum is
                // shifted. White (255,255,255) gives 56100+128 = 56228 >> 8 = 219, plus 16 = 235.
                // Black gives 16.
                out[y * WIDTH + x] = (byte) clamp((66 * r + 129 * g + 25 * bl + 128 >> 8) + 16);
                // Only the top-left pixel of each 2x2 block sets chroma; the other three share its
                // pair.
                if (y % 2 == 0 && x % 2 == 0) {
                    // Each chroma row holds 640 bytes for 320 VU pairs, and x is even, so it lands
                    // on a pair start. At y=2, x=4 the index is 307200+640+4 = 307844.
                    int vu = WIDTH * HEIGHT + (y / 2) * WIDTH + x;
                    // V (Cr) comes first in each pair, which is the NV21 order. A grey input gives
                    // a V of 128.
                    out[vu] = (byte) clamp((112 * r - 94 * g - 18 * bl + 128 >> 8) + 128);
                    // U (Cb) follows V. The Frame's U plane starts at offset 1 for this reason.
                    out[vu + 1] = (byte) clamp((-38 * r - 74 * g + 112 * bl + 128 >> 8) + 128);
                }
            }
        }
        return out;
    }

    /**
     * Keeps results in the unsigned byte range before the cast to byte.
     */
    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }

    /**
     * A plane that only reports a buffer and its strides, as analysis code reads them from a
     * camera image.
     */
    private static final class SensorPlane extends Image.Plane {
        final ByteBuffer buffer;
        final int rowStride, pixelStride;

        SensorPlane(ByteBuffer buffer, int rowStride, int pixelStride) {
            this.buffer = buffer;
            this.rowStride = rowStride;
            this.pixelStride = pixelStride;
        }

        @Override public int getRowStride() { return rowStride; }
        @Override public int getPixelStride() { return pixelStride; }
        @Override public ByteBuffer getBuffer() { return buffer; }
    }

    /** One sensor frame: Y, then U and V as views into the interleaved VU data, as cameras give them. */
    private static final class Frame extends Image {
        final SensorPlane[] planes;

        Frame(byte[] nv21) {
            // y is the luma byte count and vu is the interleaved chroma byte count, 153600 for
            // 640x480.
            int y = WIDTH * HEIGHT, vu = nv21.length - y;
            // Both chroma views skip one byte, so each holds vu-1 bytes: U starts at the first U
            // byte (y+1) and V at the first V byte (y). Stepping by the pixel stride of 2 then
            // stays on one component.
            planes = new SensorPlane[] {
                new SensorPlane(ByteBuffer.wrap(nv21, 0, y).slice(), WIDTH, 1),
                new SensorPlane(ByteBuffer.wrap(nv21, y + 1, vu - 1).slice(), WIDTH, 2),
                new SensorPlane(ByteBuffer.wrap(nv21, y, vu - 1).slice(), WIDTH, 2)};
        }

        @Override public int getFormat() { return ImageFormat.YUV_420_888; }
        @Override public int getWidth() { return WIDTH; }
        @Override public int getHeight() { return HEIGHT; }
        /**
         * Every frame reports time 0, so frames can't be told apart or ordered by timestamp.
         */
        @Override public long getTimestamp() { return 0; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public Image.Plane[] getPlanes() { return planes; }
        @Override public void close() { }
    }

    /** What CameraX's analysis hands the analyzer: the frame and its format. */
    private static final class Proxy implements ImageProxy {
        final Frame image;

        Proxy(Frame image) {
            this.image = image;
        }

        @Override public int getFormat() { return image.getFormat(); }
        @Override public int getWidth() { return WIDTH; }
        @Override public int getHeight() { return HEIGHT; }
        /**
         * Returns no plane proxies, so the pixels are reached only through getImage.
         */
        @Override public ImageProxy.PlaneProxy[] getPlanes() { return new ImageProxy.PlaneProxy[0]; }
        @Override public void close() { }
        /**
         * The crop always covers the full 640x480 frame, and setCropRect ignores changes.
         */
        @Override public Rect getCropRect() { return new Rect(0, 0, WIDTH, HEIGHT); }
        @Override public void setCropRect(Rect rect) { }
        /**
         * No ImageInfo is given, so rotation or timestamp information is not available here.
         */
        @Override public ImageInfo getImageInfo() { return null; }
        @Override public Image getImage() { return image; }
    }
}
