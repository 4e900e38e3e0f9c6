/*
 * Holds one row of the image list: the thumbnail and remove button are looked up by id once here
 * so each bind reuses them, and the owning adapter is kept so binding can reach its items.
 */
package app.rating;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.edgealwaysdisplayproject.R;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageAdapter adapter;
    public final ImageView removeButton;
    public final ImageView thumbnail;

    public ImageViewHolder(ImageAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View findViewById = view.findViewById(R.id.image_thumbnail);
        this.thumbnail = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.remove_button);
        this.removeButton = (ImageView) findViewById2;
    }
}
