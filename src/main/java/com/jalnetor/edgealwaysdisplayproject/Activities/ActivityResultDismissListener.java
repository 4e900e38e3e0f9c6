package com.jalnetor.edgealwaysdisplayproject.Activities;

import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import listeners.AnimationEndAction;

/**
 * Two roles. On animation end, type 2 targets ClockPreviewAlignmentActivity and any other type
 * targets DetailEmojisActivity. In b, type 0 targets AlwaysHomeActivity and any other type targets
 * ClockDetailActivity. target must match the type, or the cast throws.
 */
public final class ActivityResultDismissListener implements e.b_2, AnimationEndAction {
    public final int type;
    public final BaseActivity target;

    public ActivityResultDismissListener(BaseActivity baseActivity, int i) {
        this.type = i;
        this.target = baseActivity;
    }

    @Override // listeners.AnimationEndAction
    public void onAnimationEnd() {
        switch (this.type) {
            case 2:
                ((ClockPreviewAlignmentActivity) this.target).isDialogShowing = false;
                break;
            default:
                int mode = DetailEmojisActivity.DEFAULT_MODE;
                BaseActivity baseActivity = this.target;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                ((DetailEmojisActivity) baseActivity).pendingUpdate = false;
                break;
        }
    }

    @Override // e.b_2
    public void b(Object obj) {
        switch (this.type) {
            case 0:
                e.a_2 result = (e.a_2) obj;
                int mode = AlwaysHomeActivity.DEFAULT_MODE;
                AlwaysHomeActivity alwaysHomeActivity = (AlwaysHomeActivity) this.target;
                Intrinsics.checkNotNullParameter(alwaysHomeActivity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // Only result code 1001 triggers a reload. Any other code is ignored.
                if (result.b == 1001) {
                    alwaysHomeActivity.setupClockPanels();
                    break;
                }
                break;
            default:
                e.a_2 result2 = (e.a_2) obj;
                int mode2 = ClockDetailActivity.DEFAULT_MODE;
                BaseActivity baseActivity = this.target;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                Intrinsics.checkNotNullParameter(result2, "result");
                if (result2.b == 1001) {
                    ((ClockDetailActivity) baseActivity).isLoaded = true;
                    // isLoaded is set before the ClockTypeDispatchCoroutine is handed off.
                    X5.x_2.m(X5.x_2.a(X5.F_2.b), null, new ClockTypeDispatchCoroutine((ClockDetailActivity) baseActivity, null), 3);
                    break;
                }
                break;
        }
    }
}
