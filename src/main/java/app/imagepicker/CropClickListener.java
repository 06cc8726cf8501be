/*
 * Handles two clicks chosen by kind. Kind 0 has the image picker as host and takes its selected
 * image Uri. It builds uCrop arguments: that input Uri, a new cache file as output, free-style
 * crop and fixed colors. It adds a CropFragment with those arguments into the fragment container.
 * It then puts the activity into crop mode: a themed crop toolbar with a close icon and the title
 * Crop Image becomes the support action bar, and the folder header and image grid are hidden. Any
 * other kind has an ImagePreviewFragment as host and hides that fragment's overlay view.
 */
package app.imagepicker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.image.picker.activity.ImagePickerActivity;
import com.dravebex.funnyface.editor.R;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.Calendar;

import androidx.core.content.ContextCompat;
import ba.ToolbarTheme;
import androidx.appcompat.app.ActionBar;
import ia.ImagePreviewFragment;
import ma.CropFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CropClickListener implements View.OnClickListener {

    public final int kind;

    /**
     * Typed as Object because the host is an activity for kind 0 and a fragment otherwise, and
     * each branch casts it.
     */
    public final Object host;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ImagePickerActivity activity = (ImagePickerActivity) host;
                int folderThumbnail = ImagePickerActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // ImageSelectListener sets path when an image is picked. Clicking before any
                // selection throws here, before any state changes.
                Uri uri = activity.path;
                if (uri == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("path");
                    throw null;
                }

                activity.isCropping = true;
                // The output name is the current clock reading in milliseconds plus .jpg, so each
                // crop writes a new file in the cache directory, e.g. a reading of 123456 gives
                // 123456.jpg.
                Uri outputUri = Uri.fromFile(
                        new File(activity.getCacheDir(),
                                Calendar.getInstance().getTimeInMillis() + ".jpg"));
                // The Intent serves as a carrier, and its extras become the fragment arguments.
                // The activity class set on it is not started in this method.
                Intent intent = new Intent();
                Bundle bundle1 = new Bundle();
                bundle1.putParcelable("com.yalantis.ucrop.InputUri", uri);
                bundle1.putParcelable("com.yalantis.ucrop.OutputUri", outputUri);

                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true);
                bundle2.putInt("com.yalantis.ucrop.UcropRootViewBackgroundColor", ContextCompat.getColor(activity, R.color.white));
                bundle2.putInt("com.yalantis.ucrop.UcropColorWidgetActive", ContextCompat.getColor(activity, R.color.black));
                bundle2.putInt("com.yalantis.ucrop.CropFrameColor", ContextCompat.getColor(activity, R.color.black));
                // The options are merged into the same bundle as the two Uris, so the fragment
                // receives one flat set of uCrop keys.
                bundle1.putAll(bundle2);
                intent.setClass(activity, UCropActivity.class);
                intent.putExtras(bundle1);
                Bundle bundle = intent.getExtras();
                CropFragment instance = new CropFragment();
                instance.setArguments(bundle);
                activity.cropFragment = instance;
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                supportFragmentManager.getClass();
                FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                CropFragment cropFragment = activity.cropFragment;
                Intrinsics.checkNotNull(cropFragment);
                // Adds the fragment into fragmentContainer under the tag UCropFragment.
                // commitAllowingStateLoss() allows the commit after state has been saved.
                fragmentTransaction.add(R.id.fragmentContainer, cropFragment, "UCropFragment");
                fragmentTransaction.commitAllowingStateLoss();
                intent.setClass(activity, UCropActivity.class);
                intent.putExtras(bundle);
                intent.getExtras();
                ToolbarTheme toolbarTheme = activity.toolbarTheme;
                Intrinsics.checkNotNull(toolbarTheme);
                Color.parseColor(TextUtils.isEmpty(toolbarTheme.colorHex) ? "#000000" : toolbarTheme.colorHex);
                ToolbarTheme toolbarTheme2 = activity.toolbarTheme;
                Intrinsics.checkNotNull(toolbarTheme2);
                toolbarTheme2.getToolbarColor();
                int drawableId = R.drawable.ic_close_;
                // Stores the close icon and selected icon resources on the activity. drawableId is
                // used again below for the navigation icon.
                activity.navigationIconRes = drawableId;
                activity.selectedIconRes = R.drawable.ic_selected;

                ContextCompat.getColor(activity, R.color.black);

                String title = "Crop Image";
                // The title is stored on the activity and is also set on the toolbar's own title
                // view further down.
                activity.toolbarTitle = title;
                // Looks up the crop toolbar in the activity layout. checkNotNull throws if the
                // layout has no croptoolbarAlbum view.
                Toolbar toolbar = (Toolbar) activity.findViewById(R.id.croptoolbarAlbum);
                activity.cropToolbar = toolbar;
                Intrinsics.checkNotNull(toolbar);
                ToolbarTheme toolbarTheme3 = activity.toolbarTheme;
                Intrinsics.checkNotNull(toolbarTheme3);
                toolbar.setBackgroundColor(toolbarTheme3.getToolbarColor());
                Toolbar toolbar4 = activity.cropToolbar;
                Intrinsics.checkNotNull(toolbar4);
                ToolbarTheme toolbarTheme4 = activity.toolbarTheme;
                Intrinsics.checkNotNull(toolbarTheme4);
                toolbar4.setTitleTextColor(toolbarTheme4.getTitleColor());
                View view1 = activity.cropToolbar;
                Intrinsics.checkNotNull(view1);
                view1.setVisibility(View.VISIBLE);
                // With the folder header and image grid hidden, the crop fragment and toolbar form
                // the visible crop screen.
                activity.getBinding().folderHeader.setVisibility(View.GONE);
                View view2 = activity.mRVImage;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mRVImage");
                    throw null;
                }
                view2.setVisibility(View.GONE);
                View view3 = activity.cropToolbar;
                Intrinsics.checkNotNull(view3);
                // The title goes into the toolbar_title TextView inside the toolbar and takes its
                // color from the theme.
                View titleView = view3.findViewById(R.id.toolbar_title);
                Intrinsics.checkNotNull(titleView);
                TextView mTitle = (TextView) titleView;
                ToolbarTheme toolbarTheme5 = activity.toolbarTheme;
                Intrinsics.checkNotNull(toolbarTheme5);
                mTitle.setTextColor(toolbarTheme5.getTitleColor());
                mTitle.setText(title);
                Context context = activity.getBaseContext();
                // mutate() gives this drawable its own state, so the color filter tints only this
                // icon and not other users of the same resource. If the drawable is missing, the
                // navigation icon is left unchanged.
                Drawable drawable = ContextCompat.getDrawable(context, drawableId);
                if (drawable != null) {
                    drawable.mutate();
                    ToolbarTheme toolbarTheme6 = activity.toolbarTheme;
                    Intrinsics.checkNotNull(toolbarTheme6);
                    int iconColor = toolbarTheme6.getIconColor();
                    PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
                    drawable.setColorFilter(iconColor, mode);
                    Toolbar toolbar7 = activity.cropToolbar;
                    Intrinsics.checkNotNull(toolbar7);
                    toolbar7.setNavigationIcon(drawable);
                }
                Toolbar toolbar6 = activity.cropToolbar;
                // The crop toolbar becomes the support action bar and is then shown. A null action
                // bar is skipped.
                activity.getDelegate().setSupportActionBar(toolbar6);
                ActionBar actionBar = activity.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.show();
                }
                break;
            } default: {
                boolean isHidden;
                ImagePreviewFragment fragment = (ImagePreviewFragment) host;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // isHidden is true only when the overlay exists and is GONE. Both branches re-read
                // overlayView and return if it is null, so the result is the same either way: a
                // non-null overlay ends up GONE. A VISIBLE overlay is hidden, and a GONE one stays
                // GONE.
                View overlay = fragment.overlayView;
                if (overlay != null && overlay.getVisibility() == View.GONE) {
                    isHidden = true;
                } else {
                    isHidden = false;
                }

                if (isHidden) {
                    overlay = fragment.overlayView;
                    if (overlay == null) {
                        return;
                    }
                } else {
                    overlay = fragment.overlayView;
                    if (overlay == null) {
                        return;
                    }
                }

                overlay.setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * Argument order is kind then host, the reverse of ActionClickListener and ExitClickListener.
     */
    public CropClickListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }
}
