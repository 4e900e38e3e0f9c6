package pager;

import app.ads.AdManager;
import app.ads.AppOpenAdManager;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager2.widget.ViewPager2;

import com.jalnetor.edgealwaysdisplayproject.Activities.SetApplyEditWallpaperActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.MainTorneRaActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.WallpaperSelectionAction;
import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;
import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity;
import com.jalnetor.edgealwaysdisplayproject.utils.ClockType;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import app.reward.RewardManager;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * kind fixes both the behaviour and the runtime type of target. A mismatched pair fails with
 * ClassCastException on the first event.
 */
public final class PageCallbackDispatcher extends ViewPager2.OnPageChangeCallback {

    // kind 0 forwards every event to the callbacks held in target;
    // kind 1 drives the wallpaper picker, any other kind the AOD picker
    public final int kind;
    /**
     * For kind 0 this is the callback list. For kind 1 it is a SetApplyEditWallpaperActivity, and
     * for any other kind a MainTorneRaActivity.
     */
    public final Object target;

    /**
     * Starts with an empty list, so dispatch does nothing until callbacks are added.
     */
    public PageCallbackDispatcher() {
        this.kind = 0;
        this.target = new ArrayList(3);
    }

    /**
     * Pass a nonzero kind only. With 0, target is still the activity and the ArrayList cast fails.
     */
    public PageCallbackDispatcher(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.target = baseActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                try {
                    // The iterator fails fast if the list changes mid-dispatch. The error is
                    // rethrown with its cause kept.
                    Iterator it = ((ArrayList) obj).iterator();
                    while (it.hasNext()) {
                        ((ViewPager2.OnPageChangeCallback) it.next()).onPageScrollStateChanged(i);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            case 1:
                /* Left out: kind 1 is the wallpaper preview's callback written for an older
                SetApplyEditWallpaperActivity (isBusy, refreshPreview, applyEdgeModel and
                ActivityDelayedRefreshCoroutine exist nowhere); nothing makes a kind 1, and the built
                screen registers its own inline page callback.
                SetApplyEditWallpaperActivity setApplyEditWallpaperActivity = (SetApplyEditWallpaperActivity) obj;
                // Any scroll state change clears isBusy.
                if (setApplyEditWallpaperActivity.isBusy) {
                    setApplyEditWallpaperActivity.isBusy = false;
                }
                setApplyEditWallpaperActivity.getViewPager().getCurrentItem();
                // State 1 is dragging. Controls and lock views are hidden while the finger moves.
                // 8 is GONE and 0 is VISIBLE.
                if (i == 1) {
                    setApplyEditWallpaperActivity.setControlsVisible(false);
                    setApplyEditWallpaperActivity.findViewById(R.id.premiumItem).setVisibility(8);
                    setApplyEditWallpaperActivity.findViewById(R.id.unlockRewardFloatingButton).setVisibility(8);
                }
                int currentItem2 = setApplyEditWallpaperActivity.getViewPager().getCurrentItem();
                // Next is disabled on the last page. Example: with 5 items, pages 0 to 3 enable it
                // and page 4 dims it to 0.3. An empty list also disables it, since size - 1 is -1.
                if (currentItem2 < setApplyEditWallpaperActivity.pageItems.size() - 1) {
                    View view = setApplyEditWallpaperActivity.nextButton;
                    if (view != null) {
                        view.setEnabled(true);
                    }
                    View view2 = setApplyEditWallpaperActivity.nextButton;
                    if (view2 != null) {
                        view2.setAlpha(1.0f);
                    }
                } else {
                    View view3 = setApplyEditWallpaperActivity.nextButton;
                    if (view3 != null) {
                        view3.setEnabled(false);
                    }
                    View view4 = setApplyEditWallpaperActivity.nextButton;
                    if (view4 != null) {
                        view4.setAlpha(0.3f);
                    }
                }
                // Prev is disabled and dimmed only on page 0.
                if (currentItem2 == 0) {
                    View view5 = setApplyEditWallpaperActivity.prevButton;
                    if (view5 != null) {
                        view5.setEnabled(false);
                    }
                    View view6 = setApplyEditWallpaperActivity.prevButton;
                    if (view6 != null) {
                        view6.setAlpha(0.3f);
                    }
                } else {
                    View view7 = setApplyEditWallpaperActivity.prevButton;
                    if (view7 != null) {
                        view7.setEnabled(true);
                    }
                    View view8 = setApplyEditWallpaperActivity.prevButton;
                    if (view8 != null) {
                        view8.setAlpha(1.0f);
                    }
                }
                // State 0 is idle: the page has settled, so the selection-dependent UI is
                // refreshed only here.
                if (i == 0) {
                    // Ads need network access, a page past 3, and any page but the last.
                    if (AdManager.adsEnabled && ViewUtils.isNetworkAvailable(setApplyEditWallpaperActivity) && currentItem2 > 3 && currentItem2 < setApplyEditWallpaperActivity.pageItems.size() - 1) {
                        int i4 = setApplyEditWallpaperActivity.lastPosition;
                        // The page must be at least 4 away from lastPosition. Example:
                        // lastPosition 10 fires on 6 or 14 but not on 7 to 13.
                        if (currentItem2 != i4 && (currentItem2 >= i4 + 4 || currentItem2 <= i4 - 4)) {
                            AdManager adController2 = (AdManager) setApplyEditWallpaperActivity.adLoader.getValue();

                            adController2.showLoadingThenAd(setApplyEditWallpaperActivity, new WallpaperSelectionAction(setApplyEditWallpaperActivity, currentItem2, 1));
                        }
                    }
                    // Any exception in this refresh is printed and swallowed, which can leave the
                    // UI half-updated.
                    try {
                        // A page whose item is null is treated as a non-model page. It hides
                        // controls and lock views and sets isShowingAd to true.
                        if (((AdUnitEntry) setApplyEditWallpaperActivity.pageItems.get(currentItem2)).item != null) {
                            AppOpenAdManager appOpenAdManager3 = MyApp.activityTracker;
                            if (appOpenAdManager3 != null) {
                                appOpenAdManager3.isShowingAd = false;
                            }
                            setApplyEditWallpaperActivity.setControlsVisible(true);
                            Object obj3 = ((AdUnitEntry) setApplyEditWallpaperActivity.pageItems.get(currentItem2)).item;
                            Intrinsics.checkNotNull(obj3);
                            MyApp.currentEdgeModel = (EdgeModel) obj3;
                            setApplyEditWallpaperActivity.refreshPreview();
                            // Mode 0 updates the favorite toggle. Modes 1 and 2 hide it and apply
                            // the model at once. Other modes do neither.
                            int wallpaperMode = MyApp.wallpaperMode;
                            if (wallpaperMode == 0) {
                                // the heart icon is filled when the current edge is among the favorites
                                boolean isFavorite = false;
                                Iterator it2 = EdgeSettingsKt.loadFavModels(setApplyEditWallpaperActivity).iterator();
                                while (it2.hasNext()) {
                                    EdgeModel edgeModel = (EdgeModel) it2.next();
                                    // A favorite matches only if all four fields agree. A null
                                    // path or url on a favorite throws here and lands in the catch
                                    // below.
                                    if (edgeModel.getFileId() == MyApp.currentEdgeModel.getFileId()
                                            && edgeModel.getWallpaperFiePath().equals(MyApp.currentEdgeModel.getWallpaperFiePath())
                                            && edgeModel.getWallpaperImageUrl().equals(MyApp.currentEdgeModel.getWallpaperImageUrl())
                                            && edgeModel.getWallpaperImage() == MyApp.currentEdgeModel.getWallpaperImage()) {
                                        isFavorite = true;
                                        break;
                                    }
                                }
                                if (isFavorite) {
                                    ImageView imageView = setApplyEditWallpaperActivity.favoriteButton;
                                    if (imageView != null) {
                                        // -65536 is opaque red (0xFFFF0000). -1 below is opaque
                                        // white.
                                        imageView.setColorFilter(-65536, PorterDuff.Mode.SRC_IN);
                                    }
                                    ImageView imageView2 = setApplyEditWallpaperActivity.favoriteButton;
                                    if (imageView2 != null) {
                                        imageView2.setImageDrawable(ViewUtils.getDrawableSafe(setApplyEditWallpaperActivity, 2131231016));
                                    }
                                } else {
                                    ImageView imageView3 = setApplyEditWallpaperActivity.favoriteButton;
                                    if (imageView3 != null) {
                                        imageView3.setColorFilter(-1, PorterDuff.Mode.SRC_IN);
                                    }
                                    ImageView imageView4 = setApplyEditWallpaperActivity.favoriteButton;
                                    if (imageView4 != null) {
                                        imageView4.setImageDrawable(ViewUtils.getDrawableSafe(setApplyEditWallpaperActivity, 2131231017));
                                    }
                                }
                            } else if (wallpaperMode == 1 || wallpaperMode == 2) {
                                ImageView imageView5 = setApplyEditWallpaperActivity.favoriteButton;
                                if (imageView5 != null) {
                                    imageView5.setVisibility(8);
                                }
                                setApplyEditWallpaperActivity.applyEdgeModel(MyApp.currentEdgeModel);
                            }
                            RewardManager rewardManager2 = new RewardManager(4);
                            String fileIdString = MyApp.currentEdgeModel.getFileIdString();
                            boolean rewardValid = rewardManager2.isRewardValid(setApplyEditWallpaperActivity, fileIdString);
                            // Lock views show only for a premium model without a valid reward,
                            // subject to the file-id check.
                            if (MyApp.currentEdgeModel.getPremium() && !Intrinsics.areEqual(MyApp.currentEdgeModel.getFileIdString(), "") && !rewardValid) {
                                setApplyEditWallpaperActivity.findViewById(R.id.premiumItem).setVisibility(0);
                                setApplyEditWallpaperActivity.findViewById(R.id.unlockRewardFloatingButton).setVisibility(0);
                            } else {
                                setApplyEditWallpaperActivity.findViewById(R.id.premiumItem).setVisibility(8);
                                setApplyEditWallpaperActivity.findViewById(R.id.unlockRewardFloatingButton).setVisibility(8);
                            }
                        } else {
                            AppOpenAdManager appOpenAdManager4 = MyApp.activityTracker;
                            if (appOpenAdManager4 != null) {
                                appOpenAdManager4.isShowingAd = true;
                            }
                            setApplyEditWallpaperActivity.findViewById(R.id.premiumItem).setVisibility(8);
                            setApplyEditWallpaperActivity.findViewById(R.id.unlockRewardFloatingButton).setVisibility(8);
                            setApplyEditWallpaperActivity.setControlsVisible(false);
                        }
                    } catch (Exception e) {
                        System.out.println(e.getMessage());
                    }
                }
                */
                return;
            default:
                // The AOD picker follows the same drag/idle pattern as kind 1 but has no catch.
                MainTorneRaActivity mainTorneRaActivity = (MainTorneRaActivity) obj;
                if (i == 1) {
                    View view9 = mainTorneRaActivity.titleView;
                    if (view9 != null) {
                        view9.setVisibility(8);
                    }
                    // While dragging, the title, slider, navigation and lock views all hide.
                    mainTorneRaActivity.findViewById(R.id.PremiumSlider).setVisibility(8);
                    mainTorneRaActivity.findViewById(R.id.prevButton).setVisibility(8);
                    mainTorneRaActivity.findViewById(R.id.nextButton).setVisibility(8);
                    mainTorneRaActivity.findViewById(R.id.premiumItem).setVisibility(8);
                    mainTorneRaActivity.findViewById(R.id.unlockRewardFloatingButton).setVisibility(8);
                }
                ViewPager2 viewPager2 = mainTorneRaActivity.viewPager;
                // A null viewPager leaves valueOf null, which cannot be unboxed, so the handler
                // throws.
                Integer valueOf = viewPager2 != null ? Integer.valueOf(viewPager2.getCurrentItem()) : null;
                Intrinsics.checkNotNull(valueOf);
                int intValue = valueOf.intValue();
                if (i == 0) {
                    // Same ad spacing rule as kind 1, passing 3 instead of 1.
                    if (AdManager.adsEnabled && ViewUtils.isNetworkAvailable(mainTorneRaActivity) && intValue > 3 && intValue < mainTorneRaActivity.adapterItems.size() - 1) {
                        int i3 = mainTorneRaActivity.selectedIndex;
                        if (intValue != i3 && (intValue >= i3 + 4 || intValue <= i3 - 4)) {
                            AdManager adController = (AdManager) mainTorneRaActivity.getViewPagerAd().getValue();

                            adController.showLoadingThenAd(mainTorneRaActivity, new WallpaperSelectionAction(mainTorneRaActivity, intValue, 3));
                        }
                    }
                    // Not wrapped in try: an out-of-range page or an empty adapterItems throws out of
                    // the callback.
                    if (((Pair) mainTorneRaActivity.adapterItems.get(intValue)).getFirst() != null) {
                        AppOpenAdManager appOpenAdManager = MyApp.activityTracker;
                        if (appOpenAdManager != null) {
                            appOpenAdManager.isShowingAd = false;
                        }
                        mainTorneRaActivity.findViewById(R.id.PremiumSlider).setVisibility(0);
                        mainTorneRaActivity.findViewById(R.id.prevButton).setVisibility(0);
                        mainTorneRaActivity.findViewById(R.id.nextButton).setVisibility(0);
                        View view10 = mainTorneRaActivity.titleView;
                        Intrinsics.checkNotNull(view10);
                        view10.setVisibility(0);
                        Object obj2 = ((Pair) mainTorneRaActivity.adapterItems.get(intValue)).getFirst();
                        Intrinsics.checkNotNull(obj2);
                        MyApp.currentAodModel = (AlwaysOnDisplayModel) obj2;
                        // The title switches between activated and tap_to_activate based on the
                        // stored model id and the current one.
                        if (Intrinsics.areEqual(EdgeSettingsKt.loadAlwaysOnDisplay(mainTorneRaActivity.activity).getModelId(), MyApp.currentAodModel.getModelId())) {
                            TextView textView = mainTorneRaActivity.titleView;
                            if (textView != null) {
                                textView.setText(R.string.activated);
                            }
                        } else {
                            TextView textView2 = mainTorneRaActivity.titleView;
                            if (textView2 != null) {
                                textView2.setText(R.string.tap_to_activate);
                            }
                        }
                        // This view is hidden first and shown again below only for non-default
                        // models. Keep the reset ahead of that check.
                        mainTorneRaActivity.findViewById(2131363028).setVisibility(8);
                        // Hybrid clocks hide publicClockBanner; every other clock type shows it.
                        if (MyApp.currentAodModel.getClockType() == ClockType.Hybrid) {
                            mainTorneRaActivity.findViewById(R.id.publicClockBanner).setVisibility(8);
                        } else {
                            mainTorneRaActivity.findViewById(R.id.publicClockBanner).setVisibility(0);
                        }
                        if (!MyApp.currentAodModel.isDefault()) {
                            mainTorneRaActivity.findViewById(2131363028).setVisibility(0);
                        }
                        RewardManager rewardManager = new RewardManager(4);
                        Intrinsics.checkNotNull(mainTorneRaActivity.activity);
                        String premiumModelId = MyApp.currentAodModel.getPremiumModelId();
                        // Lock views hide when the reward is valid, the model is not premium, or
                        // its premium id is empty.
                        if (rewardManager.isRewardValid(mainTorneRaActivity.activity, premiumModelId) || !MyApp.currentAodModel.isPremium() || "".equals(MyApp.currentAodModel.getPremiumModelId())) {
                            mainTorneRaActivity.findViewById(R.id.premiumItem).setVisibility(8);
                            mainTorneRaActivity.findViewById(R.id.unlockRewardFloatingButton).setVisibility(8);
                        } else {
                            // Hybrid clocks show only the unlock button, never premiumItem.
                            if (MyApp.currentAodModel.getClockType() != ClockType.Hybrid) {
                                mainTorneRaActivity.findViewById(R.id.premiumItem).setVisibility(0);
                            } else {
                                mainTorneRaActivity.findViewById(R.id.premiumItem).setVisibility(8);
                            }
                            mainTorneRaActivity.findViewById(R.id.unlockRewardFloatingButton).setVisibility(0);
                        }
                    } else {
                        AppOpenAdManager appOpenAdManager2 = MyApp.activityTracker;
                        if (appOpenAdManager2 != null) {
                            appOpenAdManager2.isShowingAd = true;
                        }
                        mainTorneRaActivity.findViewById(R.id.PremiumSlider).setVisibility(8);
                        mainTorneRaActivity.findViewById(R.id.prevButton).setVisibility(8);
                        mainTorneRaActivity.findViewById(R.id.premiumItem).setVisibility(8);
                        mainTorneRaActivity.findViewById(R.id.unlockRewardFloatingButton).setVisibility(8);
                        View view11 = mainTorneRaActivity.titleView;
                        // A null title ends the handler early, and this is already the last step.
                        if (view11 == null) {
                            return;
                        }
                        view11.setVisibility(8);
                    }
                }
                return;
        }
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        switch (this.kind) {
            case 0:
                try {
                    Iterator it = ((ArrayList) this.target).iterator();
                    while (it.hasNext()) {
                        ((ViewPager2.OnPageChangeCallback) it.next()).onPageScrolled(i, f, i2);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            case 1:
                /* Left out: kind 1 (see onPageScrollStateChanged).
                SetApplyEditWallpaperActivity setApplyEditWallpaperActivity = (SetApplyEditWallpaperActivity) this.target;
                // ViewPager2 calls onPageScrolled repeatedly during motion, and each call launches
                // a fresh ActivityDelayedRefreshCoroutine.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(setApplyEditWallpaperActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityDelayedRefreshCoroutine(setApplyEditWallpaperActivity, null));
                */
                return;
            default:
                return;
        }
    }

    @Override
    public void onPageSelected(int i) {
        switch (this.kind) {
            case 0:
                try {
                    Iterator it = ((ArrayList) this.target).iterator();
                    while (it.hasNext()) {
                        ((ViewPager2.OnPageChangeCallback) it.next()).onPageSelected(i);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            // Non-composite kinds ignore selection; their UI updates on the idle scroll state
            // instead.
            default:
                return;
        }
    }
}
