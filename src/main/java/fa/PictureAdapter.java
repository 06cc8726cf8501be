package fa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravebex.funnyface.editor.R;

import java.io.File;
import java.util.ArrayList;

import ka.MediaItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * The grid of My Creations. A picture in the selection shows the selected marker; refresh() redraws
 * the grid and tells the listener how many pictures are selected.
 */
public final class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.PictureHolder> {
    public final ArrayList<MediaItem> pictures;
    public final ArrayList<MediaItem> selectedPictures;
    public final Context context;
    public final SelectionModeListener listener;

    public interface SelectionModeListener {
        void onSelectionChanged(int selectedCount);
    }

    public PictureAdapter(ArrayList<MediaItem> pictures, ArrayList<MediaItem> selectedPictures, Context context, SelectionModeListener listener) {
        Intrinsics.checkNotNullParameter(pictures, "pictures");
        Intrinsics.checkNotNullParameter(selectedPictures, "selectedPictures");
        this.pictures = pictures;
        this.selectedPictures = selectedPictures;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.pictures.size();
    }

    @Override
    public PictureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_picture, parent, false);
        return new PictureHolder(view);
    }

    @Override
    public void onBindViewHolder(PictureHolder holder, int position) {
        MediaItem item = this.pictures.get(position);
        // The grid's tap opens the preview with this view as its shared element, which needs a
        // transition name.
        ViewCompat.setTransitionName(holder.image, position + "picture");
        holder.selectedMark.setVisibility(this.selectedPictures.contains(item) ? View.VISIBLE : View.GONE);
        Glide.with(this.context).load(new File(item.path)).centerCrop().into(holder.image);
    }

    /**
     * Redraws the grid after the selection changed and reports the selection's size.
     */
    public void refresh() {
        notifyDataSetChanged();
        if (this.listener != null) {
            this.listener.onSelectionChanged(this.selectedPictures.size());
        }
    }

    public static final class PictureHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final ImageView selectedMark;

        public PictureHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.image);
            this.selectedMark = view.findViewById(R.id.ivPictureSelected);
        }
    }
}
