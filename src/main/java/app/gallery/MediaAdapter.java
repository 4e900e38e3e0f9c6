/*
 * A single RecyclerView adapter that serves three lists, chosen by constructor: a multi-select
 * gallery picker (mode 0), an edge list headed by a splitter row (mode 1) and a wallpaper grid
 * (mode 2). Every override switches on mode, and the meaning of holderFactory, selection and
 * selectedPosition changes with it, so casts on those fields are valid only in the matching mode.
 * In the picker, row clicks go through MediaClickAction, which edits the selection list and
 * reports through the callback. In the grid, selectPosition moves the highlighted cell.
 */
package app.gallery;

import kotlin.jvm.internal.Intrinsics;
import app.ads.AdManager;

import adapter.ButtonViewHolder;
import adapter.FooterViewHolder;
import adapter.WallpaperViewHolder;

import app.background.EdgeBorderView2;

import callbacks.ActivityCallback;


import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel;
import com.jalnetor.edgealwaysdisplayproject.Models.WallpaperItem;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.android.material.imageview.ShapeableImageView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public final class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0: gallery media picker, 1: edge list with a leading splitter item, otherwise: wallpaper grid
    public final int mode;
    public final Context context;
    public final List items;
    /**
     * In mode 0 this is the most items that may be selected, since MediaClickAction compares the
     * selection size against it. In the grid it is the highlighted position, starting at 0 because
     * that constructor leaves it unset; a value of -1 or lower means no highlight.
     */
    public int selectedPosition;
    // Meaning depends on the mode: callback, inflater or activity callback
    public final Object holderFactory;
    // Meaning depends on the mode: selected media, host or inflater
    public final Object selection;

    /**
     * Picker mode starts with an empty selection list, and the callback receives a Boolean telling
     * whether anything is selected.
     */
    public MediaAdapter(Context context, ArrayList items, int selectedPosition, PickerCallback callback) {
        super();
        this.mode = 0;

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(items, "modelGalleryMediaList");
        this.context = context;
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.holderFactory = callback;
        this.selection = new ArrayList();
    }

    /**
     * Edge-list mode caches a LayoutInflater in holderFactory for onCreateViewHolder and keeps the
     * activity callback in selection.
     */
    public MediaAdapter(Context context, List items, ActivityCallback selection, int selectedPosition) {
        super();

        this.mode = 1;
        Intrinsics.checkNotNullParameter(context, "mContext");
        Intrinsics.checkNotNullParameter(items, "mData");
        this.context = context;
        this.items = items;
        LayoutInflater inflater = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");
        this.holderFactory = inflater;
        this.selection = selection;
        this.selectedPosition = selectedPosition;
    }

    /**
     * Wallpaper-grid mode stores the callback in holderFactory and the inflater in selection, the
     * reverse of mode 1.
     */
    public MediaAdapter(Context context, List items, ActivityCallback callback) {
        this.mode = 2;

        Intrinsics.checkNotNullParameter(context, "mContext");
        Intrinsics.checkNotNullParameter(items, "mData");
        this.context = context;
        this.items = items;
        this.holderFactory = callback;
        LayoutInflater inflater = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");
        this.selection = inflater;
    }

    /**
     * Rebinds both the old row and the new row, so only one of them shows the highlight. For
     * example, moving from 2 to 5 notifies items 2 and 5. A negative position changes nothing.
     */
    public void selectPosition(int position) {
        if (position > -1) {
            notifyItemChanged(this.selectedPosition);
            this.selectedPosition = position;
            notifyItemChanged(position);
        }
    }

    /**
     * Rows in the selection are dimmed to half opacity with the check mark VISIBLE (0); all other
     * rows are opaque with the mark GONE (8). This casts selection to a list, so it works only in
     * mode 0.
     */
    public void updateCheckState(MediaViewHolder holder, GalleryMedia media) {
        if (((ArrayList) this.selection).contains(media)) {
            holder.thumbnail.setAlpha(0.5f);
            holder.checkMark.setVisibility(0);
        } else {
            holder.thumbnail.setAlpha(1.0f);
            holder.checkMark.setVisibility(8);
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();

            case 1:
                // The extra row is the splitter at position 0, so data item i is shown at position
                // i + 1.
                return this.items.size() + 1;
            default:
                return this.items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.mode) {
            case 1:
                // Position 0 gets view type 0 (the splitter), and every other position uses its
                // own number as its type. onCreateViewHolder only checks whether the type is above
                // 0.
                if (position == 0) {
                    return 0;
                }

                return position;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        Context context = this.context;
        List items = this.items;
        switch (this.mode) {
            case 0:
                RecyclerView.ViewHolder holder = baseHolder;
                Intrinsics.checkNotNullParameter(holder, "holder");
                MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
                GalleryMedia media = (GalleryMedia) items.get(position);

                mediaViewHolder.overlay.setVisibility(8);
                Glide.with(context)
                        .load(media.uri)
                        .transform(new CenterCrop()).into(mediaViewHolder.thumbnail);
                updateCheckState(mediaViewHolder, media);
                // Each bind attaches a new listener that captures this row's media and holder, so
                // a recycled view acts on the item it currently shows.
                mediaViewHolder.itemView.setOnClickListener(new MediaClickAction(this, media, mediaViewHolder, 0));
                break;

            case 1:
                holder = baseHolder;
                Intrinsics.checkNotNullParameter(holder, "holder");
                if (position > 0) {
                    ButtonViewHolder buttonViewHolder = (ButtonViewHolder) holder;
                    // For example, position 3 shows the open_from text followed by 3, and takes
                    // its model from items.get(2).
                    buttonViewHolder.label.setText(MessageFormat.format("{0}{1}", context.getString(R.string.open_from), Integer.valueOf(position)));
                    EdgeModel edgeModel = (EdgeModel) items.get(position - 1);
                    ViewGroup leftContainer = buttonViewHolder.leftContainer;
                    // Clearing the container first keeps a recycled row from stacking several
                    // border previews.
                    leftContainer.removeAllViews();
                    leftContainer.addView(new EdgeBorderView2(context, edgeModel, false));
                    break;
                }
                break;

            default:
                holder = baseHolder;

                Intrinsics.checkNotNullParameter(holder, "holder");
                WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) holder;
                WallpaperItem item = (WallpaperItem) items.get(position);
                TextView tvLable = wallpaperViewHolder.nameText;
                ImageView ivLock = wallpaperViewHolder.lockIcon;
                // Only the cell at position 1 with an empty fileUrl shows the name label, plus a
                // lock icon when ads are enabled; every other cell hides both.
                if (position == 1 && item.fileUrl.length() == 0) {
                    if (tvLable != null) {
                        ViewUtils.show(tvLable);
                    }
                    if (AdManager.adsEnabled) {
                        if (ivLock != null) {
                            ViewUtils.show(ivLock);
                        }
                        if (ivLock != null) {
                            ivLock.setImageDrawable(ViewUtils.getDrawableSafe(context, R.drawable.ic_lock));
                        }
                    } else {
                        if (ivLock != null) {
                            ViewUtils.hide(ivLock);
                        }
                    }
                } else {
                    if (ivLock != null) {
                        ViewUtils.hide(ivLock);
                    }
                    if (tvLable != null) {
                        ViewUtils.hide(tvLable);
                    }
                }
                Group clPremium = wallpaperViewHolder.premiumGroup;
                // The premium group appears only at position 3.
                if (position == 3) {
                    if (clPremium != null) {
                        ViewUtils.show(clPremium);
                    }
                } else {
                    if (clPremium != null) {
                        ViewUtils.hide(clPremium);
                    }
                }
                // Image sources are tried in this order. A local item uses the drawable at
                // fileUrl, or else fileType passed to Glide as an Integer. A remote item uses
                // filePath, then the drawable at fileUrl, then the drawable for fileType. If a
                // load throws, it is dropped and binding continues.
                DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
                ShapeableImageView imageView = wallpaperViewHolder.thumbnail;
                if (item.local) {
                    String filePath = item.fileUrl;

                    if (filePath.length() > 0) {
                        Drawable d2 = ViewUtils.loadDrawableFromUri(context, filePath);
                        try {
                            Glide.with(imageView.getContext())
                                    .load(d2)
                                    .diskCacheStrategy(
                                            diskCacheStrategy)
                                    .centerCrop()
                                    .override(imageView.getWidth(), imageView.getHeight())
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .into(imageView);
                        } catch (Exception exception) {
                        }
                    } else {
                        Integer num = item.fileType;
                        try {
                            Glide.with(imageView.getContext())
                                    .load(num)
                                    .diskCacheStrategy(
                                            diskCacheStrategy)
                                    .centerCrop()
                                    .override(imageView.getWidth(), imageView.getHeight())
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .into(imageView);
                        } catch (Exception exception) {
                        }
                    }
                } else {
                    String filePath2 = item.filePath;
                    if (filePath2.length() > 0) {
                        try {
                            Glide.with(imageView.getContext())
                                    .load(filePath2)
                                    .diskCacheStrategy(
                                            diskCacheStrategy)
                                    .centerCrop()
                                    .override(imageView.getWidth(), imageView.getHeight())
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .into(imageView);
                        } catch (Exception exception2) {
                        }
                    } else {
                        String fileUrl = item.fileUrl;
                        if (fileUrl.length() > 0) {
                            Drawable d2 = ViewUtils.loadDrawableFromUri(context, fileUrl);
                            try {
                                Glide.with(imageView.getContext())
                                        .load(d2)
                                        .diskCacheStrategy(
                                                diskCacheStrategy)
                                        .centerCrop()
                                        .override(imageView.getWidth(), imageView.getHeight())
                                        .transition(DrawableTransitionOptions.withCrossFade())
                                        .into(imageView);
                            } catch (Exception exception3) {
                            }
                        } else {
                            Drawable d2 = ViewUtils.getDrawableSafe(context, item.fileType);
                            try {
                                Glide.with(imageView.getContext())
                                        .load(d2)
                                        .diskCacheStrategy(
                                                diskCacheStrategy)
                                        .centerCrop()
                                        .override(imageView.getWidth(), imageView.getHeight())
                                        .transition(DrawableTransitionOptions.withCrossFade())
                                        .into(imageView);
                            } catch (Exception exception4) {
                            }
                        }
                    }
                }
                ImageView overlayIcon = wallpaperViewHolder.overlayIcon;

                // Cells 1 and 3 never show the selected state. Any other cell that equals
                // selectedPosition gets the checked icon and a blue stroke of width 2; the rest
                // get the unchecked icon and no stroke.
                if (position != 1 && position != 3) {
                    if (overlayIcon != null) {
                        int selected = this.selectedPosition;
                        if (selected > -1 && selected == position) {
                            overlayIcon.setImageDrawable(ViewUtils.getDrawableSafe(context, R.drawable.checked));
                            imageView.setStrokeWidth(2.0f);
                            imageView.setStrokeColor(context.getColorStateList(R.color.primary_blue));
                        } else {
                            overlayIcon.setImageDrawable(ViewUtils.getDrawableSafe(context, R.drawable.unchecked));
                            imageView.setStrokeWidth(0.0f);
                            imageView.setStrokeColor(context.getColorStateList(R.color.card_border));
                        }
                    }
                } else {
                    if (overlayIcon != null) {
                        overlayIcon.setImageDrawable(ViewUtils.getDrawableSafe(context, R.drawable.unchecked));
                    }
                    imageView.setStrokeWidth(0.0f);
                    imageView.setStrokeColor(context.getColorStateList(R.color.card_border));
                }
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        RecyclerView.ViewHolder viewHolder;
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Mode 0 inflates through the parent's context rather than a cached inflater.
                View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_item_new, parent, false);
                Intrinsics.checkNotNull(inflatedView);
                viewHolder = new MediaViewHolder(inflatedView);
                break;
            }
            case 1:
                Intrinsics.checkNotNullParameter(parent, "parent");
                Object object = this.holderFactory;
                LayoutInflater layoutInflater = (LayoutInflater) object;
                // A type above 0 means a data row; type 0 means the splitter.
                if (position > 0) {
                    View inflatedView = layoutInflater.inflate(R.layout.item_choice_button, parent, false);
                    Intrinsics.checkNotNull(inflatedView);
                    viewHolder = new ButtonViewHolder(this, inflatedView);

                } else {
                    View inflatedView = layoutInflater.inflate(R.layout.item_go_to_splitter, parent, false);
                    Intrinsics.checkNotNull(inflatedView);
                    viewHolder = new FooterViewHolder(inflatedView);
                    View itemView = viewHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                    // The splitter's click handler is installed through
                    // ViewUtils.setOnClickWithDelay with a 1000 ms argument and runs
                    // DispatchLambda with code 1.
                    ViewUtils.setOnClickWithDelay(itemView, 1000L, new DispatchLambda(this, 1));
                }
                break;
            default: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // In this mode, selection holds the LayoutInflater.
                View inflatedView = ((LayoutInflater) this.selection).inflate(R.layout.item_all_wallpaper_main, parent, false);
                Intrinsics.checkNotNull(inflatedView);
                viewHolder = new WallpaperViewHolder(this, inflatedView);
                break;
            }
        }
        return viewHolder;
    }
}
