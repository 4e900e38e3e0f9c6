/*
 * Runs one of several home-screen jobs for AlwaysHomeActivity, chosen by the index passed to the
 * constructor. Index 0 wires the icon click listeners, logs a screen event, asks the activity to
 * set up its clock panels and starts native and interstitial ad loads. Index 1 only posts an
 * index-0 task through runOnUiThread. Every other index rebuilds one preview strip: it posts a
 * clear of one activity panel, then builds eleven square frames, one per clock model, with at most
 * eleven in the last strip, and the eleventh holds a text label instead of a preview. Views are
 * created and configured on the calling thread, while the clear and each step that hands a view to
 * a frame or panel go through runOnUiThread, so they run on the main thread in posting order.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalnetor.edgealwaysdisplayproject.CustomViews.AnalogLiveClock;
import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.ads.AdManager;
import app.background.ClockView;
import app.background.DigitalClockView;
import adapter.ClockAlignMap;
import app.dispatch.DispatchRunnable;
import enums.ShapeTypeMapper;
import app.reward.RewardManager;
import app.service.DisplayTaskRunnable;

// Work for the home screen; caseIndex selects setup (0, 1) or which preview panel to fill (2..7).
public final class AlwaysHomeTask implements Runnable {

    /**
     * Selects the branch in run(). Values 0 through 6 each have their own case, and every other
     * value, negative ones included, falls to the default branch that fills clockPanel6.
     */
    public final int caseIndex;
    /**
     * Activity whose panels, resources and view model every branch reads; it is also the Context
     * for each view created here.
     */
    public final AlwaysHomeActivity activity;

    /**
     * Only stores both arguments. Nothing is built until run(), and running the same instance
     * again repeats its job from the clear step.
     */
    public AlwaysHomeTask(AlwaysHomeActivity activity, int caseIndex) {

        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    /**
     * Dispatches on caseIndex. Each branch ends with its own return, so no case falls into the
     * next one.
     */
    @Override
    public final void run() {
        AlwaysHomeActivity homeActivity = this.activity;
        switch (caseIndex) {

            case 0: {
                // Case 0 changes views directly instead of posting them, so it is meant to run on
                // the main thread; case 1 arranges that.
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(homeActivity);
                ViewUtils.logScreenEvent(firebaseAnalytics, "homAOD_opn");
                // Each icon gets its own HomeIconClickListener, with indices 0 through 7 in this
                // order: analog, hybrid, digital, text clock, then the four private-mode icons.
                homeActivity.findViewById(R.id.analog1).setOnClickListener(new HomeIconClickListener(homeActivity, 0));
                homeActivity.findViewById(R.id.hybrid1).setOnClickListener(new HomeIconClickListener(homeActivity, 1));
                homeActivity.findViewById(R.id.digital1).setOnClickListener(new HomeIconClickListener(homeActivity, 2));
                homeActivity.findViewById(R.id.textClock1).setOnClickListener(new HomeIconClickListener(homeActivity, 3));
                homeActivity.findViewById(R.id.private_mode_1).setOnClickListener(new HomeIconClickListener(homeActivity, 4));
                homeActivity.findViewById(R.id.private_mode_2).setOnClickListener(new HomeIconClickListener(homeActivity, 5));
                homeActivity.findViewById(R.id.private_mode_3).setOnClickListener(new HomeIconClickListener(homeActivity, 6));
                homeActivity.findViewById(R.id.private_mode_4).setOnClickListener(new HomeIconClickListener(homeActivity, 7));
                homeActivity.setupClockPanels();
                // Both ad unit keys are written on the activity's AdManager before the native and
                // interstitial loads below are started.
                homeActivity.getViewModel().nativeId = "ADMOB_NATIVE_AOD_HOME_ID";
                homeActivity.getViewModel().interstitialId = "ADMOB_INTERSTITIAL_AOD_HOME_ID";
                AdManager adManager = homeActivity.getViewModel();
                View adContainer = homeActivity.findViewById(R.id.adContainer);
                // The cast requires the adContainer view to be a FrameLayout; any other view type
                // throws ClassCastException here.
                adManager.loadNativeAd(homeActivity, (FrameLayout) adContainer, R.layout.native_ad_min_tmplt);
                homeActivity.getViewModel().loadInterstitial(homeActivity);
                return;
            }

            case 1: {
                // runOnUiThread runs the new index-0 task at once when already on the main thread
                // and queues it otherwise, so case 0's view work always runs on the main thread.
                homeActivity.runOnUiThread(new AlwaysHomeTask(homeActivity, 0));
                return;
            }

            case 2: {
                // Digital strip, filling clockPanel1.
                LinearLayout panel = homeActivity.clockPanel1;
                // The clear is posted before any add step below. Posted runnables run in posting
                // order, so it takes effect before the new items.
                homeActivity.runOnUiThread(new LayoutClearTask(panel, 0));
                // subList(0, 11) needs at least eleven digital models and throws
                // IndexOutOfBoundsException otherwise. The result is a view of the loaded list,
                // not a copy.
                List models = EdgeSettingsKt.loadDigitalModels(homeActivity).subList(0, 11);
                // Both sizes are dimension resources converted to pixels. The examples below
                // assume a 96 px cell.
                int itemSize = homeActivity.getResources().getDimensionPixelSize(R.dimen._48sdp);
                int itemSpacing = homeActivity.getResources().getDimensionPixelSize(R.dimen._6sdp);
                Iterator iterator = models.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    // nextIndex is copied back only at the end of the body, so index stays the
                    // 0-based slot of this model for the whole pass.
                    int nextIndex = index + 1;
                    AlwaysOnDisplayModel model = (AlwaysOnDisplayModel) iterator.next();
                    FrameLayout itemFrame = new FrameLayout(homeActivity);
                    // Square itemSize cell with a left margin of itemSpacing separating it from
                    // its neighbour.
                    ViewGroup.MarginLayoutParams frameParams = new LinearLayout.LayoutParams(itemSize, itemSize);
                    frameParams.setMargins(itemSpacing, 0, 0, 0);
                    double itemSizeDouble = itemSize;
                    // The default clock box is 70% of the cell wide and full height, truncated by
                    // the int cast. For example, 96 px gives 67 px, since 96 × 0.7 = 67.2.
                    FrameLayout.LayoutParams clockParams = new FrameLayout.LayoutParams((int) (itemSizeDouble * 0.7), itemSize);
                    // Clock styles 2 and 6 narrow the box to half the cell, so 96 px gives 48 px.
                    if (model.getDigitalModel().clockStyle == 2 || model.getDigitalModel().clockStyle == 6) {
                        clockParams = new FrameLayout.LayoutParams((int) (0.5 * itemSizeDouble), itemSize);
                    }
                    // Style 13 replaces any earlier choice with a square of 90% of the cell, so 96
                    // px gives 86 px, with a top margin of itemSpacing.
                    if (model.getDigitalModel().clockStyle == 13) {
                        int squareSize = (int) (itemSizeDouble * 0.9);
                        clockParams = new FrameLayout.LayoutParams(squareSize, squareSize);
                        clockParams.setMargins(0, itemSpacing, 0, 0);
                    }
                    // 17 is Gravity.CENTER, which centres the clock box inside the padded frame.
                    clockParams.gravity = 17;
                    itemFrame.setLayoutParams(frameParams);
                    itemFrame.setBackground(ViewUtils.getDrawableSafe(homeActivity, R.drawable.tintable_res));
                    itemFrame.setPadding(itemSpacing, itemSpacing, itemSpacing, itemSpacing);
                    // The last slot shows a label instead of a preview.
                    if (index == 10) {
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the label spans the
                        // frame's width and is centred by gravity 17.
                        FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(-1, -2);
                        labelParams.gravity = 17;
                        TextView textView = new TextView(homeActivity);
                        textView.setText(homeActivity.getString(R.string.max_modal));
                        // 4 is View.TEXT_ALIGNMENT_CENTER, and the colour -1 below is opaque
                        // white.
                        textView.setTextAlignment(4);
                        textView.setGravity(17);
                        textView.setTextColor(-1);
                        textView.setLayoutParams(labelParams);
                        // The label is passed to the frame through DelayedViewAdder on the main
                        // thread; the trailing number differs from strip to strip.
                        homeActivity.runOnUiThread(new DelayedViewAdder(itemFrame, textView, homeActivity, 0));
                    } else {
                        MyApp.currentAodModel.isIs24hours();
                        DigitalClockView digitalLiveClock = new DigitalClockView(homeActivity, model, 0);
                        digitalLiveClock.setLayoutParams(clockParams);
                        // Posted before this frame's add step at the end of the loop body, so the
                        // clock, model and slot index reach DisplayTaskRunnable first.
                        homeActivity.runOnUiThread(new DisplayTaskRunnable(itemFrame, digitalLiveClock, model, homeActivity, index));
                        // Only default models can get a lock badge. Each built-in digital model
                        // whose premiumModelId equals this one's triggers its own check, so
                        // duplicate ids in that list post one badge request per match.
                        if (model.isDefault()) {
                            for (AlwaysOnDisplayModel defaultModel : EdgeSettingsKt.createDigitalModels()) {
                                if (Objects.equals(defaultModel.getPremiumModelId(), model.getPremiumModelId())) {
                                    // A model counts as unlocked when RewardManager(4) reports a
                                    // valid reward for its premium id.
                                    boolean unlocked = new RewardManager(4).isRewardValid(homeActivity, model.getPremiumModelId());
                                    // A badge is requested only for premium models whose premium
                                    // id is non-empty and that are still locked. An empty id gets
                                    // no badge even when isPremium() is true.
                                    if (model.isPremium() && !Objects.equals(model.getPremiumModelId(), "") && !unlocked) {
                                        // The badge size is read in pixels from a dimension
                                        // resource given by its raw id.
                                        int badgeSize = homeActivity.getResources().getDimensionPixelSize(2131165255);
                                        homeActivity.runOnUiThread(new AddImageViewRunnable(homeActivity, badgeSize, itemFrame, 0));
                                    }
                                }
                            }
                        }
                    }
                    // This is the last step posted for the slot. It comes after the preview or
                    // label and any badge request, so those run first on the main thread.
                    homeActivity.runOnUiThread(new AddViewIfPresentRunnable(panel, itemFrame, 0));
                    index = nextIndex;
                }
                return;
            }

            case 3: {
                // Analog strip, filling clockPanel2. No layout params are set on the clock, and
                // there is no per-style sizing.
                LinearLayout panel = homeActivity.clockPanel2;
                homeActivity.runOnUiThread(new LayoutClearTask(panel, 3));
                // Same precondition as the digital strip: fewer than eleven analog models makes
                // subList throw.
                List models = EdgeSettingsKt.loadAnalogModels(homeActivity).subList(0, 11);
                int itemSize = homeActivity.getResources().getDimensionPixelSize(R.dimen._48sdp);
                int itemSpacing = homeActivity.getResources().getDimensionPixelSize(R.dimen._6sdp);
                Iterator iterator = models.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    int nextIndex = index + 1;
                    AlwaysOnDisplayModel model = (AlwaysOnDisplayModel) iterator.next();
                    FrameLayout itemFrame = new FrameLayout(homeActivity);
                    ViewGroup.MarginLayoutParams frameParams = new FrameLayout.LayoutParams(itemSize, itemSize);
                    // setMarginStart puts the gap on the leading side, which is the right side in
                    // a right-to-left layout, unlike the left margin used in the digital strip.
                    frameParams.setMarginStart(itemSpacing);
                    itemFrame.setLayoutParams(frameParams);
                    itemFrame.setBackground(ViewUtils.getDrawableSafe(homeActivity, R.drawable.tintable_res));
                    itemFrame.setPadding(itemSpacing, itemSpacing, itemSpacing, itemSpacing);
                    if (index == 10) {
                        FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(-1, -2);
                        labelParams.gravity = 17;
                        TextView textView = new TextView(homeActivity);
                        textView.setText(homeActivity.getString(R.string.max_modal));
                        textView.setTextAlignment(4);
                        textView.setGravity(17);
                        textView.setTextColor(-1);
                        textView.setLayoutParams(labelParams);
                        homeActivity.runOnUiThread(new DelayedViewAdder(itemFrame, textView, homeActivity, 2));
                    } else {
                        AnalogLiveClock analogLiveClock = new AnalogLiveClock(homeActivity, model);
                        homeActivity.runOnUiThread(new DisplayTaskRunnable(itemFrame, analogLiveClock, homeActivity, index, model, 3));
                        if (model.isDefault()) {
                            // The premium check matches the digital strip, but it scans
                            // createAnalogModels() for entries with the same premium id.
                            for (AlwaysOnDisplayModel defaultModel : EdgeSettingsKt.createAnalogModels()) {
                                if (Objects.equals(defaultModel.getPremiumModelId(), model.getPremiumModelId())) {
                                    boolean unlocked = new RewardManager(4).isRewardValid(homeActivity, model.getPremiumModelId());
                                    if (model.isPremium() && !Objects.equals(model.getPremiumModelId(), "") && !unlocked) {
                                        int badgeSize = homeActivity.getResources().getDimensionPixelSize(2131165255);
                                        homeActivity.runOnUiThread(new AddImageViewRunnable(homeActivity, badgeSize, itemFrame, 2));
                                    }
                                }
                            }
                        }
                    }
                    homeActivity.runOnUiThread(new AddViewIfPresentRunnable(panel, itemFrame, 3));
                    index = nextIndex;
                }
                return;
            }

            case 4: {
                // Edge-text strip, filling clockPanel5. Each preview is a TextView styled from the
                // model's edge text settings instead of a custom clock view.
                LinearLayout panel = homeActivity.clockPanel5;
                homeActivity.runOnUiThread(new LayoutClearTask(panel, 5));
                // Needs at least eleven edge clock models for subList(0, 11).
                List models = EdgeSettingsKt.loadEdgeClockModels(homeActivity).subList(0, 11);
                int itemSize = homeActivity.getResources().getDimensionPixelSize(R.dimen._48sdp);
                int itemSpacing = homeActivity.getResources().getDimensionPixelSize(R.dimen._6sdp);
                Iterator iterator = models.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    int nextIndex = index + 1;
                    AlwaysOnDisplayModel model = (AlwaysOnDisplayModel) iterator.next();
                    FrameLayout itemFrame = new FrameLayout(homeActivity);
                    ViewGroup.MarginLayoutParams frameParams = new LinearLayout.LayoutParams(itemSize, itemSize);
                    frameParams.setMarginStart(itemSpacing);
                    itemFrame.setLayoutParams(frameParams);
                    itemFrame.setBackground(ViewUtils.getDrawableSafe(homeActivity, R.drawable.tintable_res));
                    itemFrame.setPadding(itemSpacing, itemSpacing, itemSpacing, itemSpacing);
                    if (index == 10) {
                        FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(-1, -2);
                        labelParams.gravity = 17;
                        TextView textView = new TextView(homeActivity);
                        textView.setText(homeActivity.getString(R.string.max_modal));
                        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        textView.setGravity(17);
                        textView.setTextColor(-1);
                        textView.setLayoutParams(labelParams);
                        homeActivity.runOnUiThread(new DelayedViewAdder(itemFrame, textView, homeActivity, 4));
                    } else {
                        TextView textView = new TextView(homeActivity);
                        textView.setTextColor(model.getEdgeTextModel().textColor);
                        // The font index and date format are Number values narrowed with
                        // intValue(). A null in either throws NullPointerException.
                        Number clockFont = model.getEdgeTextModel().fontIndex;
                        textView.setTypeface(EdgeSettingsKt.loadTypeface(homeActivity, clockFont.intValue()));
                        Number dateFormat = model.getEdgeTextModel().dateFormat;
                        // The text is whatever getTimeFormat returns for this dateFormat with both
                        // boolean flags false.
                        textView.setText(EdgeSettingsKt.getTimeFormat(dateFormat.intValue(), false, false));
                        int orientation = model.getEdgeTextModel().orientation;
                        int orientationCase;
                        // Orientation 0 skips the lookup and yields -1, so the text is never
                        // rotated. A nonzero value goes through ShapeTypeMapper.ordinal into
                        // horizontalMap, and only results 1 (+90) and 3 (-90, orientation right) rotate the text. Any
                        // other result leaves it upright with no gravity set.
                        if (orientation == 0) {
                            orientationCase = -1;
                        } else {
                            orientationCase = ClockAlignMap.horizontalMap[ShapeTypeMapper.ordinal(orientation)];
                        }
                        if (orientationCase != 1) {
                            if (orientationCase == 3) {
                                textView.setRotation(-90.0F);
                                // In the -90 branch, gravity comes from the vertical alignment
                                // case. Case 1 gives 81 (bottom, centred across), case 2 gives 17
                                // (centre), and anything else, including alignment 0 mapped to -1,
                                // gives 49 (top, centred across).
                                int alignment = model.getEdgeTextModel().alignment;
                                int alignmentCase;
                                if (alignment == 0) {
                                    alignmentCase = -1;
                                } else {
                                    alignmentCase = ClockAlignMap.verticalMap[ShapeTypeMapper.ordinal(alignment)];
                                }
                                if (alignmentCase != 1) {
                                    if (alignmentCase != 2) {
                                        textView.setGravity(49);
                                    } else {
                                        textView.setGravity(17);
                                    }
                                } else {
                                    textView.setGravity(81);
                                }
                            }
                        } else {
                            // The +90 branch swaps the two ends of that mapping: case 1 gives 49,
                            // case 2 still gives centre, and anything else gives 81. For example,
                            // alignment 0 ends as gravity 81 here but 49 after -90.
                            textView.setRotation(90.0F);
                            int alignment = model.getEdgeTextModel().alignment;
                            int alignmentCase;
                            if (alignment == 0) {
                                alignmentCase = -1;
                            } else {
                                alignmentCase = ClockAlignMap.verticalMap[ShapeTypeMapper.ordinal(alignment)];
                            }
                            if (alignmentCase != 1) {
                                if (alignmentCase != 2) {
                                    textView.setGravity(81);
                                } else {
                                    textView.setGravity(17);
                                }
                            } else {
                                textView.setGravity(49);
                            }
                        }
                        // With a shader set, the paint draws the text with the gradient in place
                        // of the solid colour set above.
                        if (model.isGradient()) {
                            CharSequence text = textView.getText();
                            float textWidth = textView.getPaint().measureText(text, 0, text.length());
                            // The gradient spans the measured text width as if the text were
                            // centred in the cell. With a 96 px cell and 40 px of text, startX is
                            // 28 and the ramp runs from (28, 0) to (68, textSize), a diagonal.
                            float startX = (itemSize - textWidth) / 2;
                            float textSize = textView.getTextSize();
                            int[] gradientColor = model.getGradientColor();
                            Shader.TileMode tileMode = Shader.TileMode.CLAMP;
                            // CLAMP repeats the end colours outside that span, and the null
                            // positions array spreads the colours evenly.
                            LinearGradient linearGradient = new LinearGradient(startX, 0.0F, startX + textWidth, textSize,
                                    gradientColor, null, tileMode);
                            textView.getPaint().setShader(linearGradient);
                        }
                        // Text previews go through AddClockViewRunnable, not DisplayTaskRunnable,
                        // with flag 1 here and 0 in the write-text strip.
                        homeActivity.runOnUiThread(new AddClockViewRunnable(itemFrame, textView, homeActivity, index, model, 1));
                        // No built-in list is scanned here. Any default premium model with a
                        // non-empty id that is still locked gets one badge request.
                        if (model.isDefault() && model.isPremium()) {
                            boolean unlocked = new RewardManager(4).isRewardValid(homeActivity, model.getPremiumModelId());
                            if (!Objects.equals(model.getPremiumModelId(), "") && !unlocked) {
                                int badgeSize = homeActivity.getResources().getDimensionPixelSize(2131165255);
                                homeActivity.runOnUiThread(new AddImageViewRunnable(homeActivity, badgeSize, itemFrame, 4));
                            }
                        }
                    }
                    homeActivity.runOnUiThread(new AddViewIfPresentRunnable(panel, itemFrame, 5));
                    index = nextIndex;
                }
                return;
            }

            case 5: {
                // Hybrid strip, filling clockPanel4; createHybridModels supplies both the slots
                // and the default lookup.
                LinearLayout panel = homeActivity.clockPanel4;
                homeActivity.runOnUiThread(new LayoutClearTask(panel, 4));
                // The list is created from the activity rather than loaded, and it still needs at
                // least eleven models for subList.
                List models = EdgeSettingsKt.createHybridModels(homeActivity).subList(0, 11);
                int itemSize = homeActivity.getResources().getDimensionPixelSize(R.dimen._48sdp);
                int itemSpacing = homeActivity.getResources().getDimensionPixelSize(R.dimen._6sdp);
                Iterator iterator = models.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    int nextIndex = index + 1;
                    AlwaysOnDisplayModel model = (AlwaysOnDisplayModel) iterator.next();
                    FrameLayout itemFrame = new FrameLayout(homeActivity);
                    ViewGroup.MarginLayoutParams frameParams = new LinearLayout.LayoutParams(itemSize, itemSize);
                    frameParams.setMarginStart(itemSpacing);
                    itemFrame.setLayoutParams(frameParams);
                    itemFrame.setBackground(ViewUtils.getDrawableSafe(homeActivity, R.drawable.tintable_res));
                    itemFrame.setPadding(itemSpacing, itemSpacing, itemSpacing, itemSpacing);
                    if (index == 10) {
                        FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(-1, -2);
                        labelParams.gravity = 17;
                        TextView textView = new TextView(homeActivity);
                        textView.setText(homeActivity.getString(R.string.max_modal));
                        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        textView.setGravity(17);
                        textView.setTextColor(-1);
                        textView.setLayoutParams(labelParams);
                        homeActivity.runOnUiThread(new DelayedViewAdder(itemFrame, textView, homeActivity, 3));
                    } else {
                        ClockView clockView = new ClockView(homeActivity, model);
                        homeActivity.runOnUiThread(new DisplayTaskRunnable(itemFrame, clockView, homeActivity, index, model, 4));
                        // Any exception from the badge check is caught and printed, so a failing
                        // model loses only its badge and its frame is still posted below.
                        try {
                            if (model.isDefault()) {
                                // A fresh hybrid list is built for every default model. Matching
                                // uses modelId, unlike the premiumModelId match in the other
                                // strips.
                                for (AlwaysOnDisplayModel defaultModel : EdgeSettingsKt.createHybridModels(homeActivity)) {
                                    if (Objects.equals(defaultModel.getModelId(), model.getModelId())) {
                                        boolean unlocked = new RewardManager(4).isRewardValid(homeActivity, model.getPremiumModelId());
                                        if (model.isPremium() && !Objects.equals(model.getPremiumModelId(), "") && !unlocked) {
                                            int badgeSize = homeActivity.getResources().getDimensionPixelSize(2131165255);
                                            homeActivity.runOnUiThread(new AddImageViewRunnable(homeActivity, badgeSize, itemFrame, 3));
                                        }
                                    }
                                }
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                    homeActivity.runOnUiThread(new AddViewIfPresentRunnable(panel, itemFrame, 4));
                    index = nextIndex;
                }
                return;
            }

            case 6: {
                // Picture strip, filling clockPanel3, with Lottie animations as previews.
                LinearLayout panel = homeActivity.clockPanel3;
                homeActivity.runOnUiThread(new LayoutClearTask(panel, 2));
                List models = EdgeSettingsKt.loadPictureModels(homeActivity).subList(0, 11);
                int itemSize = homeActivity.getResources().getDimensionPixelSize(R.dimen._48sdp);
                int itemSpacing = homeActivity.getResources().getDimensionPixelSize(R.dimen._6sdp);
                Iterator iterator = models.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    int nextIndex = index + 1;
                    AlwaysOnDisplayModel model = (AlwaysOnDisplayModel) iterator.next();
                    FrameLayout itemFrame = new FrameLayout(homeActivity);
                    ViewGroup.MarginLayoutParams frameParams = new FrameLayout.LayoutParams(itemSize, itemSize);
                    frameParams.setMarginStart(itemSpacing);
                    itemFrame.setLayoutParams(frameParams);
                    itemFrame.setBackground(ViewUtils.getDrawableSafe(homeActivity, R.drawable.tintable_res));
                    itemFrame.setPadding(itemSpacing, itemSpacing, itemSpacing, itemSpacing);
                    if (index == 10) {
                        FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(-1, -2);
                        labelParams.gravity = 17;
                        TextView textView = new TextView(homeActivity);
                        textView.setText(homeActivity.getString(R.string.max_modal));
                        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        textView.setGravity(17);
                        textView.setTextColor(-1);
                        textView.setLayoutParams(labelParams);
                        // Only this strip gives the label slot its own click action, through
                        // setOnClickWithDelay with 500L and an AlwaysHomeCallback. The label is
                        // posted through DispatchRunnable(15, …) instead of DelayedViewAdder.
                        ViewUtils.setOnClickWithDelay(itemFrame, 500L, new AlwaysHomeCallback(homeActivity, 0));
                        homeActivity.runOnUiThread(new DispatchRunnable(15, itemFrame, textView));
                    } else {
                        LottieAnimationView lottieView = new LottieAnimationView(homeActivity);
                        lottieView.setAnimation(model.getPictureTextModel().animation);
                        // A repeat count of 0 tells Lottie to play the animation without
                        // repeating.
                        lottieView.setRepeatCount(0);
                        homeActivity.runOnUiThread(new DisplayTaskRunnable(itemFrame, lottieView, homeActivity, index, model, 2));
                        if (model.isDefault()) {
                            for (AlwaysOnDisplayModel defaultModel : EdgeSettingsKt.createPictureModels()) {
                                if (Objects.equals(defaultModel.getPremiumModelId(), model.getPremiumModelId())) {
                                    boolean unlocked = new RewardManager(4).isRewardValid(homeActivity, model.getPremiumModelId());
                                    if (model.isPremium() && !Objects.equals(model.getPremiumModelId(), "") && !unlocked) {
                                        int badgeSize = homeActivity.getResources().getDimensionPixelSize(2131165255);
                                        homeActivity.runOnUiThread(new AddImageViewRunnable(homeActivity, badgeSize, itemFrame, 1));
                                    }
                                }
                            }
                        }
                    }
                    homeActivity.runOnUiThread(new AddViewIfPresentRunnable(panel, itemFrame, 2));
                    index = nextIndex;
                }
                return;
            }

            default: {
                // Write-text strip, filling clockPanel6; reached by caseIndex 7 or any value not
                // handled above.
                LinearLayout panel = homeActivity.clockPanel6;
                homeActivity.runOnUiThread(new LayoutClearTask(panel, 1));
                // The full list is loaded without subList, so a short list is allowed; the break
                // below caps the strip at slots 0 to 10.
                List models = EdgeSettingsKt.loadWriteTextModels(homeActivity);
                int itemSize = homeActivity.getResources().getDimensionPixelSize(R.dimen._48sdp);
                // Spacing here comes from _5ssp, not the _6sdp used by the other strips.
                int itemSpacing = homeActivity.getResources().getDimensionPixelSize(R.dimen._5ssp);
                Iterator iterator = models.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    int nextIndex = index + 1;
                    AlwaysOnDisplayModel model = (AlwaysOnDisplayModel) iterator.next();
                    // The check follows iterator.next(), so a twelfth model is read and dropped
                    // before the loop stops. With fewer than eleven models, no label slot is
                    // built.
                    if (index >= 11) {
                        break;
                    }
                    FrameLayout itemFrame = new FrameLayout(homeActivity);
                    ViewGroup.MarginLayoutParams frameParams = new LinearLayout.LayoutParams(itemSize, itemSize);
                    frameParams.setMarginStart(itemSpacing);
                    itemFrame.setLayoutParams(frameParams);
                    itemFrame.setBackground(ViewUtils.getDrawableSafe(homeActivity, R.drawable.tintable_res));
                    itemFrame.setPadding(itemSpacing, itemSpacing, itemSpacing, itemSpacing);
                    if (index == 10) {
                        FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(-1, -2);
                        labelParams.gravity = 17;
                        TextView textView = new TextView(homeActivity);
                        textView.setText(homeActivity.getString(R.string.max_modal));
                        textView.setTextAlignment(4);
                        textView.setGravity(17);
                        textView.setTextColor(-1);
                        textView.setLayoutParams(labelParams);
                        homeActivity.runOnUiThread(new DelayedViewAdder(itemFrame, textView, homeActivity, 1));
                    } else {
                        TextView textView = new TextView(homeActivity);
                        textView.setTextColor(model.getWriteTextModel().textColor);
                        Number clockFont = model.getWriteTextModel().clockFont;
                        textView.setTypeface(EdgeSettingsKt.loadTypeface(homeActivity, clockFont.intValue()));
                        textView.setText(model.getWriteTextModel().text);
                        textView.setGravity(17);
                        // User text is centred and cut to six lines, with an ellipsis at the end
                        // of the last visible line.
                        textView.setMaxLines(6);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        // Gradient work is left to applyGradientRange, given the cell size and
                        // half of it by integer division: 96 gives 48, and 97 also gives 48.
                        EdgeSettingsKt.applyGradientRange(textView, model, itemSize, itemSize / 2);
                        // There is no premium check in this strip, so write-text slots never get a
                        // badge request here.
                        homeActivity.runOnUiThread(new AddClockViewRunnable(itemFrame, textView, homeActivity, index, model, 0));
                    }
                    // As in every strip, the frame's add step is posted after its content, so on
                    // the main thread the content step runs before the frame goes to the panel.
                    homeActivity.runOnUiThread(new AddViewIfPresentRunnable(panel, itemFrame, 1));
                    index = nextIndex;
                }
                return;
            }
        }
    }
}
