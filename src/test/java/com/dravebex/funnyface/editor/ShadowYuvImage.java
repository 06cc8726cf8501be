/*
 * Replaces YuvImage.compressToJpeg under Robolectric so camera frames produce real JPEG bytes. For
 * each pixel in the rectangle, it reads luma from the rows of the first stride. It reads the V and
 * U pair for the pixel's 2x2 block from the chroma that follows. It converts them with integer
 * coefficients scaled by 256 and compresses the ARGB bitmap at the requested quality.
 */
package com.dravebex.funnyface.editor;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.YuvImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.OutputStream;

/**
 * The device's JPEG encoder for camera frames (Robolectric's YuvImage writes nothing): converts the
 * NV21 data inside the rectangle to RGB (BT.601) and compresses it as a JPEG.
 */
@Implements(YuvImage.class)
public class ShadowYuvImage {
    @RealObject YuvImage real;

    @Implementation
    protected boolean compressToJpeg(Rect r, int quality, OutputStream out) {
        byte[] d = real.getYuvData();
        int[] strides = real.getStrides();
        // Chroma starts right after the full luma plane, at the luma stride times the image
        // height.
        int w = r.width(), h = r.height(), vu0 = strides[0] * real.getHeight();
        int[] px = new int[w * h];
        for (int j = 0; j < h; j++) {
            for (int i = 0; i < w; i++) {
                // x/2*2 finds the even byte of the pair for this 2x2 block; strides[1] steps one
                // chroma row per two luma rows.
                int x = r.left + i, y = r.top + j, vu = vu0 + (y / 2) * strides[1] + (x / 2) * 2;
                // V is read before U, as NV21 stores them; luma drops its offset of 16 and chroma
                // drops its centre of 128.
                int l = (d[y * strides[0] + x] & 255) - 16, v = (d[vu] & 255) - 128, u = (d[vu + 1] & 255) - 128;
                px[j * w + i] = 0xff000000 | clamp(298 * l + 409 * v) << 16 | clamp(298 * l - 100 * u - 208 * v) << 8
                        | clamp(298 * l + 516 * u);
            }
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, quality, out);
    }

    private static int clamp(int v) {
        // Rounds and removes the scale of 256 before clamping. Luma 235 with neutral chroma gives
        // 298*219 = 65262, +128 = 65390 >> 8 = 255.
        return Math.max(0, Math.min(255, (v + 128) >> 8));
    }
}
