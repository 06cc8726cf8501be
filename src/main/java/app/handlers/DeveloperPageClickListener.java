/*
 * Opens the developer page on the Play Store from MainActivity with a VIEW intent. If starting
 * that intent throws, for example because no app can handle the link, the exception is caught, a
 * long toast asks the user to try again, and the stack trace is printed.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dravebex.funnyface.editor.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

// Listener for developer page button click in MainActivity.
public final class DeveloperPageClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DeveloperPageClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        Context context = activity;

        Intrinsics.checkNotNullParameter(context, "this$0");
        try {
            // The page is opened as a plain https link, so any installed app that handles it may
            // receive the intent.
            context.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio")));
        } catch (Exception exp) {
            Toast.makeText(context.getApplicationContext(), "Unable to Connect Try Again...",
                    Toast.LENGTH_LONG).show();
            exp.printStackTrace();
        }
    }
}
