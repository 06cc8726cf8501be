// Stand-in for a number value of Google measurement's script interpreter.
package v6;

public final class g_2 implements n_2 {

    public final Double a;

    public g_2(Double value) {
        a = value;
    }

    /** 0 and NaN are false, every other number true. */
    @Override
    public Boolean f() {
        return !(a.isNaN() || a == 0.0);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof g_2 && ((g_2) o).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
