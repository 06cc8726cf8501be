// Stand-in for androidx.core's Preconditions.checkArgument(boolean, message).
package j0;

public final class j_2 {

    private j_2() {
    }

    public static void a(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
