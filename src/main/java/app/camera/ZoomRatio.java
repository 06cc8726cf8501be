/*
 * Holds a zoom range and, for a fixed ratio of 1, derives zoomRatio and zoomScale. computeScale
 * must run before those fields are read, and it throws when 1 lies outside [minZoom, maxZoom].
 */
package app.camera;

public final class ZoomRatio {
    public final float maxZoom;
    public final float minZoom;
    public float zoomRatio;
    public float zoomScale;

    public ZoomRatio(float maxZoom, float minZoom) {
        this.maxZoom = maxZoom;
        this.minZoom = minZoom;
    }

    public final void computeScale() {
        if (1f > maxZoom || 1f < minZoom) {
            throw new IllegalArgumentException(
                    "Requested zoomRatio " + 1f + " is not within valid range [" + minZoom
                            + " , " + maxZoom + "]");
        }
        zoomRatio = 1f;
        // Equal bounds give 0, which also avoids a zero denominator below.
        if (maxZoom == minZoom) {
            zoomScale = 0f;
        } else if (1f == maxZoom) {
            zoomScale = 1f;
        } else if (1f == minZoom) {
            zoomScale = 0f;
        } else {
            float fullRangeScale = 1f / maxZoom;
            float shrinkRatio = 1f / minZoom;
            // Example: maxZoom 4, minZoom 0.5 gives fullRangeScale 0.25, shrinkRatio 2, and
            // zoomScale (1 - 2) / (0.25 - 2) ≈ 0.571.
            zoomScale = (1 - shrinkRatio) / (fullRangeScale - shrinkRatio);
        }
    }
}
