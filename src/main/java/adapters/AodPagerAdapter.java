/*
 * Turns a list of Pair items into full-screen pages. Each bind clears a bare ConstraintLayout page
 * and fills it according to the first element's clock type. For most types it hands the page and
 * model to an EdgeSettingsKt builder; for picture clocks it adds a looping Lottie animation
 * itself. Pages are recycled by the RecyclerView, so whatever a previous bind added is removed
 * first. The permission helper given to the constructor is not kept.
 */
package adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.MainTorneRaActivity;
import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;
import com.jalnetor.edgealwaysdisplayproject.utils.ClockType;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;

import java.util.ArrayList;

import app.ads.DispatchRunnable;
import kotlin.Pair;

/**
 * The AOD preview's pager (TorneRaLoadCoroutine): one full-screen page per Pair(model, null) item,
 * drawing that model's clock with the same builders as the lock screen.
 */
public final class AodPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    /**
     * Raw list: each element must be a kotlin.Pair whose first value is an AlwaysOnDisplayModel or
     * null, or the casts in onBindViewHolder throw ClassCastException.
     */
    public final ArrayList items;

    /** The permission helper is passed by the loader; no page asks for a permission. */
    public AodPagerAdapter(Activity activity, ArrayList items, MainTorneRaActivity.PermissionManager permissionManager) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ConstraintLayout page = new ConstraintLayout(parent.getContext());
        // Each created page gets its own generated id instead of all pages sharing one.
        page.setId(View.generateViewId());
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // An anonymous subclass, because RecyclerView.ViewHolder is abstract; it carries nothing
        // but the page.
        return new RecyclerView.ViewHolder(page) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConstraintLayout page = (ConstraintLayout) holder.itemView;
        AlwaysOnDisplayModel model = (AlwaysOnDisplayModel) ((Pair) items.get(position)).getFirst();
        // Clears the views a previous bind left on this recycled page, so a null model leaves the
        // page empty.
        page.removeAllViews();
        if (model == null) {
            return;
        }
        // A clock type that matches none of the branches also leaves the page empty.
        ClockType type = model.getClockType();
        if (type == ClockType.Analog) {
            EdgeSettingsKt.buildAnalogView(activity, page, model);
        } else if (type == ClockType.Digital) {
            EdgeSettingsKt.buildDigitalView(activity, page, model);
        } else if (type == ClockType.Edge) {
            EdgeSettingsKt.buildEdgeTextView(activity, page, model);
        } else if (type == ClockType.Hybrid) {
            EdgeSettingsKt.buildPreview(activity, page, model);
        } else if (type == ClockType.WriteText) {
            // Orientation 2 is built right away. Any other value defers the build with page.post,
            // which runs it after the pending layout pass.
            if (model.getWriteTextModel().orientation == 2) {
                EdgeSettingsKt.buildWriteTextView(activity, page, model);
            } else {
                // The horizontal text reads the page's size, so it is built once the page is laid
                // out.
                page.post(new DispatchRunnable(activity, page, model, 1));
            }
        } else if (type == ClockType.Picture) {
            // The picture clocks' animation, looping, as in the clock lists.
            LottieAnimationView animation = new LottieAnimationView(activity);
            animation.setId(View.generateViewId());
            animation.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
            animation.setAnimation(model.getPictureTextModel().animation);
            // -1 is Lottie's infinite repeat count, so the animation keeps looping until the view
            // is removed.
            animation.setRepeatCount(-1);
            page.addView(animation);
            animation.playAnimation();
        }
    }
}
