/*
 * Shows a list of unit or element names, such as Minute or Date, below one fixed leading row.
 * Position 0 is always view type 0 and inflates a FooterViewHolder from row_more_view. Every later
 * position is type 1 and binds items[position - 1] into a UnitViewHolder, so list indexes run one
 * behind adapter positions. Known English keys are swapped for localized strings before display.
 * The row at selectedPosition gets the selected background and primary text color, and
 * UnitViewHolder moves that selection on tap.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.edgealwaysdisplayproject.R;

import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import listeners.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public final class UnitAdapter extends RecyclerView.Adapter {
	public final Context context;
	public final LayoutInflater inflater;
	/**
	 * Always item_colors, set in the constructor; the selection styling in onBindViewHolder
	 * applies only while it equals that layout.
	 */
	public final int layoutResId;
	public final ItemClickListener listener;
	public final List items;
	/**
	 * Holds an adapter position, not a list index, so the starting value 1 highlights items[0].
	 */
	public int selectedPosition;

	public UnitAdapter(Context context, ArrayList items, ItemClickListener listener) {
		this.context = context;
		this.items = items;
		this.layoutResId = R.layout.item_colors;
		this.listener = listener;
		LayoutInflater from = LayoutInflater.from(context);
		Intrinsics.checkNotNullExpressionValue(from, "from(...)");
		this.inflater = from;
		this.selectedPosition = 1;
	}

	@Override
	public final int getItemCount() {
		// The extra one is the leading row at position 0, so an empty list still yields a count of
		// 1.
		return this.items.size() + 1;
	}

	@Override
	public final int getItemViewType(int position) {
		return position == 0 ? 0 : 1;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		if (holder instanceof UnitViewHolder) {
			// Minus one maps the adapter position to the list index, so position 3 binds items[2].
			String str = (String) this.items.get(position - 1);
			UnitViewHolder unitViewHolder = (UnitViewHolder) holder;
			Context context = this.context;
            // Unknown keys keep their original text
            switch (str.hashCode()) {
                case -1990159820:
                    if (str.equals("Minute")) {
                        // In every matched case a null context sets the label to null instead of
                        // the key, and setText then shows empty text.
                        if (context != null) {
                            str = context.getString(R.string.minutes);
                            break;
                        } else {
                            str = null;
                            break;
                        }
                    }
                    break;
                case -1822412652:
                    if (str.equals("Second")) {
                        if (context != null) {
                            str = context.getString(R.string.seconds);
                            break;
                        } else {
                            str = null;
                            break;
                        }
                    }
                    break;
                case -1565412161:
                    if (str.equals("Minutes")) {
                        if (context != null) {
                            str = context.getString(R.string.minutes);
                            break;
                        } else {
                            str = null;
                            break;
                        }
                    }
                    break;
                case -955995399:
                    // Divider maps to div_04, and further down Dial maps to style_14.
                    if (str.equals("Divider")) {
                        if (context != null) {
                            str = context.getString(R.string.div_04);
                            break;
                        } else {
                            str = null;
                            break;
                        }
                    }
                    break;
                case -660217249:
                    if (str.equals("Seconds")) {
                        if (context != null) {
                            str = context.getString(R.string.seconds);
                            break;
                        } else {
                            str = null;
                            break;
                        }
                    }
                    break;
                case 68476:
                    if (str.equals("Day")) {
                        if (context != null) {
                            str = context.getString(R.string.day);
                            break;
                        } else {
                            str = null;
                            break;
                        }
                    }
                    break;
                case 2122702:
                    if (str.equals("Date")) {
                        if (context != null) {
                            str = context.getString(R.string.date);
                            break;
                        } else {
                            str = null;
                            break;
                        }
                    }
                    break;
                case 2129808:
                    if (str.equals("Dial")) {
                        if (context != null) {
                            str = context.getString(R.string.style_14);
                            break;
                        } else {
                            str = null;
                            break;
                        }
                    }
                    break;
                case 2255364:
                    if (str.equals("Hour")) {
                        if (context != null) {
                            str = context.getString(R.string.hours);
                            break;
                        } else {
                            str = null;
                            break;
                        }
                    }
                    break;
                case 2368532:
                    if (str.equals("Line")) {
                        if (context != null) {
                            str = context.getString(R.string.generic_line);
                            break;
                        } else {
                            str = null;
                            break;
                        }
                    }
                    break;
                case 69916399:
                    if (str.equals("Hours")) {
                        if (context != null) {
                            str = context.getString(R.string.hours);
                            break;
                        } else {
                            str = null;
                            break;
                        }
                    }
                    break;
                default:
                    break;
            }
			TextView textView = unitViewHolder.label;
			textView.setText(str);
			if (this.layoutResId == R.layout.item_colors) {
				int selected = this.selectedPosition;
				LayoutInflater layoutInflater = this.inflater;
				// A row is styled as selected only when selectedPosition is non-negative and
				// equals this position. All other rows are reset to the plain background and grey
				// text, which matters because holders are recycled.
				if (selected <= -1 || selected != position) {
					holder.itemView.setBackground(ViewUtils.getDrawableSafe(layoutInflater.getContext(), R.drawable.item_bg));
					textView.setTextColor(layoutInflater.getContext().getColor(R.color.grey));
				} else {
					holder.itemView.setBackground(ViewUtils.getDrawableSafe(layoutInflater.getContext(), R.drawable.item_bg_selected));
					textView.setTextColor(layoutInflater.getContext().getColor(R.color.colorPrimary));
				}
			}
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		LayoutInflater layoutInflater = this.inflater;
		// Type 1 is every position after 0 and gets the item layout; type 0 is the leading row.
		if (viewType == 1) {
			View view = layoutInflater.inflate(this.layoutResId, parent, false);
			Intrinsics.checkNotNull(view);
			return new UnitViewHolder(this, view);
		}
		View view2 = layoutInflater.inflate(R.layout.row_more_view, parent, false);
		Intrinsics.checkNotNull(view2);
		return new FooterViewHolder(view2);
	}
}
