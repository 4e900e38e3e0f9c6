/*
 * Full-screen onboarding: it extends the window under the display cutout and system bars, hides
 * the bars, logs an open event on the analytics scope, fills a ViewPager from
 * OnBoardingPagerAdapter, and wires a skip button and back handling. All window setup runs before
 * setContentView, so the layout is first laid out edge to edge.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities.Settings;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewpager.widget.ViewPager;

import clicks.PageClickListener;

import com.jalnetor.edgealwaysdisplayproject.Activities.ActionLambda;
import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.LogEventWithParamAction;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import factories.AdControllerFactory;

import app.language.OnBoardingPagerAdapter;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class OnBoardingActivity extends BaseActivity {
    public static final int FLAG_NONE = 0;
    public ViewPager viewPager;
    public final kotlin.Lazy adHelper = kotlin.LazyKt.lazy(new AdControllerFactory(5));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        int color = getColor(R.color.white);
        window.setNavigationBarColor(color);

        if (Build.VERSION.SDK_INT >= 28) {
            // The cutout mode field is set only on API 28 and above, where it exists.
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        Window window2 = getWindow();

        View decorView = getWindow().getDecorView();

        // The controller picks its implementation by API level.
        WindowInsetsControllerCompat helper = new WindowInsetsControllerCompat(window2, decorView);

        // Turning off decor fitting lets the layout draw behind the system bars; the bars are then
        // hidden and come back briefly when the user swipes from an edge.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        helper.hide(WindowInsetsCompat.Type.systemBars());
        helper.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

        setContentView(R.layout.activity_on_boarding);

        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");

        Toast lastToast = ViewUtils.lastToast;
        LogEventWithParamAction coroutine = new LogEventWithParamAction("OnBoardingActivity", "OnBoardingActivity", "OnBoardingActivity", instance, null);
        // The event is launched in ViewUtils.analyticsScope rather than the lifecycle scope, with
        // this screen's name as all three string arguments.
        BuildersKt.launch(ViewUtils.analyticsScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);

        this.viewPager = (ViewPager) findViewById(R.id.viewPager);

        OnBoardingPagerAdapter pagerAdapter = new OnBoardingPagerAdapter(this);
        ViewPager viewPager = this.viewPager;
        // Each view lookup is null-checked, so a layout without the pager or the skip view still
        // opens.
        if (viewPager != null) {
            viewPager.setAdapter(pagerAdapter);
        }

        TextView skipOnBoardingBtn = (TextView) findViewById(R.id.skipOnboarding);
        if (skipOnBoardingBtn != null) {
            skipOnBoardingBtn.setOnClickListener(new PageClickListener(this, 5));
        }

        // Bound to this activity's lifecycle with the callback enabled, so ActionLambda with 5
        // handles back presses while the screen is started.
        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, true, new ActionLambda(5));
    }
}
