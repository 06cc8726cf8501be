// View binding of res/layout/activity_time_wrap.xml: the root, one field per id the screen uses,
// inflate and bind.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravebex.funnyface.editor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds twenty-one child views plus the root. Every field is final and set once by the private
 * constructor, so the references never change after bind returns.
 */
public final class ActivityTimeWrapBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed through getRoot; it is not looked up
     * by id.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout adView;
    @NonNull
    public final LinearLayout beforeCaptureUi;
    /**
     * Bound from R.id.cancel_Button; the field name drops the underscore and camel-cases the id,
     * as do saveResultButton, savedHintTextView, the share buttons and the ImageView fields whose
     * ids contain an underscore.
     */
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final FrameLayout captureUi;
    @NonNull
    public final TextView mTVAd;
    /**
     * A CameraX PreviewView found under R.id.previewView, distinct from previewViewImageView,
     * which is bound from R.id.previewView_ImageView.
     */
    @NonNull
    public final PreviewView previewView;
    @NonNull
    public final ImageView previewViewImageView;
    @NonNull
    public final ImageView resultImageView;
    @NonNull
    public final LinearLayout resultUi;
    @NonNull
    public final AppCompatButton saveResultButton;
    @NonNull
    public final TextView savedHintTextView;
    @NonNull
    public final LinearLayout shareButtonsLayout;
    @NonNull
    public final AppCompatButton shareChooserButton;
    @NonNull
    public final AppCompatButton shareFaceBookButton;
    @NonNull
    public final AppCompatButton shareInstagramButton;
    @NonNull
    public final AppCompatButton shareWhatsAppButton;
    /**
     * A ShimmerFrameLayout from com.facebook.shimmer, bound from R.id.shimmerViewContainer; like
     * every other field here it is required, so a layout without it cannot bind.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;
    @NonNull
    public final ImageView switchCameraImageView;
    @NonNull
    public final ImageView tutorialHandDown;
    @NonNull
    public final ImageView tutorialHandRight;
    @NonNull
    public final FrameLayout tutorialUi;

    private ActivityTimeWrapBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adView,
            @NonNull LinearLayout beforeCaptureUi, @NonNull AppCompatButton cancelButton,
            @NonNull FrameLayout captureUi, @NonNull TextView mTVAd, @NonNull PreviewView previewView,
            @NonNull ImageView previewViewImageView, @NonNull ImageView resultImageView,
            @NonNull LinearLayout resultUi, @NonNull AppCompatButton saveResultButton,
            @NonNull TextView savedHintTextView, @NonNull LinearLayout shareButtonsLayout,
            @NonNull AppCompatButton shareChooserButton, @NonNull AppCompatButton shareFaceBookButton,
            @NonNull AppCompatButton shareInstagramButton, @NonNull AppCompatButton shareWhatsAppButton,
            @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull ImageView switchCameraImageView,
            @NonNull ImageView tutorialHandDown, @NonNull ImageView tutorialHandRight,
            @NonNull FrameLayout tutorialUi) {
        // Stores each argument in the field of the same name. The argument order must match the
        // call in bind: six parameters are AppCompatButton and several are ImageView, so swapping
        // two of them would still compile but bind the wrong views.
        this.rootView = rootView;
        this.adView = adView;
        this.beforeCaptureUi = beforeCaptureUi;
        this.cancelButton = cancelButton;
        this.captureUi = captureUi;
        this.mTVAd = mTVAd;
        this.previewView = previewView;
        this.previewViewImageView = previewViewImageView;
        this.resultImageView = resultImageView;
        this.resultUi = resultUi;
        this.saveResultButton = saveResultButton;
        this.savedHintTextView = savedHintTextView;
        this.shareButtonsLayout = shareButtonsLayout;
        this.shareChooserButton = shareChooserButton;
        this.shareFaceBookButton = shareFaceBookButton;
        this.shareInstagramButton = shareInstagramButton;
        this.shareWhatsAppButton = shareWhatsAppButton;
        this.shimmerViewContainer = shimmerViewContainer;
        this.switchCameraImageView = switchCameraImageView;
        this.tutorialHandDown = tutorialHandDown;
        this.tutorialHandRight = tutorialHandRight;
        this.tutorialUi = tutorialUi;
    }

    /**
     * Covariant return, so callers get the LinearLayout without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTimeWrapBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand that inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTimeWrapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater from attaching the view; the parent, when given, only supplies
        // layout params for the new root.
        View root = inflater.inflate(R.layout.activity_time_wrap, parent, false);
        // Attaching is done by hand after inflation; a true flag with a null parent throws a
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind then resolves all twenty-one children from the new root, so a missing view fails at
        // inflate time rather than at first use.
        return bind(root);
    }

    @NonNull
    public static ActivityTimeWrapBinding bind(@NonNull View rootView) {
        // Each id is looked up once and a missing one names itself in the exception.
        int id;
        // Any failed lookup breaks out of this labeled block to the throw after it, skipping the
        // constructor entirely.
        missingId:
        {
            // Lookups run in the order below, so with two views missing the message names the
            // earlier one, for example adView before tutorialUi.
            id = R.id.adView;
            FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) break missingId;
            id = R.id.beforeCaptureUi;
            LinearLayout beforeCaptureUi = ViewBindings.findChildViewById(rootView, id);
            if (beforeCaptureUi == null) break missingId;
            // The resource name keeps its underscore, so a missing view here would be reported as
            // cancel_Button even though the field reads cancelButton.
            id = R.id.cancel_Button;
            AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) break missingId;
            id = R.id.captureUi;
            FrameLayout captureUi = ViewBindings.findChildViewById(rootView, id);
            if (captureUi == null) break missingId;
            id = R.id.mTVAd;
            TextView mTVAd = ViewBindings.findChildViewById(rootView, id);
            if (mTVAd == null) break missingId;
            id = R.id.previewView;
            PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) break missingId;
            id = R.id.previewView_ImageView;
            ImageView previewViewImageView = ViewBindings.findChildViewById(rootView, id);
            if (previewViewImageView == null) break missingId;
            id = R.id.result_ImageView;
            ImageView resultImageView = ViewBindings.findChildViewById(rootView, id);
            if (resultImageView == null) break missingId;
            id = R.id.resultUi;
            LinearLayout resultUi = ViewBindings.findChildViewById(rootView, id);
            if (resultUi == null) break missingId;
            id = R.id.saveResult_Button;
            AppCompatButton saveResultButton = ViewBindings.findChildViewById(rootView, id);
            if (saveResultButton == null) break missingId;
            id = R.id.savedHint_TextView;
            TextView savedHintTextView = ViewBindings.findChildViewById(rootView, id);
            if (savedHintTextView == null) break missingId;
            id = R.id.shareButtonsLayout;
            LinearLayout shareButtonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareButtonsLayout == null) break missingId;
            id = R.id.shareChooser_Button;
            AppCompatButton shareChooserButton = ViewBindings.findChildViewById(rootView, id);
            if (shareChooserButton == null) break missingId;
            // The share buttons and the chooser button are all required the same way; dropping any
            // of them from the layout makes bind throw.
            id = R.id.shareFaceBook_Button;
            AppCompatButton shareFaceBookButton = ViewBindings.findChildViewById(rootView, id);
            if (shareFaceBookButton == null) break missingId;
            id = R.id.shareInstagram_Button;
            AppCompatButton shareInstagramButton = ViewBindings.findChildViewById(rootView, id);
            if (shareInstagramButton == null) break missingId;
            id = R.id.shareWhatsApp_Button;
            AppCompatButton shareWhatsAppButton = ViewBindings.findChildViewById(rootView, id);
            if (shareWhatsAppButton == null) break missingId;
            id = R.id.shimmerViewContainer;
            ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewContainer == null) break missingId;
            id = R.id.switchCamera_ImageView;
            ImageView switchCameraImageView = ViewBindings.findChildViewById(rootView, id);
            if (switchCameraImageView == null) break missingId;
            id = R.id.tutorialHandDown;
            ImageView tutorialHandDown = ViewBindings.findChildViewById(rootView, id);
            if (tutorialHandDown == null) break missingId;
            id = R.id.tutorialHandRight;
            ImageView tutorialHandRight = ViewBindings.findChildViewById(rootView, id);
            if (tutorialHandRight == null) break missingId;
            id = R.id.tutorialUi;
            FrameLayout tutorialUi = ViewBindings.findChildViewById(rootView, id);
            if (tutorialUi == null) break missingId;
            // The cast to LinearLayout happens only here, after all children were found; a root of
            // another type throws ClassCastException instead of the missing-view exception.
            return new ActivityTimeWrapBinding((LinearLayout) rootView, adView, beforeCaptureUi,
                    cancelButton, captureUi, mTVAd, previewView, previewViewImageView, resultImageView,
                    resultUi, saveResultButton, savedHintTextView, shareButtonsLayout, shareChooserButton,
                    shareFaceBookButton, shareInstagramButton, shareWhatsAppButton, shimmerViewContainer,
                    switchCameraImageView, tutorialHandDown, tutorialHandRight, tutorialUi);
        }
        // id still holds the last id tried, which is the missing one; getResourceName gives its
        // package:type/name form, for example one ending in id/tutorialUi.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are signalled with NullPointerException, and the message carries the
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
