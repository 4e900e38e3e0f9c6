/*
 * Holder for a single-label row of an EdgeModelAdapter. It finds the model text view and sends
 * taps on the whole row to a ClickDispatcher created with code 2, the adapter and this holder.
 */
package adapter;

import app.ads.ClickDispatcher;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.edgealwaysdisplayproject.R;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final TextView label;

    public TextViewHolder(EdgeModelAdapter adapter, View itemView) {
        super(itemView);
        View labelView = itemView.findViewById(R.id.model);
        this.label = (TextView) labelView;
        itemView.setOnClickListener(new ClickDispatcher(2, adapter, this));
    }
}
