/*
 * Handles the clock editor's buttons through a single onClick, where type picks one of twelve
 * branches: 0 through 10, plus a default for any other value. The branches open the alignment
 * preview, restore the backup and leave, switch between 12- and 24-hour format, and open a solid
 * or gradient color picker that reports back through ColorPickListener. Others toggle the date or
 * seconds display for the current clock type, close panels, or switch between gradient and plain
 * color modes. Most branches change the shared MyApp.currentAodModel and then have the activity
 * rebuild or refresh its views from it. Because of this, the model must be updated before the
 * refresh calls that read it.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ColorListAdapter;
import adapter.GradientListAdapter;

import app.background.DigitalClockView;
import enums.ColorType;
import enums.GradientType;
import enums.PickerMode;
import kotlin.jvm.internal.Intrinsics;
import model.GradientDetails;
import app.colorpicker.ColorPickerLauncher;

import com.jalnetor.edgealwaysdisplayproject.CustomViews.AnalogLiveClock;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.ClockType;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Objects;

/**
 * One click listener for the clock editor, with type picking the handler. Most handlers pass
 * isInitialized to ViewUtils.logButtonClick and then clear it, so later clicks pass false until
 * something sets the flag again. The clicked view is disabled while the handler runs and
 * re-enabled at its end.
 */
public final class ClockEditClickListener implements View.OnClickListener {
    // Selects which of the merged click handlers this instance performs.
    public final int type;
    /**
     * Activity whose views, launchers and flags each branch reads and writes. A null value makes
     * the checkNotNullParameter at the top of every branch throw.
     */
    public final ClockEditActivity activity;

    /**
     * The same activity can be given many listeners, one per button, each with its own type.
     */
    public ClockEditClickListener(ClockEditActivity clockEditActivity, int i) {
        this.type = i;
        this.activity = clockEditActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                int mode = ClockEditActivity.DEFAULT_MODE;
                ClockEditActivity clockEditActivity = this.activity;
                Intrinsics.checkNotNullParameter(clockEditActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                // The flag's value is logged before it is cleared, so only the first logged click
                // after the flag is set passes true.
                ViewUtils.logButtonClick(clockEditActivity.isInitialized);
                clockEditActivity.isInitialized = false;
                // launch returns right after starting the alignment screen, so the view is enabled
                // again without waiting for the result.
                view.setEnabled(false);
                Intent intent = new Intent(clockEditActivity, ClockPreviewAlignmentActivity.class);
                // Both extras are set to true. The result comes back to the callback that
                // pictureLauncher was registered with, not to this listener.
                intent.putExtra("ispreview", true);
                intent.putExtra("isedited", true);
                clockEditActivity.pictureLauncher.launch(intent);
                view.setEnabled(true);
                return;
            }
            case 1: {
                int mode = ClockEditActivity.DEFAULT_MODE;
                ClockEditActivity clockEditActivity = this.activity;
                Intrinsics.checkNotNullParameter(clockEditActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                ViewUtils.logButtonClick(clockEditActivity.isInitialized);
                clockEditActivity.isInitialized = false;
                view.setEnabled(false);
                // Type 1 builds the same intent with the same extras as type 0.
                Intent intent = new Intent(clockEditActivity, ClockPreviewAlignmentActivity.class);
                intent.putExtra("ispreview", true);
                intent.putExtra("isedited", true);
                clockEditActivity.pictureLauncher.launch(intent);
                view.setEnabled(true);
                return;
            }
            case 2: {
                int mode = ClockEditActivity.DEFAULT_MODE;
                ClockEditActivity clockEditActivity = this.activity;
                Intrinsics.checkNotNullParameter(clockEditActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                // This branch does not log the click and leaves isInitialized as it is.
                view.setEnabled(false);
                // The backup is restored before finish, so the model is reverted while the
                // activity is still alive.
                clockEditActivity.restoreFromBackup();
                clockEditActivity.finish();
                view.setEnabled(true);
                return;
            }
            case 3: {
                int mode = ClockEditActivity.DEFAULT_MODE;
                ClockEditActivity clockEditActivity = this.activity;
                Intrinsics.checkNotNullParameter(clockEditActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                ViewUtils.logButtonClick(clockEditActivity.isInitialized);
                clockEditActivity.isInitialized = false;
                view.setEnabled(false);
                // The model is changed first, because updateArrowBackgrounds and
                // refreshClockLayout both run after it and see the new 12-hour setting.
                MyApp.currentAodModel.setIs24hours(false);
                clockEditActivity.updateArrowBackgrounds();
                clockEditActivity.refreshClockLayout();
                view.setEnabled(true);
                return;
            }
            case 4: {
                int mode = ClockEditActivity.DEFAULT_MODE;
                ClockEditActivity clockEditActivity = this.activity;
                Intrinsics.checkNotNullParameter(clockEditActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                ViewUtils.logButtonClick(clockEditActivity.isInitialized);
                clockEditActivity.isInitialized = false;
                view.setEnabled(false);
                // Same order as the 12-hour branch, with the flag set to true.
                MyApp.currentAodModel.setIs24hours(true);
                clockEditActivity.updateArrowBackgrounds();
                clockEditActivity.refreshClockLayout();
                view.setEnabled(true);
                return;
            }
            case 5: {
                int mode = ClockEditActivity.DEFAULT_MODE;
                ClockEditActivity clockEditActivity = this.activity;
                Intrinsics.checkNotNullParameter(clockEditActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                ViewUtils.logButtonClick(clockEditActivity.isInitialized);
                clockEditActivity.isInitialized = false;
                view.setEnabled(false);
                // The whole picker setup is wrapped, so any exception only prints its message and
                // the view is still enabled again afterwards.
                try {
                    // Records on the activity which picker is open: 1 for this solid picker and 2
                    // for the gradient branch.
                    clockEditActivity.pickerMode = 1;
                    ColorPickerLauncher colorPickerLauncher = new ColorPickerLauncher(clockEditActivity);
                    colorPickerLauncher.pickerMode = PickerMode.ACTIVITY;
                    // PLAIN style opens the picker on solid colors, while the gradient branch uses
                    // GRADIENT together with preset gradient details.
                    colorPickerLauncher.pickerStyle = ColorType.PLAIN;
                    // selectedIndex receives a parsed color value (white here), not a list
                    // position.
                    colorPickerLauncher.selectedIndex = Color.parseColor("#ffffff");
                    // -1 is given as the gradient index here, as it is in the gradient branch.
                    colorPickerLauncher.gradientIndex = -1;
                    // Every label comes from string resources. checkNotNullExpressionValue throws
                    // if getString returns null.
                    String string = clockEditActivity.getString(R.string.select_clock_color);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    colorPickerLauncher.titleText = string;
                    String string2 = clockEditActivity.getString(R.string.select_color_message);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    colorPickerLauncher.hintText = string2;
                    String string3 = clockEditActivity.getString(R.string.cancel);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    colorPickerLauncher.cancelText = string3;
                    String string4 = clockEditActivity.getString(R.string.ok);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    colorPickerLauncher.okText = string4;
                    String string5 = clockEditActivity.getString(R.string.gradient);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    colorPickerLauncher.gradientLabel = string5;
                    String string6 = clockEditActivity.getString(R.string.solid);
                    Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                    colorPickerLauncher.solidLabel = string6;
                    String string7 = clockEditActivity.getString(R.string.linear_gradient);
                    Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                    colorPickerLauncher.linearLabel = string7;
                    String string8 = clockEditActivity.getString(R.string.radial_gradient);
                    Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                    colorPickerLauncher.radialLabel = string8;
                    String string9 = clockEditActivity.getString(R.string.sweep_gradient);
                    Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                    colorPickerLauncher.sweepLabel = string9;
                    String string10 = clockEditActivity.getString(R.string.npc_agreement_third_item);
                    Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
                    colorPickerLauncher.stopsLabel = string10;
                    // The solid picker reports through dialogListener with a ColorPickListener of
                    // type 3. The gradient branch uses gradientListener with type 0.
                    colorPickerLauncher.dialogListener = new ColorPickListener(clockEditActivity, 3);
                    colorPickerLauncher.show();
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
                view.setEnabled(true);
                return;
            }
            case 6: {
                int mode = ClockEditActivity.DEFAULT_MODE;
                ClockEditActivity clockEditActivity = this.activity;
                Intrinsics.checkNotNullParameter(clockEditActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                ViewUtils.logButtonClick(clockEditActivity.isInitialized);
                clockEditActivity.isInitialized = false;
                view.setEnabled(false);
                // Unlike the solid branch, this setup has no try block, so an exception here goes
                // out of onClick before the view is enabled again.
                clockEditActivity.pickerMode = 2;
                // Three preset stops, yellow then orange then red, form the starting gradient.
                ArrayList arrayList = new ArrayList();
                arrayList.add(Integer.valueOf(Color.parseColor("#FFFF00")));
                arrayList.add(Integer.valueOf(Color.parseColor("#FF7F00")));
                arrayList.add(Integer.valueOf(Color.parseColor("#FF0000")));
                ColorPickerLauncher colorPickerLauncher2 = new ColorPickerLauncher(clockEditActivity);
                colorPickerLauncher2.pickerMode = PickerMode.ACTIVITY;
                // The picker starts with the linear gradient built from the three stops above, and
                // the same LINEAR type is also set on gradientType below.
                colorPickerLauncher2.gradientDetails = new GradientDetails(arrayList, GradientType.LINEAR, 1);
                colorPickerLauncher2.pickerStyle = ColorType.GRADIENT;
                colorPickerLauncher2.gradientType = GradientType.LINEAR;
                colorPickerLauncher2.gradientIndex = -1;
                String string11 = clockEditActivity.getString(R.string.select_clock_color);
                Intrinsics.checkNotNullExpressionValue(string11, "getString(...)");
                colorPickerLauncher2.titleText = string11;
                String string12 = clockEditActivity.getString(R.string.select_color_message);
                Intrinsics.checkNotNullExpressionValue(string12, "getString(...)");
                colorPickerLauncher2.hintText = string12;
                String string13 = clockEditActivity.getString(R.string.cancel);
                Intrinsics.checkNotNullExpressionValue(string13, "getString(...)");
                colorPickerLauncher2.cancelText = string13;
                String string14 = clockEditActivity.getString(R.string.ok);
                Intrinsics.checkNotNullExpressionValue(string14, "getString(...)");
                colorPickerLauncher2.okText = string14;
                String string15 = clockEditActivity.getString(R.string.gradient);
                Intrinsics.checkNotNullExpressionValue(string15, "getString(...)");
                colorPickerLauncher2.gradientLabel = string15;
                String string16 = clockEditActivity.getString(R.string.solid);
                Intrinsics.checkNotNullExpressionValue(string16, "getString(...)");
                colorPickerLauncher2.solidLabel = string16;
                String string17 = clockEditActivity.getString(R.string.linear_gradient);
                Intrinsics.checkNotNullExpressionValue(string17, "getString(...)");
                colorPickerLauncher2.linearLabel = string17;
                String string18 = clockEditActivity.getString(R.string.radial_gradient);
                Intrinsics.checkNotNullExpressionValue(string18, "getString(...)");
                colorPickerLauncher2.radialLabel = string18;
                String string19 = clockEditActivity.getString(R.string.sweep_gradient);
                Intrinsics.checkNotNullExpressionValue(string19, "getString(...)");
                colorPickerLauncher2.sweepLabel = string19;
                String string20 = clockEditActivity.getString(R.string.npc_agreement_third_item);
                Intrinsics.checkNotNullExpressionValue(string20, "getString(...)");
                colorPickerLauncher2.stopsLabel = string20;
                // The result is delivered through gradientListener instead of dialogListener.
                colorPickerLauncher2.gradientListener = new ColorPickListener(clockEditActivity, 0);
                colorPickerLauncher2.show();
                view.setEnabled(true);
                return;
            }
            case 7: {
                int mode = ClockEditActivity.DEFAULT_MODE;
                ClockEditActivity clockEditActivity = this.activity;
                Intrinsics.checkNotNullParameter(clockEditActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                ViewUtils.logButtonClick(clockEditActivity.isInitialized);
                clockEditActivity.isInitialized = false;
                view.setEnabled(false);
                // Panels are closed before the toggle, whatever the clock type is.
                clockEditActivity.closePanels();
                ClockType clockType = MyApp.currentAodModel.getClockType();
                // A null clock type gives -1, which matches no branch. In that case only
                // updatePreviewControls and the re-enable run.
                int index = clockType == null ? -1 : ClockTypeSwitchMap.$SwitchMap$com$jalnetor$edgealwaysdisplayproject$utils$ClockType[clockType.ordinal()];
                if (index == 1) {
                    // Each branch flips its flag in place and then copies the new value into
                    // showSwitch when the switch exists. Branch 4 flips showSeconds instead of
                    // showDate.
                    MyApp.currentAodModel.getAnalogModel().showDate = !MyApp.currentAodModel.getAnalogModel().showDate;
                    SwitchCompat switchCompat = clockEditActivity.showSwitch;
                    if (switchCompat != null) {
                        switchCompat.setChecked(MyApp.currentAodModel.getAnalogModel().showDate);
                    }
                    // The analog view must exist, because checkNotNull throws if it is null. The
                    // view is given the model and invalidated, and then the whole analog clock is
                    // rebuilt.
                    AnalogLiveClock analogLiveClock = clockEditActivity.analogClockView;
                    Intrinsics.checkNotNull(analogLiveClock);
                    analogLiveClock.model = MyApp.currentAodModel;
                    analogLiveClock.invalidate();
                    clockEditActivity.buildAnalogClock();
                } else if (index == 2) {
                    MyApp.currentAodModel.getDigitalModel().showDate = !MyApp.currentAodModel.getDigitalModel().showDate;
                    SwitchCompat switchCompat2 = clockEditActivity.showSwitch;
                    if (switchCompat2 != null) {
                        switchCompat2.setChecked(MyApp.currentAodModel.getDigitalModel().showDate);
                    }
                    // The digital branch only hands the model to the existing view and does not
                    // call a build method. The view must be non-null.
                    DigitalClockView digitalClockView = clockEditActivity.digitalClockView;
                    Intrinsics.checkNotNull(digitalClockView);
                    digitalClockView.setModel(MyApp.currentAodModel);
                } else if (index == 3) {
                    MyApp.currentAodModel.getWriteTextModel().showDate = !MyApp.currentAodModel.getWriteTextModel().showDate;
                    SwitchCompat switchCompat3 = clockEditActivity.showSwitch;
                    if (switchCompat3 != null) {
                        switchCompat3.setChecked(MyApp.currentAodModel.getWriteTextModel().showDate);
                    }
                    clockEditActivity.buildWriteTextClock();
                } else if (index == 4) {
                    MyApp.currentAodModel.getEdgeTextModel().showSeconds = !MyApp.currentAodModel.getEdgeTextModel().showSeconds;
                    SwitchCompat switchCompat4 = clockEditActivity.showSwitch;
                    if (switchCompat4 != null) {
                        switchCompat4.setChecked(MyApp.currentAodModel.getEdgeTextModel().showSeconds);
                    }
                    clockEditActivity.buildEdgeTextClock();
                } else if (index == 5) {
                    MyApp.currentAodModel.getPictureTextModel().showDate = !MyApp.currentAodModel.getPictureTextModel().showDate;
                    SwitchCompat switchCompat5 = clockEditActivity.showSwitch;
                    if (switchCompat5 != null) {
                        switchCompat5.setChecked(MyApp.currentAodModel.getPictureTextModel().showDate);
                    }
                    clockEditActivity.buildPictureTextClock();
                }
                // This runs for every index, including one that matched no branch.
                clockEditActivity.updatePreviewControls();
                view.setEnabled(true);
                return;
            }
            case 8: {
                int mode = ClockEditActivity.DEFAULT_MODE;
                ClockEditActivity clockEditActivity = this.activity;
                Intrinsics.checkNotNullParameter(clockEditActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                ViewUtils.logButtonClick(clockEditActivity.isInitialized);
                clockEditActivity.isInitialized = false;
                view.setEnabled(false);
                // Closes panels after logging and clearing isInitialized.
                clockEditActivity.closePanels();
                view.setEnabled(true);
                return;
            }
            case 9: {
                int mode = ClockEditActivity.DEFAULT_MODE;
                ClockEditActivity clockEditActivity = this.activity;
                Intrinsics.checkNotNullParameter(clockEditActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                view.setEnabled(false);
                // Same as type 8, but it does not log the click or touch isInitialized.
                clockEditActivity.closePanels();
                view.setEnabled(true);
                return;
            }
            case 10: {
                int mode = ClockEditActivity.DEFAULT_MODE;
                ClockEditActivity clockEditActivity = this.activity;
                Intrinsics.checkNotNullParameter(clockEditActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "v");
                ViewUtils.logButtonClick(clockEditActivity.isInitialized);
                clockEditActivity.isInitialized = false;
                view.setEnabled(false);
                // Gradient mode is set on the model before the color is applied.
                MyApp.currentAodModel.setGradient(true);
                ClockType clockType2 = MyApp.currentAodModel.getClockType();
                // Each of the five mapped clock types calls applyColorSelection(0). A null or
                // unmapped type skips it, and the rest of the branch still runs.
                switch (clockType2 != null ? ClockTypeSwitchMap.$SwitchMap$com$jalnetor$edgealwaysdisplayproject$utils$ClockType[clockType2.ordinal()] : -1) {
                    case 1:
                        clockEditActivity.applyColorSelection(0);
                        break;
                    case 2:
                        clockEditActivity.applyColorSelection(0);
                        break;
                    case 3:
                        clockEditActivity.applyColorSelection(0);
                        break;
                    case 4:
                        clockEditActivity.applyColorSelection(0);
                        break;
                    case 5:
                        clockEditActivity.applyColorSelection(0);
                        break;
                }
                // false selects gradient mode in the activity, while the plain-color branch passes
                // true.
                clockEditActivity.setModeSelected(false);
                clockEditActivity.closePanels();
                clockEditActivity.closePanels();
                RecyclerView recyclerView = clockEditActivity.gradientColorRecycler;
                RecyclerView.Adapter adapter = null;
                // The gradient list may be missing or have no adapter yet. In either case the
                // selection reset is skipped.
                if ((recyclerView != null ? recyclerView.getAdapter() : null) != null) {
                    RecyclerView recyclerView2 = clockEditActivity.gradientColorRecycler;
                    if (recyclerView2 != null) {
                        adapter = recyclerView2.getAdapter();
                    }
                    Objects.requireNonNull(adapter);
                    ((GradientListAdapter) adapter).setSelectedPosition(0);
                }
                view.setEnabled(true);
                return;
            }
            default: {
                int mode = ClockEditActivity.DEFAULT_MODE;
                ClockEditActivity clockEditActivity = this.activity;
                Intrinsics.checkNotNullParameter(clockEditActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "v");
                ViewUtils.logButtonClick(clockEditActivity.isInitialized);
                clockEditActivity.isInitialized = false;
                view.setEnabled(false);
                // Plain mode applies the color at position 0 for any clock type, with no switch on
                // the type.
                MyApp.currentAodModel.setGradient(false);
                clockEditActivity.applyColorSelection(0);
                clockEditActivity.setModeSelected(true);
                RecyclerView recyclerView3 = clockEditActivity.plainColorRecycler;
                // Unlike the gradient list, the plain list must exist: checkNotNull throws if it
                // is null. Only its adapter may be missing.
                Intrinsics.checkNotNull(recyclerView3);
                if (recyclerView3.getAdapter() != null) {
                    RecyclerView recyclerView4 = clockEditActivity.plainColorRecycler;
                    Intrinsics.checkNotNull(recyclerView4);
                    // The adapter is cast to ColorListAdapter and its selection is moved to the
                    // first entry, to match the color just applied.
                    ColorListAdapter colorListAdapter = (ColorListAdapter) recyclerView4.getAdapter();
                    Intrinsics.checkNotNull(colorListAdapter);
                    colorListAdapter.setSelectedPosition(0);
                }
                view.setEnabled(true);
                return;
            }
        }
    }
}
