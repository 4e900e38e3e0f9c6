/*
 * Holds the name, thumbnail and check views of one image row and handles its taps. A tap on a row
 * that is still bound moves the adapter's selection here and redraws the old and new rows. It then
 * records the image path in MyApp.lastCategory and forwards the tap to the adapter's
 * FolderClickHandler.
 */
package app.picker.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.R;

import java.util.Objects;

public final class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final GalleryAdapter adapter;
    public final ImageView thumbnail;
    public final ImageView selectedIndicator;
    public final TextView title;

    public ImageViewHolder(GalleryAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        final View findViewById = view.findViewById(R.id.name_text_view);
        title = (TextView) findViewById;

        final View findViewById2 = view.findViewById(R.id.thumbnail_image_view);
        thumbnail = (ImageView) findViewById2;

        final View findViewById3 = view.findViewById(R.id.checkbox_selected);
        selectedIndicator = (ImageView) findViewById3;

        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A position of -1 means the row is being removed or the list is refreshing.
        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        final int n = adapter.selectedPosition;
        adapter.selectedPosition = getAdapterPosition();
        adapter.notifyItemChanged(n);
        adapter.notifyItemChanged(adapter.selectedPosition);
        final int adapterPosition = this.getAdapterPosition();
        final MyApp instance = MyApp.instance;
        final ImageItem item = (ImageItem) adapter.items.get(this.getAdapterPosition());
        String path;
        if (item != null) {
            path = item.path;
        } else {
            path = null;
        }
        // A null item or a null path throws NullPointerException here, before lastCategory is
        // written or the handler runs.
        Objects.requireNonNull(path);
        // The path is kept in a static field of MyApp, so it stays readable after this holder is
        // gone.
        MyApp.lastCategory = path;
        ((FolderClickHandler) adapter.clickHandler).onItemClick(adapterPosition, view);
    }
}
