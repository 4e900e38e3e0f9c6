package listeners;

import android.view.View;

/**
 * Clicks on list items. Implementers override the methods they handle; the alias methods that the
 * view holders call lead to the two click methods.
 */
public interface ItemClickListener {
    default void onItemClick(int position, View view) {
    }

    default void onItemClick(View view, int position, int value) {
    }

    default void onItemLongClick(int position, View view) {
    }

    default void onItemDoubleClick(int position, View view) {
    }

    default void onItemMoved(View view, int from, int to) {
    }

    default void onItemSelected(View view, int position, int value) {
    }

    default void onPreviewEnd(int position, View view) {
    }

    default void onPreviewStart(int position, View view) {
        onItemClick(position, view);
    }

    default void onItemSelected(int position, View view) {
        onItemClick(position, view);
    }

    default void onItemValueClick(Integer position, View view) {
        onItemClick(position, view);
    }

    default void onItemAction(View view, int position, int value) {
        onItemClick(view, position, value);
    }

    default void onItemMenuAction(View view, int position, int value) {
        onItemClick(view, position, value);
    }
}
