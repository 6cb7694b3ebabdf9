// Stand-in for the minified app's copy of androidx.cardview's CardView, whose delegate class is
// named "a" (its background in field a, its card in this$0, a(l, t, r, b) setting the shadow
// padding). A frame with a rounded background; takes the place of the library's CardView.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cardview.CardBackgroundDrawable;
import cardview.CardViewDelegate;

public class CardView extends FrameLayout {
    private boolean useCompatPadding;
    private boolean preventCornerOverlap = true;
    public final Rect shadowBounds = new Rect();
    public final a delegate;

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        delegate = new a(this, new CardBackgroundDrawable(Color.WHITE, 0f));
        setBackground(delegate.a);
    }

    public boolean getUseCompatPadding() {
        return useCompatPadding;
    }

    public void setUseCompatPadding(boolean useCompatPadding) {
        // Only stores the flag; the library's CardView also recomputes the shadow padding when it
        // changes.
        this.useCompatPadding = useCompatPadding;
    }

    public boolean getPreventCornerOverlap() {
        return preventCornerOverlap;
    }

    public void setPreventCornerOverlap(boolean preventCornerOverlap) {
        this.preventCornerOverlap = preventCornerOverlap;
    }

    public static class a implements CardViewDelegate {
        public final Drawable a;
        public final CardView this$0;

        public a(CardView card, Drawable background) {
            this.this$0 = card;
            this.a = background;
        }

        /** Sets the shadow padding around the card's content. */
        public void a(int left, int top, int right, int bottom) {
            this$0.shadowBounds.set(left, top, right, bottom);
            this$0.setPadding(left, top, right, bottom);
        }
    }
}
