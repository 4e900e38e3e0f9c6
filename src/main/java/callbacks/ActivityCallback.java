package callbacks;

import android.view.View;

import interfaces.ColorListener;
import listeners.ItemClickListener;

/**
 * The list and colour-picker callback a screen hands to its adapters or launcher, as (host, kind):
 * 21 AddEdgeLightning colour result, 22 EdgeHome preset/favourite grid, 23 SetApplyEdit preset
 * list, 24 wallpapers list, 25 EdgeHome edited tab. The events go to the host screen, which
 * handles its kinds through ActivityCallback.Host.
 */
public final class ActivityCallback implements ItemClickListener, ColorListener {
    public final Object host;
    public final int kind;

    public ActivityCallback(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    /** Implemented by the screens that create an ActivityCallback. */
    public interface Host {
        default void onCallbackItemClick(int kind, int position, View view) {
        }

        default void onCallbackItemAction(int kind, View view, int position, int value) {
        }

        default void onCallbackColor(int kind, int color) {
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        if (host instanceof Host) {
            ((Host) host).onCallbackItemClick(kind, position, view);
        }
    }

    @Override
    public void onItemClick(View view, int position, int value) {
        if (host instanceof Host) {
            ((Host) host).onCallbackItemAction(kind, view, position, value);
        }
    }

    @Override
    public void onColorSelected(int color) {
        if (host instanceof Host) {
            ((Host) host).onCallbackColor(kind, color);
        }
    }
}
