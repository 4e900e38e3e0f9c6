/*
 * Handles every click in the rating dialog, with the action code chosen where RatingDialog wires
 * its views: 0 to 4 for the five stars, 5 for cancel, and any other value for send. Star clicks
 * redraw the dialog through showRating with a rating one above the code. Send reads the button
 * text showRating left behind to choose between FeedbackActivity and the store listing. Either way
 * it dismisses the dialog, makes the send button unclickable and posts a RatingDelayedTask that
 * restores it one second later.
 */
package app.rating;

import kotlin.jvm.internal.Intrinsics;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.FeedbackActivity;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class RatingClickListener implements View.OnClickListener {
    public final RatingDialog dialog;

    public RatingClickListener(RatingDialog ratingDialog, int i8) {
        this.action = i8;
        this.dialog = ratingDialog;
    }

    /**
     * Fixed per instance; selects the branch in onClick.
     */
    public final int action;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                RatingDialog ratingDialog = this.dialog;
                Intrinsics.checkNotNullParameter(ratingDialog, "this$0");
                // Action 0 maps to rating 1, so for example the third star, created with action 2,
                // calls showRating(3).
                ratingDialog.showRating(1);
                return;
            case 1:
                RatingDialog ratingDialog2 = this.dialog;
                Intrinsics.checkNotNullParameter(ratingDialog2, "this$0");
                ratingDialog2.showRating(2);
                return;
            case 2:
                RatingDialog ratingDialog3 = this.dialog;
                Intrinsics.checkNotNullParameter(ratingDialog3, "this$0");
                ratingDialog3.showRating(3);
                return;
            case 3:
                RatingDialog ratingDialog4 = this.dialog;
                Intrinsics.checkNotNullParameter(ratingDialog4, "this$0");
                ratingDialog4.showRating(4);
                return;
            case 4:
                RatingDialog ratingDialog5 = this.dialog;
                Intrinsics.checkNotNullParameter(ratingDialog5, "this$0");
                ratingDialog5.showRating(5);
                return;
            case 5:
                RatingDialog ratingDialog6 = this.dialog;
                Intrinsics.checkNotNullParameter(ratingDialog6, "this$0");
                // The close event is logged before dismissing, so it is recorded even though the
                // dialog goes away.
                ViewUtils.logScreenEvent(FirebaseAnalytics.getInstance(ratingDialog6.context), "setngRatUs_ClosDlog");
                Log.d("click", "dialog close");
                ratingDialog6.dismiss();
                return;
            default:
                RatingDialog ratingDialog7 = this.dialog;
                Intrinsics.checkNotNullParameter(ratingDialog7, "this$0");
                TextView textView = ratingDialog7.sendBtn;
                // sendBtn is only set in RatingDialog.onCreate; if this runs earlier, the check
                // throws UninitializedPropertyAccessException.
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sendBtn");
                    throw null;
                }
                // The button text decides between the feedback screen and the store listing
                if (Intrinsics.areEqual(textView.getText(), ratingDialog7.context.getString(2131951923))) {
                    // This text is the one showRating sets for ratings 1 to 4, so a low rating
                    // leads to the feedback screen.
                    ViewUtils.logScreenEvent(FirebaseAnalytics.getInstance(ratingDialog7.context), "setngRatUs_sndFeedbck");
                    Log.d("click", "feedback");
                    ratingDialog7.dismiss();
                    TextView textView2 = ratingDialog7.sendBtn;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sendBtn");
                        throw null;
                    }
                    // Made unclickable before the activity starts, so further taps are ignored
                    // until the delayed task makes it clickable again.
                    textView2.setClickable(false);
                    ratingDialog7.context.startActivity(new Intent(ratingDialog7.context, FeedbackActivity.class));
                    // Posted to the looper of the thread handling the click, to run after 1000 ms.
                    new Handler(Looper.myLooper()).postDelayed(new RatingDelayedTask(ratingDialog7, 1), 1000L);
                    return;
                }
                // Reached when the text differs, as after rating 5 or an out-of-range value, for
                // which showRating sets another string.
                ViewUtils.logScreenEvent(FirebaseAnalytics.getInstance(ratingDialog7.context), "setngRatUs_rated");
                Log.d("click", "rated");
                ratingDialog7.dismiss();
                TextView textView3 = ratingDialog7.sendBtn;
                if (textView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sendBtn");
                    throw null;
                }
                textView3.setClickable(false);
                try {
                    // If no app handles the market URI, ActivityNotFoundException is caught and
                    // the web listing is opened instead.
                    ratingDialog7.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=always.on.display.amoled")));
                } catch (ActivityNotFoundException unused) {
                    ratingDialog7.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=always.on.display.amoled")));
                } finally {
                    // In finally, the re-enable task is posted even when the fallback launch
                    // throws, so the button is still made clickable after 1000 ms.
                    new Handler(Looper.getMainLooper()).postDelayed(new RatingDelayedTask(ratingDialog7, 0), 1000L);
                }
                return;
        }
    }
}
