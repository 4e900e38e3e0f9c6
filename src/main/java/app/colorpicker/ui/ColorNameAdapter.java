/*
 * Spinner adapter over a list of names; the same layout is used for the closed view and for each
 * drop-down row.
 */
package app.colorpicker.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import com.jalnetor.edgealwaysdisplayproject.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class ColorNameAdapter extends ArrayAdapter {
    public final Context context;

    public ColorNameAdapter(Context mContext, ArrayList list) {
        // The resource id is 0 because both view methods inflate their own layout instead of using
        // the superclass's.
        super(mContext, 0, list);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = mContext;
    }

    /**
     * A new row is inflated on each call, and the passed-in view is not reused; the item at
     * position is cast to CharSequence, so list elements must be CharSequence values.
     */
    @Override
    public final View getDropDownView(int position, View view, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.spinner_color_item, viewGroup, false);
        ((TextView) inflate.findViewById(R.id.text)).setText((CharSequence) getItem(position));
        return inflate;
    }

    /**
     * Same inflation and text binding as the drop-down row.
     */
    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.spinner_color_item, viewGroup, false);
        ((TextView) inflate.findViewById(R.id.text)).setText((CharSequence) getItem(position));
        return inflate;
    }
}
