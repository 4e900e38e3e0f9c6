/*
 * Holds the name, thumbnail and selection views of one folder row and handles its taps. A tap
 * plays a short fade and moves the adapter's selection to this row. It then redraws the old and
 * new rows and passes the position and view to the adapter's FolderClickHandler.
 */
package app.picker.ui;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

public final class FolderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final GalleryAdapter adapter;
    public final TextView title;
    public final ImageView thumbnail;
    public final ImageView selectedIndicator;

    public FolderViewHolder(GalleryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        final View findViewById = itemView.findViewById(R.id.name_text_view);
        title = (TextView) findViewById;
        final View findViewById2 = itemView.findViewById(R.id.thumbnail_image_view);
        thumbnail = (ImageView) findViewById2;
        final View findViewById3 = itemView.findViewById(R.id.checkbox_selected);
        selectedIndicator = (ImageView) findViewById3;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Toast lastToast = ViewUtils.lastToast;

        // Fades to half opacity over 100 ms and reverses once, a 200 ms blink in total.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
        alphaAnimation.setDuration(100L);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setRepeatCount(1);
        view.startAnimation(alphaAnimation);

        // Both old and new positions are notified so onBindViewHolder hides the old indicator and
        // shows the new one; e.g. moving from 0 to 3 redraws rows 0 and 3.
        int n = adapter.selectedPosition;
        adapter.selectedPosition = getAdapterPosition();
        adapter.notifyItemChanged(n);
        adapter.notifyItemChanged(adapter.selectedPosition);
         ((FolderClickHandler) adapter.clickHandler).onItemClick(getAdapterPosition(), view);
    }
}
