/*
 * Shows one always-on clock full screen over the lock screen, built from the shared
 * MyApp.currentAodModel by refreshClockView, which picks one builder per clock type on every
 * onResume. In edit mode the alignment rows call btnSort or btnSortEdge, which write the new
 * alignment straight into the shared model, call updateAlignmentSelection to move the highlight,
 * and then rebuild only the clock. onCreate must run first: it sets the activity field that every
 * builder uses, snapshots the model as JSON, and, when the battery is shown, registers a receiver
 * that onDestroy unregisters under the same model flag. In plain preview, onResume applies the
 * clock to the saved model once the overlay permission has been granted.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalnetor.edgealwaysdisplayproject.R;

import app.ads.AdManager;
import app.background.EventReceiver;
import dialogs.GalleryPresenter;

import com.airbnb.lottie.LottieAnimationView;
import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;
import com.jalnetor.edgealwaysdisplayproject.Models.OverlayConfig;
import com.jalnetor.edgealwaysdisplayproject.MyApp;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.constraintlayout.widget.ConstraintSet;

import com.google.gson.Gson;

import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;
import com.jalnetor.edgealwaysdisplayproject.utils.ClockType;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import enums.ShapeTypeMapper;






/**
 * Full-screen clock shown over the lock screen, drawn from MyApp.currentAodModel. Without extras it
 * only shows the clock. "ispreview" adds the toolbar with txtapply, txtedit and txtdelete. With
 * "isedited" as well, it shows the size seek bar and alignment rows instead.
 */
public class ClockPreviewAlignmentActivity extends BaseActivity {
    /**
     * Set to this in onCreate, and every builder passes it on as the context, so no builder may
     * run before onCreate.
     */
    public ClockPreviewAlignmentActivity activity;
    /**
     * Read from the "ispreview" extra, and stays false when the extra is absent.
     */
    public boolean previewMode = false;
    /**
     * Read from "isedited", but it only takes effect together with previewMode, because onCreate
     * checks it inside the preview branch.
     */
    public boolean editedMode = false;
    /**
     * Found only in edit mode and null otherwise, so updateAlignmentSelection, which sets its
     * progress first, must only run in edit mode.
     */
    public SeekBar sizeSeekBar;
    /**
     * JSON of the shared model, taken in onCreate before any alignment tap changes the model, so
     * it holds the state the screen opened with.
     */
    public String savedModelText;
    public final AdManager adManager = new AdManager();
    /**
     * Registered as a field initializer so that registration happens before the activity is
     * created, which the activity result API requires; its callback ignores the result.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });
    /**
     * Filled by showPictureClock from the current time and padded to two digits. hourText12 and
     * amPmText start empty; the other two start null.
     */
    public String hourText24, hourText12 = "", amPmText = "", minuteText;
    /**
     * Made fresh by refreshClockView for the picture clock before showPictureClock runs, because
     * that method constrains the time row against this view's id and adds the view to the layout.
     */
    public LottieAnimationView animationView;
    /**
     * Limits the "applied" toast from onResume to one showing for the life of this activity.
     */
    public boolean toastShown = false;
    /**
     * When it is 1, the next onResume resets it to 0 and then applies the clock if the overlay
     * permission is now granted. Resetting it first means a later resume does not apply the clock
     * again.
     */
    public int overlayRequestState = 0;
    /**
     * Set to true by btnSort and btnSortEdge after each alignment change.
     */
    public boolean hasChanges = false;
    /**
     * The apply label of the preview toolbar, found only in plain preview mode.
     */
    public TextView applyText;
    /**
     * Read in onCreate before edit mode sets it to false, so by then the battery text has already
     * been shown or hidden.
     */
    public boolean showCharging = true;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Registered in onCreate for ACTION_BATTERY_CHANGED, and only when the model shows the
     * battery.
     */
    public final BroadcastReceiver batteryReceiver = new EventReceiver(this, 6);
    /** Set while the message dialog is up; its dismiss (ActivityResultDismissListener 2) clears it. */
    public boolean isDialogShowing = false;

    /**
     * Rebuilds the analog clock inside mainlayout from the shared model. btnSort calls it after
     * each alignment change.
     */
    public final void showAnalogClock() {
        ConstraintLayout layout = findViewById(R.id.mainlayout);
        EdgeSettingsKt.buildAnalogView(activity, layout, MyApp.currentAodModel);
    }

    /**
     * Rebuilds the digital clock in mainlayout from the shared model through the digital builder.
     */
    public final void showDigitalClock() {
        ConstraintLayout layout = findViewById(R.id.mainlayout);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(layout);
        EdgeSettingsKt.buildDigitalView(activity, layout, MyApp.currentAodModel);
    }


    /**
     * Orientation 2 uses the full write-text builder and any other value uses the preview builder.
     * onResume uses the same test to decide whether to delay the render.
     */
    public final void showWriteTextClock() {
        ConstraintLayout layout = findViewById(R.id.mainlayout);
        OverlayConfig m = MyApp.currentAodModel.getWriteTextModel();
        boolean vert = m.orientation == 2;
        if (vert) {
            EdgeSettingsKt.buildWriteTextView(activity, layout, MyApp.currentAodModel);
        } else {
            EdgeSettingsKt.buildWriteTextPreview(activity, layout, MyApp.currentAodModel);
        }
    }


    /**
     * Rebuilds the edge clock in mainlayout from the shared model.
     */
    public final void showEdgeClock() {
        ConstraintLayout layout = findViewById(R.id.mainlayout);
        EdgeSettingsKt.buildEdgeTextView(activity, layout, MyApp.currentAodModel);
    }



    /**
     * Lays out the picture clock by hand: the Lottie view as a square sized by the model's scale
     * and placed by its alignment, a time row under it, and a date row at the bottom of the
     * screen. animationView must already exist; btnSort relies on the one that refreshClockView
     * made on resume.
     */
    public final void showPictureClock() {
        ConstraintLayout layout = findViewById(R.id.mainlayout);
        ClockPreviewAlignmentActivity context = activity;
        AlwaysOnDisplayModel alwaysOnDisplayModel = MyApp.currentAodModel;

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 1);
        int hour24 = calendar.get(Calendar.HOUR_OF_DAY);
        // Calendar.HOUR gives 0 for both midnight and noon, and that 0 is shown as 12. For
        // example, 00:05 gives hourText24 "00", hourText12 "12" and AM, while 13:07 gives "13",
        // "01" and PM.
        int hour12 = calendar.get(Calendar.HOUR) == 0 ? 12 : calendar.get(Calendar.HOUR);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        int amPm = calendar.get(Calendar.AM_PM);
        // %02d pads to two digits, so minute 7 becomes "07".
        hourText24 = String.format("%02d", hour24);
        hourText12 = String.format("%02d", hour12);
        minuteText = String.format("%02d", minute);
        String secondText = String.format("%02d", second);
        // AM_PM is 0 for AM and 1 for PM, so any positive value shows "PM".
        amPmText = amPm > 0 ? "PM" : "AM";
        String day = new SimpleDateFormat("EEEE").format(5);
        String date = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        String month = String.valueOf(calendar.get(Calendar.MONTH));
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        // Clears every earlier clock view, including the animation view. A rebuild after an
        // alignment change therefore starts empty, and the animation view has no parent when it is
        // added again below.
        layout.removeAllViews();

        // The font is chosen by the picture model's fontIndex and is shared by the time text and
        // the date text.
        Typeface fontFamily = EdgeSettingsKt.loadTypeface(context, MyApp.currentAodModel.getPictureTextModel().fontIndex);
        // One 10sdp dimension serves as the time row's bottom padding and, tripled, as the
        // animation's bottom margin.
        int padding = context.getResources().getDimensionPixelSize(R.dimen._10sdp);
        int textSize = (int) (alwaysOnDisplayModel.getPictureTextModel().scale * 10.0F);

        ConstraintSet constraintSetanim = new ConstraintSet();
        ViewGroup.LayoutParams dparams2;
        LinearLayout linearLayout1;
        TextView hourText21, minuteText1;
        LinearLayout linearLayout2;


        linearLayout1 = new LinearLayout(context);
        linearLayout2 = linearLayout1;
        linearLayout2.setPadding(0, 0, 0, padding);
        // A width of 0 is MATCH_CONSTRAINT, so the row's width comes from its left and right
        // connections; -2 is WRAP_CONTENT for the height.
        dparams2 = new ConstraintLayout.LayoutParams(0, -2);
        linearLayout2.setLayoutParams(dparams2);
        linearLayout2.setId(View.generateViewId());
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        // Gravity 17 is CENTER, so the hour and minute views sit centred in the row; the same
        // value centres each TextView's own text.
        linearLayout2.setGravity(17);
        hourText21 = new TextView(context);
        // The hour uses hourText24 in 24-hour mode and hourText12 otherwise, so 13:07 shows "13:"
        // or "01:".
        hourText21.setText(alwaysOnDisplayModel.isIs24hours() ? this.hourText24 + ":" : this.hourText12 + ":");
        hourText21.setTypeface(fontFamily);
        hourText21.setTextColor(alwaysOnDisplayModel.getPictureTextModel().hourColor);
        hourText21.setGravity(17);

        minuteText1 = new TextView(context);
        // The minute carries the AM/PM suffix only in 12-hour mode and always ends with a space.
        // For 13:07 in 12-hour mode this is "07 PM ".
        String time = (alwaysOnDisplayModel.isIs24hours() ? minuteText : minuteText + " " + amPmText) + " ";
        minuteText1.setText(time);
        minuteText1.setTypeface(fontFamily);
        minuteText1.setTextColor(alwaysOnDisplayModel.getPictureTextModel().minuteColor);
        minuteText1.setGravity(17);

        // With a gradient, hour and minute are joined in one TextView so the gradient spans the
        // whole time, and the minute view goes unused. Without a gradient, the two views keep
        // their own hour and minute colours.
        if (alwaysOnDisplayModel.isGradient()){
            hourText21.setText(hourText21.getText().toString() + minuteText1.getText().toString());
            EdgeSettingsKt.applyGradient(hourText21, alwaysOnDisplayModel);
            linearLayout2.addView(hourText21);
        } else {
            linearLayout2.addView(hourText21);
            linearLayout2.addView(minuteText1);
        }
        layout.addView(linearLayout2);

        ConstraintSet constraintsss = new ConstraintSet();
        constraintsss.clone(layout);
        // Connection sides use ConstraintSet's numbering: 1 left, 2 right, 3 top, 4 bottom. The
        // row spans the animation's width and its top sits on the animation's bottom, so the time
        // follows wherever the alignment places the picture.
        constraintsss.connect(linearLayout2.getId(), 2, animationView.getId(), 2, 0);
        constraintsss.connect(linearLayout2.getId(), 1, animationView.getId(), 1, 0);
        constraintsss.connect(linearLayout2.getId(), 3, animationView.getId(), 4, 0);
        constraintsss.setHorizontalBias(linearLayout2.getId(), 0.50f);
        constraintsss.applyTo(layout);

        // The animation view is pinned to all four layout edges, with a bottom margin of three
        // paddings, so the bias values below can move it anywhere within the layout.
        layout.addView(animationView);
        constraintSetanim.clone(layout);
        constraintSetanim.connect(animationView.getId(), 2, layout.getId(), 2, 0);
        constraintSetanim.connect(animationView.getId(), 3, layout.getId(), 3, 0);
        constraintSetanim.connect(animationView.getId(), 1, layout.getId(), 1, 0);
        constraintSetanim.connect(animationView.getId(), 4, layout.getId(), 4, padding*3);

        switch (textSize) {
            case 3:
                context.getResources().getDimensionPixelSize(R.dimen._10sdp);
                break;
            case 4:
                context.getResources().getDimensionPixelSize(R.dimen._11sdp);
                break;
            case 5:
                context.getResources().getDimensionPixelSize(R.dimen._12sdp);
                break;
            case 6:
                context.getResources().getDimensionPixelSize(R.dimen._14sdp);
                break;
            case 7:
            case 8:
                context.getResources().getDimensionPixelSize(R.dimen._15sdp);
                break;
        }
        // The percent width equals the picture scale, so a scale of 0.6 makes the animation 60
        // percent of the layout width. The "H,1:1" ratio set below then makes its height match.
        constraintSetanim.constrainPercentWidth(animationView.getId(), alwaysOnDisplayModel.getPictureTextModel().scale);
        // The ordinal of the horizontal alignment picks a bias of 0, 0.5 or 1 (left, centre or
        // right). Any other ordinal leaves the bias unset.
        int horizontalAlign = ShapeTypeMapper.ordinal(alwaysOnDisplayModel.getPictureTextModel().horizontalAlignment);
        switch (horizontalAlign) {
            case 0:
                constraintSetanim.setHorizontalBias(animationView.getId(), 0.0f);
                break;
            case 1:
                constraintSetanim.setHorizontalBias(animationView.getId(), 0.50f);
                break;
            case 2:
                constraintSetanim.setHorizontalBias(animationView.getId(), 1.0f);
                break;
        }
        // The vertical alignment maps the same way to top, centre or bottom, within the space left
        // above the bottom margin.
        int verticalAlign = ShapeTypeMapper.ordinal(alwaysOnDisplayModel.getPictureTextModel().verticalAlignment);
        switch (verticalAlign) {
            case 0:
                constraintSetanim.setVerticalBias(animationView.getId(), 0.0f);
                break;
            case 1:
                constraintSetanim.setVerticalBias(animationView.getId(), 0.5f);
                break;
            case 2:
                constraintSetanim.setVerticalBias(animationView.getId(), 1.0f);

                break;
        }
        // "H,1:1" derives the height from the width, which is why refreshClockView gave the view 0
        // by 0 layout params.
        constraintSetanim.setDimensionRatio(animationView.getId(), "H,1:1");
        constraintSetanim.applyTo(layout);

        ViewGroup.LayoutParams dparams;
        LinearLayout linearLayout;
        TextView withBorder;
        // The date row uses the same width rule as the time row, has no padding, and is pinned to
        // the layout's bottom edge below.
        linearLayout = new LinearLayout(context);
        dparams = new ConstraintLayout.LayoutParams(0, -2);
        linearLayout.setLayoutParams(dparams);
        linearLayout.setId(View.generateViewId());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(17);
        linearLayout.setPadding(0, 0, 0, 0);
        // hourText21 is reused as a fresh TextView that only the gradient path fills, with the
        // date text in place of the hour.
        hourText21 = new TextView(context);
        hourText21.setText((alwaysOnDisplayModel.isIs24hours() ? this.hourText24 : this.hourText12) + ":");
        hourText21.setTypeface(fontFamily);
        hourText21.setTextColor(alwaysOnDisplayModel.getPictureTextModel().hourColor);
        hourText21.setGravity(17);

        withBorder = new TextView(context);
        withBorder.setTypeface(fontFamily);
        // The date text comes from the model's dateFormat through getDateFormat.
        withBorder.setText(EdgeSettingsKt.getDateFormat(alwaysOnDisplayModel.getPictureTextModel().dateFormat));
        withBorder.setTextColor(alwaysOnDisplayModel.getPictureTextModel().dateColor);
        withBorder.setGravity(17);
        // When showDate is false, the row is still added to the layout but stays empty.
        if (alwaysOnDisplayModel.getPictureTextModel().showDate){
            if (alwaysOnDisplayModel.getPictureTextModel().showDate) {
                // The gradient path copies the date into the reused TextView so the gradient can
                // be applied to it; otherwise the plain date view is shown in dateColor.
                if (alwaysOnDisplayModel.isGradient()){
                    hourText21.setText(withBorder.getText().toString());
                    EdgeSettingsKt.applyGradient(hourText21, alwaysOnDisplayModel);
                    linearLayout.addView(hourText21);
                }else {
                    linearLayout.addView(withBorder);
                }
            }
        }
        layout.addView(linearLayout);
        ConstraintSet constraintSetiner = new ConstraintSet();
        constraintSetiner.clone(layout);
        // The date row spans the layout's width, sits on its bottom edge, and is centred by the
        // 0.5 bias.
        constraintSetiner.connect(linearLayout.getId(), 2, layout.getId(), 2, 0);
        constraintSetiner.connect(linearLayout.getId(), 1, layout.getId(), 1, 0);
        constraintSetiner.connect(linearLayout.getId(), 4, layout.getId(), 4, 0);
        constraintSetiner.setHorizontalBias(linearLayout.getId(), 0.50f);
        constraintSetiner.applyTo(layout);
    }


    /**
     * Each clock type is tested in turn, and since the model has a single type, only one builder
     * runs. A Hybrid clock goes straight to buildPreview.
     */
    public final void refreshClockView(){
        if (MyApp.currentAodModel.getClockType().equals(ClockType.Analog)) showAnalogClock();
        if (MyApp.currentAodModel.getClockType().equals(ClockType.Digital)) showDigitalClock();
        if (MyApp.currentAodModel.getClockType().equals(ClockType.WriteText)) showWriteTextClock();
        if (MyApp.currentAodModel.getClockType().equals(ClockType.Edge)) showEdgeClock();
        if (MyApp.currentAodModel.getClockType().equals(ClockType.Hybrid)) EdgeSettingsKt.buildPreview(activity, findViewById(R.id.mainlayout), MyApp.currentAodModel);
        if (MyApp.currentAodModel.getClockType().equals(ClockType.Picture)){
            // The picture clock gets a new Lottie view on every refresh. Its 0 by 0 params are
            // replaced in showPictureClock by a percent width and a 1:1 ratio.
            animationView = new LottieAnimationView(activity);
            ViewGroup.LayoutParams parames = new ConstraintLayout.LayoutParams(0, 0);
            animationView.setLayoutParams(parames);
            animationView.setId(View.generateViewId());
            animationView.setAnimation(MyApp.currentAodModel.getPictureTextModel().animation);
            // A repeat count of -1 loops the animation without end.
            animationView.setRepeatCount(-1);
            showPictureClock();
            // Playback starts only after showPictureClock has placed the view in the layout.
            animationView.playAnimation();

        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Feature 1 is Window.FEATURE_NO_TITLE. It is requested before setContentView, because
        // window features must be requested before the content is set.
        supportRequestWindowFeature(1);

        // These flags let the window show over the lock screen, turn the screen on, and keep it on
        // while the clock is displayed.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD|
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON|
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED|
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Hides the status and navigation bars in sticky immersive mode and lays the content out
        // under them. That is why the toolbars below are padded by the status bar height.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE|
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_IMMERSIVE|
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        activity = this;
        // Zero animations in both directions open the screen without a transition.
        activity.overridePendingTransition(0,0);
        setContentView(R.layout.activity_main_lock);

        if(getIntent()!=null){
            this.previewMode = getIntent().getBooleanExtra("ispreview",false);
            this.editedMode = getIntent().getBooleanExtra("isedited", false);
        }
        // The snapshot is taken before any edit. The alignment handlers change
        // MyApp.currentAodModel in place, so the shared model alone cannot show what the screen
        // started with.
        savedModelText = new Gson().toJson(MyApp.currentAodModel);

        if (MyApp.currentAodModel.isBatteryShow()){
            BatteryManager bm = (BatteryManager)getSystemService(BATTERY_SERVICE);
            // BATTERY_PROPERTY_CAPACITY gives the charge in percent, shown as, for example, "85%".
            int batLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);

            if (showCharging && MyApp.currentAodModel.isBatteryShow()){
                TextView txtcharging = findViewById(R.id.batteryText);
                txtcharging.setText(batLevel+"%");
                txtcharging.setVisibility(View.VISIBLE);
            }else {
                TextView txtcharging = findViewById(R.id.batteryText);
                txtcharging.setVisibility(View.GONE);
            }

            // From API 33 registerReceiver takes an export flag. RECEIVER_NOT_EXPORTED limits
            // senders to the system and this app, so the system's battery broadcasts still arrive.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            }
        }

        // Edit mode shows the second toolbar with the size seek bar and alignment rows; plain
        // preview shows the first toolbar with apply, edit and delete.
        if (previewMode) {
            if (editedMode) {
                showCharging = false;
                View linearlay = findViewById(R.id.maintoolbar2);
                linearlay.setVisibility(View.VISIBLE);

                View toolbar = findViewById(R.id.maintoolbar2);
                int statusBarHeight = 0;
                // The system's status_bar_height dimension is looked up by name. If it is missing,
                // the id is 0 and the padding stays 0.
                int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
                }
                // Top padding of that height keeps the toolbar content below the status bar area,
                // which the layout flags above draw under.
                toolbar.setPadding(0, statusBarHeight, 0, 0);

                findViewById(R.id.txtdone).setOnClickListener(new ButtonClickListener(this, 5));
                findViewById(R.id.txtcancel).setOnClickListener(new ButtonClickListener(this, 0));
                this.sizeSeekBar = findViewById(R.id.seeksize);

                // Called before the seek bar listener is set, so setting the progress from the
                // model here does not reach SeekBarChangeHandler.
                updateAlignmentSelection();

                sizeSeekBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(this, 0));
                // Only the write-text clock gets the orientation row linearalignment_edge, whose
                // children 1 to 3 btnSortEdge maps to orientations 1 to 3.
                if (MyApp.currentAodModel.getClockType() == ClockType.WriteText) {
                    findViewById(R.id.linearalignment_edge).setVisibility(View.VISIBLE);
                }

            } else {
                applyText = findViewById(R.id.txtapply);
                findViewById(R.id.maintoolbar).setVisibility(View.VISIBLE);
                View toolbar = findViewById(R.id.maintoolbar);
                int statusBarHeight = 0;
                int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
                }
                // Delete starts hidden and is shown below only for a non-default model of one of
                // the five listed types. A Hybrid clock or a default model keeps it hidden.
                findViewById(R.id.txtdelete).setVisibility(View.GONE);
                findViewById(R.id.txtdelete).setOnClickListener(new ButtonClickListener(this, 1));
                toolbar.setPadding(0, statusBarHeight, 0, 0);

                switch (MyApp.currentAodModel.getClockType()) {
                    case Analog:
                        if (!MyApp.currentAodModel.isDefault()) {
                            findViewById(R.id.txtdelete).setVisibility(View.VISIBLE);
                        }
                        break;
                    case Digital:
                        if (!MyApp.currentAodModel.isDefault()) {
                            findViewById(R.id.txtdelete).setVisibility(View.VISIBLE);
                        }
                        break;
                    case Edge:
                        if (!MyApp.currentAodModel.isDefault()) {
                            findViewById(R.id.txtdelete).setVisibility(View.VISIBLE);
                        }
                        break;
                    case WriteText:
                        if (!MyApp.currentAodModel.isDefault()) {
                            findViewById(R.id.txtdelete).setVisibility(View.VISIBLE);
                        }
                        break;
                    case Picture:
                        if (!MyApp.currentAodModel.isDefault()) {
                            findViewById(R.id.txtdelete).setVisibility(View.VISIBLE);
                        }
                        break;
                }
                findViewById(R.id.txtedit).setOnClickListener(new ButtonClickListener(this, 2));
                applyText.setOnClickListener(new ButtonClickListener(this, 3));
                // The label reads "applied" when the saved display's model id equals the id of the
                // clock shown.
                if (EdgeSettingsKt.loadAlwaysOnDisplay(activity).getModelId().equals(MyApp.currentAodModel.getModelId())) {
                    applyText.setText(R.string.applied);
                }
                findViewById(R.id.imgback).setOnClickListener(new ButtonClickListener(this, 4));
            }
        }

        // The interstitial is loaded when the screen opens, in every mode.
        adManager.interstitialId = "ADMOB_INTERSTITIAL_HOME_ID";
        adManager.loadInterstitial(ClockPreviewAlignmentActivity.this);
    }

    @Override
    public final void onDestroy() {
        // Unregisters under the same flag that guarded registration in onCreate.
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, so the flag must not turn from false to true while this screen is open.
        if (MyApp.currentAodModel.isBatteryShow()){
            unregisterReceiver(batteryReceiver);
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A horizontal write-text clock is built half a second after resume through a Handler on
        // the main thread. Every other type, and vertical write-text, is built at once.
        if (MyApp.currentAodModel.getClockType() == ClockType.WriteText && MyApp.currentAodModel.getWriteTextModel().orientation != 2) {
            new Handler().postDelayed(() -> {
                refreshClockView();
            },500);
        } else {
            refreshClockView();
        }

        if (overlayRequestState == 1) {
            overlayRequestState = 0;
            // The clock is applied only if the permission was granted while the user was away;
            // otherwise the state is still cleared and nothing is saved.
            if (Settings.canDrawOverlays(activity)) {
                // The saved model keeps its other fields. The service flag, the clock type, the
                // five style models and the model id are copied from the current model, as the
                // apply with the permission already given does.
                AlwaysOnDisplayModel model = EdgeSettingsKt.loadAlwaysOnDisplay(activity);
                model.setServiceEnabled(true);
                model.setClockType(MyApp.currentAodModel.getClockType());
                model.setAnalogModel(MyApp.currentAodModel.getAnalogModel());
                model.setDigitalModel(MyApp.currentAodModel.getDigitalModel());
                model.setEdgeTextModel(MyApp.currentAodModel.getEdgeTextModel());
                model.setPictureTextModel(MyApp.currentAodModel.getPictureTextModel());
                model.setWriteTextModel(MyApp.currentAodModel.getWriteTextModel());
                model.setModelId(MyApp.currentAodModel.getModelId());

                // The model is saved before the label changes, so "applied" only appears once the
                // model is stored.
                EdgeSettingsKt.saveAlwaysOnDisplay(activity, model);
                String toastMsg = getString(R.string.applied_successfully);
                if (!toastShown) {
                    toastShown = true;
                    Toast.makeText(activity, toastMsg, Toast.LENGTH_SHORT).show();
                }
                ((TextView) findViewById(R.id.txtapply)).setText(R.string.applied);
            }
        }
    }

    /**
     * Brings the edit controls in line with the shared model: the size seek bar's progress, then a
     * highlight on the chosen alignment children. It needs edit mode, because sizeSeekBar is null
     * otherwise.
     */
    public final void updateAlignmentSelection() {
        switch (MyApp.currentAodModel.getClockType()) {
            case Analog:
                // Scales map to progress as 100 × scale − 30, so a scale of 0.5 gives 20 and 0.3
                // gives 0. The digital clock uses its textSize directly as the progress.
                this.sizeSeekBar.setProgress((int)((100.0f * MyApp.currentAodModel.getAnalogModel().scale) - 10.0f * 3.0f));
                break;
            case Digital:
                this.sizeSeekBar.setProgress((int)(MyApp.currentAodModel.getDigitalModel().textSize));
                break;
            case Edge:
                this.sizeSeekBar.setProgress((int)((100.0f * MyApp.currentAodModel.getEdgeTextModel().textScale) - 10.0f * 3.0f));
                break;
            case Picture:
                this.sizeSeekBar.setProgress((int)((100.0f * MyApp.currentAodModel.getPictureTextModel().scale) - 10.0f * 3.0f));
                break;
            case WriteText:
                this.sizeSeekBar.setProgress((int)((100.0f * MyApp.currentAodModel.getWriteTextModel().textScale) - 10.0f * 3.0f));
                break;
        }

        // The alignment children at indexes 0 to 2, 4 to 6 and 8 to 10 are first reset to the
        // unselected background, while children 3 and 7 are left as they are. The current choice
        // is then marked below.
        for (int i = 0; i < ((LinearLayout) this.findViewById(R.id.linearalignment)).getChildCount(); i++) {
            View tmpview = ((LinearLayout) this.findViewById(R.id.linearalignment)).getChildAt(i);
            switch (i) {
                case 0:
                case 1:
                case 2:
                case 4:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                    tmpview.setBackground(ViewUtils.getDrawableSafe(this.activity,R.drawable.sort_unsel));
                    break;
            }
        }

        // Children 1 to 3 of the orientation row are reset the same way, whatever the clock type.
        for (int i = 0; i < ((LinearLayout) this.findViewById(R.id.linearalignment_edge)).getChildCount(); i++) {
            if (i == 1 || i == 2 || i == 3) {
                ((LinearLayout) this.findViewById(R.id.linearalignment_edge)).getChildAt(i).setBackground(ViewUtils.getDrawableSafe(this.activity,R.drawable.sort_unsel));
            }
        }

        // For each type, the horizontal choice marks child 0, 1 or 2 and the vertical choice marks
        // child 4, 5 or 6, by the ordinal of the stored value. The analog clock reads
        // horizontalAlign for the first group and verticalAlign for the second.
        switch (MyApp.currentAodModel.getClockType()) {
            case Analog:
                int verticalAlign = ShapeTypeMapper.ordinal(MyApp.currentAodModel.getAnalogModel().horizontalAlign);
                switch (verticalAlign) {
                    case 0:
                        ((LinearLayout) this.findViewById(R.id.linearalignment)).getChildAt(0).setBackground(ViewUtils.getDrawableSafe(this.activity,R.drawable.sort_sel));
                        break;

                    case 1:
                        ((LinearLayout) this.findViewById(R.id.linearalignment)).getChildAt(1).setBackground(ViewUtils.getDrawableSafe(this.activity,R.drawable.sort_sel));
                        break;

                    case 2:
                        ((LinearLayout) this.findViewById(R.id.linearalignment)).getChildAt(2).setBackground(ViewUtils.getDrawableSafe(this.activity,R.drawable.sort_sel));
                        break;
                }
                int horizontalAlign = ShapeTypeMapper.ordinal(MyApp.currentAodModel.getAnalogModel().verticalAlign);
                switch (horizontalAlign) {
                    case 0:
                        ((LinearLayout) this.findViewById(R.id.linearalignment)).getChildAt(4).setBackground(ViewUtils.getDrawableSafe(this.activity,R.drawable.sort_sel));
                        // These returns end the method, so the analog case never runs on into the
                        // digital case.
                        return;
                    case 1:
                        ((LinearLayout) this.findViewById(R.id.linearalignment)).getChildAt(5).setBackground(ViewUtils.getDrawableSafe(this.activity,R.drawable.sort_sel));
                        return;
                    case 2:
                        ((LinearLayout) this.findViewById(R.id.linearalignment)).getChildAt(6).setBackground(ViewUtils.getDrawableSafe(this.activity,R.drawable.sort_sel));
                        return;
                    default:
                        return;
                }
            case Digital:
                verticalAlign = ShapeTypeMapper.ordinal(MyApp.currentAodModel.getDigitalModel().alignment);
                switch (verticalAlign) {
                    case 0:
                        ((LinearLayout) this.findViewById(R.id.linearalignment)).getChildAt(0).setBackground(ViewUtils.getDrawableSafe(this.activity,R.drawable.sort_sel));
                        break;
                    case 1:
                        ((LinearLayout) this.findViewById(R.id.linearalignment)).getChildAt(1).setBackground(ViewUtils.getDrawableSafe(this.activity,R.drawable.sort_sel));
                        break;
                    case 2:
                        ((LinearLayout) this.findViewById(R.id.linearalignment)).getChildAt(2).setBackground(ViewUtils.getDrawableSafe(this.activity,R.drawable.sort_sel));
                        break;
                }
                horizontalAlign = ShapeTypeMapper.ordinal(MyApp.currentAodModel.getDigitalModel().verticalAlignment);
                switch (horizontalAlign) {
                    case 0:
                        ((LinearLayout) this.findViewById(R.id.linearalignment)).getChildAt(4).setBackground(ViewUtils.getDrawableSafe(this.activity,R.drawable.sort_sel));
                        return;
                    case 1:
                        ((LinearLayout) this.findViewById(R.id.linearalignment)).getChildAt(5).setBackground(ViewUtils.getDrawableSafe(this.activity,R.drawable.sort_sel));
                        return;
                    case 2:
                        ((LinearLayout) this.findViewById(R.id.linearalignment)).getChildAt(6).setBackground(ViewUtils.getDrawableSafe(this.activity,R.drawable.sort_sel));
                        return;
                    default:
                        return;
                }
            // The edge clock turns children 4 and 5 into left and right choices and hides child 6,
            // so it offers only two orientations.
            case Edge:
                ((ImageView) ((LinearLayout) this.findViewById(R.id.linearalignment)).getChildAt(4)).setImageDrawable(ViewUtils.getDrawableSafe(this.activity,R.drawable.icoleft));
                ((ImageView) ((LinearLayout) this.findViewById(R.id.linearalignment)).getChildAt(5)).setImageDrawable(ViewUtils.getDrawableSafe(this.activity,R.drawable.icoright));
                ((LinearLayout) this.findViewById(R.id.linearalignment)).getChildAt(6).setVisibility(View.GONE);
                // Orientation ordinal 0 marks child 4 and ordinal 2 marks child 5. Any other
                // ordinal marks neither child and also skips the alignment row.
                verticalAlign = ShapeTypeMapper.ordinal(MyApp.currentAodModel.getEdgeTextModel().orientation);
                int horizontalInt;
                switch (verticalAlign) {
                    case 0:
                        ((LinearLayout) findViewById(R.id.linearalignment)).getChildAt(4).setBackground(ViewUtils.getDrawableSafe(activity, R.drawable.sort_sel));
                        int verticalInt = ShapeTypeMapper.ordinal(MyApp.currentAodModel.getEdgeTextModel().alignment);
                        // The edge alignment runs the other way round: ordinal 0 marks child 2 and
                        // ordinal 2 marks child 0. This matches btnSort, which stores 3 for child
                        // 0 and 1 for child 2.
                        switch (verticalInt) {
                            case 0:
                                ((LinearLayout) findViewById(R.id.linearalignment)).getChildAt(2).setBackground(ViewUtils.getDrawableSafe(activity, R.drawable.sort_sel));
                                break;
                            case 1:
                                ((LinearLayout) findViewById(R.id.linearalignment)).getChildAt(1).setBackground(ViewUtils.getDrawableSafe(activity, R.drawable.sort_sel));
                                break;
                            case 2:
                                ((LinearLayout) findViewById(R.id.linearalignment)).getChildAt(0).setBackground(ViewUtils.getDrawableSafe(activity, R.drawable.sort_sel));
                                break;
                        }
                        return;
                    case 2:
                        ((LinearLayout) findViewById(R.id.linearalignment)).getChildAt(5).setBackground(ViewUtils.getDrawableSafe(activity, R.drawable.sort_sel));
                        horizontalInt = ShapeTypeMapper.ordinal(MyApp.currentAodModel.getEdgeTextModel().alignment);
                        switch (horizontalInt) {
                            case 0:
                                ((LinearLayout) findViewById(R.id.linearalignment)).getChildAt(2).setBackground(ViewUtils.getDrawableSafe(activity, R.drawable.sort_sel));
                                return;
                            case 1:
                                ((LinearLayout) findViewById(R.id.linearalignment)).getChildAt(1).setBackground(ViewUtils.getDrawableSafe(activity, R.drawable.sort_sel));
                                return;
                            case 2:
                                ((LinearLayout) findViewById(R.id.linearalignment)).getChildAt(0).setBackground(ViewUtils.getDrawableSafe(activity, R.drawable.sort_sel));
                                return;
                        }
                }
                return;
            case Picture:
                verticalAlign = ShapeTypeMapper.ordinal(MyApp.currentAodModel.getPictureTextModel().horizontalAlignment);
                switch (verticalAlign) {
                    case 0:
                        ((LinearLayout) findViewById(R.id.linearalignment)).getChildAt(0).setBackground(ViewUtils.getDrawableSafe(activity, R.drawable.sort_sel));
                        break;
                    case 1:
                        ((LinearLayout) findViewById(R.id.linearalignment)).getChildAt(1).setBackground(ViewUtils.getDrawableSafe(activity, R.drawable.sort_sel));
                        break;
                    case 2:
                        ((LinearLayout) findViewById(R.id.linearalignment)).getChildAt(2).setBackground(ViewUtils.getDrawableSafe(activity, R.drawable.sort_sel));
                        break;
                }
                verticalAlign = ShapeTypeMapper.ordinal(MyApp.currentAodModel.getPictureTextModel().verticalAlignment);
                switch (verticalAlign) {
                    case 0:
                        ((LinearLayout) findViewById(R.id.linearalignment)).getChildAt(4).setBackground(ViewUtils.getDrawableSafe(activity, R.drawable.sort_sel));
                        return;
                    case 1:
                        ((LinearLayout) findViewById(R.id.linearalignment)).getChildAt(5).setBackground(ViewUtils.getDrawableSafe(activity, R.drawable.sort_sel));
                        return;
                    case 2:
                        ((LinearLayout) findViewById(R.id.linearalignment)).getChildAt(6).setBackground(ViewUtils.getDrawableSafe(activity, R.drawable.sort_sel));
                        return;
                }
                break;
            case WriteText:
                horizontalAlign = ShapeTypeMapper.ordinal(MyApp.currentAodModel.getWriteTextModel().horizontalAlign);
                switch (horizontalAlign) {
                    case 0:
                        ((LinearLayout) findViewById(R.id.linearalignment)).getChildAt(0).setBackground(ViewUtils.getDrawableSafe(activity, R.drawable.sort_sel));
                        break;
                    case 1:
                        ((LinearLayout) findViewById(R.id.linearalignment)).getChildAt(1).setBackground(ViewUtils.getDrawableSafe(activity, R.drawable.sort_sel));
                        break;
                    case 2:
                        ((LinearLayout) findViewById(R.id.linearalignment)).getChildAt(2).setBackground(ViewUtils.getDrawableSafe(activity, R.drawable.sort_sel));
                        break;
                }
                horizontalAlign = ShapeTypeMapper.ordinal(MyApp.currentAodModel.getWriteTextModel().verticalAlign);
                switch (horizontalAlign) {
                    case 0:
                        ((LinearLayout) findViewById(R.id.linearalignment)).getChildAt(4).setBackground(ViewUtils.getDrawableSafe(activity, R.drawable.sort_sel));
                        break;
                    case 1:
                        ((LinearLayout) findViewById(R.id.linearalignment)).getChildAt(5).setBackground(ViewUtils.getDrawableSafe(activity, R.drawable.sort_sel));
                        break;
                    case 2:
                        ((LinearLayout) findViewById(R.id.linearalignment)).getChildAt(6).setBackground(ViewUtils.getDrawableSafe(activity, R.drawable.sort_sel));
                        break;
                }

                // Write-text orientation ordinals 0 to 2 mark children 1 to 3 of the orientation
                // row.
                horizontalAlign = ShapeTypeMapper.ordinal(MyApp.currentAodModel.getWriteTextModel().orientation);
                switch (horizontalAlign) {
                    case 0:
                        ((LinearLayout) findViewById(R.id.linearalignment_edge)).getChildAt(1).setBackground(ViewUtils.getDrawableSafe(activity, R.drawable.sort_sel));
                        break;
                    case 1:
                        ((LinearLayout) findViewById(R.id.linearalignment_edge)).getChildAt(2).setBackground(ViewUtils.getDrawableSafe(activity, R.drawable.sort_sel));
                        break;
                    case 2:
                        ((LinearLayout) findViewById(R.id.linearalignment_edge)).getChildAt(3).setBackground(ViewUtils.getDrawableSafe(activity, R.drawable.sort_sel));
                        break;
                }
                break;
        }
    }

    /**
     * Handles a tap on an alignment child. The child's index in its row decides a value of 1, 2 or
     * 3, which is stored in the current type's model; then the highlight and the clock are redone.
     * The view is disabled while this runs and enabled again at the end.
     */
    public void btnSort(View view) {
        (view).setEnabled(false);
        // The index counts every child in the row. Indexes 0 to 2 are the horizontal choices and 4
        // to 6 the vertical ones; any other index changes nothing but still marks the screen as
        // changed.
        int clicked = ((LinearLayout) view.getParent()).indexOfChild(view);
        switch (MyApp.currentAodModel.getClockType()) {
            case Analog:
                switch (clicked) {
                    case 0:
                        // Children 0, 1 and 2 store 1, 2 and 3. For example, tapping child 5 on an
                        // analog clock stores verticalAlign 2.
                        MyApp.currentAodModel.getAnalogModel().horizontalAlign = 1;
                        break;
                    case 1:
                        MyApp.currentAodModel.getAnalogModel().horizontalAlign = 2;
                        break;
                    case 2:
                        MyApp.currentAodModel.getAnalogModel().horizontalAlign = 3;
                        break;
                    case 4:
                        MyApp.currentAodModel.getAnalogModel().verticalAlign = 1;
                        break;
                    case 5:
                        MyApp.currentAodModel.getAnalogModel().verticalAlign = 2;
                        break;
                    case 6:
                        MyApp.currentAodModel.getAnalogModel().verticalAlign = 3;
                        break;
                }
                break;
            case Digital:
                switch (clicked) {
                    case 0:
                        MyApp.currentAodModel.getDigitalModel().alignment = 1;
                        break;
                    case 1:
                        MyApp.currentAodModel.getDigitalModel().alignment = 2;
                        break;
                    case 2:
                        MyApp.currentAodModel.getDigitalModel().alignment = 3;
                        break;
                    case 4:
                        MyApp.currentAodModel.getDigitalModel().verticalAlignment = 1;
                        break;
                    case 5:
                        MyApp.currentAodModel.getDigitalModel().verticalAlignment = 2;
                        break;
                    case 6:
                        MyApp.currentAodModel.getDigitalModel().verticalAlignment = 3;
                        break;
                }
                break;
            case Picture:
                switch (clicked) {
                    case 0:
                        MyApp.currentAodModel.getPictureTextModel().horizontalAlignment = 1;
                        break;
                    case 1:
                        MyApp.currentAodModel.getPictureTextModel().horizontalAlignment = 2;
                        break;
                    case 2:
                        MyApp.currentAodModel.getPictureTextModel().horizontalAlignment = 3;
                        break;
                    case 4:
                        MyApp.currentAodModel.getPictureTextModel().verticalAlignment = 1;
                        break;
                    case 5:
                        MyApp.currentAodModel.getPictureTextModel().verticalAlignment = 2;
                        break;
                    case 6:
                        MyApp.currentAodModel.getPictureTextModel().verticalAlignment = 3;
                        break;
                }
                break;
            case WriteText:
                 switch (clicked) {
                     case 0:
                         MyApp.currentAodModel.getWriteTextModel().horizontalAlign = 1;
                         break;
                     case 1:
                         MyApp.currentAodModel.getWriteTextModel().horizontalAlign = 2;
                         break;
                     case 2:
                         MyApp.currentAodModel.getWriteTextModel().horizontalAlign = 3;
                         break;
                     case 4:
                         MyApp.currentAodModel.getWriteTextModel().verticalAlign = 1;
                         break;
                     case 5:
                         MyApp.currentAodModel.getWriteTextModel().verticalAlign = 2;
                         break;
                     case 6:
                         MyApp.currentAodModel.getWriteTextModel().verticalAlign = 3;
                         break;
                 }
                 // the write-text clock keeps the edge text model as it is
                 break;
            // On the edge clock, child 0 stores alignment 3 and child 2 stores 1, the reverse of
            // the other types. Child 4 stores orientation 1 and child 5 stores orientation 3.
            case Edge:
                switch (clicked) {
                    case 0:
                        MyApp.currentAodModel.getEdgeTextModel().alignment = 3;
                        break;
                    case 1:
                        MyApp.currentAodModel.getEdgeTextModel().alignment = 2;
                        break;
                    case 2:
                        MyApp.currentAodModel.getEdgeTextModel().alignment = 1;
                        break;
                    case 4:
                        MyApp.currentAodModel.getEdgeTextModel().orientation = 1;
                        break;
                    case 5:
                        MyApp.currentAodModel.getEdgeTextModel().orientation = 3;
                        break;
                }
                break;
        }
        // The highlight is redrawn from the value just written, and then only the clock of the
        // current type is rebuilt; a Hybrid clock is not rebuilt here.
        updateAlignmentSelection();
        switch (MyApp.currentAodModel.getClockType()) {
            case Analog:
                showAnalogClock();
                break;
            case Digital:
                showDigitalClock();
                break;
            case Edge:
                showEdgeClock();
                break;
            case Picture:
                showPictureClock();
                break;
            case WriteText:
                showWriteTextClock();
                break;
        }
        // After the first change, txtdone becomes visible.
        hasChanges = true;
        findViewById(R.id.txtdone).setVisibility(View.VISIBLE);
        view.setEnabled(true);
    }

    /**
     * Handles the orientation row of the write-text clock: children 1 to 3 store orientations 1 to
     * 3, and showWriteTextClock then picks its builder, with orientation 2 using the full one. For
     * other types the method only redraws the highlight and marks the screen as changed.
     */
    public void btnSortEdge(View view) {
        (view).setEnabled(false);
        int clicked = ((LinearLayout) view.getParent()).indexOfChild(view);

        if (MyApp.currentAodModel.getClockType()== ClockType.WriteText){
            switch (clicked) {
                case 1:
                    MyApp.currentAodModel.getWriteTextModel().orientation = 1;
                    break;
                case 2:
                    MyApp.currentAodModel.getWriteTextModel().orientation = 2;
                    break;
                case 3:
                    MyApp.currentAodModel.getWriteTextModel().orientation = 3;
                    break;
            }
        }
        updateAlignmentSelection();
        if (MyApp.currentAodModel.getClockType()== ClockType.WriteText){
            showWriteTextClock();
        }
        hasChanges = true;
        findViewById(R.id.txtdone).setVisibility(View.VISIBLE);
        view.setEnabled(true);
    }

    /**
     * Only plain preview closes on back, with result 1001 and no transition. In edit mode, and
     * when no preview extra was given, the method returns without calling super, so back does
     * nothing.
     */
    @Override
    public final void onBackPressed() {
        if (previewMode && !editedMode) {
            setResult(1001);
            finish();
            overridePendingTransition(0,0);
            return;
        }
    }

    /**
     * One message dialog at a time (apply's "applied" message).
     */
    public final void showMessageDialog(String message) {
        // A second call while the dialog is up is ignored.
        if (!isDialogShowing) {
            isDialogShowing = true;
            new GalleryPresenter(this, message, new ActivityResultDismissListener(this, 2));
        }
    }

    /**
     * Closes with result 1001 (after a delete), so the caller reloads its clocks.
     */
    public final void finishWithResult() {
        setResult(1001);
        finish();
        overridePendingTransition(0, 0);
    }
}
