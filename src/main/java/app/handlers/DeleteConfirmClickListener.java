/*
 * Asks for confirmation before MyCreationActivity's selected pictures are deleted, using an
 * inflated custom dialog layout. With nothing selected it only shows a short toast. Otherwise it
 * confirms that every view the layout must contain is present, then fills the title, message, logo
 * and two buttons: the negative one dismisses through DismissClickListener and the positive one
 * hands the deletion to DeleteImagesClickListener. If any required view is absent, the method
 * throws rather than showing a partial dialog.
 */
package app.handlers;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravebex.funnyface.editor.R;
import com.dravebex.funnyface.editor.activity.MyCreationActivity;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

// Shows a custom delete confirmation dialog in MyCreationActivity.

public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final MyCreationActivity activity;

    public DeleteConfirmClickListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        MyCreationActivity activity = this.activity;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        // An empty selection stops here, before any layout is inflated or dialog is built.
        if (activity.getSelectedPictures().size() == 0) {
            Toast.makeText(activity, "Please Select Images", Toast.LENGTH_SHORT).show();
            return;
        }

        // Inflated with no parent and attachToRoot false, so the root can be handed to the dialog
        // builder below instead of joining the activity's hierarchy.
        View root = activity.getLayoutInflater().inflate(R.layout.dialog_custom_layout, null, false);
        // Each required view is looked up in turn; missingId holds the one being checked.
        int missingId = R.id.btnNagative;
        TextView btnNagative = (TextView) ViewBindings.findChildViewById(root, R.id.btnNagative);
        if (btnNagative != null) {
            missingId = R.id.btnPositive;
            TextView btnPositive = (TextView) ViewBindings.findChildViewById(root, R.id.btnPositive);
            if (btnPositive != null) {
                missingId = R.id.constraintLayout10;
                // The constraint and frame layouts are only checked for presence; their references
                // are not kept because nothing below changes them.
                if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.constraintLayout10) != null) {
                    missingId = R.id.constraintLayout2;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.constraintLayout2) != null) {
                        missingId = R.id.constraintLayout4;
                        if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.constraintLayout4) != null) {
                            missingId = R.id.constraintLayout8;
                            if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.constraintLayout8) != null) {
                                missingId = R.id.fl_adplaceholder;
                                if ((FrameLayout) ViewBindings.findChildViewById(root, R.id.fl_adplaceholder) != null) {
                                    missingId = R.id.iv_dialog_logo;
                                    ImageView dialogLogo = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_dialog_logo);
                                    if (dialogLogo != null) {
                                        missingId = R.id.mFLad;
                                        if ((FrameLayout) ViewBindings.findChildViewById(root, R.id.mFLad) != null) {
                                            missingId = R.id.txtMessage;
                                            TextView txtMessage = (TextView) ViewBindings.findChildViewById(root, R.id.txtMessage);
                                            if (txtMessage != null) {
                                                missingId = R.id.txtTitle;
                                                TextView txtTitle = (TextView) ViewBindings.findChildViewById(root, R.id.txtTitle);
                                                if (txtTitle != null) {
                                                    // Reached only when all eleven lookups succeeded, so
                                                    // every view used from here on is non-null.
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                                    // The cast assumes the inflated root is a
                                                    // ConstraintLayout; any other root type would throw
                                                    // ClassCastException here.
                                                    builder.setView((ConstraintLayout) root);

                                                    AlertDialog dialog = builder.create();
                                                    // The window is null-checked before use; a
                                                    // transparent background means only the inflated
                                                    // layout draws around the content instead of the
                                                    // default dialog background.
                                                    Window window = dialog.getWindow();
                                                    if (window != null) {
                                                        window.setBackgroundDrawableResource(android.R.color.transparent);
                                                    }

                                                    txtTitle.setText("Delete");
                                                    txtMessage.setText("Are you sure you want to Delete?");

                                                    Resources resources = dialogLogo.getResources();
                                                    // The delete icon is loaded through the logo view's
                                                    // own resources with a null theme.
                                                    dialogLogo.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_delete_dialog, null));

                                                    btnNagative.setText("CANCEL");
                                                    btnNagative.setOnClickListener(new DismissClickListener(dialog));

                                                    btnPositive.setText("DELETE");
                                                    // The same dialog is passed on so the delete handler
                                                    // can dismiss it before it starts deleting.
                                                    btnPositive.setOnClickListener(new DeleteImagesClickListener(dialog, activity));

                                                    dialog.show();
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails, and missingId still holds the id of the first absent
        // view. For example, if txtMessage is missing, missingId was set to R.id.txtMessage just
        // before that check, so its resource name ends up in the NullPointerException message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
