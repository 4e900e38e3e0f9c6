/*
 * Handles taps on a unit row. It reports the list index to the adapter's listener, then moves the
 * adapter's highlight to this row and rebinds both the old and the new row.
 */
package adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.edgealwaysdisplayproject.R;

import kotlin.jvm.internal.Intrinsics;
import listeners.ItemClickListener;

public final class UnitViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
	public final UnitAdapter adapter;
	public final TextView label;

	public UnitViewHolder(UnitAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;
		this.label = (TextView) view.findViewById(R.id.tv);
		view.setOnClickListener(this);
	}

	@Override
	public final void onClick(View view) {
		Intrinsics.checkNotNullParameter(view, "view");
		UnitAdapter unitAdapter = this.adapter;
		ItemClickListener itemClickListener = unitAdapter.listener;
		if (itemClickListener != null) {
			// One is subtracted for the leading row, so a tap at position 2 reports index 1.
			// During removal, position -1 is reported as -2.
			itemClickListener.onItemSelected(getAdapterPosition() - 1, view);
		}
		int adapterPosition = getAdapterPosition();
		// Selection is stored as an adapter position, and rebinding the previous row clears its
		// highlight. For example, moving from 1 to 4 rebinds rows 1 and 4.
		if (adapterPosition > -1) {
			int previous = unitAdapter.selectedPosition;
			unitAdapter.selectedPosition = adapterPosition;
			unitAdapter.notifyItemChanged(previous);
			unitAdapter.notifyItemChanged(unitAdapter.selectedPosition);
		}
	}
}
