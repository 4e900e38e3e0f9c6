/*
 * Backs a list of Pair entries that mix wallpaper previews with native ad slots. A Pair whose
 * first element is null becomes an ad row with layout 2131558430. Any other Pair uses layout
 * 2131558445, with a BorderView drawn from its EdgeModel over a wallpaper loaded through Glide
 * into HolderDrawableTarget. setWallpaper stores a fallback path, URL and selectedPosition, then
 * rebinds every row, and these values fill in where an EdgeModel lacks its own wallpaper. Ad rows
 * show the Pair's NativeAd through AdManager, or show a label and an empty, hidden container when
 * there is no ad.
 */
package adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.background.BorderView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel;
import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public final class WallpaperListAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Each element is a Kotlin Pair whose first value is an EdgeModel or null and whose second is
     * a NativeAd or null; getItemViewType and onBindViewHolder cast to these types.
     */
    public final ArrayList items;
    public final AdManager adsController;
    /**
     * Fixed at 1; view type 0 marks a wallpaper row.
     */
    public final int adViewType;
    public final LayoutInflater inflater;
    /**
     * Used as a drawable resource id in the wallpaper fallback chain when non-zero, not as a row
     * index.
     */
    public int selectedPosition;
    /**
     * Fallbacks used only when a row's EdgeModel has a null or empty URL or file path; an empty
     * string here means no fallback.
     */
    public String imageUrl;
    public String imagePath;

    public WallpaperListAdapter(Context mContext, ArrayList mData, AdManager adsController) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(mData, "mData");
        Intrinsics.checkNotNullParameter(adsController, "adsController");
        this.context = mContext;
        this.items = mData;
        this.adsController = adsController;
        LayoutInflater from = LayoutInflater.from(mContext);
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        this.inflater = from;
        this.adViewType = 1;
        this.imageUrl = "";
        this.imagePath = "";
    }

    public final void setWallpaper(int position, String imageUrl, String imagePath) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        this.imageUrl = imageUrl;
        this.imagePath = imagePath;
        this.selectedPosition = position;
        // Every row is rebound because the fallbacks apply to every wallpaper row, not just the
        // one at position.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // A null first element marks an ad slot, so Pair(null, ad) gives type 1 and Pair(model,
        // null) gives 0.
        return ((Pair) this.items.get(position)).getFirst() == null ? this.adViewType : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof AdBackgroundViewHolder) {
            EdgeModel edgeModel = (EdgeModel) ((Pair) this.items.get(position)).getFirst();
            ViewGroup container = ((AdBackgroundViewHolder) holder).adContainer;
            // A recycled holder may still hold an earlier BorderView, so the container is emptied
            // before a fresh one is added.
            container.removeAllViews();
            BorderView borderView = new BorderView(this.inflater.getContext(), edgeModel);
            // -1 is MATCH_PARENT, so the border fills the container in both directions.
            borderView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            container.addView(borderView);
            String checkPath = "";
            String imageUrl = "";
            Integer drawble;

            if (edgeModel != null) {
                String wallpaperFiePath = edgeModel.getWallpaperFiePath();
                // A row's own values win over the adapter-wide ones from setWallpaper; for
                // example, a model with an empty file path falls back to imagePath.
                if (wallpaperFiePath != null && wallpaperFiePath.length() > 0) {
                    checkPath = edgeModel.getWallpaperFiePath().toString();
                } else {
                    checkPath = this.imagePath;
                }
                String wallpaperImageUrl = edgeModel.getWallpaperImageUrl();
                if (wallpaperImageUrl != null && wallpaperImageUrl.length() > 0) {
                    imageUrl = edgeModel.getWallpaperImageUrl().toString();
                } else {
                    imageUrl = this.imageUrl;
                }
            } else {
                checkPath = this.imagePath;
                imageUrl = this.imageUrl;
            }

            // A non-zero selectedPosition overrides the model's own wallpaper resource for every
            // wallpaper row.
            if (this.selectedPosition != 0) {
                drawble = this.selectedPosition;
            } else if (edgeModel != null) {
                drawble = edgeModel.getWallpaperImage();
            } else {
                drawble = null;
            }

            // Wallpaper source priority: stored file path, then image URL, then drawable resource
            Drawable resource = null;
            // Only the first non-empty source is tried, so a file path is used instead of the URL
            // even if Drawable.createFromPath returns null.
            if (checkPath.length() > 0) {
                try {
                    resource = Drawable.createFromPath(checkPath);
                } catch (Exception e) {
                    // If reading the file throws, the current edge model's wallpaper resource is
                    // used instead.
                    resource = ViewUtils.getDrawableSafe(this.context, MyApp.currentEdgeModel.getWallpaperImage());
                }

            } else if (imageUrl.length() > 0) {
                resource = ViewUtils.loadDrawableFromUri(this.context, imageUrl);
            } else if (drawble != null) {
                if (drawble != 0) {
                    resource = ViewUtils.loadDrawableResource(context, drawble);
                } else {
                    // A zero resource id falls back to the current edge model's wallpaper.
                    resource = ViewUtils.loadDrawableResource(context, MyApp.currentEdgeModel.getWallpaperImage());
                }
            }
            if (resource != null) {
                // Disk caching is disabled for this request, and CENTER_INSIDE downsampling keeps
                // the whole image within the target bounds; HolderDrawableTarget receives the
                // result for this holder.
                RequestBuilder<Drawable> request = Glide.with(context).as(Drawable.class).load(resource)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).downsample(DownsampleStrategy.CENTER_INSIDE);
                request.into(new HolderDrawableTarget(holder));
            }
        } else {
            AdLabelViewHolder adViewHolder = (AdLabelViewHolder) holder;
            // 0 is View.VISIBLE and 8 is View.GONE, so the label shows by default and is hidden
            // only when an ad is present.
            adViewHolder.adLabel.setVisibility(0);
            if (((Pair) this.items.get(position)).getSecond() != null) {
                adViewHolder.adLabel.setVisibility(8);
                Object nativeAd = ((Pair) this.items.get(position)).getSecond();
                Intrinsics.checkNotNull(nativeAd);
                NativeAd ad = (NativeAd) nativeAd;
                this.adsController.getClass();
                // inflateNativeAd is called statically and fills the row's container with the ad.
                AdManager.inflateNativeAd(this.context, ad, adViewHolder.adContainer);
            } else {
                // Without an ad, the container is cleared and hidden so that a recycled row does
                // not keep showing an earlier ad.
                adViewHolder.adContainer.removeAllViews();
                adViewHolder.adContainer.setVisibility(8);
                adViewHolder.adLabel.setVisibility(0);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == this.adViewType) {
            View view = this.inflater.inflate(2131558430, parent, false);
            Intrinsics.checkNotNull(view);
            AdLabelViewHolder viewHolder = new AdLabelViewHolder(view);
            View findViewById = view.findViewById(R.id.ad_container);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            viewHolder.adContainer = (FrameLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.adLabel);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            TextView findViewById2_2 = (TextView) findViewById2;
            viewHolder.adLabel = findViewById2_2;
            // New ad rows start with the container empty and hidden and the label visible, the
            // same state onBindViewHolder sets when there is no ad.
            viewHolder.adContainer.removeAllViews();
            viewHolder.adContainer.setVisibility(8);
            findViewById2_2.setVisibility(0);
            return viewHolder;
        }
        View backView = this.inflater.inflate(2131558445, parent, false);
        Intrinsics.checkNotNull(backView);
        AdBackgroundViewHolder backgroundViewHolder = new AdBackgroundViewHolder(backView);
        View findViewById3 = backView.findViewById(R.id.ad_container);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        // Wallpaper rows need only the container at creation, because the BorderView is added on
        // each bind.
        backgroundViewHolder.adContainer = (FrameLayout) findViewById3;
        return backgroundViewHolder;
    }
}
