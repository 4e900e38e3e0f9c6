package app.rating;

import kotlin.jvm.internal.Intrinsics;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.feedback.FeedbackActivity;

/**
 * Re-enables one control of a FeedbackActivity. The action picks which one: 0 is the submit
 * button, 1 is the add-image button, and any other value is the close button.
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
                int i8 = FeedbackActivity.initFlag;
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                feedbackActivity.getBinding().submitButton.setEnabled(true);
                feedbackActivity.getBinding().submitButton.setClickable(true);
                return;
            case 1:
                int i9 = FeedbackActivity.initFlag;
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                feedbackActivity.getBinding().addImageButton.setEnabled(true);
                feedbackActivity.getBinding().addImageButton.setClickable(true);
                return;
            default:
                int i10 = FeedbackActivity.initFlag;
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                // Only the enabled state is restored for the close button; its clickable flag is
                // left as it was.
                feedbackActivity.getBinding().closeButton.setEnabled(true);
                return;
        }
    }
}
