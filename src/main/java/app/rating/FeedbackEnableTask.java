package app.rating;

import kotlin.jvm.internal.Intrinsics;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.FeedbackActivity;

/**
 * Re-enables one control of a FeedbackActivity, the one that posted it: 0 is the add-image icon,
 * 1 is the pick-images button, and any other value is the send button.
 */
public final class FeedbackEnableTask implements Runnable {
    public final FeedbackActivity activity;

    public FeedbackEnableTask(FeedbackActivity feedbackActivity, int i8) {
        this.action = i8;
        this.activity = feedbackActivity;
    }

    public final int action;

    @Override
    public final void run() {
        FeedbackActivity feedbackActivity = this.activity;
        switch (action) {
            case 0:
                int i8 = FeedbackActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                feedbackActivity.getBinding().addImageView.setEnabled(true);
                feedbackActivity.getBinding().addImageView.setClickable(true);
                return;
            case 1:
                int i9 = FeedbackActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                feedbackActivity.getBinding().pickImagesButton.setEnabled(true);
                feedbackActivity.getBinding().pickImagesButton.setClickable(true);
                return;
            default:
                int i10 = FeedbackActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                // Only the enabled state is restored for the send button, the only one disabled.
                feedbackActivity.getBinding().sendButton.setEnabled(true);
                return;
        }
    }
}
