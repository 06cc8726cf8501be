/*
 * Shows one picture from a list at full size, with a horizontal thumbnail strip below it, and
 * keeps a selection list that the caller supplies pointing at the picture on screen. onViewCreated
 * binds the views, flags the starting picture and attaches an ItemAdapter that takes this fragment
 * as its PositionListener. It then calls onPositionSelected, the one method here that changes the
 * picture, caption, selection and strip scroll. Both lists are the caller's own objects, so the
 * caller sees every change made to them here.
 */
package ia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravebex.funnyface.editor.R;
import com.dravebex.funnyface.editor.activity.MyCreationActivity;

import java.io.File;
import java.util.ArrayList;

import app.imagepicker.CropClickListener;
import app.ui.ItemAdapter;
import app.ui.PositionListener;
import ka.MediaItem;

/**
 * My Creations' full-size preview: the picture at the tapped position, a strip of thumbnails
 * (ItemAdapter) to move to another one, and an overlay with the picture's name that a tap hides
 * (CropClickListener kind 1). The picture shown is the selection, so share and delete act on it.
 */
public final class ImagePreviewFragment extends Fragment implements PositionListener {
    public final ArrayList<MediaItem> pictures;
    public final ArrayList<MediaItem> selectedPictures;
    public int position;
    public final MyCreationActivity activity;
    public View overlayView;
    public ImageView previewImage;
    public TextView previewName;
    public RecyclerView thumbRecycler;
    public ItemAdapter itemAdapter;

    /**
     * The framework uses this constructor when it re-creates the fragment on its own. The fragment
     * then has empty lists and a null activity, so onPositionSelected returns at once and nothing
     * is shown.
     */
    public ImagePreviewFragment() {
        this(new ArrayList<>(), new ArrayList<>(), 0, null);
    }

    public ImagePreviewFragment(ArrayList<MediaItem> pictures, ArrayList<MediaItem> selectedPictures, int position, MyCreationActivity activity) {
        this.pictures = pictures;
        this.selectedPictures = selectedPictures;
        this.position = position;
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_preview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        previewImage = view.findViewById(R.id.previewImage);
        previewName = view.findViewById(R.id.previewName);
        overlayView = view.findViewById(R.id.previewOverlay);
        thumbRecycler = view.findViewById(R.id.thumbRecycler);
        overlayView.setOnClickListener(new CropClickListener(1, this));
        previewImage.setOnClickListener(new CropClickListener(1, this));

        // Sets selected on the starting item and clears it on every other item, before the adapter
        // reads the list.
        for (int i = 0; i < pictures.size(); i++) {
            pictures.get(i).selected = i == position;
        }
        itemAdapter = new ItemAdapter(pictures, requireContext(), this);
        thumbRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        thumbRecycler.setAdapter(itemAdapter);
        // This call must come after the findViewById calls, because onPositionSelected writes to
        // previewName, previewImage and thumbRecycler.
        onPositionSelected(position);
    }

    /**
     * Shows the picture at the position and makes it the selection.
     */
    @Override
    public void onPositionSelected(int position) {
        // Guards against an empty list or a stale index: with no pictures, position 0 fails 0 >= 0
        // and the preview stays blank.
        if (position < 0 || position >= pictures.size()) {
            return;
        }
        this.position = position;
        MediaItem item = pictures.get(position);
        // The list is cleared and refilled in place rather than replaced, so the caller's
        // reference holds exactly one item, the shown picture.
        selectedPictures.clear();
        selectedPictures.add(item);
        File file = new File(item.path);
        // The caption is the file name plus a 1-based counter: position 2 of five pictures, with
        // file a.jpg, reads "a.jpg  (3/5)".
        previewName.setText(file.getName() + "  (" + (position + 1) + "/" + pictures.size() + ")");
        // Glide.with(this) ties the load to this fragment's lifecycle, and fitCenter scales the
        // whole picture to fit inside the view.
        Glide.with(this).load(file).fitCenter().into(previewImage);
        thumbRecycler.scrollToPosition(position);
    }
}
