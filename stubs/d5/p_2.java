// Stand-in for Google measurement's script interpreter: b evaluates a value. The values of v6 are
// literals (numbers, arrays, functions), which evaluate to themselves.
package d5;

import v6.n_2;

public final class p_2 {

    public n_2 b(n_2 value) {
        return value;
    }
}
