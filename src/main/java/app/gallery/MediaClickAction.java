/*
 * One click-listener class for two unrelated actions chosen by mode, with owner, payload and extra
 * holding different objects in each. Mode 0 toggles a picker item in its MediaAdapter's selection
 * list, capped at the adapter's selectedPosition. It then refreshes that row's check state and
 * tells the adapter's callback whether anything is still selected. The other mode opens
 * PremiumActivity from a dialog, clears the rewarded ad manager's canShow flag and dismisses the
 * dialog.
 */
package app.gallery;

import kotlin.jvm.internal.Intrinsics;
import app.ads.RewardedAdManager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.PremiumActivity;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class MediaClickAction implements View.OnClickListener {
    // 0: toggle a gallery item's selection, otherwise: open the premium screen from the ad dialog
    public final int mode;
    public final Object owner;
    public final Object payload;
    public final Object extra;

    public MediaClickAction(Object owner, Object payload, Object extra, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MediaAdapter mediaAdapter = (MediaAdapter) this.owner;
                Intrinsics.checkNotNullParameter(mediaAdapter, "this$0");
                GalleryMedia galleryMedia = (GalleryMedia) this.payload;
                Intrinsics.checkNotNullParameter(galleryMedia, "$media");
                MediaViewHolder mediaViewHolder = (MediaViewHolder) this.extra;
                Intrinsics.checkNotNullParameter(mediaViewHolder, "$holder");
                ArrayList<GalleryMedia> selected = (ArrayList<GalleryMedia>) mediaAdapter.selection;
                // Removing always succeeds. Adding is allowed only while the count is below the
                // limit; for example, with a limit of 3 and 3 already selected, a fourth tap shows
                // "You can only select 3 images."
                if (selected.contains(galleryMedia)) {
                    selected.remove(galleryMedia);
                    mediaAdapter.updateCheckState(mediaViewHolder, galleryMedia);
                } else if (selected.size() < mediaAdapter.selectedPosition) {
                    selected.add(galleryMedia);
                    mediaAdapter.updateCheckState(mediaViewHolder, galleryMedia);
                } else {
                    Context context = mediaAdapter.context;
                    String suffix = mediaAdapter.selectedPosition + " images.";
                    Toast.makeText(context, "You can only select ".concat(suffix), Toast.LENGTH_SHORT).show();
                }
                ((Function1) mediaAdapter.holderFactory).invoke(Boolean.valueOf(!selected.isEmpty()));
                return;
            default:
                Activity activity = (Activity) this.owner;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                RewardedAdManager rewardedAdManager = (RewardedAdManager) this.payload;
                Intrinsics.checkNotNullParameter(rewardedAdManager, "this$0");
                Dialog dialog = (Dialog) this.extra;
                Intrinsics.checkNotNullParameter(dialog, "$dialogInterstitial");
                // The view stays disabled while the screen starts and the dialog closes, then is
                // enabled again.
                view.setEnabled(false);
                activity.startActivity(new Intent(activity, PremiumActivity.class));
                rewardedAdManager.canShow = false;
                dialog.dismiss();
                view.setEnabled(true);
                return;
        }
    }
}
