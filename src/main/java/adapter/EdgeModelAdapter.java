/*
 * Feeds a RecyclerView with edge style cards and, optionally, one trailing text row. With
 * showFooter set, the count is one more than the list size and the last position gets view type 1,
 * which inflates a TextViewHolder. Every other position gets type 0 and an EdgeItemViewHolder
 * bound to the model at that index. The holders read context, inflater, listener, footerHeight and
 * showFooter back from this adapter.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel;
import com.jalnetor.edgealwaysdisplayproject.R;

import callbacks.ActivityCallback;
import kotlin.jvm.internal.Intrinsics;
import listeners.ItemClickListener;

import java.util.List;

public final class EdgeModelAdapter extends RecyclerView.Adapter {
	public final Context context;
	/**
	 * Chooses the trailing row's message: true shows the offline text at 0.7 alpha, and false
	 * shows the hang-tight text at full alpha. It is not final, so callers can flip it and rebind.
	 */
	public boolean dimEmptyMessage;
	public final int footerHeight;
	public final LayoutInflater inflater;
	public final ItemClickListener listener;
	public final List items;
	public final boolean showFooter;

	public EdgeModelAdapter(Context context, List items, ActivityCallback listener, int footerHeight, boolean showFooter, boolean dimEmptyMessage) {
		super();
		Intrinsics.checkNotNullParameter(context, "mContext");
		Intrinsics.checkNotNullParameter(items, "mData");
		this.context = context;
		this.items = items;
		this.listener = listener;
		this.footerHeight = footerHeight;
		this.showFooter = showFooter;
		LayoutInflater from = LayoutInflater.from(context);
		Intrinsics.checkNotNullExpressionValue(from, "from(...)");
		this.inflater = from;
		this.dimEmptyMessage = dimEmptyMessage;
	}

	@Override
	public final int getItemCount() {
		// Example: three models with showFooter give a count of 4, and position 3 becomes the text
		// row.
		if (this.showFooter) {
			return this.items.size() + 1;
		}
		return this.items.size();
	}

	@Override
	public final int getItemViewType(int position) {
		// The text row's position equals items.size(), one past the last model index.
		return (this.showFooter && position == this.items.size()) ? 1 : 0;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		// Any exception while binding is swallowed, for example a list entry that is not an
		// EdgeModel failing the cast, and the row keeps whatever it showed before.
		try {
			List list = this.items;
			// The holder class follows the view type, so list.get is only reached for edge rows,
			// whose positions are below items.size().
			if (holder instanceof EdgeItemViewHolder) {
				EdgeModel model = (EdgeModel) list.get(position);
				((EdgeItemViewHolder) holder).bind(model);
				return;
			}
			if (holder instanceof TextViewHolder) {
				// The text row is hidden while the list is empty and shown once it has items.
				if (!list.isEmpty()) {
					((TextViewHolder) holder).label.setVisibility(View.VISIBLE);
				} else {
					((TextViewHolder) holder).label.setVisibility(View.GONE);
				}
				if (this.dimEmptyMessage) {
					((TextViewHolder) holder).label.setText(R.string.no_internet_please_check_your_connection_and_try_again_you_can_access_offline_edge_styles_from_object_collection);
					((TextViewHolder) holder).label.setAlpha(0.7f);
				} else {
					((TextViewHolder) holder).label.setText(R.string.hang_tight);
					((TextViewHolder) holder).label.setAlpha(1.0f);
				}
			}
		} catch (Exception ignored) {
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		LayoutInflater layoutInflater = this.inflater;
		// Type 1 is only returned for the trailing position when showFooter is set; all other
		// types inflate an edge card.
		if (viewType == 1) {
			View view = layoutInflater.inflate(R.layout.item_text, parent, false);
			Intrinsics.checkNotNull(view);
			return new TextViewHolder(this, view);
		}
		View view2 = layoutInflater.inflate(R.layout.item_edge, parent, false);
		Intrinsics.checkNotNull(view2);
		return new EdgeItemViewHolder(this, view2);
	}
}
