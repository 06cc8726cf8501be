/*
 * Collects stateless static helpers for camera errors, index cycling, fatal-error rethrow,
 * filtering and reducing interpreted arrays through a callback, and sizing hash maps, plus shared
 * singleton mapper instances. None of the helpers share state, so they can be called in any order.
 */
package app.camera;

import androidx.camera.core.InitializationException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import q6.cg0;
import q6.hp0;
import q6.ii0;
import q6.is0;
import q6.jr0;
import q6.sl0;

import v6.kb_2;
import v6.x4_2;

/**
 * A utility for some of the frequently used methods and objects.
 */
public class CameraUtils implements jr0, z6.g1_2 {

    public static final CameraUtils INSTANCE = new CameraUtils();

    public static final sl0 DEFAULT_DESERIALIZER =
            new sl0();
    public static final ii0 EMPTY_ARRAY_MAPPER =
            new ii0(1);
    public static final is0 ZERO_MAPPER =
            new is0(1);
    public static final cg0 DEFAULT_MAPPER =
            new cg0(4);

    /**
     * A second instance besides INSTANCE; both behave the same because the class has no instance
     * fields.
     */
    public static final CameraUtils FALLBACK_INSTANCE = new CameraUtils();

    public static InitializationException createInitializationException(r.g_2 cause) {
        return new InitializationException(cause);
    }

    /**
     * Steps 0 to 1 up through 6 to 7; 7 and any other value, negatives included, wrap to 0.
     */
    public static int nextIndex(int index) {
        switch (index) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            default:
                return 0;
        }
    }

    /**
     * Only VM errors, ThreadDeath and linkage errors are rethrown; any other throwable returns
     * normally and is left to the caller.
     */
    public static void rethrowFatal(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        } else if (error instanceof ThreadDeath) {
            throw (ThreadDeath) error;
        } else if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }

    /**
     * Walks the array's keys and calls filter with (element, index as a double, array). It returns
     * what it has gathered as soon as a result equals stopValue. A null keepValue keeps every
     * result, otherwise only results equal to keepValue; the stored value is the filter result, at
     * the element's original index.
     */
    public static v6.d_2 filterArray(v6.d_2 array, d5.p_2 interpreter, v6.m_2 filter, Boolean stopValue, Boolean keepValue) {
        v6.d_2 clone = new v6.d_2();

        Iterator iterator = array.q();
        while (iterator.hasNext()) {
            int k = (Integer) iterator.next();
            // Keys for which v is false are skipped without calling filter.
            if (array.v(k)) {
                v6.n_2 result = filter.a(interpreter, Arrays.asList(new v6.n_2[]{array.o(k), new v6.g_2((double) k), array}));
                if (result.f().equals(stopValue)) {
                    return clone;
                }
                if (keepValue == null || result.f().equals(keepValue)) {
                    clone.u(k, result);
                }
            }
        }

        return clone;
    }

    public static v6.n_2 reduceArray(v6.d_2 array, d5.p_2 interpreter, ArrayList args, boolean ascending) {
        x4_2.i("reduce", 1, args);
        x4_2.j("reduce", 2, args);

        v6.n_2 callbackRaw = interpreter.b((v6.n_2) args.get(0));
        if (!(callbackRaw instanceof v6.h_2)) {
            throw new IllegalArgumentException("Callback should be a method");
        }

        // With a second argument, that value seeds the accumulator; without one, the element at
        // the starting end seeds it and the walk begins one step in.
        v6.n_2 accumulator = null;

        if (args.size() == 2) {
            accumulator = interpreter.b((v6.n_2) args.get(1));
            if (accumulator instanceof v6.f_2) {
                throw new IllegalArgumentException("Failed to parse initial value");
            }
        } else if (array.n() == 0) {
            // An empty array with an initial value returns that value untouched.
            throw new IllegalStateException("Empty array with no initial value error");
        }

        v6.h_2 callback = (v6.h_2) callbackRaw;
        int len = array.n();
        // Example: length 4 descending gives head 3, tail 0, dir -1; with no initial value,
        // element 3 seeds the accumulator and the loop visits 2, 1, 0.
        int head = ascending ? 0 : len - 1;
        int tail = ascending ? len - 1 : 0;
        int dir = ascending ? 1 : -1;

        if (accumulator == null) {
            accumulator = array.o(head);
            head += dir;
        }

        // (tail - i) * dir >= 0 holds until i passes tail in either direction; for one element and
        // no initial value the loop never runs and that element is returned.
        for (int i = head; (tail - i) * dir >= 0; i += dir) {
            if (array.v(i)) {
                accumulator = callback.a(interpreter, Arrays.asList(new v6.n_2[]{accumulator, array.o(i), new v6.g_2((double) i), array}));
                if (accumulator instanceof v6.f_2) {
                    throw new IllegalStateException("Reduce operation failed");
                }
            }
        }

        return accumulator;
    }

    /**
     * Capacity for from entries at load factor 0.75: 12 gives 12 / 0.75 + 1 = 17. Counts below 3
     * get one extra slot, negatives come back unchanged, and counts from 2^30 up clamp to
     * Integer.MAX_VALUE.
     */
    public static final int nextCapacity(int from) {
        if (from < 0) {
            return from;
        }
        if (from < 3) {
            return from + 1;
        }
        if (from < 1073741824) {
            return (int) ((float) from / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    /**
     * The map must be non-empty, or next() throws NoSuchElementException; the result is an
     * immutable one-entry map of the first entry in insertion order.
     */
    public static final Map firstEntryMap(LinkedHashMap map) {
        Map.Entry first = (Map.Entry) map.entrySet().iterator().next();
        Map singleton = Collections.singletonMap(first.getKey(), first.getValue());
        return singleton;
    }

    @Override
    public void d(Object target) {
        ((hp0) target).b();
    }

    @Override
    public Object zza_2() {
        return kb_2.r.zza().g();
    }
}
