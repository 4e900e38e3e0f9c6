/*
 * Holds the label and image of one icon picker row and reports taps to the IconAdapter's listener
 * as an item action with code 0 and the current position. It leaves the adapter's selection
 * unchanged.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.edgealwaysdisplayproject.R;

import listeners.ItemClickListener;

public final class IconViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView icon;
    public final TextView label;

    public final IconAdapter adapter;

    public IconViewHolder(IconAdapter iconAdapter, View view) {
        super(view);
        this.adapter = iconAdapter;
        this.label = (TextView) view.findViewById(2131363042);
        this.icon = (ImageView) view.findViewById(R.id.img_main);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        ItemClickListener itemClickListener = this.adapter.listener;
        if (itemClickListener != null) {
            // While the row is being removed or laid out the position can be -1, and it is passed
            // on as is.
            itemClickListener.onItemAction(view, getAdapterPosition(),0);
        }
    }
}
