/*
 * Collects static lookup tables and small standalone helpers that share no mutable state. The int
 * arrays hold attribute resource ids grouped per widget, mixing platform android.R.attr ids with
 * the app's own R.attr classes. The helpers read a type-checked value from a Bundle or store one
 * under the key "value". Others validate three- and four-byte UTF-8 sequences and write them as
 * UTF-16 chars, or compute a frame length from a sample-rate index and a bitrate index. As a
 * ValueSupplier an instance returns the default flag supplier's current value, and as a Releaser
 * it calls onReleased on the given EventListener.
 */
package app.support;

import android.os.Bundle;

import java.util.List;

import callbacks.EventListener;

import common.IndexedHandler;
import common.IndexedListener;
import common.IndexedTask;
import common.InvalidEncodingException;
import common.Releaser;

import flags.FlagSupplier;

import settings.FlagDefaults;
import settings.ValueSupplier;

public final class ResourceTables implements Releaser, ValueSupplier {
    /**
     * When one of these arrays is passed to Context.obtainStyledAttributes, the returned
     * TypedArray is indexed by position in the array, not by id. Inserting, removing or reordering
     * an entry therefore shifts every later index for whoever reads that result. Several arrays
     * repeat the same ids, such as shapeAppearance and shapeAppearanceOverlay, each at its own
     * position in each array.
     */
    public static final int[] appBarLayoutAttrs = {com.dravebex.funnyface.editor.R.attr.layout_scrollEffect, com.karumi.dexter.R.attr.layout_scrollFlags, com.karumi.dexter.R.attr.layout_scrollInterpolator};
    public static final int[] bottomSheetBehaviorAttrs = {android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation, com.karumi.dexter.R.attr.backgroundTint, com.dravebex.funnyface.editor.R.attr.behavior_draggable, com.dravebex.funnyface.editor.R.attr.behavior_expandedOffset, com.karumi.dexter.R.attr.behavior_fitToContents, com.dravebex.funnyface.editor.R.attr.behavior_halfExpandedRatio, com.karumi.dexter.R.attr.behavior_hideable, com.karumi.dexter.R.attr.behavior_peekHeight, com.dravebex.funnyface.editor.R.attr.behavior_saveFlags, com.karumi.dexter.R.attr.behavior_skipCollapsed, com.dravebex.funnyface.editor.R.attr.gestureInsetBottomIgnored, com.dravebex.funnyface.editor.R.attr.marginLeftSystemWindowInsets, com.dravebex.funnyface.editor.R.attr.marginRightSystemWindowInsets, com.dravebex.funnyface.editor.R.attr.marginTopSystemWindowInsets, com.dravebex.funnyface.editor.R.attr.paddingBottomSystemWindowInsets, com.dravebex.funnyface.editor.R.attr.paddingLeftSystemWindowInsets, com.dravebex.funnyface.editor.R.attr.paddingRightSystemWindowInsets, com.dravebex.funnyface.editor.R.attr.paddingTopSystemWindowInsets, com.dravebex.funnyface.editor.R.attr.shapeAppearance, com.dravebex.funnyface.editor.R.attr.shapeAppearanceOverlay};
    public static final int[] chipAttrs = {android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor, android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable, com.karumi.dexter.R.attr.checkedIcon, com.karumi.dexter.R.attr.checkedIconEnabled, com.dravebex.funnyface.editor.R.attr.checkedIconTint, com.karumi.dexter.R.attr.checkedIconVisible, com.karumi.dexter.R.attr.chipBackgroundColor, com.karumi.dexter.R.attr.chipCornerRadius, com.karumi.dexter.R.attr.chipEndPadding, com.karumi.dexter.R.attr.chipIcon, com.karumi.dexter.R.attr.chipIconEnabled, com.karumi.dexter.R.attr.chipIconSize, com.karumi.dexter.R.attr.chipIconTint, com.karumi.dexter.R.attr.chipIconVisible, com.karumi.dexter.R.attr.chipMinHeight, com.dravebex.funnyface.editor.R.attr.chipMinTouchTargetSize, com.karumi.dexter.R.attr.chipStartPadding, com.karumi.dexter.R.attr.chipStrokeColor, com.karumi.dexter.R.attr.chipStrokeWidth, com.dravebex.funnyface.editor.R.attr.chipSurfaceColor, com.karumi.dexter.R.attr.closeIcon, com.karumi.dexter.R.attr.closeIconEnabled, com.karumi.dexter.R.attr.closeIconEndPadding, com.karumi.dexter.R.attr.closeIconSize, com.karumi.dexter.R.attr.closeIconStartPadding, com.karumi.dexter.R.attr.closeIconTint, com.karumi.dexter.R.attr.closeIconVisible, com.dravebex.funnyface.editor.R.attr.ensureMinTouchTargetSize, com.karumi.dexter.R.attr.hideMotionSpec, com.karumi.dexter.R.attr.iconEndPadding, com.karumi.dexter.R.attr.iconStartPadding, com.karumi.dexter.R.attr.rippleColor, com.dravebex.funnyface.editor.R.attr.shapeAppearance, com.dravebex.funnyface.editor.R.attr.shapeAppearanceOverlay, com.karumi.dexter.R.attr.showMotionSpec, com.karumi.dexter.R.attr.textEndPadding, com.karumi.dexter.R.attr.textStartPadding};
    public static final int[] clockFaceAttrs = {com.dravebex.funnyface.editor.R.attr.clockFaceBackgroundColor, com.dravebex.funnyface.editor.R.attr.clockNumberTextColor};
    public static final int[] clockHandAttrs = {com.dravebex.funnyface.editor.R.attr.clockHandColor, com.dravebex.funnyface.editor.R.attr.materialCircleRadius, com.dravebex.funnyface.editor.R.attr.selectorSize};
    public static final int[] bottomNavigationAttrs = {com.karumi.dexter.R.attr.behavior_autoHide, com.dravebex.funnyface.editor.R.attr.behavior_autoShrink};
    public static final int[] bottomNavigationItemAttrs = {com.karumi.dexter.R.attr.behavior_autoHide};
    public static final int[] foregroundAttrs = {android.R.attr.foreground, android.R.attr.foregroundGravity, com.karumi.dexter.R.attr.foregroundInsidePadding};
    public static final int[] insetDrawableAttrs = {com.dravebex.funnyface.editor.R.attr.backgroundInsetBottom, com.dravebex.funnyface.editor.R.attr.backgroundInsetEnd, com.dravebex.funnyface.editor.R.attr.backgroundInsetStart, com.dravebex.funnyface.editor.R.attr.backgroundInsetTop};
    public static final int[] spinnerAttrs = {android.R.attr.inputType, android.R.attr.popupElevation, com.dravebex.funnyface.editor.R.attr.simpleItemLayout, com.dravebex.funnyface.editor.R.attr.simpleItemSelectedColor, com.dravebex.funnyface.editor.R.attr.simpleItemSelectedRippleColor, com.dravebex.funnyface.editor.R.attr.simpleItems};
    public static final int[] materialButtonAttrs = {android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable, com.karumi.dexter.R.attr.backgroundTint, com.karumi.dexter.R.attr.backgroundTintMode, com.karumi.dexter.R.attr.cornerRadius, com.karumi.dexter.R.attr.elevation, com.karumi.dexter.R.attr.icon, com.karumi.dexter.R.attr.iconGravity, com.karumi.dexter.R.attr.iconPadding, com.karumi.dexter.R.attr.iconSize, com.karumi.dexter.R.attr.iconTint, com.karumi.dexter.R.attr.iconTintMode, com.karumi.dexter.R.attr.rippleColor, com.dravebex.funnyface.editor.R.attr.shapeAppearance, com.dravebex.funnyface.editor.R.attr.shapeAppearanceOverlay, com.karumi.dexter.R.attr.strokeColor, com.karumi.dexter.R.attr.strokeWidth, com.dravebex.funnyface.editor.R.attr.toggleCheckedStateOnClick};
    public static final int[] materialButtonToggleGroupAttrs = {com.dravebex.funnyface.editor.R.attr.checkedButton, com.dravebex.funnyface.editor.R.attr.selectionRequired, com.karumi.dexter.R.attr.singleSelection};
    public static final int[] materialCalendarAttrs = {android.R.attr.windowFullscreen, com.dravebex.funnyface.editor.R.attr.dayInvalidStyle, com.dravebex.funnyface.editor.R.attr.daySelectedStyle, com.dravebex.funnyface.editor.R.attr.dayStyle, com.dravebex.funnyface.editor.R.attr.dayTodayStyle, com.dravebex.funnyface.editor.R.attr.nestedScrollable, com.dravebex.funnyface.editor.R.attr.rangeFillColor, com.dravebex.funnyface.editor.R.attr.yearSelectedStyle, com.dravebex.funnyface.editor.R.attr.yearStyle, com.dravebex.funnyface.editor.R.attr.yearTodayStyle};
    public static final int[] navigationViewItemAttrs = {android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, com.dravebex.funnyface.editor.R.attr.itemFillColor, com.dravebex.funnyface.editor.R.attr.itemShapeAppearance, com.dravebex.funnyface.editor.R.attr.itemShapeAppearanceOverlay, com.dravebex.funnyface.editor.R.attr.itemStrokeColor, com.dravebex.funnyface.editor.R.attr.itemStrokeWidth, com.karumi.dexter.R.attr.itemTextColor};
    public static final int[] compoundButtonAttrs = {android.R.attr.button, com.dravebex.funnyface.editor.R.attr.buttonCompat, com.dravebex.funnyface.editor.R.attr.buttonIcon, com.dravebex.funnyface.editor.R.attr.buttonIconTint, com.dravebex.funnyface.editor.R.attr.buttonIconTintMode, com.karumi.dexter.R.attr.buttonTint, com.dravebex.funnyface.editor.R.attr.centerIfNoTextEnabled, com.dravebex.funnyface.editor.R.attr.checkedState, com.dravebex.funnyface.editor.R.attr.errorAccessibilityLabel, com.dravebex.funnyface.editor.R.attr.errorShown, com.dravebex.funnyface.editor.R.attr.useMaterialThemeColors};
    public static final int[] materialCheckBoxAttrs = {com.karumi.dexter.R.attr.buttonTint, com.dravebex.funnyface.editor.R.attr.useMaterialThemeColors};
    public static final int[] shapeableImageAttrs = {com.dravebex.funnyface.editor.R.attr.shapeAppearance, com.dravebex.funnyface.editor.R.attr.shapeAppearanceOverlay};
    public static final int[] letterSpacingAttrs = {android.R.attr.letterSpacing, android.R.attr.lineHeight, com.karumi.dexter.R.attr.lineHeight};
    public static final int[] textAppearanceLineHeightAttrs = {android.R.attr.textAppearance, android.R.attr.lineHeight, com.karumi.dexter.R.attr.lineHeight};
    public static final int[] circularProgressAttrs = {com.dravebex.funnyface.editor.R.attr.materialCircleRadius};
    public static final int[] headerBehaviorAttrs = {com.karumi.dexter.R.attr.behavior_overlapTop};
    public static final int[] shapeAppearanceAttrs = {com.dravebex.funnyface.editor.R.attr.cornerFamily, com.dravebex.funnyface.editor.R.attr.cornerFamilyBottomLeft, com.dravebex.funnyface.editor.R.attr.cornerFamilyBottomRight, com.dravebex.funnyface.editor.R.attr.cornerFamilyTopLeft, com.dravebex.funnyface.editor.R.attr.cornerFamilyTopRight, com.dravebex.funnyface.editor.R.attr.cornerSize, com.dravebex.funnyface.editor.R.attr.cornerSizeBottomLeft, com.dravebex.funnyface.editor.R.attr.cornerSizeBottomRight, com.dravebex.funnyface.editor.R.attr.cornerSizeTopLeft, com.dravebex.funnyface.editor.R.attr.cornerSizeTopRight};
    public static final int[] snackbarAttrs = {android.R.attr.maxWidth, com.dravebex.funnyface.editor.R.attr.actionTextColorAlpha, com.dravebex.funnyface.editor.R.attr.animationMode, com.dravebex.funnyface.editor.R.attr.backgroundOverlayColorAlpha, com.karumi.dexter.R.attr.backgroundTint, com.karumi.dexter.R.attr.backgroundTintMode, com.karumi.dexter.R.attr.elevation, com.karumi.dexter.R.attr.maxActionInlineWidth, com.dravebex.funnyface.editor.R.attr.shapeAppearance, com.dravebex.funnyface.editor.R.attr.shapeAppearanceOverlay};
    public static final int[] textAppearanceAttrs = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, com.karumi.dexter.R.attr.fontFamily, com.karumi.dexter.R.attr.fontVariationSettings, com.karumi.dexter.R.attr.textAllCaps, com.dravebex.funnyface.editor.R.attr.textLocale};
    public static final int[] textInputLayoutFocusedAttrs = {com.dravebex.funnyface.editor.R.attr.textInputLayoutFocusedRectEnabled};
    public static final int[] textInputLayoutAttrs = {android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth, android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms, android.R.attr.minEms, com.karumi.dexter.R.attr.boxBackgroundColor, com.karumi.dexter.R.attr.boxBackgroundMode, com.karumi.dexter.R.attr.boxCollapsedPaddingTop, com.karumi.dexter.R.attr.boxCornerRadiusBottomEnd, com.karumi.dexter.R.attr.boxCornerRadiusBottomStart, com.karumi.dexter.R.attr.boxCornerRadiusTopEnd, com.karumi.dexter.R.attr.boxCornerRadiusTopStart, com.karumi.dexter.R.attr.boxStrokeColor, com.dravebex.funnyface.editor.R.attr.boxStrokeErrorColor, com.karumi.dexter.R.attr.boxStrokeWidth, com.dravebex.funnyface.editor.R.attr.boxStrokeWidthFocused, com.karumi.dexter.R.attr.counterEnabled, com.karumi.dexter.R.attr.counterMaxLength, com.karumi.dexter.R.attr.counterOverflowTextAppearance, com.dravebex.funnyface.editor.R.attr.counterOverflowTextColor, com.karumi.dexter.R.attr.counterTextAppearance, com.dravebex.funnyface.editor.R.attr.counterTextColor, com.dravebex.funnyface.editor.R.attr.endIconCheckable, com.dravebex.funnyface.editor.R.attr.endIconContentDescription, com.dravebex.funnyface.editor.R.attr.endIconDrawable, com.dravebex.funnyface.editor.R.attr.endIconMode, com.dravebex.funnyface.editor.R.attr.endIconTint, com.dravebex.funnyface.editor.R.attr.endIconTintMode, com.dravebex.funnyface.editor.R.attr.errorContentDescription, com.karumi.dexter.R.attr.errorEnabled, com.dravebex.funnyface.editor.R.attr.errorIconDrawable, com.dravebex.funnyface.editor.R.attr.errorIconTint, com.dravebex.funnyface.editor.R.attr.errorIconTintMode, com.karumi.dexter.R.attr.errorTextAppearance, com.dravebex.funnyface.editor.R.attr.errorTextColor, com.dravebex.funnyface.editor.R.attr.expandedHintEnabled, com.karumi.dexter.R.attr.helperText, com.karumi.dexter.R.attr.helperTextEnabled, com.karumi.dexter.R.attr.helperTextTextAppearance, com.dravebex.funnyface.editor.R.attr.helperTextTextColor, com.karumi.dexter.R.attr.hintAnimationEnabled, com.karumi.dexter.R.attr.hintEnabled, com.karumi.dexter.R.attr.hintTextAppearance, com.dravebex.funnyface.editor.R.attr.hintTextColor, com.karumi.dexter.R.attr.passwordToggleContentDescription, com.karumi.dexter.R.attr.passwordToggleDrawable, com.karumi.dexter.R.attr.passwordToggleEnabled, com.karumi.dexter.R.attr.passwordToggleTint, com.karumi.dexter.R.attr.passwordToggleTintMode, com.dravebex.funnyface.editor.R.attr.placeholderText, com.dravebex.funnyface.editor.R.attr.placeholderTextAppearance, com.dravebex.funnyface.editor.R.attr.placeholderTextColor, com.dravebex.funnyface.editor.R.attr.prefixText, com.dravebex.funnyface.editor.R.attr.prefixTextAppearance, com.dravebex.funnyface.editor.R.attr.prefixTextColor, com.dravebex.funnyface.editor.R.attr.shapeAppearance, com.dravebex.funnyface.editor.R.attr.shapeAppearanceOverlay, com.dravebex.funnyface.editor.R.attr.startIconCheckable, com.dravebex.funnyface.editor.R.attr.startIconContentDescription, com.dravebex.funnyface.editor.R.attr.startIconDrawable, com.dravebex.funnyface.editor.R.attr.startIconTint, com.dravebex.funnyface.editor.R.attr.startIconTintMode, com.dravebex.funnyface.editor.R.attr.suffixText, com.dravebex.funnyface.editor.R.attr.suffixTextAppearance, com.dravebex.funnyface.editor.R.attr.suffixTextColor};
    public static final int[] themeEnforcementAttrs = {android.R.attr.textAppearance, com.karumi.dexter.R.attr.enforceMaterialTheme, com.karumi.dexter.R.attr.enforceTextAppearance};
    public static final ResourceTables INSTANCE = new ResourceTables();

    /**
     * Queries the default flag supplier on every call and keeps no copy here, so successive calls
     * reflect whatever that supplier holds at the time.
     */
    @Override
    public final Object get() {
        List defaults = FlagDefaults.values;
        return FlagSupplier.DEFAULT.get().currentValue();
    }

    public static final IndexedTask DEFAULT_FRAME_APPEARANCE = new IndexedTask(1);
    public static final IndexedListener DEFAULT_LISTENER = new IndexedListener(1);
    public static final IndexedHandler DEFAULT_HANDLER = new IndexedHandler(2);

    /**
     * An absent key and a key stored with null both yield def. A present value is returned only if
     * its runtime class is type or a subtype of it. For example, a stored Long with type Number is
     * returned, while a stored Integer with type Long throws IllegalStateException naming the key
     * and both classes. The caller still has to cast the result.
     */
    public static Object getBundleValue(Bundle data, String key, Class type, Object def) {
        Object obj = data.get(key);
        if (obj == null) return def;
        if (type.isAssignableFrom(obj.getClass())) return obj;
        throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", key, type.getCanonicalName(), obj.getClass().getCanonicalName()));
    }

    /**
     * Writes two chars, at dst[dstIndex] and dst[dstIndex + 1], so dst needs room for both. Any
     * failed check throws the malformed-UTF-8 exception before anything is written. The checks use
     * only the low bits of byte1, so the caller must already have classified byte1 as a four-byte
     * lead.
     */
    public static void decodeUtf8FourBytes(byte byte1, byte byte2, byte byte3, byte byte4, char[] dst, int dstIndex) throws InvalidEncodingException {
        if (!isNotTrailingByte(byte2)) {
            // Shifting byte1's low four bits above byte2 + 112 makes the top two bits of the sum
            // zero exactly when the plane lies in 1..16, for leads -16 through -12 (0xF0..0xF4).
            // For lead -16, byte2 -112 (0x90) sums to 0 and passes, while byte2 -113 (0x8F) gives
            // -1, rejecting the overlong form. For lead -12 (0xF4), byte2 -113 passes but -112
            // shifts to 1, rejecting anything above U+10FFFF.
            if (((byte2 + 112) + (byte1 << 28)) >> 30 == 0 && !isNotTrailingByte(byte3) && !isNotTrailingByte(byte4)) {
                // Assembles the 21-bit code point from three bits of the lead byte and six bits
                // from each trailing byte.
                int codePoint = ((byte2 & 63) << 12) | ((byte1 & 7) << 18) | ((byte3 & 63) << 6) | (byte4 & 63);
                // Split the code point into a UTF-16 surrogate pair.
                dst[dstIndex] = (char) ((codePoint >>> 10) + 55232);
                // 55232 is the high-surrogate base 0xD800 minus (0x10000 >>> 10), which folds the
                // required subtraction of 0x10000 into the addition; 56320 is the low-surrogate
                // base 0xDC00. For U+1F600 (128512), the high char is 125 + 55232 = 0xD83D and the
                // low char is 512 + 56320 = 0xDE00.
                dst[dstIndex + 1] = (char) ((codePoint & 1023) + 56320);
                return;
            }
        }
        throw InvalidEncodingException.malformedUtf8();
    }

    /**
     * Writes a single char at dst[dstIndex]. Like the four-byte variant, it uses only the lead's
     * low four bits and so relies on the caller having classified byte1, and it throws without
     * writing when a check fails.
     */
    public static void decodeUtf8ThreeBytes(byte byte1, byte byte2, byte byte3, char[] dst, int dstIndex) throws InvalidEncodingException {
        if (!isNotTrailingByte(byte2)) {
            // Lead -32 (0xE0) with a second byte below -96 (0xA0) would encode a value under
            // 0x800, an overlong form that two bytes could hold.
            if (byte1 == -32 && byte2 < -96) {
                throw InvalidEncodingException.malformedUtf8();
            }
            // Lead -19 (0xED) with a second byte of -96 (0xA0) or more would produce
            // U+D800..U+DFFF, the surrogate range that UTF-8 may not encode.
            if (byte1 == -19 && byte2 >= -96) {
                throw InvalidEncodingException.malformedUtf8();
            }
            if (!isNotTrailingByte(byte3)) {
                // For -30, -126, -84 (0xE2 0x82 0xAC) this gives 0x2000 | 0x80, and the third byte
                // then adds 0x2C, giving U+20AC.
                int upperBits = ((byte2 & 63) << 6) | ((byte1 & 15) << 12);

                dst[dstIndex] = (char) (upperBits | (byte3 & 63));
                return;
            }
        }
        throw InvalidEncodingException.malformedUtf8();
    }

    /**
     * Always stores under the fixed key "value". Double and Long keep their Bundle types, and
     * every other value is written as its toString text. An Integer 5 therefore becomes the string
     * "5", and getBundleValue would need String as the type to read it back. A null value reaches
     * toString and throws NullPointerException.
     */
    public static void putBundleValue(Bundle data, Object value) {
        if (value instanceof Double) data.putDouble("value", (Double) value);
        else if (value instanceof Long) data.putLong("value", (Long) value);
        else data.putString("value", value.toString());
    }

    public static final int[] channelCounts = {1, 2, 3, 6};
    /**
     * getFrameLength indexes this array by sampleRateIndex and then branches on the rate it finds,
     * comparing it with 44100 and 32000 rather than with the index, so these entries decide which
     * formula applies.
     */
    public static final int[] sampleRates = {48000, 44100, 32000};
    public static final int[] lowSampleRates = {24000, 22050, 16000};
    public static final int[] channelMap = {2, 1, 2, 3, 3, 4, 4, 5};
    /**
     * getFrameLength indexes this table and bitrateTableHigh with bitrateIndex / 2, so both must
     * keep the same 19 entries that its bounds check hard-codes.
     */
    public static final int[] bitrateTableLow = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640};
    public static final int[] bitrateTableHigh = {69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393};

    /**
     * Returns -1 for any index outside the tables. Each pair of bitrate indices shares one table
     * row; only at 44100 does the odd index of the pair differ, adding 1 before doubling. For
     * example, bitrate index 5 reads row 2: sample-rate index 0 gives 4 * 48 = 192, index 2 gives
     * 6 * 48 = 288, and index 1 gives 2 * (104 + 1) = 210.
     */
    public static int getFrameLength(int sampleRateIndex, int bitrateIndex) {
        int bIdx = bitrateIndex / 2;
        // bitrateIndex < 0 needs its own test because integer division truncates toward zero: -1 /
        // 2 is 0 and would pass the bIdx bound. The accepted bitrate indices are therefore 0
        // through 37.
        if (sampleRateIndex < 0 || sampleRateIndex >= 3 || bitrateIndex < 0 || bIdx >= 19) {
            return -1;
        }
        int sr = sampleRates[sampleRateIndex];
        if (sr == 44100) {
            return 2 * (bitrateTableHigh[bIdx] + (bitrateIndex & 1));
        }
        int kbps = bitrateTableLow[bIdx];
        return sr == 32000 ? 6 * kbps : 4 * kbps;
    }

    public static final ResourceTables INSTANCE_2 = new ResourceTables();

    /**
     * Requires an EventListener and calls its onReleased; any other object fails the cast with
     * ClassCastException.
     */
    @Override
    public final void release(Object obj) {
        ((EventListener) obj).onReleased();
    }

    /**
     * True for every byte above -65, which is every byte outside the trailing range 0x80..0xBF, so
     * the decoders' !isNotTrailingByte(b) checks require b to be a trailing byte.
     */
    public static boolean isNotTrailingByte(byte b) {
        return b > -65;
    }
}
