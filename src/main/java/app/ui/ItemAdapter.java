package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravebex.funnyface.editor.R;

import java.io.File;
import java.util.List;

import ka.MediaItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * The preview's thumbnail strip. One item is marked (MediaItem.selected); a tap on a thumbnail
 * (RetryClickListener) marks it, reset() unmarks the one marked before, and positionListener
 * shows it.
 */
public final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ThumbHolder> {
    public final List<MediaItem> items;
    public final Context context;
    public final PositionListener positionListener;
    // The item marked before the latest tap; -1 when none.
    public int current = -1;

    public ItemAdapter(List<MediaItem> items, Context context, PositionListener positionListener) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.context = context;
        this.positionListener = positionListener;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).selected) {
                this.current = i;
            }
        }
    }

    /**
     * Keeps the newly marked item (one other than the current one, if any) and unmarks the rest.
     */
    public void reset() {
        int marked = this.current;
        for (int i = 0; i < this.items.size(); i++) {
            if (this.items.get(i).selected && i != this.current) {
                marked = i;
            }
        }
        for (int i = 0; i < this.items.size(); i++) {
            this.items.get(i).selected = i == marked;
        }
        this.current = marked;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public ThumbHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_preview_thumb, parent, false);
        return new ThumbHolder(view);
    }

    @Override
    public void onBindViewHolder(ThumbHolder holder, int position) {
        MediaItem item = this.items.get(position);
        holder.thumb.setAlpha(item.selected ? 1.0f : 0.5f);
        holder.thumb.setSelected(item.selected);
        Glide.with(this.context).load(new File(item.path)).centerCrop().into(holder.thumb);
        holder.itemView.setOnClickListener(new RetryClickListener(item, this, position));
    }

    public static final class ThumbHolder extends RecyclerView.ViewHolder {
        public final ImageView thumb;

        public ThumbHolder(View view) {
            super(view);
            this.thumb = view.findViewById(R.id.thumbImage);
        }
    }
}
