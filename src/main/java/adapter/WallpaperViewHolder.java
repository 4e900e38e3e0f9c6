/*
 * Handles taps in the wallpaper strip of SetApplyEditWallpaperActivity, reached through the
 * MediaAdapter's holderFactory as an ActivityCallback whose host is that activity. Position 1
 * either requests image read permission or opens PremiumActivity, and position 3 opens
 * WallpapersActivity. Any other position applies the tapped wallpaper: directly when
 * MyApp.launchCount is 0, otherwise by writing its url, path and type into the current pager
 * page's EdgeModel and into MyApp.currentEdgeModel. Apart from the early return, each tap ends by
 * moving the adapter's selection.
 */
package adapter;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.gallery.MediaAdapter;

import com.jalnetor.edgealwaysdisplayproject.Activities.SetApplyEditWallpaperActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.PremiumActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.WallpapersActivity;
import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel;
import com.jalnetor.edgealwaysdisplayproject.Models.WallpaperItem;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.R;
import com.google.android.material.imageview.ShapeableImageView;

import callbacks.ActivityCallback;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class WallpaperViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final Group premiumGroup;
    public final TextView nameText;
    public final ImageView overlayIcon;
    public final ImageView lockIcon;
    public final ShapeableImageView thumbnail;

    public final MediaAdapter adapter;

    public WallpaperViewHolder(MediaAdapter mediaAdapter, View view) {
        super(view);
        this.adapter = mediaAdapter;
        View findViewById = view.findViewById(R.id.container);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.thumbnail = (ShapeableImageView) findViewById;
        // Unlike the thumbnail, these lookups aren't null-checked, so a layout without one of
        // these ids leaves that field null.
        this.overlayIcon = (ImageView) view.findViewById(R.id.imageViewAdd);
        this.nameText = (TextView) view.findViewById(R.id.txt_name);
        this.lockIcon = (ImageView) view.findViewById(2131362319);
        this.premiumGroup = (Group) view.findViewById(R.id.premium_group);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        MediaAdapter mediaAdapter = this.adapter;
        // A null callback skips all handling but still reaches selectPosition at the end.
        ActivityCallback activityCallback = (ActivityCallback) mediaAdapter.holderFactory;
        if (activityCallback != null) {
            int adapterPosition = getAdapterPosition();
            // A position of -1 means the item is being removed or the list is refreshing.
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            int fileType = ((WallpaperItem) mediaAdapter.items.get(adapterPosition)).fileType;
            Intrinsics.checkNotNullParameter(mediaAdapter.items, "mData");
            // host is cast to SetApplyEditWallpaperActivity, so this holder works only inside that
            // screen.
            SetApplyEditWallpaperActivity imageViewPagerActivity = (SetApplyEditWallpaperActivity) activityCallback.host;
            if (imageViewPagerActivity.awaitingSelection) {
                imageViewPagerActivity.awaitingSelection = false;
            }
            // Positions 1 and 3 are fixed entry tiles, so they never change selectedIndex or the
            // page model.
            if (adapterPosition == 1) {
                if (!AdManager.adsEnabled) {
                    // API 33 and later ask for READ_MEDIA_IMAGES; older versions ask for
                    // READ_EXTERNAL_STORAGE.
                    if (Build.VERSION.SDK_INT >= 33) {
                    	imageViewPagerActivity.requestPermission("android.permission.READ_MEDIA_IMAGES");
                    } else {
                    	imageViewPagerActivity.requestPermission("android.permission.READ_EXTERNAL_STORAGE");
                    }
                } else {
                    // PremiumActivity receives IsApplyingToFeature set to true and is launched
                    // through imageLauncher.
                    Intent putExtra =  new Intent(imageViewPagerActivity, PremiumActivity.class).putExtra("IsApplyingToFeature", true);
                    Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                    imageViewPagerActivity.imageLauncher.launch(putExtra);
                }
            } else if (adapterPosition == 3) {
                Intent intent2 = new Intent(imageViewPagerActivity, WallpapersActivity.class);
                imageViewPagerActivity.editLauncher.launch(intent2);
            } else {
                imageViewPagerActivity.selectedIndex = adapterPosition;
                // With launchCount 0, the activity applies the item's type, url and path itself,
                // and the page model below is left untouched.
                if(MyApp.launchCount == 0){
                    imageViewPagerActivity.applyWallpaperSelection(fileType,((WallpaperItem) mediaAdapter.items.get(adapterPosition)).fileUrl,((WallpaperItem) mediaAdapter.items.get(adapterPosition)).filePath);
                }
                else
                {
                    ArrayList arrayList = imageViewPagerActivity.pageItems;
                    // An empty pageItems skips the model update, but updateApplyButton and
                    // isNightMode still run.
                    if (!arrayList.isEmpty()) {
                        Object obj = arrayList.get(imageViewPagerActivity.getViewPager().getCurrentItem());
                        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                        Pair entry = (Pair) obj;
                        EdgeModel edgeModel = (EdgeModel) entry.getFirst();
                        String str = ((WallpaperItem) mediaAdapter.items.get(adapterPosition)).fileUrl;
                        if (str.length() == 0) {
                            str = "";
                        }
                        // MyApp.lastSelectedTheme, selectedLanguage and pageIndex carry the item's
                        // url, path and type into the page model and are cleared below.
                        MyApp.lastSelectedTheme = str;
                        String str_ = ((WallpaperItem) mediaAdapter.items.get(adapterPosition)).filePath;
                        if (str_.length() == 0) {
                            str_ = "";
                        }
                        MyApp.selectedLanguage = str_;
                        // The result is fileType in every case: 2 stays 2 and 0 stays 0.
                        MyApp.pageIndex = fileType != 0 ? fileType : 0;

                        if(edgeModel!=null)
                        edgeModel.setWallpaperImageUrl(MyApp.lastSelectedTheme);
                        if(edgeModel!=null)
                        edgeModel.setWallpaperFiePath(MyApp.selectedLanguage);
                        if(edgeModel!=null)
                        edgeModel.setWallpaperImage(MyApp.pageIndex);
                        // The page entry is replaced by a new Pair with the updated model and the
                        // same extra.
                        Pair adUnitEntry = new Pair(edgeModel, entry.getSecond());
                        arrayList.set(imageViewPagerActivity.getViewPager().getCurrentItem(), adUnitEntry);
                        EdgeModel _model = MyApp.currentEdgeModel;
                        // MyApp.currentEdgeModel must be non-null here. A null page model passes
                        // null url and path, and then checkNotNull throws on the image type.
                        _model.setWallpaperImageUrl((edgeModel != null) ? edgeModel.getWallpaperImageUrl() : null);
                        _model.setWallpaperFiePath((edgeModel != null) ? edgeModel.getWallpaperFiePath() : null);
                        Integer wallpaperImage = (edgeModel != null) ? edgeModel.getWallpaperImage() : null;
                        Intrinsics.checkNotNull(wallpaperImage);
                        _model.setWallpaperImage(wallpaperImage);
                        _model.setIntdefaultdrawable(0);

                        MyApp.lastSelectedTheme = "";
                        MyApp.selectedLanguage = "";
                        MyApp.pageIndex = 0;

                        // The MyApp fields are reset above, so the pager gets the values from the
                        // updated model.
                        WallpaperListAdapter pagerAdapter = imageViewPagerActivity.pagerAdapter;
                        if (pagerAdapter != null) {
                            String _lastSelectedTheme = _model.getWallpaperImageUrl();
                            String _selectedLanguage = _model.getWallpaperFiePath();
                            int wallpaper_image = _model.getWallpaperImage();
                            pagerAdapter.setWallpaper(wallpaper_image, _lastSelectedTheme, _selectedLanguage);
                        }
                    }
                    // Runs on every tap handled with a non-zero launchCount, whether or not
                    // pageItems had entries.
                    imageViewPagerActivity.updateApplyButton();
                    // isNightMode becomes the opposite of the activity's isApplied flag.
                    MyApp.isNightMode = !imageViewPagerActivity.isApplied;
                }
            }
        }
        // The position is read again here, so a row removed during handling passes -1.
        mediaAdapter.selectPosition(getAdapterPosition());
    }
}
