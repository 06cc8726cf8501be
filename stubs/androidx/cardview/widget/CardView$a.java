// Stand-in for CardView's private card delegate (in the compiled library an anonymous class of
// androidx.cardview.widget.CardView), which CompatHelper reaches under this name: it holds the
// card's background in `a` and its CardView in `this$0`, and `a(l, t, r, b)` applies the shadow
// padding to the card as CardView's own delegate does.
package androidx.cardview.widget;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

public class CardView$a implements card.CardDelegate {

    /** The card's background. */
    public Drawable a;

    /** The card this delegate serves. */
    public final CardView this$0;

    public CardView$a(CardView cardView, Drawable background) {
        this$0 = cardView;
        a = background;
        cardView.setBackground(background);
    }

    /**
     * Sets the shadow padding: the card keeps it as its shadow bounds, and its view padding becomes
     * the shadow padding plus the content padding.
     */
    public void a(int left, int top, int right, int bottom) {
        this$0.mShadowBounds.set(left, top, right, bottom);
        int paddingLeft = left + this$0.getContentPaddingLeft();
        int paddingTop = top + this$0.getContentPaddingTop();
        int paddingRight = right + this$0.getContentPaddingRight();
        int paddingBottom = bottom + this$0.getContentPaddingBottom();
        try {
            // CardView ignores setPadding from outside; View's own setPadding is what it calls.
            MethodHandle viewSetPadding = MethodHandles.privateLookupIn(CardView.class, MethodHandles.lookup())
                    .findSpecial(View.class, "setPadding",
                            MethodType.methodType(void.class, int.class, int.class, int.class, int.class), CardView.class);
            viewSetPadding.invoke(this$0, paddingLeft, paddingTop, paddingRight, paddingBottom);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
