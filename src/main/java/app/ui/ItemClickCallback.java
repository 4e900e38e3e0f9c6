package app.ui;

import android.view.View;

import listeners.ItemClickListener;

/**
 * A colour strip listener that only wants the tapped position (AddEdgeLightningActivity passes a
 * lambda); the strip's onItemClick(view, position, color) hands the position on.
 */
public interface ItemClickCallback extends ItemClickListener {
    void onItemClick(int position);

    @Override
    default void onItemClick(View view, int position, int value) {
        onItemClick(position);
    }
}
