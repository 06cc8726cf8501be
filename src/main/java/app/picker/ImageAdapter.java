/*
 * Shows a grid of photos and marks the one whose index equals SelectionState.selectedPosition.
 * Binding starts a Glide bitmap load, and ImageLoadCallback then records whether the photo loaded
 * and attaches the tap listener that handles selection. Tapping a good photo updates the shared
 * position, calls the listener with its uri and redraws every row so the marker moves.
 */
package app.picker;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.imagepicker.ImageSelectListener;
import app.model.Photo;
import app.selection.SelectionState;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.image.picker.activity.ImagePickerActivity;
import com.dravebex.funnyface.editor.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ImageAdapter extends RecyclerView.Adapter {
    public OnImageSelectedListener listener;
    public ImagePickerActivity context;
    public List<Photo> items;
    public ArrayList<Photo> selectedItems;

    /**
     * items and selectedItems are the same list object, so the list passed in must be an ArrayList
     * or the cast throws.
     */
    public ImageAdapter(ImagePickerActivity context, List mediaUris, ImageSelectListener listener) {
        Intrinsics.checkNotNullParameter(mediaUris, "mediaUris");
        this.context = context;
        this.items = mediaUris;
        this.listener = listener;
        this.selectedItems = (ArrayList)mediaUris;
    }

    @Override
    public final int getItemCount() {
        // Counts the same list that items holds, so the count matches every index that bind uses.
        return this.selectedItems.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_image, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(mContext).inflate(R…out_image, parent, false)");
        return new ImageViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder rawHolder, final int i) {
        final ImageViewHolder holder = (ImageViewHolder) rawHolder;
        // While this flag is false, the holder is not reused for other positions.
        holder.setIsRecyclable(false);
        if (SelectionState.selectedPosition == i) {
            holder.selectView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the marker's space, so the row layout does not shift when the
            // selection changes.
            holder.selectView.setVisibility(View.INVISIBLE);
        }
        ImagePickerActivity activity = context;
        RequestManager requestManager = com.bumptech.glide.Glide.with(activity);

        RequestBuilder<Bitmap> bitmapRequest = requestManager.asBitmap();
        RequestBuilder<Bitmap> request = bitmapRequest.load(items.get(i).uri);

        // No click listener is set during bind; the callback attaches one when the load ends.
        request = request.listener(new ImageLoadCallback(this, i, holder));

        request.centerCrop().into(holder.imageView);
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView selectView;

        public ImageViewHolder(View v) {
            super(v);
            View imgdata = v.findViewById(R.id.ivImage);
            Intrinsics.checkNotNull(imgdata);
            this.imageView = (ImageView) imgdata;
            View selectedId = v.findViewById(R.id.ivSelectImage);
            Intrinsics.checkNotNull(selectedId);
            this.selectView = (ImageView) selectedId;
        }
    }

    /**
     * Receives the uri of the photo the user picked.
     */
    public interface OnImageSelectedListener {
        void onImageSelected(Uri image);
    }
}
