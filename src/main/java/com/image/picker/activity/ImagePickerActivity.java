/*
 * Runs the picker as one activity with three states: the album grid, the opened album's images,
 * and a crop fragment on top. onCreate queries the albums on a background thread and hands them to
 * AlbumLoadContinuation on the main thread. setFolderOpened switches between the grid and the
 * images and clears the shared SelectionState. isCropping and cropFragment track the crop state.
 * Back and the toolbar home step out one state at a time. A successful crop returns the output
 * file's path under EXTRA_SELECTED_URI with RESULT_OK, while a failed one shows a toast and goes
 * back to the images.
 */
package com.image.picker.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravebex.funnyface.editor.R;
import com.image.picker.data.AlbumLoader;
import com.image.picker.databinding.ActivityImagePickerBinding;

import java.util.List;

import app.imagepicker.ActionClickListener;
import app.imagepicker.AlbumLoadContinuation;
import app.imagepicker.CropClickListener;
import app.imagepicker.ExitClickListener;
import app.model.Album;
import app.picker.AlbumAdapter;
import app.picker.ImageAdapter;
import app.selection.SelectionState;
import ba.ToolbarTheme;
import ma.CropFragment;

/**
 * The image picker: the device's albums, then the images of the opened album, then the crop
 * screen for the picked image. The cropped image's path goes back as EXTRA_SELECTED_URI.
 */
public final class ImagePickerActivity extends AppCompatActivity implements CropFragment.UCropFragmentCallback {

    public static final int INITIAL_STATE = 0;

    public static final String EXTRA_SELECTED_URI = "EXTRA_SELECTED_URI";

    /**
     * The picked image; cleared whenever an album is opened or closed.
     */
    public Uri path;
    public boolean isCropping;
    public CropFragment cropFragment;
    public ToolbarTheme toolbarTheme;
    public int navigationIconRes;
    /**
     * Icon of the crop menu item; 0 leaves the item with no icon.
     */
    public int selectedIconRes;
    public String toolbarTitle;
    public Toolbar cropToolbar;

    public RecyclerView mRVImage;
    public RecyclerView mRVAlbum;
    public ProgressBar mPBAlbum;
    public List<Album> mAlbumList;
    public AlbumAdapter albumAdapter;
    public ImageAdapter mImageAdapter;

    private ActivityImagePickerBinding binding;
    private boolean folderOpened;

    public final ActivityImagePickerBinding getBinding() {
        return this.binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityImagePickerBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());

        // White toolbar with black title and icons; the icon colour tints the crop menu icon.
        this.toolbarTheme = new ToolbarTheme("#FFFFFF",
                ContextCompat.getColor(this, R.color.black), ContextCompat.getColor(this, R.color.black));
        this.mRVAlbum = this.binding.rvAlbum;
        this.mRVImage = this.binding.rvImage;
        this.mPBAlbum = this.binding.pbAlbum;
        // The crop toolbar shows its own centred title, not the window title.
        this.binding.croptoolbarAlbum.setTitle("");

        // SelectionState is static, so without this reset a row picked in an earlier picker would
        // carry over into this one.
        SelectionState.selectedPosition = -1;
        this.binding.ivBack.setOnClickListener(new ExitClickListener(this, 0));
        this.binding.ivFolderBack.setOnClickListener(new ActionClickListener(this, 0));
        this.binding.doneView.setOnClickListener(new CropClickListener(0, this));

        loadAlbums();
    }

    /** Queries the media store off the main thread, then shows the albums. */
    private void loadAlbums() {
        // The progress bar shows and the album grid hides until the albums arrive.
        this.mPBAlbum.setVisibility(View.VISIBLE);
        this.mRVAlbum.setVisibility(View.GONE);
        // The Handler posts the result back to the main thread. The resolver is fetched here, on
        // the main thread, and the worker uses it.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final android.content.ContentResolver resolver = getContentResolver();
        // A separate, named thread runs the media store query so the UI thread does not block on
        // it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Album> albums = AlbumLoader.load(resolver);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The activity may have finished while the query ran; the result is then
                        // dropped rather than applied to views of a closing activity.
                        if (!isFinishing() && !isDestroyed()) {
                            new AlbumLoadContinuation(ImagePickerActivity.this).invoke(albums);
                        }
                    }
                });
            }
        }, "ImagePicker-albums").start();
    }

    /** Switches between the album grid (false) and the opened album's images (true). */
    public final void setFolderOpened(boolean opened) {
        this.folderOpened = opened;
        // A newly opened or closed album starts with nothing picked.
        SelectionState.selectedPosition = -1;
        // Clearing the pick also hides the done button, so it stays hidden until something new is
        // picked.
        this.path = null;
        this.binding.doneView.setVisibility(View.INVISIBLE);
        this.binding.albumHeader.setVisibility(opened ? View.GONE : View.VISIBLE);
        this.binding.folderHeader.setVisibility(opened ? View.VISIBLE : View.GONE);
        this.mRVAlbum.setVisibility(opened ? View.GONE : View.VISIBLE);
        this.mRVImage.setVisibility(opened ? View.VISIBLE : View.GONE);
        if (!opened) {
            // Closing drops the image list and its adapter, so nothing from the closed album stays
            // bound.
            this.mRVImage.setAdapter(null);
            this.mImageAdapter = null;
        }
    }


    /** Leaves the crop screen and shows the opened album again. */
    private void closeCrop() {
        this.isCropping = false;
        if (this.cropFragment != null) {
            // commitAllowingStateLoss lets this run even after the activity's state has been
            // saved, where a plain commit would throw.
            getSupportFragmentManager().beginTransaction().remove(this.cropFragment).commitAllowingStateLoss();
            this.cropFragment = null;
        }
        if (this.cropToolbar != null) {
            this.cropToolbar.setVisibility(View.GONE);
        }
        // Hides any loader still shown through loadingProgress.
        this.mPBAlbum.setVisibility(View.GONE);
        this.binding.folderHeader.setVisibility(View.VISIBLE);
        this.mRVImage.setVisibility(View.VISIBLE);
        // Rebuilds the menu, which now leaves out the crop item because isCropping is false.
        invalidateOptionsMenu();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onBackPressed() {
        // Each back press steps out one level: from the crop, then from the open album, then out
        // of the activity.
        if (this.isCropping) {
            closeCrop();
        } else if (this.folderOpened) {
            setFolderOpened(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (this.isCropping) {
            // The crop action exists only while cropping, and invalidateOptionsMenu rebuilds the
            // menu whenever that changes.
            MenuItem item = menu.add(Menu.NONE, R.id.menu_crop, Menu.NONE, R.string.picker_crop);
            Drawable icon = this.selectedIconRes != 0 ? ContextCompat.getDrawable(this, this.selectedIconRes) : null;
            if (icon != null) {
                // mutate gives this drawable its own state, so tinting it does not tint other
                // drawables loaded from the same resource.
                icon.mutate();
                icon.setColorFilter(this.toolbarTheme.getIconColor(), PorterDuff.Mode.SRC_ATOP);
                item.setIcon(icon);
            }
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_crop) {
            // Without a crop fragment, the tap is still consumed but does nothing.
            if (this.cropFragment != null) {
                this.cropFragment.cropAndSaveImage();
            }
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home button behaves exactly like back.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void loadingProgress(boolean showLoader) {
        // Shows or hides the shared progress bar whenever the crop fragment asks.
        this.mPBAlbum.setVisibility(showLoader ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCropFinish(CropFragment.UCropResult result) {
        // Success needs RESULT_OK and an output Uri that has a file path; anything else falls
        // through to the toast.
        if (result.mResultCode == RESULT_OK) {
            Uri output = result.mResultData.getParcelableExtra(CropFragment.EXTRA_OUTPUT_URI);
            if (output != null && output.getPath() != null) {
                Intent data = new Intent();
                // The extra holds the output's path string, not the Uri itself.
                data.putExtra(EXTRA_SELECTED_URI, output.getPath());
                setResult(RESULT_OK, data);
                finish();
                return;
            }
        }
        Toast.makeText(this, "Unable to crop this image. Please select another image.", Toast.LENGTH_SHORT).show();
        // On failure, the picker returns to the opened album so that another image can be picked.
        if (this.isCropping) {
            closeCrop();
        }
    }
}
