/*
 * Shows a thanks screen: it plays a Lottie animation, passes the animation's events and this
 * activity to a ThanksAnimationListener, and pads the content view for the system bars.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity;
import com.jalnetor.edgealwaysdisplayproject.utils.SystemBarsPaddingListener;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.os.Bundle;

import com.airbnb.lottie.LottieAnimationView;

import databinding.ActivityThanksBinding;

import listeners.ThanksAnimationListener;

public final class ThanksActivity extends BaseActivity {
    public static final int DEFAULT_MODE;
    
    /**
     * Inflated once, on the first getValue call, so every later call returns the same binding.
     */
    public final Lazy binding=LazyKt.lazy(() -> ActivityThanksBinding.inflate(getLayoutInflater()));

    static {
        DEFAULT_MODE = 0;
    }

    @Override
	public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(((ActivityThanksBinding) binding.getValue()).root);
		// This local shadows the field and holds that same binding, which the listener receives
		// before playback starts.
		ActivityThanksBinding binding;
		// listen on the animation's underlying animator
    	(binding=(ActivityThanksBinding) this.binding.getValue()).animationView.addAnimatorListener(new ThanksAnimationListener(binding, this));
        ((ActivityThanksBinding) this.binding.getValue()).animationView.playAnimation();
        // Insets go to the root content view.
        findViewById(android.R.id.content).setOnApplyWindowInsetsListener(new SystemBarsPaddingListener());
    };
}
