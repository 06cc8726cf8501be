/*
 * Bundles several small stateless operations behind shared singletons, each reached through one of
 * the interfaces the class implements. updateCardPadding first syncs a card's background drawable
 * with the elevation and the card's padding flags, then derives whole-pixel padding from that
 * drawable's elevation and corner radius. The static helpers look up a value through parallel key
 * and value arrays and read the google_app_id string resource. The other overrides create a
 * ValueHolder, obtain a Mac, scale a float read from JSON input and forward a release to an
 * EventListener. The class declares no instance fields, so INSTANCE, INSTANCE_2 and INSTANCE_3
 * behave identically.
 */
package app.support;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.cardview.widget.CardView$a;

import checks.Checks;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;

import parsing.FieldParser;
import parsing.JsonValues;

import callbacks.EventListener;

import common.CardPaddingUpdater;
import common.IndexedFactory;
import common.InstanceFactory;
import common.Releaser;
import common.Resettable;
import common.ValueHolder;

import settings.PackageResolver;

public final class CompatHelper implements FieldParser, CardPaddingUpdater, Resettable, Releaser, InstanceFactory {
    public static final CompatHelper INSTANCE = new CompatHelper();
    public static int instanceCount;

    @Override
    public final void onReset() {
    }

    public static final CompatHelper INSTANCE_2 = new CompatHelper();

    /**
     * Runs in two phases. First it copies the elevation argument and the card's compat-padding and
     * corner-overlap flags into the CardBackgroundDrawable found in delegate.a. It recomputes
     * bounds and invalidates only when one of the three values differs, so a call with unchanged
     * values causes no redraw. Then it derives padding from that drawable's now-current elevation
     * and corner radius.
     */
    public void updateCardPadding(card.CardDelegate cardDelegate, float elevation) {
        CardView$a delegate = (CardView$a) cardDelegate;
        card.CardBackgroundDrawable background = (card.CardBackgroundDrawable) delegate.a;
        boolean useCompatPadding = delegate.this$0.getUseCompatPadding();
        boolean preventCornerOverlap = delegate.this$0.getPreventCornerOverlap();
        if (elevation != background.elevation || background.useCompatPadding != useCompatPadding || background.preventCornerOverlap != preventCornerOverlap) {
            background.elevation = elevation;
            background.useCompatPadding = useCompatPadding;
            background.preventCornerOverlap = preventCornerOverlap;
            background.updateBounds(null);
            background.invalidateSelf();
        }
        boolean useCompatPadding2 = delegate.this$0.getUseCompatPadding();
        Drawable drawable = delegate.a;
        // Without compat padding all four values are zero, whatever the elevation.
        if (!useCompatPadding2) {
            delegate.a(0, 0, 0, 0);
            return;
        }
        float currentElevation = ((card.CardBackgroundDrawable) drawable).elevation;
        float cornerRadius = ((card.CardBackgroundDrawable) drawable).cornerRadius;
        float horizontal;
        if (delegate.this$0.getPreventCornerOverlap()) {
            horizontal = (float) ((1.0 - card.ShadowMetrics.CORNER_FACTOR) * cornerRadius + currentElevation);
        } else {
            horizontal = currentElevation;
        }
        // Rounded up, so a fractional size still takes a whole pixel: elevation 2.5 with
        // preventCornerOverlap false gives horizontal 2.5 and padding 3.
        int horizontalPadding = (int) Math.ceil(horizontal);
        int verticalPadding = (int) Math.ceil(card.ShadowMetrics.verticalPadding(currentElevation, cornerRadius, delegate.this$0.getPreventCornerOverlap()));
        delegate.a(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    public static final byte[] BASE64_ALPHABET = {65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 47};

    public static final IndexedFactory factoryT = new IndexedFactory(0);

    /**
     * Scans the parallel arrays only up to the shorter length and returns the value beside the
     * first equal key, and a null text matches only a null key. With keys {"a","b"} and values
     * {"1"}, a text of "b" is never reached and null comes back.
     */
    public static String lookupMapped(String text, String[] keys, String[] values) {
        for (int i = 0, count = Math.min(keys.length, values.length); i < count; ++i) {
            String key = keys[i];
            if (text == null && key == null) return values[i];
            if (text != null && text.equals(key)) return values[i];
        }
        return null;
    }

    public static final CompatHelper INSTANCE_3 = new CompatHelper();
    public static String getGoogleAppId(Context context, String packageName) {
        Checks.notNull(context);
        Resources resources = context.getResources();
        // A null or empty packageName falls back to PackageResolver.packageName(context).
        int identifier = resources.getIdentifier("google_app_id", "string", TextUtils.isEmpty(packageName) ? PackageResolver.packageName(context) : packageName);
        // getIdentifier returns 0 when that package has no such string resource.
        if (identifier == 0) {
            return null;
        }
        try {
            return resources.getString(identifier);
        } catch (Resources.NotFoundException unused) {
            return null;
        }
    }

    @Override
    public final Object get() {
        return new ValueHolder();
    }

    @Override
    public Object getMacInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // With a null provider, Mac picks the highest-priority installed provider that supports
        // the algorithm.
        return provider == null ? Mac.getInstance(algorithm) : Mac.getInstance(algorithm, provider);
    }

    @Override
    public Object scaleValue(json.JsonInput reader, float scale) throws json.JsonInputException {
        // Reads one float from the reader and multiplies it, so 2.0 read with scale 0.5 returns a
        // boxed 1.0f.
        return Float.valueOf(scale * JsonValues.readFloat(reader));
    }

    @Override
    public final void release(Object obj) {
        ((EventListener) obj).onDisposed();
    }
}
