package app.picker;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.imagepicker.FolderSelectListener;
import app.model.Album;
import com.bumptech.glide.l_2;
import com.bumptech.glide.m_2;
import com.image.picker.activity.ImagePickerActivity;
import com.dravebex.funnyface.editor.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AlbumAdapter extends RecyclerView.d_2 {
    public List<Album> albums;
    public ImagePickerActivity albumActivity;
    public OnAlbumClickListener listener;

    /**
     * Only albumActivity is checked for null. albums and listener are stored as given.
     */
    public AlbumAdapter(ImagePickerActivity albumActivity, List albums, FolderSelectListener listener) {
        Intrinsics.checkNotNullParameter(albumActivity, "albumActivity");
        this.albumActivity = albumActivity;
        this.albums = albums;
        this.listener = listener;
    }

    /**
     * The count follows albums, so that list must not be null.
     */
    @Override
    public final int a() {
        return this.albums.size();
    }

    @Override
    public final RecyclerView.z_2 e(RecyclerView viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(albumActivity).inflate(R.layout.layout_album, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(albumActivity).infl…out_album, parent, false)");
        return new AlbumViewHolder(view);
    }

    @Override
    public final void d(RecyclerView.z_2 rawHolder, final int i) {
        AlbumViewHolder holder = (AlbumViewHolder) rawHolder;
        ((AlbumViewHolder) holder).nameView.setText(this.albums.get(i).name);
        ((AlbumViewHolder) holder).countView.setText(String.valueOf(this.albums.get(i).count));
        // Loads the album cover as a Bitmap into thumbView. AlbumThumbTarget puts in a placeholder
        // when the load fails.
        ImagePickerActivity activity = this.albumActivity;
        m_2 with = com.bumptech.glide.b_2.c(activity).c(activity);
        with.getClass();
        l_2 glideRequest = new l_2<>(with.q, with, Bitmap.class, with.r);
        l_2 listener = glideRequest.u(m_2.A).z(albums.get(i).cover);
        listener = (l_2) listener.t(new AlbumThumbTarget(holder, this));
        ((l_2) ((l_2) listener.i()).h(700, 700)).x(holder.thumbView);

        // A new listener on every bind ties a recycled row to the position it now shows.
        holder.a.setOnClickListener(new AlbumClickListener(this, i));

    }

    /**
     * Each looked-up view must exist in the layout, or checkNotNull throws. frameLayout must be a
     * LinearLayout, or the cast fails.
     */
    public static final class AlbumViewHolder extends RecyclerView.z_2 {
        public ImageView thumbView;
        public TextView nameView;
        public TextView countView;

        public AlbumViewHolder(View view) {
            super(view);
            View thumbView = view.findViewById(R.id.ivThumbImage);
            Intrinsics.checkNotNull(thumbView);
            this.thumbView = (ImageView) thumbView;
            View nameView = view.findViewById(R.id.txtAlbumName);
            Intrinsics.checkNotNull(nameView);
            this.nameView = (TextView) nameView;
            View countView = view.findViewById(R.id.txtCount);
            Intrinsics.checkNotNull(countView);
            this.countView = (TextView) countView;
            View frameLayout = view.findViewById(R.id.frameLayout);
            Intrinsics.checkNotNull(frameLayout);
            LinearLayout layout = (LinearLayout) frameLayout;
        }
    }

    public interface OnAlbumClickListener {
        void onItemClick(String name, int position);
    }
}
