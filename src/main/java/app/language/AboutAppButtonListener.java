/*
 * Handles clicks on the About screen, chosen by the action code given at construction. Code 0
 * finishes the activity, code 1 shows a RatingDialog over it, and any other code starts
 * EdgeHomeActivity with an extra intent flag.
 */
package app.language;

import android.content.Intent;
import android.view.View;

import com.jalnetor.edgealwaysdisplayproject.Activities.EdgeHomeActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.AboutAppActivity;

import app.rating.RatingDialog;

public final class AboutAppButtonListener implements View.OnClickListener {
    /**
     * Only 0 and 1 have their own branches; every other value opens the home activity.
     */
    public final int action;
    public final AboutAppActivity activity;

    public AboutAppButtonListener(AboutAppActivity aboutAppActivity, int action) {
        this.action = action;
        this.activity = aboutAppActivity;
    }

    @Override
    public final void onClick(View view) {
        AboutAppActivity aboutAppActivity = this.activity;
        switch (action) {
            case 0: {
                int flags = AboutAppActivity.NO_FLAGS;
                aboutAppActivity.finish();
                return;
            }
            case 1: {
                int flags = AboutAppActivity.NO_FLAGS;
                // A new RatingDialog is built on every click, so repeated clicks can stack several
                // dialogs.
                new RatingDialog(aboutAppActivity).show();
                return;
            }
            default: {
                int flags = AboutAppActivity.NO_FLAGS;
                Intent intent = new Intent(aboutAppActivity, EdgeHomeActivity.class);
                // addFlags merges this raw flag value with any flags already set on the intent.
                intent.addFlags(67108864);
                aboutAppActivity.startActivity(intent);
                return;
            }
        }
    }
}
