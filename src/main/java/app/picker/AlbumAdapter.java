/*
 * Shows a list of albums, each row with its name, its item count and a cover thumbnail that Glide
 * loads as a center-cropped bitmap. AlbumThumbTarget puts the loaded bitmap or a placeholder into
 * the row. AlbumClickListener forwards a row tap to the listener with the album's name and
 * position. Every bind reads the list directly by index, so changes to it show only after a notify
 * call.
 */
package app.picker;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.imagepicker.FolderSelectListener;
import app.model.Album;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.image.picker.activity.ImagePickerActivity;
import com.dravebex.funnyface.editor.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AlbumAdapter extends RecyclerView.Adapter {
    public List<Album> albums;
    public ImagePickerActivity albumActivity;
    public OnAlbumClickListener listener;

    /**
     * The listener argument is stored in an OnAlbumClickListener field, so the object passed must
     * implement that interface. The Kotlin check throws if albumActivity is null.
     */
    public AlbumAdapter(ImagePickerActivity albumActivity, List albums, FolderSelectListener listener) {
        Intrinsics.checkNotNullParameter(albumActivity, "albumActivity");
        this.albumActivity = albumActivity;
        this.albums = albums;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.albums.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(albumActivity).inflate(R.layout.layout_album, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(albumActivity).infl…out_album, parent, false)");
        return new AlbumViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder rawHolder, final int i) {
        AlbumViewHolder holder = (AlbumViewHolder) rawHolder;
        holder.nameView.setText(this.albums.get(i).name);
        holder.countView.setText(String.valueOf(this.albums.get(i).count));
        ImagePickerActivity activity = this.albumActivity;
        RequestManager requestManager = com.bumptech.glide.Glide.with(activity);
        requestManager.getClass();
        RequestBuilder<Bitmap> glideRequest = requestManager.asBitmap();
        RequestBuilder<Bitmap> request = glideRequest.load(albums.get(i).cover);
        request = request.listener(new AlbumThumbTarget(holder, this));
        // Glide decodes the cover at 700 by 700 pixels. Because the listener returns true, Glide
        // leaves placing the image in thumbView to it.
        request.centerCrop().override(700, 700).into(holder.thumbView);

        // The listener captures i at bind time; a rebind replaces it with a fresh one.
        holder.itemView.setOnClickListener(new AlbumClickListener(this, i));

    }

    /**
     * Each findViewById result is checked, so a layout missing one of these ids fails here with an
     * exception instead of later.
     */
    public static final class AlbumViewHolder extends RecyclerView.ViewHolder {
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

    /**
     * Receives the tapped album's name and its position in the adapter's list.
     */
    public interface OnAlbumClickListener {
        void onItemClick(String name, int position);
    }
}
