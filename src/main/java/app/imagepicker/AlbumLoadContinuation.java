/*
 * Receives the loaded album list and stores it on the image picker activity. It builds an
 * AlbumAdapter whose folder clicks go to FolderSelectListener. It then hides the album progress
 * view and shows the album RecyclerView as a two-column grid. The list stays on the activity so
 * FolderSelectListener can later look up an album's photos by position. Each activity field read
 * is checked and throws UninitializedPropertyAccessException while still null.
 */
package app.imagepicker;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.image.picker.activity.ImagePickerActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.picker.AlbumAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlbumLoadContinuation extends Lambda implements Function1 {

    public final ImagePickerActivity activity;

    @Override
    public final Object invoke(Object o) {
        // The cast expects a List, and checkNotNullParameter rejects null before anything is
        // stored.
        List albumList = (List) o;
        Intrinsics.checkNotNullParameter(albumList, "albumList");
        this.activity.mAlbumList = albumList;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.activity, 2);
        List albums = this.activity.mAlbumList;
        if (albums == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAlbumList");
            throw null;
        }

        AlbumAdapter adapter = new AlbumAdapter(this.activity, albums, new FolderSelectListener(this.activity));
        this.activity.albumAdapter = adapter;
        View view = this.activity.mPBAlbum;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPBAlbum");
            throw null;
        }

        // The progress view goes GONE and the RecyclerView turns VISIBLE once the albums are
        // ready.
        view.setVisibility(View.GONE);
        view = this.activity.mRVAlbum;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRVAlbum");
            throw null;
        }

        view.setVisibility(View.VISIBLE);
        RecyclerView recyclerView = this.activity.mRVAlbum;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRVAlbum");
            throw null;
        }

        // Two spans per row, so five albums show as rows of 2, 2 and 1.
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView = this.activity.mRVAlbum;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRVAlbum");
            throw null;
        }

        adapter = this.activity.albumAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("albumAdapter");
            throw null;
        }

        // Returning Unit meets the Function1 contract, and the result carries no data.
        recyclerView.setAdapter(adapter);
        return Unit.INSTANCE;
    }

    public AlbumLoadContinuation(ImagePickerActivity activity) {
        // Arity 1 tells the Lambda base class that this is a one-argument function.
        super(1);
        this.activity = activity;
    }
}
