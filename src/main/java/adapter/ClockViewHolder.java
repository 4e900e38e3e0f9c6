/*
 * Holds the ConstraintLayout into which ClockListAdapter draws one clock preview.
 */
package adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ClockViewHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout clockContainer;

    public ClockViewHolder(View view) {
        super(view);
    }
}
