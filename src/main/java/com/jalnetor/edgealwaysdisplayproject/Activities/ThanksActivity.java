package com.jalnetor.edgealwaysdisplayproject.Activities;

import callbacks.IndexedCallback;

import providers.ActivityBindingProvider;

import lazy.LazyFactory;
import lazy.LazyValue;

import base.BaseActivity;

import android.os.Bundle;

import com.airbnb.lottie.LottieAnimationView;

import databinding.ActivityThanksBinding;

import view.ViewUtils;

import listeners.ThanksAnimationListener;

public final class ThanksActivity extends BaseActivity {
    public static final int DEFAULT_MODE;
    
    public final LazyValue binding=LazyFactory.create(new ActivityBindingProvider(this, 20));

    static {
        DEFAULT_MODE = 0;
    }

    @Override
	public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The binding's root must become the content view before its child views are wired and the
		// content root is read below.
		setContentView(((ActivityThanksBinding) binding.getValue()).root);
		// This local shadows the field, so the listener gets the binding itself rather than the
		// lazy holder.
		ActivityThanksBinding binding;
		// listen on the animation's underlying animator
    	(binding=(ActivityThanksBinding) this.binding.getValue()).animationView.e.b.addListener(new ThanksAnimationListener(binding, this));
        ((ActivityThanksBinding) this.binding.getValue()).animationView.e();
        ViewUtils.attach(getContentRoot(), new IndexedCallback(12));
    };
}
