/*
 * Unit tests for the camera helper classes. The Plain group runs as ordinary JUnit and covers
 * zoom, index and capacity math, array filter and reduce, futures and runnables, session dispatch,
 * Camera2 config building and ZslImageListener frame keeping. OnDevice runs under Robolectric and
 * covers camera id selection, camera state, the permission error dialog and the undo message. The
 * Enclosed runner runs each nested static class with its own @RunWith, so only OnDevice needs the
 * Android environment. Most checks gather several results into one list and compare it with one
 * expected list, so a failure message shows every value at once.
 */
package com.dravebex.funnyface.editor;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.database.MatrixCursor;
import android.hardware.camera2.*;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureMetaData.*;
import app.camera.*;
import com.dravebex.funnyface.editor.activity.FaceActivity;
import com.karumi.dexter.listener.DexterError;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.Executor;
import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(Enclosed.class)
public class CameraHelpersTest {
  public static class Plain {
    static v6.g_2 num(double d) { return new v6.g_2(d); }

    /**
     * Runs CameraUtils.reduceArray with the given callback and an optional initial value, then
     * unwraps the numeric result through its a field; up selects the direction.
     */
    static double reduce(v6.d_2 array, boolean up, Object... args) {
      return ((v6.g_2) CameraUtils.reduceArray(array, new d5.p_2(), new ArrayList<>(asList(args)), up)).a;
    }

    @Test public void zoomIndexCapacityAndErrors() {
      var zoom = new ZoomRatio(4f, 0.5f);
      // ZoomRatio(4, 0.5) must yield a zoomRatio of 1 and a zoomScale of about 0.571; the scale is
      // rounded to three decimals before comparing, so float noise does not fail the test.
      zoom.computeScale();
      assertEquals(asList(1f, 0.571f), asList(zoom.zoomRatio, Math.round(zoom.zoomScale * 1000) / 1000f));
      assertThrows(IllegalArgumentException.class, () -> new ZoomRatio(0.8f, 0.5f).computeScale());
      var next = new ArrayList<>();
      for (int i = 0; i <= 8; i++) next.add(CameraUtils.nextIndex(i));
      for (int n : new int[]{-1, 2, 12, 1 << 30}) next.add(CameraUtils.nextCapacity(n));
      // Expected: nextIndex counts 0 to 6 up by one and gives 0 for both 7 and 8; nextCapacity
      // gives -1 for -1, 3 for 2 and 17 for 12, and caps 2^30 at Integer.MAX_VALUE.
      assertEquals(asList(1, 2, 3, 4, 5, 6, 7, 0, 0, -1, 3, 17, Integer.MAX_VALUE), next);
      assertThrows(StackOverflowError.class, () -> CameraUtils.rethrowFatal(new StackOverflowError()));
      // A RuntimeException is not fatal, so rethrowFatal returns normally.
      CameraUtils.rethrowFatal(new RuntimeException());
      var map = new LinkedHashMap<>(Map.of("j", 2));
      // Because j is put again after k, firstEntryMap can only return {k=1} if the call to d
      // already emptied the map; with j still present, LinkedHashMap would keep it first.
      CameraUtils.INSTANCE.d((q6.hp0) map::clear);
      map.put("k", 1);
      map.put("j", 2);
      assertEquals(Map.of("k", 1), CameraUtils.firstEntryMap(map));
      var cause = new r.g_2(null);
      // The wrapping exception keeps the given cause.
      assertEquals(asList(cause, false), asList(CameraUtils.createInitializationException(cause).getCause(), CameraUtils.INSTANCE.zza_2()));
    }

    @Test public void filterAndReduce() {
      var array = new v6.d_2();
      // Elements 1, 2 and 3 go at indexes 0 to 2.
      for (int i = 0; i < 3; i++) array.u(i, num(i + 1));
      var in = new d5.p_2();
      var sum = new v6.h_2() {
        public v6.n_2 a(d5.p_2 p, List<v6.n_2> l) { return num(((v6.g_2) l.get(0)).a + ((v6.g_2) l.get(1)).a * 10); }
      };
      // With sum(acc, x) = acc + 10x: from the front, 1 → 21 → 51; from the back, 3 → 23 → 33;
      // from an initial 5 over 1, 2, 3, 15 → 35 → 65.
      assertEquals(asList(51d, 33d, 65d), asList(reduce(array, true, sum), reduce(array, false, sum), reduce(array, true, sum, num(5))));
      // An empty array without an initial value, a non-callback first argument and an unparsable
      // initial value each fail with their own exception and message.
      assertThrows(IllegalStateException.class, () -> reduce(new v6.d_2(), true, sum));
      assertEquals("Callback should be a method", assertThrows(IllegalArgumentException.class, () -> reduce(array, true, num(1))).getMessage());
      assertEquals("Failed to parse initial value", assertThrows(IllegalArgumentException.class,
          () -> reduce(array, true, sum, new v6.f_2("break", null))).getMessage());
      // Flags even numbers with 1 and odd numbers with 0, so over 1, 2, 3 only the middle element
      // passes.
      v6.m_2 even = (p, l) -> num(((v6.g_2) l.get(0)).a % 2 == 0 ? 1 : 0);
      v6.d_2 kept = CameraUtils.filterArray(array, in, even, null, Boolean.TRUE);
      assertEquals(asList(2, false, true), asList(kept.n(), kept.v(0), kept.v(1)));
      // Swapping which of the last two arguments is TRUE changes the result: all three slots come
      // back, and only the first is true.
      v6.d_2 stopped = CameraUtils.filterArray(array, in, even, Boolean.TRUE, null);
      assertEquals(asList(true, false, false), asList(stopped.v(0), stopped.v(1), stopped.v(2)));
    }

    @Test public void futuresTasksAndActions() throws Exception {
      // A one-element array lets the lambda hand out the completer it is given.
      p0.b_2.a_2[] completer = new p0.b_2.a_2[1];
      var source = p0.b_2.a(c -> completer[0] = c);
      var out = p0.b_2.a(new CameraKeyDelegate(source));
      completer[0].b("v");
      // Completing the source with "v" completes the future built from CameraKeyDelegate with the
      // same value.
      assertEquals("v", out.get());
      var source2 = p0.b_2.a(c -> "x");
      p0.b_2.a(new CameraKeyDelegate(source2)).cancel(true);
      // Cancelling the derived future does not cancel the source; ActionRunner kind 1 does.
      assertFalse(source2.isCancelled());
      new ActionRunner(1, source2).run();
      assertTrue(source2.isCancelled());
      q_2 control = new q_2();
      control.m.h = 7;
      new ActionRunner(0, control).run();
      var callback = new CameraCaptureCallback() { };
      Executor executor = Runnable::run;
      new TaskRunnable(control, executor, callback, 0).run();
      // After ActionRunner kind 0 and TaskRunnable kind 0 run, control.applied must equal the 7
      // put in control.m.h, and the callback must be registered in control.x with the executor.
      assertEquals(asList(7, executor, true), asList(control.applied, control.x.b.get(callback), control.x.a.contains(callback)));
      var done = new ArrayList<>();
      var state = new r8.j_2.b_2() {
        public void a(Object v) { done.add("set"); }
        public void b(Throwable t) { done.add(t.getMessage()); }
      };
      var scheduler = new r8.i_2(Runnable::run);
      new TaskRunnable(scheduler, (Runnable) () -> done.add("ran"), state, 1).run();
      // Kind 1 runs the runnable and then reports success to state, in that order.
      assertEquals(asList("ran", "set"), done);
      var surface = new y.q1_2(1);
      k2_2.m.add(surface);
      new SurfaceRemover(surface).run();
      // After SurfaceRemover runs, the surface is no longer in k2_2.m, so false is recorded.
      new DispatchAdapter(1, (ob.l_2) done::add).accept(k2_2.m.contains(surface));
      assertEquals(false, done.get(2));
    }

    @Test public void dispatchAdapterSessionAndCursor() {
      var session = new k2_2();
      session.i = k2_2.b_2.SESSION_INITIALIZED;
      var surface = new y.q1_2(1);
      session.h = new y.o1_2(asList(surface));
      int[] started = {0};
      session.a = () -> started[0]++;
      session.f = new y.o1_2(Collections.emptyList());
      List<y.g0_2> pending = asList((y.g0_2) null);
      session.j = pending;
      new DispatchAdapter(0, session).apply(null);
      // apply moves the session to ON_CAPTURE_SESSION_STARTED and runs the start hook once. It
      // builds session.g from the surface, session.f and the pending list, and clears session.j.
      assertEquals(asList(k2_2.b_2.ON_CAPTURE_SESSION_STARTED, 1, asList(surface), session.f, pending, null),
          asList(session.i, started[0], session.g.b, session.g.c, session.g.d, session.j));
      // A second apply, on a session no longer in SESSION_INITIALIZED, must throw.
      assertThrows(IllegalArgumentException.class, () -> new DispatchAdapter(0, session).apply(null));
      var cursor = new MatrixCursor(new String[]{"n", "t"});
      cursor.addRow(new Object[]{3, "A"});
      cursor.addRow(new Object[]{2, "B"});
      var store = new e5.y_2();
      store.j(1, a5.c_2.a_2.MESSAGE_TOO_OLD, "A");
      new DispatchAdapter(1, store).apply(cursor);
      // Counts add up per tag: A already had 1 and its row adds 3, giving 4; B starts from nothing
      // and gets 2.
      assertEquals("{A={MESSAGE_TOO_OLD=4}, B={MESSAGE_TOO_OLD=2}}", new TreeMap<>(store.dropped).toString());
    }

    @Test public void camera2ConfigFromUseCase() {
      y.e1_2 options = y.e1_2.G(), defaults = y.e1_2.G();
      // p.a_2.C = 3 is expected to end up in b.c rather than among the copied options, while the
      // aeMode option and the default "o" are copied.
      options.a(p.a_2.C, 3);
      var aeMode = new y.i0_2.a_2<>("camera2.captureRequest.option.android.control.aeMode", Integer.class);
      options.a(aeMode, 1);
      var other = new y.i0_2.a_2<>("other", String.class);
      defaults.a(other, "o");
      var callback = new CameraCaptureCallback() { };
      y.g0_2.a_2 b = new y.g0_2.a_2(), bare = new y.g0_2.a_2();
      Camera2ConfigBuilder.INSTANCE.a(new y.y1_2<>(options, new y.g0_2(new ArrayList<>(), defaults, 2, asList(callback), false, y.f1_2.c(), null)), b);
      assertEquals(asList(3, callback, "o", 1, null), asList(b.c, b.d.get(0), b.b.c(other, null), b.b.c(aeMode, null), b.b.c(p.a_2.C, null)));
      assertTrue(((m1_2) b.d.get(1)).a instanceof i0_2);
      Camera2ConfigBuilder.INSTANCE.a(new y.y1_2<>(y.e1_2.G(), null), bare);
      // With empty options and no defaults config, b.c is -1, one entry is still added to d, and
      // no options are copied.
      assertEquals(asList(-1, 1, true), asList(bare.c, bare.d.size(), bare.b.e().isEmpty()));
    }

    @Test public void zslKeepsSettledFrames() {
      var manager = new m3_2(2);
      var listener = new ZslImageListener(manager);
      int[] closed = {0};
      // Four frames: three with converged exposure and white balance but different focus states,
      // and one with no image info.
      for (AfState focus : asList(AfState.LOCKED_FOCUSED, AfState.PASSIVE_FOCUSED, AfState.SCANNING, null)) {
        y.q_2 result = focus == null ? null : new y.q_2() {
          public AfState i() { return focus; }
          public AeState g() { return AeState.CONVERGED; }
          public AwbState d() { return AwbState.CONVERGED; }
          public long e() { return 1; }
        };
        // Each frame is a dynamic proxy of ImageProxy that counts close calls and returns image
        // info only when a result exists.
        listener.a(() -> (ImageProxy) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{ImageProxy.class}, (p, m, a) -> {
          if (m.getName().equals("close")) closed[0]++;
          return m.getName().equals("getImageInfo") && result != null ? new c0.b_2(result) : null;
        }));
      }
      // A supplier that returns null must be handled without closing or keeping anything.
      listener.a(() -> null);
      assertEquals(asList(2, 2), asList(manager.c.b.size(), closed[0]));
    }
  }

  @RunWith(RobolectricTestRunner.class)
  public static class OnDevice {
    /**
     * Camera "0" gets LENS_FACING 1 and camera "1" gets 0.
     */
    @Test public void cameraIdAndState() throws Exception {
      var cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
      for (int facing = 0; facing < 2; facing++) {
        var c = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(c).set(CameraCharacteristics.LENS_FACING, facing == 0 ? 1 : 0);
        shadowOf(cameras).addCamera("" + facing, c);
      }
      var m = new r.k0_2(cameras);
      var both = asList("0", "1");
      // Requesting 1 picks "1", whose LENS_FACING is 0, and requesting 0 picks "0". A null
      // request, an id list with no match and the unknown value 2 all give null.
      assertEquals(asList("1", "0", null, null, null), asList(CameraIdSelector.selectCameraId(m, 1, both),
          CameraIdSelector.selectCameraId(m, 0, both), CameraIdSelector.selectCameraId(m, null, both),
          CameraIdSelector.selectCameraId(m, 1, asList("0")), CameraIdSelector.selectCameraId(m, 2, both)));
      // CameraKeyDelegate reads the characteristic of camera "1", which is expected to be 0.
      assertEquals(0, new CameraKeyDelegate(m.b("1")).a(CameraCharacteristics.LENS_FACING));
      var holder = new CameraStateHolder(new y.c0_2() { });
      // Idling lets any state update posted to the main looper land before the check.
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(new w.d_2(5, null), holder.cameraState.getValue());
    }

    @Test public void permissionErrorDialogAndUndoMessage() {
      var activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
      // The dialog is raised twice and closed once with the negative button and once with the
      // positive button; each click must dismiss it.
      for (int button : new int[]{android.R.id.button2, android.R.id.button1}) {
        new DispatchAdapter(3, activity).onError(DexterError.REQUEST_ONGOING);
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
      }
      // The toast and the settings intent are checked once, after both buttons have been clicked.
      assertEquals("Permission Required!", ShadowToast.getTextOfLatestToast());
      var settings = shadowOf(activity).getNextStartedActivity();
      assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS package:" + activity.getPackageName(),
          settings.getAction() + " " + settings.getDataString());
      // A FaceActivity that was built but never created is enough for ActionRunner kind 2 to
      // report that there is nothing to undo.
      new ActionRunner(2, Robolectric.buildActivity(FaceActivity.class).get()).run();
      assertEquals("Nothing to undo!", ShadowToast.getTextOfLatestToast());
    }
  }
}
