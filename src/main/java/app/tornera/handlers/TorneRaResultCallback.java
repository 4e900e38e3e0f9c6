package app.tornera.handlers;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.MainTorneRaActivity;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks of the AOD preview (MainTorneRaActivity). As Function1 it gets the answer of the
 * premium manager: 2 reward for apply, 3 reward for edit, 4 premium request for apply (each goes on
 * only when granted, so the gate stays closed otherwise); 0 and 1 follow an interstitial. As
 * Function0 it is the arrow click: 5 previous, 6 next page.
 */
public final class TorneRaResultCallback implements Function0, Function1 {
    public final int kind;
    public final MainTorneRaActivity activity;

    public TorneRaResultCallback(MainTorneRaActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewPager2 pager = activity.viewPager;
        if (pager != null) {
            if (kind == 5 && pager.getCurrentItem() > 0) {
                pager.setCurrentItem(pager.getCurrentItem() - 1, true);
            } else if (kind == 6) {
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object result) {
        boolean granted = Boolean.TRUE.equals(result);
        switch (kind) {
            case 2:
                if (granted) {
                    activity.applyAfterReward = false;
                    activity.applyModelChanges();
                }
                break;
            case 3:
                if (granted) {
                    activity.editAfterReward = false;
                    activity.getPermissionManager().requestPermission(activity, new TorneRaCallback(activity, 1));
                }
                break;
            case 4:
                if (granted) {
                    activity.applyModelChanges();
                }
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
