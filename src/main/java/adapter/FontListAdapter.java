/*
 * Lists font files from the app's assets and renders each row's label in its own typeface as a
 * sample. The selected row gets a different background from the others, and FontViewHolder
 * forwards taps to the shared listener. The caller supplies the initial selection, but it is
 * dropped when the current edge model's tapped and shown categories differ.
 */
package adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import listeners.ItemClickListener;

import com.jalnetor.edgealwaysdisplayproject.MyApp;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FontListAdapter extends RecyclerView.Adapter {
    /**
     * Asset-relative paths, each loaded with Typeface.createFromAsset, so they must point to font
     * files inside the assets.
     */
    public final List fontPaths;
    public final ItemClickListener listener;
    public final LayoutInflater inflater;
    public int selectedPosition;

    public FontListAdapter(Context context, List mData, ItemClickListener gridItemListener, int selectedPosition) {
        Intrinsics.checkNotNullParameter(mData, "mData");
        this.fontPaths = mData;
        this.listener = gridItemListener;
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        this.inflater = from;
        // A row is highlighted only when the tapped category equals the one on show; otherwise -1
        // leaves every row unselected.
        this.selectedPosition = MyApp.currentEdgeModel.getTappedCategory() != MyApp.currentEdgeModel.getShowCategory() ? -1 : selectedPosition;
    }

    @Override
    public final int getItemCount() {
        return this.fontPaths.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontViewHolder fontHolder = (FontViewHolder) holder;
        Intrinsics.checkNotNullParameter(fontHolder, "holder");
        String path = (String) this.fontPaths.get(position);
        LayoutInflater from = this.inflater;
        // A Typeface is created from the asset on every bind, including rebinds of recycled rows.
        Typeface font = Typeface.createFromAsset(from.getContext().getAssets(), path);
        // The label strips the folder prefix and the extension, so "TextFonts/Sample.ttf" becomes
        // "Sample".
        String encrypted = path.replace("TextFonts/", "").replace(".otf", "").replace(".ttf", "");
        TextView textView = fontHolder.textView;
        textView.setText(encrypted);
        textView.setTypeface(font);
        // Any row other than the matching position, and every row when the selection is -1, gets
        // the plain background.
        if (this.selectedPosition <= -1 || this.selectedPosition != position) {
            textView.setBackground(from.getContext().getDrawable(2131231543));
        } else {
            textView.setBackground(from.getContext().getDrawable(2131231540));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = this.inflater.inflate(2131558523, parent, false);
        Intrinsics.checkNotNull(itemView);
        return new FontViewHolder(this, itemView);
    }
}
