/*
 * One AdListener class serves two ad formats, chosen by kind. For kind 0 the container is an
 * AdView banner. For any other kind it is a NativeAdView. When a banner loads, the label is taken
 * out of layout and the banner is added. When a banner fails, layout is hidden. When a native ad
 * fails, ShowNativeAdCoroutine is launched on the owner's uiScope and may put a reserve native ad
 * in the label's place. Both failure paths log an analytics screen event whose name ends with an
 * id taken from the owner.
 */
package app.ads;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class BannerAdListener extends AdListener {
    // 0 handles a banner ad, any other value a native ad
    public final int kind;
    public final Context context;
    public final AdManager owner;
    public final FrameLayout layout;
    public final TextView label;
    /**
     * The container is cast to AdView or NativeAdView according to kind. The caller must pass the
     * matching view type, or the cast throws ClassCastException.
     */
    public final ViewGroup container;

    public BannerAdListener(Context context, AdManager owner, FrameLayout layout, TextView label, ViewGroup container, int kind) {
        this.kind = kind;
        this.context = context;
        this.owner = owner;
        this.layout = layout;
        this.label = label;
        this.container = container;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                super.onAdFailedToLoad(loadAdError);
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
                Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
                // The event name is the fixed prefix followed by the owner's fallbackId, not the
                // native id used in the other branch.
                ViewUtils.logScreenEvent(instance, "BnrLoadFld" + this.owner.fallbackId);
                // GONE rather than INVISIBLE, so the failed banner slot takes no space in the
                // layout.
                layout.setVisibility(View.GONE);
                break;
            default:
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                super.onAdFailedToLoad(loadAdError);
                FirebaseAnalytics instance2 = FirebaseAnalytics.getInstance(context);
                Intrinsics.checkNotNullExpressionValue(instance2, "getInstance(...)");
                ViewUtils.logScreenEvent(instance2, "NtvLoadFld" + this.owner.nativeId);
                // The null completion is never run itself. Starting the launched block goes
                // through create, which copies the fields into a new instance with the real
                // continuation.
                ShowNativeAdCoroutine coroutine = new ShowNativeAdCoroutine(owner, layout, label, (NativeAdView) container, null);
                BuildersKt.launch(owner.uiScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
                break;
        }
    }

    @Override
    public void onAdLoaded() {
        switch (kind) {
            case 0:
                super.onAdLoaded();
                TextView tv = label;
                ViewGroup layout = this.layout;
                // The label is removed whether or not the banner is already attached.
                layout.removeView(tv);
                // The parent check stops a second addView of the same banner into layout, which
                // Android rejects because a view can have only one parent.
                if (container.getParent() != layout) {
                    layout.addView((AdView) container);
                }
                break;
            default:
                // A successful native load needs no view work in this listener.
                super.onAdLoaded();
                break;
        }
    }
}
