/*
 * Glide callback for an album cover that shows either the decoded bitmap or a corrupt-file
 * placeholder in the row's thumbnail view. Both callbacks return true, so Glide does not set the
 * image itself and the view changes only here.
 */
package app.picker;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.image.picker.activity.ImagePickerActivity;
import com.dravebex.funnyface.editor.R;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumThumbTarget implements RequestListener<Bitmap> {
    public final AlbumAdapter.AlbumViewHolder viewHolder;
    public final AlbumAdapter adapter;

    public AlbumThumbTarget(AlbumAdapter.AlbumViewHolder viewHolder, AlbumAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public final boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(target, "target");
        ImageView thumbView = this.viewHolder.thumbView;
        ImagePickerActivity activity = adapter.albumActivity;
        thumbView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.corrupt_file_black));
        // The 50-pixel inset shrinks the placeholder within the view; onResourceReady resets it to
        // zero.
        this.viewHolder.thumbView.setPadding(50, 50, 50, 50);
        return true;
    }

    @Override
    public final boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource
            dataSource, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        this.viewHolder.thumbView.setImageBitmap(resource);
        // Rows are reused, so padding left by an earlier failed load must be cleared here.
        this.viewHolder.thumbView.setPadding(0, 0, 0, 0);
        return true;
    }
}
