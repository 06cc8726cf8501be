// Stand-in for the data transport's SQLiteEventStore: j records dropped events per log source and
// reason (the counts add up), a_2 is its cursor function.
package e5;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import a5.c_2;

public final class y_2 {

    /** Dropped-event counts, per log source and reason. */
    public final Map<String, Map<c_2.a_2, Long>> dropped = new HashMap<>();

    public synchronized void j(long count, c_2.a_2 reason, String logSource) {
        Map<c_2.a_2, Long> counts = dropped.get(logSource);
        if (counts == null) {
            counts = new EnumMap<>(c_2.a_2.class);
            dropped.put(logSource, counts);
        }
        Long before = counts.get(reason);
        counts.put(reason, (before == null ? 0L : before) + count);
    }

    public interface a_2 {
        Object apply(Object input);
    }
}
