/*
 * Groups two sets of checks under the Enclosed runner: Plain, on JUnit's default runner, calls
 * helper classes (ResourceTables, CompatHelper, a scan-path listener, the data-binding mapper)
 * directly, and OnDevice, under Robolectric, builds views in a bare AppCompatActivity. Each check
 * feeds known inputs and compares several outputs as one list or string, so one assertion covers a
 * whole table of cases.
 */
package com.dravebex.funnyface.editor;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.content.res.Resources;
import android.os.*;
import android.util.TypedValue;
import android.view.*;
import android.widget.*;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.*;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.support.*;
import app.textstyle.LineHeightTextView;
import com.google.android.material.snackbar.*;
import com.karumi.dexter.listener.SnackbarUtils;
import common.InvalidEncodingException;
import java.util.*;
import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.robolectric.*;

/**
 * Enclosed runs each public static nested class as its own test class, so the two runners share
 * this file.
 */
@RunWith(Enclosed.class)
public class WidgetsTest {
  public static class Plain {
    @Test public void supportTables() throws Exception {
      // Two slots: the three-byte decode fills out[0] only, the four-byte decode writes a
      // surrogate pair into both.
      char[] out = new char[2];
      ResourceTables.decodeUtf8ThreeBytes((byte) 0xE2, (byte) 0x82, (byte) 0xAC, out, 0);
      assertEquals('\u20AC', out[0]);
      ResourceTables.decodeUtf8FourBytes((byte) 0xF0, (byte) 0x9F, (byte) 0x98, (byte) 0x80, out, 0);
      assertEquals("\uD83D\uDE00", new String(out));
      int[][] bad = {{0xE0, 0x80, 0x80}, {0xED, 0xA0, 0x80}, {0xE2, 0x82, 0x41}, {0xF0, 0x8F, 0x80, 0x80}, {0xF4, 0x90, 0x80, 0x80}};
      // Each malformed sequence must throw InvalidEncodingException; the lambda picks the decoder
      // by the sequence's length.
      for (int[] b : bad) assertThrows(InvalidEncodingException.class, () -> {
        if (b.length == 3) ResourceTables.decodeUtf8ThreeBytes((byte) b[0], (byte) b[1], (byte) b[2], out, 0);
        else ResourceTables.decodeUtf8FourBytes((byte) b[0], (byte) b[1], (byte) b[2], (byte) b[3], out, 0);
      });
      var lengths = new ArrayList<>();
      for (int[] a : new int[][]{{0, 8}, {1, 9}, {1, 8}, {2, 8}, {3, 8}, {0, 38}, {0, -1}}) lengths.add(ResourceTables.getFrameLength(a[0], a[1]));
      // Results pair by position with the argument pairs: (0, 8) gives 256, (1, 9) gives 280, and
      // the last three pairs give -1.
      assertEquals(asList(256, 280, 278, 384, -1, -1, -1), lengths);
      assertEquals(false, ResourceTables.INSTANCE.get());
      var data = new Bundle();
      ResourceTables.putBundleValue(data, 5L);
      assertEquals(5L, ResourceTables.getBundleValue(data, "value", Long.class, null));
      // An int put is read back as the String "3", and a missing key returns the given default.
      ResourceTables.putBundleValue(data, 3);
      assertEquals("3", ResourceTables.getBundleValue(data, "value", String.class, null));
      assertEquals("d", ResourceTables.getBundleValue(data, "missing", String.class, "d"));
      // Asking for Long where a String is stored throws even though a default is given; the
      // message names both types.
      assertEquals("Invalid conditional user property field type. 'value' expected [java.lang.Long] but was [java.lang.String]",
          assertThrows(IllegalStateException.class, () -> ResourceTables.getBundleValue(data, "value", Long.class, 0L)).getMessage());

      String[] keys = {"1", null, "1", "3"};
      // lookupMapped returns the value at the key's index: "1" is at 0 (its duplicate at 2 is not
      // reached) giving "a", null at 1 gives "n", and "3" at 3 is past the values' end, giving
      // null.
      assertEquals(asList("a", "n", null), asList(CompatHelper.lookupMapped("1", keys, new String[]{"a", "n", "c"}),
          CompatHelper.lookupMapped(null, keys, new String[]{"a", "n"}), CompatHelper.lookupMapped("3", keys, new String[]{"a", "n", "c"})));
      // A known algorithm yields a Mac; an unknown name throws NoSuchAlgorithmException.
      assertEquals("HmacSHA256", ((javax.crypto.Mac) CompatHelper.INSTANCE.getMacInstance("HmacSHA256", null)).getAlgorithm());
      assertThrows(java.security.NoSuchAlgorithmException.class, () -> CompatHelper.INSTANCE.getMacInstance("NoMac", null));
      var numbers = json.JsonInput.of("[1.5, [4, 9]]");
      numbers.beginArray();
      // After beginArray, the first call reads 1.5 and gives 3; the second meets the nested [4, 9]
      // and gives 8, its first element 4 times 2.
      assertEquals(asList(3f, 8f), asList(CompatHelper.INSTANCE.scaleValue(numbers, 2f), CompatHelper.INSTANCE.scaleValue(numbers, 2f)));
      var events = new StringBuilder();
      var listener = new callbacks.EventListener() {
        public void onDisposed() { events.append("disposed "); }
        public void onReleased() { events.append("released"); }
      };
      CompatHelper.INSTANCE.release(listener);
      ResourceTables.INSTANCE.release(listener);
      // The two release calls together must fire onDisposed then onReleased, each once.
      assertEquals("disposed released", events.toString());
    }

    @Test public void scanPathAndDataBinderDependencies() {
      var holder = new kotlin.jvm.internal.Ref.ObjectRef();
      new app.handlers.ScanPathListener(holder).onScanCompleted("/sdcard/a.jpg", null);
      // The listener stores the scanned path in the holder's element; a null path throws
      // NullPointerException.
      assertEquals("/sdcard/a.jpg", holder.element);
      assertThrows(NullPointerException.class, () -> new app.handlers.ScanPathListener(holder).onScanCompleted(null, null));
      var dependencies = new DataBinderMapperImpl().collectDependencies();
      // collectDependencies returns exactly one mapper, the base-adapters library's own.
      assertEquals(1, dependencies.size());
      assertTrue(dependencies.get(0) instanceof androidx.databinding.library.baseAdapters.DataBinderMapperImpl);
    }
  }

  @RunWith(RobolectricTestRunner.class)
  public static class OnDevice {
    /**
     * JUnit makes a new instance per test, so each test gets a fresh activity that all its views
     * use as context.
     */
    Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    List<Integer> cardPadding(boolean compat, boolean preventOverlap) {
      var view = new CardView(activity);
      view.setUseCompatPadding(compat);
      view.setPreventCornerOverlap(preventOverlap);
      view.setContentPadding(1, 2, 3, 4);
      var background = new card.CardBackgroundDrawable(-1, 10f);
      // The delegate's `a` sets view padding to shadow padding plus content padding 1, 2, 3, 4,
      // and the compat and overlap flags are copied onto the background.
      CompatHelper.INSTANCE.updateCardPadding(new CardView$a(view, background), 4f);
      assertEquals(asList(compat, preventOverlap), asList(background.useCompatPadding, background.preventCornerOverlap));
      return asList(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    @Test public void cardPaddingAppIdAndAttributes() throws Exception {
      // Taking off the content padding leaves the shadow part: none without compat padding, 7, 9,
      // 7, 9 with corner-overlap prevention and 4, 6, 4, 6 without it.
      assertEquals(asList(asList(1, 2, 3, 4), asList(8, 11, 10, 13), asList(5, 8, 7, 10)),
          asList(cardPadding(false, true), cardPadding(true, true), cardPadding(true, false)));
      assertNull(CompatHelper.getGoogleAppId(activity, null));
      Resources real = activity.getResources();
      // These resources answer only the google_app_id string lookup in the activity's package; the
      // context wrapper hands them out.
      var withId = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
        public int getIdentifier(String name, String type, String pkg) {
          return (name + type + pkg).equals("google_app_idstring" + activity.getPackageName()) ? 0x7f990001 : 0;
        }
        public String getString(int id) { return "1:123:android:abc"; }
      };
      var context = new ContextWrapper(activity) {
        public Resources getResources() { return withId; }
      };
      // An empty package name is looked up as the context's own package and finds the id; another
      // package finds none, giving null.
      assertEquals("1:123:android:abc", CompatHelper.getGoogleAppId(context, ""));
      assertNull(CompatHelper.getGoogleAppId(context, "other.app"));
      // Every public int[] field of ResourceTables named …Attrs must hold only attr resource ids;
      // the field name is the failure message.
      for (var field : ResourceTables.class.getFields()) {
        if (field.getType() != int[].class || !field.getName().endsWith("Attrs")) continue;
        for (int id : (int[]) field.get(null)) assertEquals(field.getName(), "attr", real.getResourceTypeName(id));
      }
    }

    @Test public void lineHeightAndSquare() {
      // Expected line height: the 24sp of the text appearance in pixels at this display's density.
      int expected = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, activity.getResources().getDisplayMetrics()));
      String appearance = "@style/TextAppearance.Material3.BodyLarge";
      var later = new LineHeightTextView(activity, null);
      later.setTextAppearance(activity, com.google.android.material.R.style.TextAppearance_Material3_BodyLarge);
      // Appearance alone gives 24sp; an explicit 40px lineHeight wins over it; an appearance set
      // after construction still applies 24sp.
      assertEquals(asList(expected, 40, expected), asList(new LineHeightTextView(activity, Robolectric.buildAttributeSet()
          .addAttribute(android.R.attr.textAppearance, appearance).build()).getLineHeight(), new LineHeightTextView(activity,
          Robolectric.buildAttributeSet().addAttribute(android.R.attr.textAppearance, appearance).addAttribute(android.R.attr.lineHeight, "40px")
          .build()).getLineHeight(), later.getLineHeight()));
      var square = new com.image.picker.util.SquareFrameLayout(activity, null);
      square.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
      // Measured against an exact 100 by 300, the layout ends 100 by 100, its height taken from
      // its width.
      assertEquals(asList(100, 100), asList(square.getMeasuredWidth(), square.getMeasuredHeight()));
    }

    /**
     * Shared by the action click and the callbacks, so their order can be checked as one list.
     */
    List<String> events = new ArrayList<>();

    TextView show(View leaf, ViewGroup parent, String action, BaseTransientBottomBar.BaseCallback<Snackbar> callback) {
      SnackbarUtils.show(leaf, "msg", Snackbar.LENGTH_SHORT, action, v -> events.add("click"), callback);
      // Idling the main looper lets the bar be added; it is then the parent's last child.
      shadowOf(Looper.getMainLooper()).idle();
      View bar = parent.getChildAt(parent.getChildCount() - 1);
      assertEquals("msg", ((TextView) bar.findViewById(R.id.snackbar_text)).getText().toString());
      return bar.findViewById(R.id.snackbar_action);
    }

    @Test public void snackbars() {
      var coordinator = new CoordinatorLayout(activity);
      var frame = new FrameLayout(activity);
      frame.addView(new View(activity));
      coordinator.addView(frame);
      activity.setContentView(coordinator);
      TextView action = show(frame.getChildAt(0), coordinator, "Retry", new BaseTransientBottomBar.BaseCallback<Snackbar>() {
        public void onShown(Snackbar s) { events.add("shown"); }
        public void onDismissed(Snackbar s, int event) { events.add("dismissed " + event); }
      });
      assertEquals("Retry", action.getText().toString());
      action.performClick();
      shadowOf(Looper.getMainLooper()).idle();
      // The action click comes before the dismissal, which reports DISMISS_EVENT_ACTION.
      assertEquals(asList("shown", "click", "dismissed " + BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION), events);
      coordinator.removeView(frame);
      activity.setContentView(frame);  // content frame
      // With the frame as content view the bar goes into android.R.id.content, and an empty action
      // text leaves the action view GONE.
      assertEquals(View.GONE, show(frame.getChildAt(0), activity.findViewById(android.R.id.content), "", null).getVisibility());
      // Advancing five seconds lets the short bar's time run out before the next one.
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
      var outer = new FrameLayout(activity);  // detached
      ((ViewGroup) frame.getParent()).removeView(frame);
      // With no coordinator or content view up the chain, the bar lands in the outermost
      // FrameLayout, here outer; a null action is GONE too.
      outer.addView(frame);
      assertEquals(View.GONE, show(frame.getChildAt(0), outer, null, null).getVisibility());
      var row = new LinearLayout(activity);
      row.addView(new View(activity));
      // Under a LinearLayout with no parent, no suitable parent is found and show throws
      // IllegalArgumentException.
      assertThrows(IllegalArgumentException.class, () -> SnackbarUtils.show(row.getChildAt(0), "x", 0, null, null, null));
    }
  }
}
