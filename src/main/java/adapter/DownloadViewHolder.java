/*
 * Binds one row of a wallpaper download list and decides what a tap on it does. The constructor
 * looks up the row's views once into final fields. At click time the holder reads its adapter's
 * listener, items and context, so the adapter must set these before rows are tapped. A tap on the
 * first row goes straight to the listener. Other rows go to the listener as a click when the item
 * is local or its file already exists, as an action with code 0 when the network is up, and
 * otherwise only change the status text.
 */
package adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.edgealwaysdisplayproject.Models.WallpaperItem;
import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import listeners.ItemClickListener;

import java.io.File;

public final class DownloadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView thumbnail;

    public final WallpaperAdapter adapter;
    public final ImageView typeIcon;
    public final TextView subtitleText;
    public final TextView statusText;
    public final TextView titleText;
    public final FrameLayout overlayContainer;
    public final ProgressBar progressBar;

    /**
     * Each lookup is null-checked before the cast, so a layout missing any of these ids throws
     * when the holder is created rather than on the first bind.
     */
    public DownloadViewHolder(WallpaperAdapter wallpaperAdapter, View view) {
        super(view);
        this.adapter = wallpaperAdapter;
        View findViewById = view.findViewById(R.id.iv_type);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.typeIcon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.container);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.thumbnail = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.titleText = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.tv_status);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.statusText = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.txt_name);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.subtitleText = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.prgressbar);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.progressBar = (ProgressBar) findViewById6;
        View findViewById7 = view.findViewById(2131362229);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.overlayContainer = (FrameLayout) findViewById7;
        // The whole row is the click target, and child views without their own listener pass their
        // taps to onClick.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Position 0 is handled before the bounds check, so it reaches the listener even when
        // items is empty.
        if (getAdapterPosition() == 0) {
            ItemClickListener itemClickListener = this.adapter.listener;
            if (itemClickListener != null) {
                itemClickListener.onItemClick(0, view);
            }
        } else if (getAdapterPosition() >= 0 && this.adapter.items.size() > getAdapterPosition()) {
            // The File is only used for the existence check below; for a local item that check is
            // never reached.
            File file = new File(((WallpaperItem) this.adapter.items.get(getAdapterPosition())).filePath);
            if (((WallpaperItem) this.adapter.items.get(getAdapterPosition())).local) {
                ItemClickListener itemClickListener2 = this.adapter.listener;
                if (itemClickListener2 != null) {
                    itemClickListener2.onItemClick(getAdapterPosition(), view);
                }
            } else if (file.exists()) {
                ItemClickListener itemClickListener3 = this.adapter.listener;
                if (itemClickListener3 != null) {
                    itemClickListener3.onItemClick(getAdapterPosition(), view);
                }
            } else if (ViewUtils.isNetworkAvailable(this.adapter.context)) {
                ItemClickListener itemClickListener4 = this.adapter.listener;
                if (itemClickListener4 != null) {
                    itemClickListener4.onItemAction(view, getAdapterPosition(), 0);
                }
                TextView textView2 = this.statusText;
                ViewUtils.showDownloadStarted(textView2);
            } else {
                TextView textView3 = this.statusText;
                ViewUtils.showNoInternet(textView3);
            }
        }
    }
}
