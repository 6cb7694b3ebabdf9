// Stand-in for the card view library's rounded background (RoundRectDrawable): a filled round
// rectangle, inset by the shadow padding when compat padding is used.
package cardview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class CardBackgroundDrawable extends Drawable {
    public float radius;
    public float maxShadowSize;
    public boolean useCompatPadding;
    public boolean preventCornerOverlap;
    public final RectF boundsF = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CardBackgroundDrawable(int color, float radius) {
        this.radius = radius;
        paint.setColor(color);
    }

    /** Recomputes the drawn rectangle from the given bounds, or the current ones when null. */
    public void updateBounds(Rect bounds) {
        if (bounds == null) {
            bounds = getBounds();
        }
        boundsF.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        if (useCompatPadding) {
            float h = ShadowMetrics.calculateHorizontalPadding(maxShadowSize, radius, preventCornerOverlap);
            float v = ShadowMetrics.calculateVerticalPadding(maxShadowSize, radius, preventCornerOverlap);
            boundsF.inset(h, v);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(boundsF, radius, radius, paint);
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
        // Always opaque here; the library's RoundRectDrawable reports TRANSLUCENT, as its rounded
        // corners leave gaps.
        return PixelFormat.OPAQUE;
    }
}
