/*
 * Glide callback for one photo row that records the load result on the Photo model and styles the
 * row to match. A failure marks the photo corrupted, shows the corrupt-file drawable on white with
 * 50-pixel padding and attaches ImageItemTapListener. A success clears the flag, restores a
 * transparent background and zero padding, shows the bitmap and attaches ImageItemClickListener.
 */
package app.picker;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.image.picker.activity.ImagePickerActivity;
import com.dravebex.funnyface.editor.R;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadCallback implements RequestListener<Bitmap> {
    public final ImageAdapter adapter;
    public final int position;
    public final ImageAdapter.ImageViewHolder holder;

    public ImageLoadCallback(ImageAdapter adapter, int position, ImageAdapter.ImageViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(model, "model1");
        Intrinsics.checkNotNullParameter(target, "target");
        // The flag is set before the listener is attached, so any tap handled afterwards already
        // sees it.
        adapter.items.get(position).corrupted = true;

        holder.itemView.setOnClickListener(new ImageItemTapListener(adapter, position));
        holder.imageView.setBackgroundColor(Color.WHITE);
        ImageView imageView = holder.imageView;
        ImagePickerActivity activity = adapter.context;
        imageView.setImageDrawable(
                ContextCompat.getDrawable(activity, R.drawable.corrupt_file_black)
        );
        holder.imageView.setPadding(50, 50, 50, 50);
        // Returning true tells Glide the failure is handled, so the target does not show its own
        // error drawable.
        return true;
    }

    @Override
    public final boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(model, "model1");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        adapter.items.get(position).corrupted = false;
        holder.itemView.setOnClickListener(new ImageItemClickListener(adapter, position));
        holder.imageView.setBackgroundColor(Color.TRANSPARENT);
        holder.imageView.setPadding(0, 0, 0, 0);
        holder.imageView.setImageBitmap(resource);
        // Returning true keeps Glide from also setting the bitmap on the target, since it was set
        // just above.
        return true;
    }
}
