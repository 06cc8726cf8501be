/*
 * Unit tests for library pieces the app bundles. They cover a file-backed crash log queue, an
 * uncaught-exception handler, stack trace trimmers, heartbeat records and their controller, and a
 * measurement binder. Enclosed runs the two nested classes as separate suites. Plain runs on the
 * ordinary JVM runner. OnDevice runs under Robolectric because the heartbeat and measurement code
 * needs a Context, Bundle and UserManager.
 */
package com.dravebex.funnyface.editor;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.content.Context;
import android.os.*;
import android.util.Base64;
import app.cache.FileQueueLog;
import app.crash.CrashHandler;
import app.heartbeat.*;
import app.measurement.MeasurementBinder;
import app.stacktrace.*;
import com.google.android.gms.tasks.Task;
import com.google.firebase.*;
import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.components.*;
import com.google.firebase.platforminfo.UserAgentPublisher;
import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.zip.GZIPInputStream;
import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.robolectric.*;

/**
 * Enclosed makes each static nested class its own suite, so each suite can use a different runner.
 */
@RunWith(Enclosed.class)
public class LibraryTest {
  public static class Plain {
    /**
     * The log's read output separates entries with the platform line separator, so the expected
     * text is built with it.
     */
    static final String NL = System.lineSeparator();

    /**
     * Checks FileQueueLog escaping, truncation, the size cap and persistence. Each entry is read
     * back as "timestamp text".
     */
    @Test public void crashLogQueue() throws Exception {
      var file = File.createTempFile("crashlog", ".q");
      // createTempFile creates the file, so it is deleted to start the log with no file at all;
      // read then returns null.
      file.delete();
      var log = new FileQueueLog(file);
      assertNull(log.read());
      // CR and LF are each turned into a space, giving "a  b" with two spaces, so one entry stays
      // on one line.
      log.append("a\r\nb", 1L);
      log.append(null, 2L);
      var tag = new StringBuilder();
      for (int i = 0; i < 20000; i++) tag.append((char) ('a' + i % 26));
      // A 20000-character message is expected back as "..." plus its last 16384 characters.
      log.append(tag.toString(), 3L);
      assertEquals("1 a  b" + NL + "2 null" + NL + "3 ..." + tag.substring(20000 - 16384) + NL, log.read());
      // 64 KiB cap: the newest lines stay, whole and in order
      for (int i = 0; i < 6000; i++) log.append("line " + i, 100L + i);
      String text = log.read();
      String[] lines = text.split(NL);
      // first is the index of the oldest "line i" entry still kept after older ones were dropped.
      int first = 6000 - lines.length;
      for (int i = 0; i < lines.length; i++) assertEquals((100 + first + i) + " line " + (first + i), lines[i]);
      // The test models the file's size as a 16-byte header, plus the text, plus 4 bytes per
      // entry, and checks it against 65536.
      int used = 16 + text.length() + 4 * lines.length;
      // Checks that the kept lines fit and that the next older line, with timestamp 99+first,
      // would not fit. Eviction therefore drops only what it must.
      assertTrue(used <= 65536 && used + 4 + ((99 + first) + " line " + (first - 1) + NL).length() > 65536);
      log.close();
      // Reopening the same file must give identical text, so the log is stored in the file rather
      // than in memory.
      assertEquals(text, new FileQueueLog(file).read());
      file.delete();
    }

    /**
     * Checks the order of reporting and default handling, which inputs skip reporting, and the
     * reentrancy flag.
     */
    @Test public void crashHandler() {
      var calls = new ArrayList<>();
      var policy = new t8.ReportPolicy(false);
      var sink = new d9.ErrorSinkFactory();
      // A one-element array lets the lambdas read the handler that is built from them.
      CrashHandler[] h = new CrashHandler[1];
      h[0] = new CrashHandler((s, t, e) -> {
        // Records the message, whether handling was already set during the report, and whether the
        // sink passed is the one given to the constructor.
        calls.add("report " + e.getMessage() + " " + h[0].handling.get() + (s == sink));
        // A reporter that throws on "z" checks that the default handler still runs afterwards.
        if (e.getMessage().equals("z")) throw new IllegalStateException();
      }, sink, (t, e) -> calls.add("default " + (e == null ? null : e.getMessage()) + " " + h[0].handling.get()), policy);
      var thread = Thread.currentThread();
      h[0].uncaughtException(thread, new RuntimeException("x"));
      h[0].uncaughtException(null, new RuntimeException("y"));
      h[0].uncaughtException(thread, null);
      h[0].uncaughtException(thread, new RuntimeException("z"));
      policy.setReportSuppressed(true);
      h[0].uncaughtException(thread, new RuntimeException("w"));
      // The expected calls show that a null thread, a null throwable or suppressed reporting skips
      // the reporter. The default handler runs every time, after any report.
      assertEquals(asList("report x truetrue", "default x true", "default y true", "default null true",
          "report z truetrue", "default z true", "default w true"), calls);
      // The flag is cleared again after each call, even the one whose reporter threw.
      assertFalse(h[0].handling.get());
    }

    /**
     * Checks the 1024-frame limit and how a chain of trimmers picks its result.
     */
    @Test public void stackTraceTrimming() {
      StackTraceElement[] trace = new StackTraceElement[3000];
      for (int i = 0; i < trace.length; i++) trace[i] = new StackTraceElement("C", "m" + i, "F", i);
      StackTraceElement[] cut = new StackTraceLimiter().trim(trace);
      // Out of 3000 frames, 512 from the top (0..511) and 512 from the bottom (2488..2999) are
      // kept.
      assertEquals(asList(1024, trace[511], trace[2488], trace[2999]), asList(cut.length, cut[511], cut[512], cut[1023]));
      StackTraceElement[] small = Arrays.copyOf(trace, 1024);
      // An array of 1024 frames or fewer is returned as the same instance.
      assertSame(small, new StackTraceLimiter().trim(small));
      var seen = new ArrayList<>();
      StackTraceTrimmer half = t -> { seen.add(t.length); return Arrays.copyOf(t, t.length / 2); };
      StackTraceTrimmer third = t -> { seen.add(t.length); return Arrays.copyOf(t, t.length / 3); };
      // Each trimmer gets the untrimmed 3000 frames. half gives 1500, which is still over 1024, so
      // third is tried and its 1000 is used. The second half is never called.
      assertEquals(1000, new ChainedStackTraceTrimmer(half, third, half).trim(trace).length);
      assertEquals(asList(3000, 3000), seen);
      // An input already within the limit is returned untouched without running the chain.
      assertSame(small, new ChainedStackTraceTrimmer(half).trim(small));
      cut = new ChainedStackTraceTrimmer(half, t -> Arrays.copyOfRange(t, 1, t.length)).trim(trace);
      // When no trimmer gets under 1024, the last result (2999 frames from trace[1]) is cut by the
      // limiter, so it starts at trace[1] and ends at trace[2999].
      assertEquals(asList(1024, trace[1], trace[2999]), asList(cut.length, cut[0], cut[1023]));
    }

    /**
     * Copies the dates into an ArrayList so the result gets a list of its own type.
     */
    static HeartBeatResult beat(String agent, String... dates) { return new HeartBeatResult(agent, new ArrayList<>(asList(dates))); }

    @Test public void heartBeatResult() {
      HeartBeatResult a = beat("ua", "2024-01-01");
      // Equality holds against any HeartBeatInfo with the same agent and dates, not only another
      // HeartBeatResult.
      assertEquals(a, new HeartBeatInfo() {
        public String getUserAgent() { return "ua"; }
        public List<String> getUsedDates() { return asList("2024-01-01"); }
      });
      assertEquals(a.hashCode(), beat("ua", "2024-01-01").hashCode());
      assertEquals(asList(false, false), asList(a.equals(beat("ub", "2024-01-01")), a.equals(beat("ua"))));
      assertEquals("HeartBeatResult{userAgent=ua, usedDates=[2024-01-01]}", a.toString());
    }
  }

  @RunWith(RobolectricTestRunner.class)
  public static class OnDevice {
    /**
     * Builds a component runtime that creates a HeartBeatController through HeartBeatRegistrar.
     * The background executor runs tasks inline, so flushing and fetching finish before the call
     * returns. withSource decides whether a HeartBeatSource is in the set the controller receives.
     */
    static HeartBeatController controller(Context context, FirebaseApp app, boolean withSource) {
      var bg = Qualified.qualified(Background.class, Executor.class);
      Executor direct = Runnable::run;
      var b = ComponentRuntime.builder(direct)
          .addComponent(Component.of(context, Context.class)).addComponent(Component.of(app, FirebaseApp.class))
          .addComponent(Component.of((UserAgentPublisher) () -> "agent/1", UserAgentPublisher.class))
          .addComponent(Component.of(direct, bg))
          .addComponent(Component.builder(HeartBeatController.class).add(Dependency.required(Context.class))
              .add(Dependency.required(FirebaseApp.class)).add(Dependency.setOf(HeartBeatSource.class))
              .add(Dependency.requiredProvider(UserAgentPublisher.class)).add(Dependency.required(bg))
              .factory(new HeartBeatRegistrar(bg)).build());
      if (withSource) b.addComponent(Component.intoSet(new HeartBeatSource() { }, HeartBeatSource.class));
      return b.build().get(HeartBeatController.class);
    }

    /**
     * The task result is URL-safe Base64 of gzip-compressed UTF-8 text; this undoes both layers.
     */
    static String unzip(Task<?> task) throws IOException {
      byte[] zipped = Base64.decode((String) task.getResult(), Base64.URL_SAFE);
      return new String(new GZIPInputStream(new ByteArrayInputStream(zipped)).readAllBytes(), "UTF-8");
    }

    /**
     * Covers storing, draining, the case with no source, and the locked-user case.
     */
    @Test public void heartBeats() throws Exception {
      var context = RuntimeEnvironment.getApplication();
      // Clears app instances so "hbApp" can be initialized again in each test.
      FirebaseApp.clearInstancesForTest();
      var app = FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
          .setApplicationId("1:1:android:1").setApiKey("key").setProjectId("p").build(), "hbApp");
      HeartBeatController controller = controller(context, app, true);
      // A dispatcher for the same app name reads the stored beats, letting the test see what flush
      // wrote.
      var store = new ReportDispatcher(context, "hbApp");
      // Dates are expected as UTC ISO dates, which this test matches.
      String today = java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString();
      controller.flushHeartBeats();
      assertEquals(asList(Plain.beat("agent/1", today)), store.getStoredHeartBeats());
      assertEquals("{\"heartbeats\":[{\"agent\":\"agent\\/1\",\"dates\":[\"" + today + "\"]}],\"version\":\"2\"}",
          unzip(controller.getHeartBeatsTask()));
      // Fetching the heartbeat payload removes what it sent, so a second fetch gives an empty
      // list.
      assertEquals("{\"heartbeats\":[],\"version\":\"2\"}", unzip(controller.getHeartBeatsTask()));
      controller(context, app, false).flushHeartBeats();
      // A controller with no registered source stores nothing when flushed.
      assertTrue(store.getStoredHeartBeats().isEmpty());
      Shadows.shadowOf(context.getSystemService(UserManager.class)).setUserUnlocked(false);
      controller.flushHeartBeats();
      assertTrue(store.getStoredHeartBeats().isEmpty());
      // While the user is locked, nothing is stored and the payload is an empty string rather than
      // an encoded empty list.
      assertEquals("", controller.getHeartBeatsTask().getResult());
    }

    /**
     * Checks which binder calls go through the implementation's queue and wait, and which answer
     * at once.
     */
    @Test public void measurementBinder() {
      var impl = new v6.AppMeasurementImpl();
      var binder = new MeasurementBinder(impl);
      impl.setAppInstanceId("iid");
      impl.setGmpAppId("gmp");
      impl.setCurrentScreen("Main", "MainActivity");
      impl.setUserProperty("app", "color", "red");
      var params = new Bundle();
      params.putString("name", "color");
      impl.setConditionalUserProperty(params);
      var gate = new CountDownLatch(1);
      // Blocks the implementation's executor on the latch, so later queued work can't run until
      // countDown.
      impl.execute(() -> { try { gate.await(); } catch (InterruptedException ignored) { } });
      binder.setUserId("u1");
      binder.logEvent("app", "ev", params);
      binder.endSession("s1");
      // queue stuck: direct calls answer, writes wait
      assertEquals(asList(Map.of("color", "red"), 1, 1, null), asList(binder.getUserPropertiesFiltered("app", null, false),
          binder.getUserPropertyCount("color"), binder.getUserProperties(null, "co").size(), impl.getUserId()));
      long start = System.nanoTime();
      assertNull(binder.getAppInstanceId());
      long mid = System.nanoTime();
      assertNull(binder.getGmpAppId());
      long end = System.nanoTime();
      // The instance-id read gives up with null after at least 50 ms and under 450 ms. The GMP-id
      // read waits at least 500 ms.
      assertTrue(mid - start >= 50_000_000 && mid - start < 450_000_000 && end - mid >= 500_000_000);
      gate.countDown();
      assertEquals(asList("gmp", "Main", "MainActivity", "iid"), asList(binder.getGmpAppId(),
          binder.getCurrentScreenName(), binder.getCurrentScreenClass(), binder.getAppInstanceId()));
      // After the release, the queued writes have run in the order they were issued.
      assertEquals(asList("u1", "color", asList("s1")), asList(impl.getUserId(),
          impl.getLoggedEvents().get(0).params.getString("name"), impl.getEndedSessions()));
      binder.clearConditionalUserProperty("color", null, null);
      binder.setDefaultEventParameters(params);
      binder.getCurrentScreenName();
      // Clearing the conditional property drops the count for "color" to 0, and the default event
      // parameters hold the bundle that was passed.
      assertEquals(asList(0, "color"), asList(binder.getUserPropertyCount("color"), impl.getDefaultEventParameters().getString("name")));
    }
  }
}
