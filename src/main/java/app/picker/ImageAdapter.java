package app.picker;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.imagepicker.ImageSelectListener;
import app.model.Photo;
import app.selection.SelectionState;
import com.bumptech.glide.l_2;
import com.bumptech.glide.m_2;
import com.image.picker.activity.ImagePickerActivity;
import com.dravebex.funnyface.editor.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ImageAdapter extends RecyclerView.d_2 {
    public OnImageSelectedListener listener;
    public ImagePickerActivity context;
    public List<Photo> items;
    public ArrayList<Photo> selectedItems;

    public ImageAdapter(ImagePickerActivity context, List mediaUris, ImageSelectListener listener) {
        Intrinsics.checkNotNullParameter(mediaUris, "mediaUris");
        this.context = context;
        this.items = mediaUris;
        this.listener = listener;
        // selectedItems is the same list object as items. mediaUris must therefore be an
        // ArrayList, or this cast throws.
        this.selectedItems = (ArrayList)mediaUris;
    }

    @Override
    public final int a() {
        return this.selectedItems.size();
    }

    @Override
    public final RecyclerView.z_2 e(RecyclerView viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_image, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(mContext).inflate(R…out_image, parent, false)");
        return new ImageViewHolder(view);
    }

    @Override
    public final void d(RecyclerView.z_2 rawHolder, final int i) {
        final ImageViewHolder holder = (ImageViewHolder) rawHolder;
        ((ImageViewHolder)holder).n(false);
        // Only the row at SelectionState.selectedPosition shows the marker. INVISIBLE keeps the
        // marker's space in the layout.
        if (SelectionState.selectedPosition == i) {
            holder.selectView.setVisibility(View.VISIBLE);
        } else {
            holder.selectView.setVisibility(View.INVISIBLE);
        }
        ImagePickerActivity activity = context;
        m_2 m2 = com.bumptech.glide.b_2.c(activity).c(activity);

        l_2 l2 = new l_2<>(m2.q, m2, Bitmap.class, m2.r);
        l_2 rl = l2.u(m_2.A).z(items.get(i).uri);

        // No click listener is set here. ImageLoadCallback attaches one once the load succeeds or
        // fails.
        rl = (l_2) rl.t(new ImageLoadCallback(this, i, holder));

        ((l_2) rl.i()).x(holder.imageView);
    }

    public static final class ImageViewHolder extends RecyclerView.z_2 {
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

    public interface OnImageSelectedListener {
        void onImageSelected(Uri image);
    }
}
