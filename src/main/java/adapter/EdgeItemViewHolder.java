/*
 * Shows one edge style in the edge list: a freshly built preview, a numbered title and a lock
 * badge. bind must run for each position because it clears and rebuilds the preview, and it reads
 * context, inflater and showFooter from the adapter. Taps on the whole row reach the adapter's
 * listener as an item click. Taps on the icon container go to a ClickDispatcher built with code 3.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.ClickDispatcher;
import app.background.EdgeBorderView2;
import app.reward.RewardManager;

import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel;
import com.jalnetor.edgealwaysdisplayproject.R;

import kotlin.jvm.internal.Intrinsics;
import listeners.ItemClickListener;

import java.text.MessageFormat;

public final class EdgeItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
	public final TextView titleText;
	public final EdgeModelAdapter adapter;
	public final FrameLayout previewContainer;
	public final FrameLayout clickContainer;
	public final ImageView premiumBadge;

	public EdgeItemViewHolder(EdgeModelAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;

		View findViewById = view.findViewById(R.id.container);
		Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
		FrameLayout frameLayout = (FrameLayout) findViewById;
		this.previewContainer = frameLayout;

		View findViewById2 = view.findViewById(R.id.lyt_iconcontainer);
		Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
		FrameLayout frameLayout2 = (FrameLayout) findViewById2;
		this.clickContainer = frameLayout2;

		View findViewById3 = view.findViewById(2131362010);
		Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
		this.titleText = (TextView) findViewById3;

		View findViewById4 = view.findViewById(R.id.img_lock);
		Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
		this.premiumBadge = (ImageView) findViewById4;
		// The icon container is hidden when the adapter was created with a footer height of 0, so
		// its dispatcher can't be reached then.
		frameLayout2.setOnClickListener(new ClickDispatcher(3, adapter, this));
		if (adapter.footerHeight == 0) {
			frameLayout2.setVisibility(View.GONE);
		}

		view.setOnClickListener(this);
	}

	public final void bind(EdgeModel model) {
		Intrinsics.checkNotNullParameter(model, "model");
		ViewGroup container = this.previewContainer;
		// Removing old children first stops recycled holders from stacking previews, so each bind
		// leaves exactly one EdgeBorderView2.
		container.removeAllViews();
		EdgeModelAdapter adapter = this.adapter;
		container.addView(new EdgeBorderView2(adapter.context, model, adapter.showFooter));
		// The number is the position plus one, so the item at position 0 reads as the edge_number
		// string followed by 1.
		this.titleText.setText(MessageFormat.format("{0}{1}", adapter.context.getString(R.string.edge_number), Integer.valueOf(getPosition() + 1)));
		RewardManager rewardManager = new RewardManager(4);
		Context context = adapter.inflater.getContext();
		Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
		String fileIdString = model.getFileIdString();
		Intrinsics.checkNotNullExpressionValue(fileIdString, "getFileIdString(...)");
		// rewardValid is true when the RewardManager built with 4 still holds a valid reward for
		// this file id.
		boolean rewardValid = rewardManager.isRewardValid(context, fileIdString);
		ImageView premiumBadge = this.premiumBadge;
		// The lock shows only when all three hold: the model is premium, its file id is not an
		// empty string, and no valid reward exists. For example, a premium model with a valid
		// reward hides it.
		if (model.getPremium() && !Intrinsics.areEqual(model.getFileIdString(), "") && !rewardValid) {
			premiumBadge.setVisibility(View.VISIBLE);
		} else {
			premiumBadge.setVisibility(View.GONE);
		}
	}

	@Override
	public final void onClick(View view) {
		Intrinsics.checkNotNullParameter(view, "view");
		ItemClickListener itemClickListener = this.adapter.listener;
		if (itemClickListener != null) {
			// While the row is being removed the position can be -1, and it is passed to the
			// listener as is.
			itemClickListener.onItemClick(getAdapterPosition(), view);
		}
	}
}
