package com.jalnetor.edgealwaysdisplayproject.Activities.Settings;

import helpers.ColorPickerSettings;

import N5.h_2;

import T.j0_2;
import T.l0_2;
import T.m0_2;

import X5.x_2;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import clicks.PageClickListener;

import com.jalnetor.edgealwaysdisplayproject.Activities.ActionLambda;
import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.LogEventWithParamAction;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import j1.c_2;

import factories.AdControllerFactory;

import app.language.OnBoardingPagerAdapter;

import y6.d_2;

/**
 * Onboarding pager with a skip link. Window insets and system bars are set up before the layout is
 * inflated.
 */
public final class OnBoardingActivity extends BaseActivity {
    public static final int FLAG_NONE = 0;
    public ViewPager viewPager;
    public final B5.l_2 adHelper = B5.a_2.d(new AdControllerFactory(5));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        int color = getColor(R.color.white);
        window.setNavigationBarColor(color);

        // This window attribute call is made only on API 28 and later.
        if (Build.VERSION.SDK_INT >= 28) {
            com.bytedance.sdk.openadsdk.core.eT.a_2.m(getWindow().getAttributes());
        }

        Window window2 = getWindow();

        View decorView = getWindow().getDecorView();

        y6.l_2 helper;
        c_2 activityCallback = new c_2(decorView);

        // Checks run from the highest API level down: 35+, then 30 to 34, then anything older.
        // Reordering them would let an older helper win on newer devices.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 35) {   //  Android 15
            helper = new m0_2(window2, activityCallback);
        }
        else if (sdkInt >= 30) {  // Android 11
            helper = new l0_2(window2, activityCallback);
        }
        else {
            helper = new j0_2(window2, activityCallback);
        }

        // These window calls run before setContentView.
        d_2.w(getWindow(), false);
        helper.s();
        helper.k();

        setContentView(R.layout.activity_on_boarding);

        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
        h_2.d(instance, "getInstance(...)");

        Toast lastToast = ViewUtils.lastToast;
        // The same name is passed for all three string parameters. The event is logged in
        // ViewUtils.analyticsScope, not this activity's scope.
        LogEventWithParamAction coroutine = new LogEventWithParamAction("OnBoardingActivity", "OnBoardingActivity", "OnBoardingActivity", instance, null);
        x_2.m(ViewUtils.analyticsScope, null, coroutine, 3);

        this.viewPager = (ViewPager) findViewById(R.id.viewPager);

        OnBoardingPagerAdapter pagerAdapter = new OnBoardingPagerAdapter(this);
        ViewPager viewPager = this.viewPager;
        // The adapter is attached only if the layout contains the pager.
        if (viewPager != null) {
            viewPager.setAdapter(pagerAdapter);
        }

        TextView skipOnBoardingBtn = (TextView) findViewById(R.id.skipOnboarding);
        if (skipOnBoardingBtn != null) {
            skipOnBoardingBtn.setOnClickListener(new PageClickListener(this, 5));
        }

        ColorPickerSettings.registerCallback(a(), new ActionLambda(5));
    }
}
