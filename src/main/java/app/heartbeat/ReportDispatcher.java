package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;

/**
 * The heartbeat store of one app, kept in SharedPreferences named after the app: for each user
 * agent, the dates (yyyy-MM-dd, UTC) on which a heartbeat was stored. One date is kept per day:
 * a second heartbeat on the same day moves that day to the newer user agent. At most
 * {@link #MAX_DATES} dates are kept; the oldest go first.
 */
public final class ReportDispatcher {

    public static final int MAX_DATES = 30;

    private static final String PREFERENCES_PREFIX = "app.heartbeat.store.";
    private static final String AGENT_PREFIX = "agent:";

    private final SharedPreferences preferences;

    public ReportDispatcher(Context context, String name) {
        this.preferences = context.getSharedPreferences(PREFERENCES_PREFIX + name, Context.MODE_PRIVATE);
    }

    private static String formatDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** user agent -> its dates, in agent order. */
    private Map<String, Set<String>> readAll() {
        Map<String, Set<String>> result = new TreeMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getKey().startsWith(AGENT_PREFIX) && entry.getValue() instanceof Set) {
                Set<String> dates = new HashSet<>();
                for (Object date : (Set<?>) entry.getValue()) {
                    dates.add(String.valueOf(date));
                }
                result.put(entry.getKey().substring(AGENT_PREFIX.length()), dates);
            }
        }
        return result;
    }

    /** Stores a heartbeat of userAgent at millis (its UTC day). */
    public synchronized void storeHeartBeat(String userAgent, long millis) {
        String date = formatDate(millis);
        Map<String, Set<String>> all = readAll();
        SharedPreferences.Editor editor = preferences.edit();
        // One date a day: drop it from any other agent that holds it.
        for (Map.Entry<String, Set<String>> entry : all.entrySet()) {
            if (!entry.getKey().equals(userAgent) && entry.getValue().remove(date)) {
                putDates(editor, entry.getKey(), entry.getValue());
            }
        }
        Set<String> dates = all.get(userAgent);
        if (dates == null) {
            dates = new HashSet<>();
            all.put(userAgent, dates);
        }
        dates.add(date);
        putDates(editor, userAgent, dates);

        // Keep at most MAX_DATES dates, dropping the oldest.
        List<String> every = new ArrayList<>();
        for (Set<String> agentDates : all.values()) {
            every.addAll(agentDates);
        }
        Collections.sort(every);
        for (int i = 0; i < every.size() - MAX_DATES; i++) {
            String oldest = every.get(i);
            for (Map.Entry<String, Set<String>> entry : all.entrySet()) {
                if (entry.getValue().remove(oldest)) {
                    putDates(editor, entry.getKey(), entry.getValue());
                }
            }
        }
        editor.commit();
    }

    private static void putDates(SharedPreferences.Editor editor, String userAgent, Set<String> dates) {
        if (dates.isEmpty()) {
            editor.remove(AGENT_PREFIX + userAgent);
        } else {
            editor.putStringSet(AGENT_PREFIX + userAgent, new HashSet<>(dates));
        }
    }

    /** The stored heartbeats, one HeartBeatResult per user agent, its dates in order. */
    public synchronized ArrayList<HeartBeatInfo> getStoredHeartBeats() {
        ArrayList<HeartBeatInfo> result = new ArrayList<>();
        for (Map.Entry<String, Set<String>> entry : readAll().entrySet()) {
            ArrayList<String> dates = new ArrayList<>(entry.getValue());
            Collections.sort(dates);
            result.add(new HeartBeatResult(entry.getKey(), dates));
        }
        return result;
    }

    /** Removes every stored heartbeat. */
    public synchronized void clear() {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(AGENT_PREFIX)) {
                editor.remove(key);
            }
        }
        editor.commit();
    }
}
