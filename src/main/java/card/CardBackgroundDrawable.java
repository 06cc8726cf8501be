/*
 * Draws a card's background as an anti-aliased, dithered rounded rectangle of one colour. Each
 * bounds change runs updateBounds, which keeps two rectangles in step: a float one for draw and an
 * integer one for getOutline. With useCompatPadding, both are shrunk by the shadow padding that
 * ShadowMetrics computes. A change to elevation or the padding flags takes effect only when
 * updateBounds runs again, while cornerRadius is read again at every draw.
 */
package card;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A card's background: a rounded rectangle of one colour. With compat padding it is drawn inset
 * from its bounds by the room the shadow needs.
 */
public class CardBackgroundDrawable extends Drawable {

    public float elevation;
    public boolean useCompatPadding;
    public boolean preventCornerOverlap;
    public float cornerRadius;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final RectF boundsF = new RectF();
    private final Rect boundsI = new Rect();

    public CardBackgroundDrawable(int color, float cornerRadius) {
        this.cornerRadius = cornerRadius;
        paint.setColor(color);
    }

    /** Recomputes where the rectangle is drawn within bounds (null: the current bounds). */
    public void updateBounds(Rect bounds) {
        if (bounds == null) {
            bounds = getBounds();
        }
        boundsF.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        boundsI.set(bounds);
        if (useCompatPadding) {
            float vertical = ShadowMetrics.verticalPadding(elevation, cornerRadius, preventCornerOverlap);
            float horizontal = ShadowMetrics.horizontalPadding(elevation, cornerRadius, preventCornerOverlap);
            // The padding is rounded up to whole pixels and taken off each side. For example,
            // elevation 4, radius 8 and preventCornerOverlap false give horizontal 4 and vertical
            // 6, so bounds of (0,0)-(100,100) become (4,6)-(96,94).
            boundsI.inset((int) Math.ceil(horizontal), (int) Math.ceil(vertical));
            // boundsF is reset from the rounded integer rectangle so that the drawn shape and the
            // outline cover exactly the same area.
            boundsF.set(boundsI);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(boundsF, cornerRadius, cornerRadius, paint);
    }

    @Override
    public void getOutline(Outline outline) {
        // Uses the same area that draw fills, so the platform's elevation shadow follows the drawn
        // shape, including its inset.
        outline.setRoundRect(boundsI, cornerRadius);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the corners are anti-aliased and setAlpha can lower the paint's
        // alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
