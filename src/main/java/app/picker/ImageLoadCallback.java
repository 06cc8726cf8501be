package app.picker;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import app.compat.ContextCompat;
import app.load.DataSource;
import app.request.RequestListener;
import app.target.Target;
import com.image.picker.activity.ImagePickerActivity;
import com.dravebex.funnyface.editor.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Records each load's outcome on the Photo and picks the row's click listener for the position
 * captured at bind time.
 */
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
    public final void onLoadFailed(Object model, Target targets) {
        Intrinsics.checkNotNullParameter(model, "model1");
        Intrinsics.checkNotNullParameter(targets, "target");
        // The flag survives rebinding, so the click listeners refuse this image until a later load
        // succeeds.
        adapter.items.get(position).corrupted = true;

        holder.a.setOnClickListener(new ImageItemTapListener(adapter, position));
        holder.imageView.setBackgroundColor(Color.WHITE);
        ImageView imageView = holder.imageView;
        ImagePickerActivity activity = adapter.context;
        Object lock = ContextCompat.lock;
        imageView.setImageDrawable(
                ContextCompat.DrawableCompat.getDrawable(activity, R.drawable.corrupt_file_black)
        );
        // A white background and 50 px padding frame the corrupt-file icon.
        holder.imageView.setPadding(50, 50, 50, 50);
    }

    @Override
    public final void onResourceReady(Object resource, Object model, Target clnt, DataSource sorc) {
        Bitmap models = (Bitmap) resource;
        Intrinsics.checkNotNullParameter(model, "model1");
        Intrinsics.checkNotNullParameter(clnt, "target");
        Intrinsics.checkNotNullParameter(sorc, "dataSource");
        // Clearing the flag lets an image that failed earlier become selectable. The background
        // and padding undo the failure look on a recycled holder.
        adapter.items.get(position).corrupted = false;
        holder.a.setOnClickListener(new ImageItemClickListener(adapter, position));
        holder.imageView.setBackgroundColor(Color.TRANSPARENT);
        holder.imageView.setPadding(0, 0, 0, 0);
        holder.imageView.setImageBitmap(models);
    }
}
