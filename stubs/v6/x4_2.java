// Stand-in for Google measurement's argument-count checks: i (at least n) and j (at most n).
package v6;

import java.util.List;

public final class x4_2 {

    private x4_2() {
    }

    public static void i(String operation, int n, List<?> arguments) {
        if (arguments.size() < n) {
            throw new IllegalArgumentException(String.format(
                    "%s operation requires at least %s parameters found %s",
                    operation, n, arguments.size()));
        }
    }

    public static void j(String operation, int n, List<?> arguments) {
        if (arguments.size() > n) {
            throw new IllegalArgumentException(String.format(
                    "%s operation requires at most %s parameters found %s",
                    operation, n, arguments.size()));
        }
    }
}
