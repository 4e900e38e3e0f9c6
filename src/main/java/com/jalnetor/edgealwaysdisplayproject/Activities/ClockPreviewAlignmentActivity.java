package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity;
import com.jalnetor.edgealwaysdisplayproject.utils.ClockType;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import java.util.Calendar;

import app.ads.AdManager;
import app.reward.RewardManager;
import kotlin.Unit;
import premium.PremiumManager;
import app.background.EventReceiver;
import dialogs.GalleryPresenter;
import enums.ShapeTypeMapper;

/**
 * Full-screen preview of MyApp.currentAodModel over the lock screen (the jal build's form of
 * MainLockActivity's flow). "ispreview" shows the toolbar with apply, edit and delete; with
 * "isedited" as well it shows the size bar and the alignment rows, and done/cancel instead.
 */
public class ClockPreviewAlignmentActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public ClockPreviewAlignmentActivity activity;
    public Context context;
    public boolean previewMode = false;
    public boolean editedMode = false;
    public SeekBar sizeSeekBar;
    /**
     * The model as it was on entry, as JSON; cancel (ButtonClickListener 0) restores it.
     */
    public String modelJson;
    public final AdManager interstitialAd = new AdManager();
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });
    public String hourText24, hourText12 = "", amPmText = "", minuteText;
    public LottieAnimationView pictureAnimation;
    public boolean isDialogShowing = false;
    /**
     * Only the value 1 has an effect, in onResume, which resets it to 0.
     */
    public int overlayPermissionRequest = 0;
    public boolean hasChanges = false;
    /** Set by the scale bar (SeekBarChangeHandler 0) once it was moved. */
    public boolean isModified = false;
    public TextView applyText;
    public boolean showBattery = true;
    public final EventReceiver batteryReceiver = new EventReceiver(this, 6);

    public final void showAnalogClock() {
        ConstraintLayout layout = findViewById(R.id.mainlayout);
        EdgeSettingsKt.buildAnalogView(activity, layout, MyApp.currentAodModel);
    }

    public final void setupDigitalClock() {
        ConstraintLayout layout = findViewById(R.id.mainlayout);
        EdgeSettingsKt.buildDigitalView(activity, layout, MyApp.currentAodModel);
    }

    /**
     * Orientation 2 is the static text; the others are the per-line preview.
     */
    public final void setupWriteTextClock() {
        ConstraintLayout layout = findViewById(R.id.mainlayout);
        if (MyApp.currentAodModel.getWriteTextModel().orientation == 2) {
            EdgeSettingsKt.buildWriteTextView(activity, layout, MyApp.currentAodModel);
        } else {
            EdgeSettingsKt.buildWriteTextPreview(activity, layout, MyApp.currentAodModel);
        }
    }

    public final void showEdgeClock() {
        ConstraintLayout layout = findViewById(R.id.mainlayout);
        EdgeSettingsKt.buildEdgeTextView(activity, layout, MyApp.currentAodModel);
    }

    public final void showHybridClock() {
        ConstraintLayout layout = findViewById(R.id.mainlayout);
        EdgeSettingsKt.buildPreview(activity, layout, MyApp.currentAodModel);
    }

    /**
     * The animation, then the time row above its bottom and the date row at the bottom.
     * pictureAnimation must exist with a generated id (applyClockType makes it).
     */
    public final void setupPictureClock() {
        ConstraintLayout layout = findViewById(R.id.mainlayout);
        AlwaysOnDisplayModel model = MyApp.currentAodModel;
        Calendar calendar = Calendar.getInstance();
        hourText24 = String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY));
        hourText12 = String.format("%02d", calendar.get(Calendar.HOUR));
        minuteText = String.format("%02d", calendar.get(Calendar.MINUTE));
        amPmText = calendar.get(Calendar.AM_PM) > 0 ? "PM" : "AM";
        // Clears the clock drawn before, so redraws replace the views instead of stacking them.
        layout.removeAllViews();

        Typeface font = EdgeSettingsKt.loadTypeface(activity, model.getPictureTextModel().fontIndex);
        int padding = getResources().getDimensionPixelSize(R.dimen._10sdp);

        LinearLayout timeRow = new LinearLayout(activity);
        timeRow.setPadding(0, 0, 0, padding);
        timeRow.setLayoutParams(new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT));
        timeRow.setId(View.generateViewId());
        timeRow.setOrientation(LinearLayout.HORIZONTAL);
        timeRow.setGravity(17);
        TextView hourView = new TextView(activity);
        hourView.setText(model.isIs24hours() ? hourText24 + ":" : hourText12 + ":");
        hourView.setTypeface(font);
        hourView.setTextColor(model.getPictureTextModel().hourColor);
        hourView.setGravity(17);
        TextView minuteView = new TextView(activity);
        minuteView.setText((model.isIs24hours() ? minuteText : minuteText + " " + amPmText) + " ");
        minuteView.setTypeface(font);
        minuteView.setTextColor(model.getPictureTextModel().minuteColor);
        minuteView.setGravity(17);
        // In gradient mode hour and minute share one TextView, so the gradient spans the time.
        if (model.isGradient()) {
            hourView.setText(hourView.getText().toString() + minuteView.getText().toString());
            EdgeSettingsKt.applyGradient(hourView, model);
            timeRow.addView(hourView);
        } else {
            timeRow.addView(hourView);
            timeRow.addView(minuteView);
        }
        layout.addView(timeRow);

        ConstraintSet rowSet = new ConstraintSet();
        rowSet.clone(layout);
        rowSet.connect(timeRow.getId(), ConstraintSet.END, pictureAnimation.getId(), ConstraintSet.END, 0);
        rowSet.connect(timeRow.getId(), ConstraintSet.START, pictureAnimation.getId(), ConstraintSet.START, 0);
        rowSet.connect(timeRow.getId(), ConstraintSet.TOP, pictureAnimation.getId(), ConstraintSet.BOTTOM, 0);
        rowSet.setHorizontalBias(timeRow.getId(), 0.5f);
        rowSet.applyTo(layout);

        layout.addView(pictureAnimation);
        ConstraintSet animSet = new ConstraintSet();
        animSet.clone(layout);
        animSet.connect(pictureAnimation.getId(), ConstraintSet.END, layout.getId(), ConstraintSet.END, 0);
        animSet.connect(pictureAnimation.getId(), ConstraintSet.TOP, layout.getId(), ConstraintSet.TOP, 0);
        animSet.connect(pictureAnimation.getId(), ConstraintSet.START, layout.getId(), ConstraintSet.START, 0);
        animSet.connect(pictureAnimation.getId(), ConstraintSet.BOTTOM, layout.getId(), ConstraintSet.BOTTOM, padding * 3);
        animSet.constrainPercentWidth(pictureAnimation.getId(), model.getPictureTextModel().scale);
        // Alignment 1..3 gives the bias start, centre, end.
        switch (ShapeTypeMapper.ordinal(model.getPictureTextModel().horizontalAlignment)) {
            case 0: animSet.setHorizontalBias(pictureAnimation.getId(), 0.0f); break;
            case 1: animSet.setHorizontalBias(pictureAnimation.getId(), 0.5f); break;
            case 2: animSet.setHorizontalBias(pictureAnimation.getId(), 1.0f); break;
        }
        switch (ShapeTypeMapper.ordinal(model.getPictureTextModel().verticalAlignment)) {
            case 0: animSet.setVerticalBias(pictureAnimation.getId(), 0.0f); break;
            case 1: animSet.setVerticalBias(pictureAnimation.getId(), 0.5f); break;
            case 2: animSet.setVerticalBias(pictureAnimation.getId(), 1.0f); break;
        }
        // "H,1:1" makes the height follow the width, keeping the animation square.
        animSet.setDimensionRatio(pictureAnimation.getId(), "H,1:1");
        animSet.applyTo(layout);

        LinearLayout dateRow = new LinearLayout(activity);
        dateRow.setLayoutParams(new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT));
        dateRow.setId(View.generateViewId());
        dateRow.setOrientation(LinearLayout.HORIZONTAL);
        dateRow.setGravity(17);
        if (model.getPictureTextModel().showDate) {
            TextView dateView = new TextView(activity);
            dateView.setTypeface(font);
            dateView.setText(EdgeSettingsKt.getDateFormat(model.getPictureTextModel().dateFormat));
            dateView.setTextColor(model.getPictureTextModel().dateColor);
            dateView.setGravity(17);
            if (model.isGradient()) {
                EdgeSettingsKt.applyGradient(dateView, model);
            }
            dateRow.addView(dateView);
        }
        layout.addView(dateRow);
        ConstraintSet dateSet = new ConstraintSet();
        dateSet.clone(layout);
        dateSet.connect(dateRow.getId(), ConstraintSet.END, layout.getId(), ConstraintSet.END, 0);
        dateSet.connect(dateRow.getId(), ConstraintSet.START, layout.getId(), ConstraintSet.START, 0);
        dateSet.connect(dateRow.getId(), ConstraintSet.BOTTOM, layout.getId(), ConstraintSet.BOTTOM, 0);
        dateSet.setHorizontalBias(dateRow.getId(), 0.5f);
        dateSet.applyTo(layout);
    }

    /**
     * Draws the current model by its clock type. The picture branch builds a new animation view
     * first, because setupPictureClock places it and anchors the time row to it.
     */
    public final void applyClockType() {
        ClockType clockType = MyApp.currentAodModel.getClockType();
        if (clockType == ClockType.Analog) showAnalogClock();
        if (clockType == ClockType.Digital) setupDigitalClock();
        if (clockType == ClockType.WriteText) setupWriteTextClock();
        if (clockType == ClockType.Edge) showEdgeClock();
        if (clockType == ClockType.Hybrid) showHybridClock();
        if (clockType == ClockType.Picture) {
            pictureAnimation = new LottieAnimationView(activity);
            pictureAnimation.setLayoutParams(new ConstraintLayout.LayoutParams(0, 0));
            pictureAnimation.setId(View.generateViewId());
            pictureAnimation.setAnimation(MyApp.currentAodModel.getPictureTextModel().animation);
            pictureAnimation.setRepeatCount(-1);
            setupPictureClock();
            pictureAnimation.playAnimation();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(1);
        // Shows over the lock screen, turns the screen on and keeps it on while visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        activity = this;
        context = this;
        overridePendingTransition(0, 0);
        setContentView(R.layout.activity_main_lock);

        if (getIntent() != null) {
            previewMode = getIntent().getBooleanExtra("ispreview", false);
            editedMode = getIntent().getBooleanExtra("isedited", false);
        }
        // Taken before any edit here, so cancel can put the model back as it was on entry.
        modelJson = new Gson().toJson(MyApp.currentAodModel);

        if (MyApp.currentAodModel.isBatteryShow()) {
            BatteryManager bm = (BatteryManager) getSystemService(BATTERY_SERVICE);
            int batLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            TextView batteryText = findViewById(R.id.batteryText);
            if (showBattery) {
                batteryText.setText(batLevel + "%");
                batteryText.setVisibility(View.VISIBLE);
            } else {
                batteryText.setVisibility(View.GONE);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            }
        }

        if (previewMode) {
            int statusBarHeight = 0;
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            if (editedMode) {
                showBattery = false;
                View toolbar = findViewById(R.id.maintoolbar2);
                toolbar.setVisibility(View.VISIBLE);
                toolbar.setPadding(0, statusBarHeight, 0, 0);
                findViewById(R.id.txtdone).setOnClickListener(new ButtonClickListener(this, 5));
                findViewById(R.id.txtcancel).setOnClickListener(new ButtonClickListener(this, 0));
                sizeSeekBar = findViewById(R.id.seeksize);
                // Runs after sizeSeekBar is found, because it sets the bar's progress.
                updateAlignmentSelection();
                sizeSeekBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(this, 0));
                if (MyApp.currentAodModel.getClockType() == ClockType.WriteText) {
                    findViewById(R.id.linearalignment_edge).setVisibility(View.VISIBLE);
                }
            } else {
                applyText = findViewById(R.id.txtapply);
                View toolbar = findViewById(R.id.maintoolbar);
                toolbar.setVisibility(View.VISIBLE);
                toolbar.setPadding(0, statusBarHeight, 0, 0);
                // Only saved (not default) models can be deleted.
                findViewById(R.id.txtdelete).setVisibility(MyApp.currentAodModel.isDefault() ? View.GONE : View.VISIBLE);
                findViewById(R.id.txtdelete).setOnClickListener(new ButtonClickListener(this, 1));
                findViewById(R.id.txtedit).setOnClickListener(new ButtonClickListener(this, 2));
                applyText.setOnClickListener(new ButtonClickListener(this, 3));
                // A premium clock applies only with a valid reward or a purchase, as in the swipe
                // preview (MainTorneRaActivity): the premium manager answers first.
                if (MyApp.currentAodModel.isPremium() && !new RewardManager(4).isRewardValid(this, MyApp.currentAodModel.getPremiumModelId())) {
                    applyText.setOnClickListener(view -> PremiumManager.getInstance().requestPremium(this, granted -> {
                        if (Boolean.TRUE.equals(granted)) {
                            new ButtonClickListener(this, 3).onClick(view);
                        }
                        return Unit.INSTANCE;
                    }));
                }
                // The applied label when the previewed model is the stored one.
                if (EdgeSettingsKt.loadAlwaysOnDisplay(activity).getModelId().equals(MyApp.currentAodModel.getModelId())) {
                    applyText.setText(R.string.applied);
                }
                findViewById(R.id.imgback).setOnClickListener(new ButtonClickListener(this, 4));
            }
        }

        interstitialAd.interstitialId = "ADMOB_INTERSTITIAL_HOME_ID";
        interstitialAd.loadInterstitial(this);
    }

    public final void showMessageDialog(String message) {
        if (!isDialogShowing) {
            isDialogShowing = true;
            new GalleryPresenter(this, message, new ActivityResultDismissListener(this, 2));
        }
    }

    public final void finishWithResult() {
        setResult(1001);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onDestroy() {
        // Same check as the registration in onCreate.
        if (MyApp.currentAodModel.isBatteryShow()) {
            unregisterReceiver(batteryReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Write text in a mode other than 2 is drawn 500 ms later, all others at once.
        if (MyApp.currentAodModel.getClockType() == ClockType.WriteText && MyApp.currentAodModel.getWriteTextModel().orientation != 2) {
            new Handler(Looper.getMainLooper()).postDelayed(new AnimationRunnable(this, 0), 500);
        } else {
            applyClockType();
        }
        // Back from the overlay settings after apply: apply now if the permission was given.
        if (overlayPermissionRequest == 1) {
            overlayPermissionRequest = 0;
            if (Settings.canDrawOverlays(activity)) {
                // The stored model keeps its other fields; the service flag, the clock type and
                // the style models come from the current model.
                AlwaysOnDisplayModel model = EdgeSettingsKt.loadAlwaysOnDisplay(activity);
                model.setServiceEnabled(true);
                model.setClockType(MyApp.currentAodModel.getClockType());
                model.setAnalogModel(MyApp.currentAodModel.getAnalogModel());
                model.setDigitalModel(MyApp.currentAodModel.getDigitalModel());
                model.setEdgeTextModel(MyApp.currentAodModel.getEdgeTextModel());
                model.setPictureTextModel(MyApp.currentAodModel.getPictureTextModel());
                model.setWriteTextModel(MyApp.currentAodModel.getWriteTextModel());
                model.setModelId(MyApp.currentAodModel.getModelId());
                EdgeSettingsKt.saveAlwaysOnDisplay(activity, model);
                showMessageDialog(getString(R.string.applied_successfully));
                ((TextView) findViewById(R.id.txtapply)).setText(R.string.applied);
            }
        }
    }

    private void markChild(int rowId, int index) {
        ((LinearLayout) findViewById(rowId)).getChildAt(index).setBackground(ViewUtils.getDrawableSafe(activity, R.drawable.sort_sel));
    }

    /**
     * Sets the size bar from the model and marks the current alignment buttons: children 0..2 of
     * the alignment row are horizontal start/centre/end, children 4..6 vertical top/centre/bottom.
     */
    public final void updateAlignmentSelection() {
        AlwaysOnDisplayModel model = MyApp.currentAodModel;
        switch (model.getClockType()) {
            case Analog:
                // Progress is 100 × scale − 30, e.g. scale 0.5 gives 20.
                sizeSeekBar.setProgress((int) ((100.0f * model.getAnalogModel().scale) - 30.0f));
                break;
            case Digital:
                sizeSeekBar.setProgress((int) model.getDigitalModel().textSize);
                break;
            case Edge:
                sizeSeekBar.setProgress((int) ((100.0f * model.getEdgeTextModel().textScale) - 30.0f));
                break;
            case Picture:
                sizeSeekBar.setProgress((int) ((100.0f * model.getPictureTextModel().scale) - 30.0f));
                break;
            case WriteText:
                sizeSeekBar.setProgress((int) ((100.0f * model.getWriteTextModel().textScale) - 30.0f));
                break;
            default:
                break;
        }
        LinearLayout alignment = findViewById(R.id.linearalignment);
        for (int i = 0; i < alignment.getChildCount(); i++) {
            if (i != 3 && i != 7) {
                alignment.getChildAt(i).setBackground(ViewUtils.getDrawableSafe(activity, R.drawable.sort_unsel));
            }
        }
        LinearLayout edgeRow = findViewById(R.id.linearalignment_edge);
        for (int i = 1; i < edgeRow.getChildCount() && i <= 3; i++) {
            edgeRow.getChildAt(i).setBackground(ViewUtils.getDrawableSafe(activity, R.drawable.sort_unsel));
        }
        int horizontal;
        int vertical;
        switch (model.getClockType()) {
            case Analog:
                horizontal = model.getAnalogModel().horizontalAlign;
                vertical = model.getAnalogModel().verticalAlign;
                break;
            case Digital:
                horizontal = model.getDigitalModel().alignment;
                vertical = model.getDigitalModel().verticalAlignment;
                break;
            case Picture:
                horizontal = model.getPictureTextModel().horizontalAlignment;
                vertical = model.getPictureTextModel().verticalAlignment;
                break;
            case WriteText:
                horizontal = model.getWriteTextModel().horizontalAlign;
                vertical = model.getWriteTextModel().verticalAlign;
                int direction = ShapeTypeMapper.ordinal(model.getWriteTextModel().orientation);
                if (direction >= 0 && direction <= 2) markChild(R.id.linearalignment_edge, direction + 1);
                break;
            case Edge: {
                // Children 4 and 5 become the left/right side buttons and child 6 is hidden. The
                // alignment marks run reversed, as btnSort stores them.
                ((ImageView) alignment.getChildAt(4)).setImageDrawable(ViewUtils.getDrawableSafe(activity, R.drawable.icoleft));
                ((ImageView) alignment.getChildAt(5)).setImageDrawable(ViewUtils.getDrawableSafe(activity, R.drawable.icoright));
                alignment.getChildAt(6).setVisibility(View.GONE);
                int side = ShapeTypeMapper.ordinal(model.getEdgeTextModel().orientation);
                if (side == 0 || side == 2) {
                    markChild(R.id.linearalignment, side == 0 ? 4 : 5);
                    int edgeAlign = ShapeTypeMapper.ordinal(model.getEdgeTextModel().alignment);
                    if (edgeAlign >= 0 && edgeAlign <= 2) markChild(R.id.linearalignment, 2 - edgeAlign);
                }
                return;
            }
            default:
                return;
        }
        int h = ShapeTypeMapper.ordinal(horizontal);
        if (h >= 0 && h <= 2) markChild(R.id.linearalignment, h);
        int v = ShapeTypeMapper.ordinal(vertical);
        if (v >= 0 && v <= 2) markChild(R.id.linearalignment, v + 4);
    }

    /**
     * The clicked button's index in its row decides the value: children 0..2 store the
     * horizontal alignment 1..3, children 4..6 the vertical alignment 1..3.
     */
    public void btnSort(View view) {
        view.setEnabled(false);
        int clicked = ((LinearLayout) view.getParent()).indexOfChild(view);
        int value = clicked <= 2 ? clicked + 1 : clicked - 3;
        boolean horizontal = clicked <= 2;
        boolean known = clicked != 3 && clicked <= 6;
        AlwaysOnDisplayModel model = MyApp.currentAodModel;
        if (known) {
            switch (model.getClockType()) {
                case Analog:
                    if (horizontal) model.getAnalogModel().horizontalAlign = value;
                    else model.getAnalogModel().verticalAlign = value;
                    break;
                case Digital:
                    if (horizontal) model.getDigitalModel().alignment = value;
                    else model.getDigitalModel().verticalAlignment = value;
                    break;
                case Picture:
                    if (horizontal) model.getPictureTextModel().horizontalAlignment = value;
                    else model.getPictureTextModel().verticalAlignment = value;
                    break;
                case WriteText:
                    if (horizontal) model.getWriteTextModel().horizontalAlign = value;
                    else model.getWriteTextModel().verticalAlign = value;
                    break;
                case Edge:
                    // Alignment is stored reversed (child 0 gives 3); children 4 and 5 set the
                    // side 1 (left) and 3 (right).
                    if (horizontal) model.getEdgeTextModel().alignment = 4 - value;
                    else if (clicked == 4) model.getEdgeTextModel().orientation = 1;
                    else if (clicked == 5) model.getEdgeTextModel().orientation = 3;
                    break;
                default:
                    break;
            }
        }
        updateAlignmentSelection();
        applyClockType();
        // Every click counts as a change and reveals txtdone.
        hasChanges = true;
        findViewById(R.id.txtdone).setVisibility(View.VISIBLE);
        view.setEnabled(true);
    }

    /**
     * Children 1..3 of the direction row store the write-text orientation 1..3.
     */
    public void btnSortEdge(View view) {
        view.setEnabled(false);
        int clicked = ((LinearLayout) view.getParent()).indexOfChild(view);
        if (MyApp.currentAodModel.getClockType() == ClockType.WriteText && clicked >= 1 && clicked <= 3) {
            MyApp.currentAodModel.getWriteTextModel().orientation = clicked;
        }
        updateAlignmentSelection();
        if (MyApp.currentAodModel.getClockType() == ClockType.WriteText) {
            setupWriteTextClock();
        }
        hasChanges = true;
        findViewById(R.id.txtdone).setVisibility(View.VISIBLE);
        view.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // Only the plain preview closes on back, with result 1001; the edit mode closes through
        // done or cancel.
        if (previewMode && !editedMode) {
            setResult(1001);
            finish();
            overridePendingTransition(0, 0);
        }
    }
}
