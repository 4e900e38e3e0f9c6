/*
 * Holds the single Lottie animation view of layout activity_thanks, resolved once from the
 * inflated root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.jalnetor.edgealwaysdisplayproject.R;

/**
 * Views of layout activity_thanks.
 */
public final class ActivityThanksBinding {
    public final View root;
    public final LottieAnimationView animationView;

    public ActivityThanksBinding(View root) {
        this.root = root;
        this.animationView = root.findViewById(R.id.animationView);
    }

    /**
     * Inflated without a parent, so the caller attaches root itself.
     */
    public static ActivityThanksBinding inflate(LayoutInflater inflater) {
        return new ActivityThanksBinding(inflater.inflate(R.layout.activity_thanks, null, false));
    }
}
