/*
 * Makes the rating dialog's send button clickable again, posted one second after a send click
 * disabled it. Both action codes end in the same setClickable(true): code 0 goes through
 * RatingDialog.enableSendButton, any other code does it inline. Both throw
 * UninitializedPropertyAccessException if sendBtn was never set.
 */
package app.rating;

import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

public final class RatingDelayedTask implements Runnable {
    public final RatingDialog dialog;

    public RatingDelayedTask(RatingDialog ratingDialog, int i8) {
        this.action = i8;
        this.dialog = ratingDialog;
    }

    public final int action;

    @Override
    public final void run() {
        switch (action) {
            case 0:
                RatingDialog.enableSendButton(this.dialog);
                return;
            default:
                RatingDialog ratingDialog = this.dialog;
                Intrinsics.checkNotNullParameter(ratingDialog, "this$0");
                TextView textView = ratingDialog.sendBtn;
                if (textView != null) {
                    textView.setClickable(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sendBtn");
                    throw null;
                }
        }
    }
}
