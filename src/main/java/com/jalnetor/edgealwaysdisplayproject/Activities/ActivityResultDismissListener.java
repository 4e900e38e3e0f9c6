/*
 * Lets one class serve as both an activity-result callback and an animation-end callback. The
 * integer `type` passed at construction chooses the behaviour and which activity class the stored
 * `BaseActivity` is cast to. On animation end, type 2 clears a dialog flag on
 * `ClockPreviewAlignmentActivity`, and every other type clears `pendingUpdate` on
 * `DetailEmojisActivity`. On an activity result, type 0 rebuilds `AlwaysHomeActivity`'s clock
 * panels, and other types mark `ClockDetailActivity` loaded and start a background clock-type
 * dispatch.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import listeners.AnimationEndAction;

public final class ActivityResultDismissListener implements ActivityResultCallback<ActivityResult>, AnimationEndAction {
    /**
     * Must match the concrete class of `target` for the callback that fires, or the cast throws
     * `ClassCastException`.
     */
    public final int type;
    public final BaseActivity target;

    public ActivityResultDismissListener(BaseActivity baseActivity, int i) {
        this.type = i;
        this.target = baseActivity;
    }

    @Override // listeners.AnimationEndAction
    public void onAnimationEnd() {
        // Every type other than 2, including 0 and 1, treats `target` as `DetailEmojisActivity`.
        switch (this.type) {
            case 2:
                ((ClockPreviewAlignmentActivity) this.target).isDialogShowing = false;
                break;
            default:
                BaseActivity baseActivity = this.target;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                ((DetailEmojisActivity) baseActivity).pendingUpdate = false;
                break;
        }
    }

    @Override
    public void onActivityResult(ActivityResult obj) {
        // Type 0 expects `AlwaysHomeActivity`, and every other value expects
        // `ClockDetailActivity`.
        switch (this.type) {
            case 0:
                ActivityResult result = obj;
                int mode = AlwaysHomeActivity.DEFAULT_MODE;
                AlwaysHomeActivity alwaysHomeActivity = (AlwaysHomeActivity) this.target;
                Intrinsics.checkNotNullParameter(alwaysHomeActivity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // Result code 1001 is the only one acted on. `RESULT_OK` (-1), `RESULT_CANCELED`
                // (0) or any other code leaves the activity unchanged.
                if (result.getResultCode() == 1001) {
                    alwaysHomeActivity.setupClockPanels();
                    break;
                }
                break;
            default:
                ActivityResult result2 = obj;
                int mode2 = ClockDetailActivity.DEFAULT_MODE;
                BaseActivity baseActivity = this.target;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                Intrinsics.checkNotNullParameter(result2, "result");
                // Same 1001 gate as type 0. Other codes neither set `isLoaded` nor start the
                // dispatch.
                if (result2.getResultCode() == 1001) {
                    ((ClockDetailActivity) baseActivity).isLoaded = true;
                    ClockDetailActivity clockDetailActivity = (ClockDetailActivity) baseActivity;
                    // A new scope on `Dispatchers.IO` is created for each result, so the job is
                    // not bound to the activity's lifecycle.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (scope, continuation) -> ClockTypeDispatchCoroutineKt.dispatchClockType(clockDetailActivity, continuation));
                    break;
                }
                break;
        }
    }
}
