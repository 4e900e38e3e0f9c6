/*
 * Shows a list of images as thumbnails in a RecyclerView, each with a remove button.
 * onCreateViewHolder inflates a row and wraps it in an ImageViewHolder that keeps this adapter.
 * onBindViewHolder then reads the item at the bound position from that adapter's items, hands it
 * to Glide, and attaches an IndexClickListener built from the adapter and position.
 */
package app.rating;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.colorpicker.ui.IndexClickListener;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class ImageAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final Function1 listener;
    /**
     * Public and not final, so getItemCount and binding use whatever list the field holds when
     * they run; starts empty, giving zero rows.
     */
    public ArrayList items = new ArrayList();

    public ImageAdapter(Context context, Function1 actionCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.listener = actionCallback;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i8) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        ImageView imageView = imageViewHolder.thumbnail;
        Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
        ImageAdapter imageAdapter = imageViewHolder.adapter;
        Object obj = imageAdapter.items.get(i8);
        try {
            // A load that throws is ignored, so binding still goes on to wire the remove button.
            Glide.with(imageView.getContext()).load(obj).into(imageView);
        } catch (Exception unused) {
        }
        // The listener captures the position as it was at bind time, with action code 2.
        imageViewHolder.removeButton.setOnClickListener(new IndexClickListener(imageAdapter, i8, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i8) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558739, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        return new ImageViewHolder(this, inflate);
    }
}
