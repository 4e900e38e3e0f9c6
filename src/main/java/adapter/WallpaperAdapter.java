/*
 * Shows wallpaper items in a RecyclerView, each bound to a DownloadViewHolder in one of three
 * states. Bundled items load a resource through Glide. Remote items whose file is missing show
 * download controls and a low-resolution preview. Remote items already on disk load from the local
 * file. Each bind also writes the chosen resource id or file path into the item's model. Glide
 * load errors are caught and ignored, so the thumbnail keeps what it showed before.
 */
package adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.ActivityCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.jalnetor.edgealwaysdisplayproject.Models.WallpaperItem;
import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import listeners.ItemClickListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

public final class WallpaperAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final LayoutInflater inflater;
    public final List items;
    /**
     * The ActivityCallback passed in is stored here as the click listener, without a null check,
     * unlike the context and the list.
     */
    public final ItemClickListener listener;

    public WallpaperAdapter(Context mContext, List mData, ActivityCallback listener) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(mData, "mData");
        this.context = mContext;
        this.items = mData;
        LayoutInflater from = LayoutInflater.from(mContext);
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        this.inflater = from;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = this.inflater.inflate(R.layout.item_wallpaper, parent, false);
        Intrinsics.checkNotNull(inflate);
        // Every row uses the item_wallpaper layout; the holder also gets this adapter.
        return new DownloadViewHolder(this, inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        DownloadViewHolder downloadViewHolder = (DownloadViewHolder) holder;
        WallpaperItem wallpaperItem = (WallpaperItem) this.items.get(position);
        // The subtitle is hidden for every item, whatever its state.
        ViewUtils.hide(downloadViewHolder.subtitleText);
        // For bundled items, fileType is treated as a resource id and passed to Glide as an
        // Integer.
        if (wallpaperItem.local) {
            // Bundled wallpaper: loaded from resources
            ImageView thumbnail = downloadViewHolder.thumbnail;
            int fileType = wallpaperItem.fileType;
            try {
                Glide.with(thumbnail.getContext())
                        .load(Integer.valueOf(fileType)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop().override(thumbnail.getWidth(), thumbnail.getHeight()).transition(DrawableTransitionOptions.withCrossFade()).into(thumbnail);
            } catch (Exception e7) {
            }
            // The bundled resource id becomes the model's wallpaper image each time the row is
            // bound.
            wallpaperItem.model.setWallpaperImage(fileType);
            ViewUtils.hide(downloadViewHolder.overlayContainer);
            ViewUtils.hide(downloadViewHolder.typeIcon);
            ViewUtils.hide(downloadViewHolder.statusText);
            ViewUtils.show(downloadViewHolder.thumbnail);
            return;
        }
        String filePath = wallpaperItem.filePath;
        // Remote item not on disk yet. The status text is shown only when there is no network.
        if (!new File(filePath).exists()) {
            // Not downloaded yet: show download state and a low-resolution preview
            if (ViewUtils.isNetworkAvailable(this.context)) {
                ViewUtils.hide(downloadViewHolder.statusText);
            } else {
                ViewUtils.show(downloadViewHolder.statusText);
            }
            downloadViewHolder.typeIcon.setImageDrawable(ViewUtils.getDrawableSafe(this.context, R.drawable.download));
            ViewUtils.show(downloadViewHolder.typeIcon);
            // A selected item is downloading: sortKey must parse as an int percent. For example,
            // "42" sets the progress bar to 42, shows "42%" and hides the download icon.
            if (wallpaperItem.selected) {
                int parseInt = Integer.parseInt(wallpaperItem.sortKey);
                downloadViewHolder.progressBar.setProgress(parseInt);
                String percent = parseInt + "%";
                Intrinsics.checkNotNullExpressionValue(percent, "toString(...)");
                downloadViewHolder.titleText.setText(percent);
                ViewUtils.show(downloadViewHolder.overlayContainer);
                ViewUtils.hide(downloadViewHolder.typeIcon);
            } else {
                ViewUtils.hide(downloadViewHolder.overlayContainer);
                ViewUtils.show(downloadViewHolder.typeIcon);
            }
            String fileUrl = wallpaperItem.fileUrl;
            try {
                // Loads the same URL at one tenth of its size as a quick thumbnail while the full
                // image loads.
                RequestBuilder thumbnailOptions = Glide.with(this.inflater.getContext()).as(Drawable.class).load(fileUrl).sizeMultiplier(0.1f);
                Intrinsics.checkNotNullExpressionValue(thumbnailOptions, "sizeMultiplier(...)");
                RequestBuilder thumbnailRequest = (RequestBuilder) thumbnailOptions;
                RequestManager requestManager = Glide.with(this.inflater.getContext());
                requestManager.as(Drawable.class).load(fileUrl).thumbnail(thumbnailRequest).into(downloadViewHolder.thumbnail);
            } catch (Exception e9) {
            }
            // The model gets the local path before the file exists.
            wallpaperItem.model.setWallpaperFiePath(filePath);
            ViewUtils.show(downloadViewHolder.thumbnail);
            return;
        }
        // The file is already on disk: every overlay is hidden and the image loads from the local
        // path.
        ViewUtils.hide(downloadViewHolder.overlayContainer);
        ViewUtils.hide(downloadViewHolder.typeIcon);
        ViewUtils.hide(downloadViewHolder.statusText);
        ViewUtils.show(downloadViewHolder.thumbnail);
        ImageView thumbnail2 = downloadViewHolder.thumbnail;
        try {
            Glide.with(thumbnail2.getContext())
                    .load(filePath).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop().override(thumbnail2.getWidth(), thumbnail2.getHeight()).transition(DrawableTransitionOptions.withCrossFade()).into(thumbnail2);
        } catch (Exception e10) {
        }
    }
}
