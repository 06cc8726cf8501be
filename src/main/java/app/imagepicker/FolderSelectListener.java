/*
 * Opens an album chosen in the album grid. It shows the folder header with the album name, marks
 * the folder as opened, and fills the RecyclerView with that album's photos in a four-column grid
 * through a new ImageAdapter. Photo taps go to ImageSelectListener, which records the chosen Uri
 * on the same activity. mAlbumList must already be stored by AlbumLoadContinuation, or this
 * throws.
 */
package app.imagepicker;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.image.picker.activity.ImagePickerActivity;

import java.util.List;

import app.model.Album;
import app.model.Photo;
import app.picker.AlbumAdapter;
import app.picker.ImageAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class FolderSelectListener implements AlbumAdapter.OnAlbumClickListener {

    public final ImagePickerActivity activity;

    @Override
    public final void onItemClick(String folderName, int position) {
        Intrinsics.checkNotNullParameter(folderName, "folderName");
        ImagePickerActivity activity = this.activity;
        int folderThumbnail = ImagePickerActivity.INITIAL_STATE;
        activity.getBinding().folderHeader.setVisibility(View.VISIBLE);
        activity.getBinding().folderTitle.setText(folderName);
        activity.setFolderOpened(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        // Four columns, so an album of 10 photos fills rows of 4, 4 and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);

        List<Album> albumList = activity.mAlbumList;
        if (albumList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAlbumList");
            throw null;
        }

        // position indexes mAlbumList directly, so it must match that list's order. An
        // out-of-range value throws IndexOutOfBoundsException.
        List<Photo> mCustomFileList = albumList.get(position).photos;

        ImageSelectListener onImageSelectedListener = new ImageSelectListener(activity);
        // Each album click builds a fresh adapter that replaces the one the activity held before.
        activity.mImageAdapter = new ImageAdapter(activity, mCustomFileList, onImageSelectedListener);
        RecyclerView recyclerView = activity.mRVImage;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRVImage");
            throw null;
        }

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView = activity.mRVImage;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRVImage");
            throw null;
        }

        ImageAdapter imageAdapter = activity.mImageAdapter;
        if (imageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImageAdapter");
            throw null;
        }

        recyclerView.setAdapter(imageAdapter);
        // The header visibility and title are set again after the adapter swap, with the same
        // values as at the start.
        activity.getBinding().folderHeader.setVisibility(View.VISIBLE);
        activity.getBinding().folderTitle.setText(folderName);
    }

    public FolderSelectListener(ImagePickerActivity activity) {
        this.activity = activity;
    }
}
