/*
 * Builds the about screen from a lazily created view binding, starts a startup-check coroutine
 * tied to the activity's lifecycle, fills in the version label and wires the click handlers. The
 * three plain buttons share AboutAppButtonListener, and the update and share views share
 * AboutAppActionHandler. Each instance is told apart only by the integer passed with the activity,
 * so changing a number changes which action a view gets.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities.Settings;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleOwnerKt;

import databinding.AboutAppBinding;

import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import app.language.AboutAppActionHandler;
import app.language.AboutAppButtonListener;
import app.language.AboutAppStartupCheck;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AboutAppActivity extends BaseActivity {
    public static final int NO_FLAGS = 0;
    /**
     * Created on the first getValue call, which happens when onCreate sets the content view; the
     * handler built with 2 supplies the binding.
     */
    public final Lazy binding = LazyKt.lazy(new AboutAppActionHandler(this, 2));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(((AboutAppBinding) this.binding.getValue()).root);

        // Launched in the lifecycle scope, so the check is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AboutAppStartupCheck(this, null));

        AboutAppBinding aboutAppBinding = (AboutAppBinding) this.binding.getValue();
        // The localized label and a fixed version string are joined; if the resource reads
        // "Version", the text becomes "Version 2.2.38".
        aboutAppBinding.versionText.setText(getString(R.string.version) + " 2.2.38");

        AboutAppButtonListener buttonListener = new AboutAppButtonListener(this, NO_FLAGS);
        aboutAppBinding.firstButton.setOnClickListener(buttonListener);

        TextView updateBtn = aboutAppBinding.updateButton;
        Intrinsics.checkNotNullExpressionValue(updateBtn, "updateBtn");
        long j = 2000;

        AboutAppActionHandler actionHandler = new AboutAppActionHandler(this, NO_FLAGS);
        // The update view passes 2000 ms as the delay to setOnClickWithDelay, while the share view
        // below passes 500 ms.
        ViewUtils.setOnClickWithDelay(updateBtn, j, actionHandler);

        AboutAppButtonListener buttonListener1 = new AboutAppButtonListener(this, 1);
        aboutAppBinding.secondButton.setOnClickListener(buttonListener1);

        AboutAppButtonListener buttonListener2 = new AboutAppButtonListener(this, 2);
        aboutAppBinding.thirdButton.setOnClickListener(buttonListener2);

        AppCompatImageView btShare = aboutAppBinding.shareButton;
        Intrinsics.checkNotNullExpressionValue(btShare, "btShare");
        ViewUtils.setOnClickWithDelay(btShare, 500L, new AboutAppActionHandler(this, 1));
    }
}
