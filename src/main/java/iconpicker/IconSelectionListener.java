package iconpicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.edgealwaysdisplayproject.Activities.CreateEdgeThemeActivity;

import adapter.IconAdapter;
import databinding.ThemeSettingsBinding;
import listeners.ItemClickListener;

/**
 * The notch-style grid of CreateEdgeThemeActivity (kind 9): the tapped row sets the notch style
 * (tickCount 1 default, 5 notch, 4 hole, 3 V, 2 U) and, for holes, the hole shape (tickWidth 1
 * circle, 2 rounded), then the highlight moves, the sliders are rebuilt and the preview saved.
 */
public final class IconSelectionListener implements ItemClickListener {
    public final int kind;
    public final CreateEdgeThemeActivity activity;
    public final ThemeSettingsBinding binding;

    public IconSelectionListener(int kind, CreateEdgeThemeActivity activity, ThemeSettingsBinding binding) {
        this.kind = kind;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onItemClick(View view, int position, int extra) {
        if (position < 0) {
            return;
        }
        switch (position) {
            case 0:
                activity.getSettings().tickCount = 1;
                break;
            case 1:
                activity.getSettings().tickCount = 5;
                break;
            case 2:
                activity.getSettings().tickCount = 4;
                activity.getSettings().tickWidth = 1;
                break;
            case 3:
                activity.getSettings().tickCount = 3;
                break;
            case 4:
                activity.getSettings().tickCount = 2;
                break;
            default:
                activity.getSettings().tickCount = 4;
                activity.getSettings().tickWidth = 2;
                break;
        }
        RecyclerView.Adapter adapter = binding.iconList.getAdapter();
        if (adapter instanceof IconAdapter) {
            ((IconAdapter) adapter).selectedPosition = position;
            adapter.notifyDataSetChanged();
        }
        activity.setupSeekBars();
        activity.saveSettings();
    }
}
