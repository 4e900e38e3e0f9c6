/*
 * Binds a font row's text view and forwards taps to FontListAdapter's listener, passing 0 as the
 * value because fonts are addressed by position. A static ViewUtils.scrolled flag ignores taps
 * while it is set. Each accepted tap sets the flag and schedules ValueFactory(28) with
 * runDelayed(500, ...).
 */
package adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.ValueFactory;
import listeners.ItemClickListener;

import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FontViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView textView;
    public final FontListAdapter adapter;

    public FontViewHolder(FontListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        View findViewById = itemView.findViewById(R.id.ivThumbail);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.textView = (TextView) findViewById;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The flag is static, so it is shared with other holders that check it, such as
        // IconViewHolder2.
        if (!ViewUtils.scrolled) {
            ViewUtils.scrolled = true;
            ViewUtils.runDelayed(500, new ValueFactory(28));
            ItemClickListener itemClickListener = this.adapter.listener;
            if (itemClickListener != null) {
                // The adapter's selectedPosition is not changed here.
                itemClickListener.onItemClick(view, this.getAdapterPosition(), 0);
            }
        }
    }
}
