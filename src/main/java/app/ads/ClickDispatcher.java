package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Click listener shared by several screens (one class, each kind its own job). Kind 4: dismiss the
 * dialog and open this app's details page in the system settings (gallery picker's camera
 * permission dialog).
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ClickDispatcher(Dialog dialog, Activity activity, int kind) {
        this.kind = kind;
        this.first = dialog;
        this.second = activity;
    }

    public ClickDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4: {
                Dialog dialog = (Dialog) first;
                Activity activity = (Activity) second;
                view.setEnabled(false);
                dialog.dismiss();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
                view.setEnabled(true);
                return;
            }
            case 6: {
                // A write-text preset in the clock editor: its text, colours and font go into the
                // edited model and the preview is rebuilt.
                com.jalnetor.edgealwaysdisplayproject.Activities.ClockEditActivity editor = (com.jalnetor.edgealwaysdisplayproject.Activities.ClockEditActivity) first;
                com.jalnetor.edgealwaysdisplayproject.Models.OverlayConfig preset = ((com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel) second).getWriteTextModel();
                com.jalnetor.edgealwaysdisplayproject.Models.OverlayConfig target = com.jalnetor.edgealwaysdisplayproject.MyApp.currentAodModel.getWriteTextModel();
                target.text = preset.text;
                target.textColor = preset.textColor;
                target.hourColor = preset.hourColor;
                target.minuteColor = preset.minuteColor;
                target.dateColor = preset.dateColor;
                target.clockFont = preset.clockFont;
                if (editor.textInput != null) {
                    editor.textInput.setText(preset.text);
                }
                editor.buildWriteTextClock();
                return;
            }
            case 1:
            case 3: {
                // The remove menu of an edited-list row (1: MediaAdapter + ButtonViewHolder) or of
                // an edge-grid cell (3: EdgeModelAdapter + EdgeItemViewHolder).
                android.widget.PopupMenu menu = new android.widget.PopupMenu(view.getContext(), view);
                menu.getMenu().add(com.jalnetor.edgealwaysdisplayproject.R.string.remove);
                menu.setOnMenuItemClickListener(kind == 1
                        ? new adapter.ItemMenuListener((app.gallery.MediaAdapter) first, (adapter.ButtonViewHolder) second, view, 0)
                        : new adapter.RemoveMenuListener((adapter.EdgeModelAdapter) first, (adapter.EdgeItemViewHolder) second, view, 1));
                menu.show();
                return;
            }
            case 2: {
                // The edge grid's footer row: its tap goes to the grid's listener.
                adapter.EdgeModelAdapter edgeAdapter = (adapter.EdgeModelAdapter) first;
                if (edgeAdapter.listener != null) {
                    edgeAdapter.listener.onItemClick(((adapter.TextViewHolder) second).getAdapterPosition(), view);
                }
                return;
            }
            default:
                return;
        }
    }
}
