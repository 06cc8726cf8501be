package util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short user messages.
 */
public final class Messages {

    private Messages() {
    }

    /** Shows the message as a short toast. */
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
