/*
 * Backs three kinds of RecyclerView list from one class, chosen by the constructor: image folders,
 * images in a folder, and a locale list with option rows. Folder and image rows load their
 * pictures through Glide and mark the row at selectedPosition. Their holders update
 * selectedPosition on click and pass the tap to the FolderClickHandler kept in clickHandler.
 * Locale rows are split by getItemViewType into option rows and language rows. Every switch on
 * viewType sends unknown values to the folder branch through its default label.
 */
package app.picker.ui;

import adapter.LanguageClickListener;
import adapter.LanguageViewHolder;
import adapter.OptionViewHolder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.LanguageItemBinding;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;
import com.jalnetor.edgealwaysdisplayproject.Models.LocaleItem;
import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;



import views.TextItemBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class GalleryAdapter extends RecyclerView.Adapter {

    /**
     * Row index drawn as selected, or -1 for none; holders rewrite it on click and notify the old
     * and new rows. The folder constructor leaves it at Java's default 0, so the first folder
     * starts selected.
     */
    public int selectedPosition;

    /**
     * Holds a FolderClickHandler for folder and image lists but the Context for the locale list;
     * onBindViewHolder casts it back to Context, while holders cast it to FolderClickHandler.
     */
    public final Object clickHandler;
    /**
     * A LayoutInflater, set only by the folder and image constructors; locale rows inflate through
     * the parent's context instead, and image binding reads its drawables through this inflater's
     * context.
     */
    public Object inflater;
    public final List items;
    // 0: image folders, 1: images, 2: locales
    public final int viewType;


    public GalleryAdapter(Context context, List mData, FolderClickHandler clickHandler) {
        super();
        viewType = 0;
        items = mData;
        this.clickHandler = clickHandler;
        final LayoutInflater from = LayoutInflater.from(context);
        inflater = from;
    }

    /**
     * The byte parameter only tells this overload apart from the folder constructor; starting at
     * -1 leaves every image unchecked until one is tapped.
     */
    public GalleryAdapter(Context context, List mData, FolderClickHandler clickHandler, byte _b) {
        super();
        viewType = 1;
        items = mData;
        this.clickHandler = clickHandler;
        LayoutInflater from = LayoutInflater.from(context);
        inflater = from;
        selectedPosition = -1;
    }

    public GalleryAdapter(Context context, ArrayList mDataList) {
        super();
        viewType = 2;
        items = mDataList;
        clickHandler = context;
        selectedPosition = -1;

        // For an empty list the range is 0..-1, which yields nothing, so selectedPosition stays
        // -1; with isLocal true at positions 1 and 4 it ends at 4.
        IntRange range = new IntRange(0, items.size() - 1);

        // The last enabled locale becomes the selection.
        for (
                Iterator iterator = range.iterator();
                iterator.hasNext();
        ) {
            int i = ((IntIterator) iterator).nextInt();
            if (((LocaleItem) ((ArrayList) items).get(i)).isLocal) {
                selectedPosition = i;
            }
        }
    }


    @Override
    public int getItemCount() {
        // Every mode returns the list size; an unknown viewType falls through default into case 0.
        switch (viewType) {
            default:
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return ((ArrayList) items).size();
        }


    }

    @Override
    public int getItemViewType(int position) {
        switch (viewType) {
            default:
                return super.getItemViewType(position);
            case 2:
                // Positions 0 and 2 become option rows (type 0) and all others language rows (type
                // 1); e.g. positions 0, 1, 2, 3 map to 0, 1, 0, 1.
                return position == 0 || position == 2 ? 0 : 1;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {

        switch (viewType) {
            default:
            // Folder and image holders are inflated with the stored inflater and attach their own
            // click listeners in their constructors.
            case 0: {
                View view = ((LayoutInflater) inflater).inflate(R.layout.folder_view_holder, viewGroup, false);
                Objects.requireNonNull(view);
                return new FolderViewHolder(this, view);
            }
            case 1: {
                final View inflate = ((LayoutInflater) inflater).inflate(R.layout.image_view_holder, viewGroup, false);
                Objects.requireNonNull(inflate);
                return new ImageViewHolder(this, inflate);
            }
            case 2: {
                RecyclerView.ViewHolder languageViewHolder;
                if (n != 0) {
                    View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.language_item, viewGroup, false);
                    // n1 is reassigned before each lookup so the exception below names the first
                    // required child that is missing.
                    int n1 = R.id.ivFlag;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, n1);
                    if (shapeableImageView != null) {
                        // The cast assumes the inflated root is a ConstraintLayout; it becomes
                        // both the binding root and the holder's item view.
                        ConstraintLayout container = (ConstraintLayout) inflate;
                        n1 = R.id.tvLocaleName;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, n1);
                        if (appCompatTextView != null) {
                            n1 = R.id.viewSelectedOutline;
                            View view = ViewBindings.findChildViewById(inflate, n1);
                            if (view != null) {
                                LanguageItemBinding languageBinding = new LanguageItemBinding();
                                languageBinding.ivFlag = shapeableImageView;
                                languageBinding.root = container;
                                languageBinding.tvLocaleName = appCompatTextView;
                                languageBinding.viewSelectedOutline = view;
                                LanguageViewHolder holder = new LanguageViewHolder(container);
                                languageViewHolder = holder;
                                holder.binding = languageBinding;
                            } else {
                                String string = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(n1));
                                throw new NullPointerException(string);
                            }
                        } else {
                            String string = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(n1));
                            throw new NullPointerException(string);

                        }
                    } else {
                        String s1 = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(n1));
                        throw new NullPointerException(s1);
                    }
                } else {
                    View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_language_option, viewGroup, false);
                    ConstraintLayout birthView = (ConstraintLayout) inflate;
                    int n1 = R.id.tvOption;
                    final TextView textView;
                    if ((textView = (TextView) ViewBindings.findChildViewById(inflate, n1)) != null) {
                        // Option rows get a binding over tvOption with its background removed, and
                        // no click handling is attached here.
                        TextItemBinding option = new TextItemBinding(birthView, textView);
                        OptionViewHolder languageViewHolder1 = new OptionViewHolder(birthView);
                        languageViewHolder1.option = option;
                        textView.setBackground(null);
                        return languageViewHolder1;
                    }
                    String name = "Missing required view with ID: ".concat(birthView.getResources().getResourceName(n1));
                    throw new NullPointerException(name);
                }
                return languageViewHolder;
            }
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        switch (viewType) {
            default:
            case 0: {
                FolderViewHolder holder1 = (FolderViewHolder) holder;

                ImageView imageView = ((FolderViewHolder) holder1).thumbnail;
                ImageFolder imageFolder;
                String coverPath;
                // A null folder gives a null cover path and a null title rather than an exception.
                imageFolder = ((ImageFolder) items.get(i));
                if (imageFolder != null) {
                    coverPath = imageFolder.coverPath;
                } else {
                    coverPath = null;
                }
                // Any exception from starting the Glide load is swallowed so the title and
                // selection indicator are still bound.
                try {
                    Glide.with(imageView.getContext()).load(coverPath).into(imageView);
                } catch (Exception ignored) {

                }

                imageFolder = (ImageFolder) items.get(i);
                String name;
                if (imageFolder != null) {
                    name = imageFolder.name;
                } else {
                    name = null;
                }
                holder1.title.setText(name);

                // Visibility is set in both branches because holders are recycled, so a reused row
                // loses an indicator left from its earlier position.
                if (i == selectedPosition) {
                    holder1.selectedIndicator.setVisibility(0);
                } else {
                    holder1.selectedIndicator.setVisibility(8);
                }
                break;
            }
            case 1: {
                ImageViewHolder holder2 = (ImageViewHolder) holder;

                ImageItem imageItem;
                Drawable drawable;
                imageItem = (ImageItem) items.get(i);
                // The title is set only when the item has a path; it shows the part after the last
                // '/', e.g. /sdcard/DCIM/a.jpg gives a.jpg, and a path with no slash is kept whole
                // since lastIndexOf returns -1.
                if ((imageItem != null ? imageItem.path : null) != null) {
                    String imagePath = imageItem.path;
                    String fileName;
                    if (imagePath != null) {
                        int idx = imagePath.lastIndexOf("/");
                        fileName = imagePath.substring(idx + 1);
                    } else {
                        fileName = null;
                    }
                    holder2.title.setText(fileName);
                }

                ImageView imageView2 = holder2.thumbnail;
                String path = imageItem != null ? imageItem.path : null;
                try {
                    Glide.with(imageView2.getContext()).load(path).into(imageView2);
                } catch (Exception ignored) {

                }

                int selectedPosition = this.selectedPosition;

                ImageView selectedIndicator = holder2.selectedIndicator;
                // Both branches set a drawable, resolved with the inflater context's theme, so a
                // recycled row never keeps its previous check state.
                if (i == selectedPosition) {
                    LayoutInflater layoutInflater = (LayoutInflater) this.inflater;

                    drawable = layoutInflater.getContext().getResources().getDrawable(R.drawable.btn_checked, layoutInflater.getContext().getTheme());
                    selectedIndicator.setImageDrawable(drawable);
                } else {

                    LayoutInflater layoutInflater = (LayoutInflater) this.inflater;

                    drawable = layoutInflater.getContext().getResources().getDrawable(R.drawable.btn_unchecked, layoutInflater.getContext().getTheme());
                    selectedIndicator.setImageDrawable(drawable);
                }
                break;
            }
            case 2: {
                // In locale mode clickHandler holds the Context given to the constructor.
                final Context context = ((Context) clickHandler);

                ArrayList<LocaleItem> items = ((ArrayList) this.items);

                var localeItem = items.get(i);

                final LocaleItem item = (LocaleItem) localeItem;
                try {
                    if (holder.getItemViewType() != 0) {
                        LanguageViewHolder holder2 = (LanguageViewHolder) holder;
                        final LanguageItemBinding binder = holder2.binding;
                        final ShapeableImageView flagView = (ShapeableImageView) binder.ivFlag;
                        final Drawable flag = item.drawable;


                        TextView nameView = (AppCompatTextView) binder.tvLocaleName;

                        nameView.setText(item.name, TextView.BufferType.SPANNABLE);
                        try {
                            // Glide sizes the flag load to the view's current width and height and
                            // cross-fades it in; a failure to start the load is ignored.
                            Glide
                                    .with(flagView.getContext())
                                    .load(flag)
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .override(flagView.getWidth(), flagView.getHeight())
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .into(flagView);
                        } catch (Exception ignored) {

                        }

                        ConstraintLayout container = (ConstraintLayout) binder.root;
                        // Background is cleared and the outline shown first because holders are
                        // reused; a row at position 0 or whose locale is isLocal then trades the
                        // outline for the selected background.
                        container.setBackground(null);
                        View view2 = (View) binder.viewSelectedOutline;
                        ViewUtils.show(view2);
                        if (i == 0 || localeItem.isLocal) {
                            ViewUtils.hide(view2);
                            container.setBackground(context.getResources().getDrawable(R.drawable.bg_item_selected, null));
                        }
                        // Only rows after position 2 get a LanguageClickListener and the rest are
                        // disabled; e.g. position 3 is clickable while position 1, though a
                        // language row, is not.
                        if (i > 2) {
                            container.setEnabled(true);

                            container.setOnClickListener(new LanguageClickListener(this, i, holder2, localeItem));
                        } else {
                            container.setEnabled(false);
                        }
                    } else {
                        OptionViewHolder holder2 = (OptionViewHolder) holder;
                        TextView option = (TextView) holder2.option.textView;
                        option.setText(item.name);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

}
