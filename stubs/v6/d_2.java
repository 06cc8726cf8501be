// Stand-in for an array value of Google measurement's script interpreter: a sparse array (holes are
// allowed), n() its length.
package v6;

import java.util.Iterator;
import java.util.TreeMap;

public final class d_2 implements n_2 {

    private final TreeMap<Integer, n_2> elements = new TreeMap<>();
    private int length;

    /** The length: one past the highest index set. */
    public int n() {
        return length;
    }

    /** The element at index, or null for a hole. */
    public n_2 o(int index) {
        return elements.get(index);
    }

    /** The indexes that hold an element, in ascending order. */
    public Iterator<Integer> q() {
        return elements.keySet().iterator();
    }

    /** Sets the element at index (a null leaves a hole). */
    public void u(int index, n_2 value) {
        if (index < 0) {
            throw new IllegalArgumentException("Out of bounds index: " + index);
        }
        if (value == null) {
            elements.remove(index);
        } else {
            elements.put(index, value);
        }
        length = Math.max(length, index + 1);
    }

    /** Whether index holds an element. */
    public boolean v(int index) {
        return elements.containsKey(index);
    }

    /** An array is an object, so it is true. */
    @Override
    public Boolean f() {
        return Boolean.TRUE;
    }
}
