/*
 * Handles a click on the create card by asking for the storage permission through
 * PermissionRequester, giving it a CreateFaceAction bound to the MainActivity to run next. The
 * view argument and kind play no part in what onClick does.
 */
package clicklisteners;

import android.view.View;

import com.dravebex.funnyface.editor.activity.CreateFaceAction;
import com.dravebex.funnyface.editor.activity.MainActivity;

import app.ui.PermissionRequester;

/** Create card of MainActivity (kind 1): asks the storage permission, then runs CreateFaceAction. */
public final class MenuClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MenuClickListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PermissionRequester.requestStoragePermission(activity, new CreateFaceAction(activity));
    }
}
