package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.airbnb.lottie.LottieAnimationView;
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.EdgeSettingsActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.SettingsAlwaysOnDisplayActivity;
import com.jalnetor.edgealwaysdisplayproject.Models.EdgeSettings;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity;
import com.jalnetor.edgealwaysdisplayproject.utils.ClockType;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;
import com.jalnetor.edgealwaysdisplayproject.utils.ServiceEventType;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;


import java.util.Locale;

/**
 * One listener class for several screens, chosen by listenerType. 0 is
 * ClockPreviewAlignmentActivity, 1 is DetailEmojisActivity, 2 is ColorPickerDialog, 3 is
 * EdgeSettingsActivity, and any other value is SettingsAlwaysOnDisplayActivity. A mismatched
 * target throws ClassCastException on the first event.
 */
public final class SeekBarChangeHandler implements SeekBar.OnSeekBarChangeListener {
    public final int listenerType;
    public final Object target;

    public SeekBarChangeHandler(Object obj, int listenerType) {
        this.listenerType = listenerType;
        this.target = obj;
    }

    private final void ignoreStart(SeekBar seekBar) {
    }

    private final void ignoreStop(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Object obj = this.target;
        switch (this.listenerType) {
            case 0:
                ClockPreviewAlignmentActivity clockPreviewAlignmentActivity = (ClockPreviewAlignmentActivity) obj;
                // Scales are stored as (progress + 30) / 100.
                switch (MyApp.currentAodModel.getClockType().ordinal()) {
                    case 0:
                        // For example, progress 0 gives 0.3 and progress 70 gives 1.0.
                        MyApp.currentAodModel.getAnalogModel().scale = (seekBar.getProgress() + 30) / 100.0f;
                        ConstraintLayout analogLayout = (ConstraintLayout) clockPreviewAlignmentActivity.findViewById(2131362395);
                        EdgeSettingsKt.buildAnalogView(clockPreviewAlignmentActivity.activity, analogLayout, MyApp.currentAodModel);
                        break;
                    case 1:
                        // The digital clock stores the raw progress as its text size, not as a
                        // scale.
                        MyApp.currentAodModel.getDigitalModel().textSize = seekBar.getProgress();
                        clockPreviewAlignmentActivity.showDigitalClock();
                        break;
                    case 2:
                        MyApp.currentAodModel.getEdgeTextModel().textScale = (seekBar.getProgress() + 30) / 100.0f;
                        ConstraintLayout edgeTextLayout = (ConstraintLayout) clockPreviewAlignmentActivity.findViewById(2131362395);
                        EdgeSettingsKt.buildEdgeTextView(clockPreviewAlignmentActivity.activity, edgeTextLayout, MyApp.currentAodModel);
                        break;
                    // Ordinal 3 and any unlisted type ignore this bar.
                    case 4:
                        MyApp.currentAodModel.getPictureTextModel().scale = (seekBar.getProgress() + 30) / 100.0f;
                        clockPreviewAlignmentActivity.showPictureClock();
                        break;
                    case 5:
                        MyApp.currentAodModel.getWriteTextModel().textScale = (seekBar.getProgress() + 30) / 100.0f;
                        clockPreviewAlignmentActivity.showWriteTextClock();
                        break;
                }
                break;
            case 1:
                // The gap is saved and the preview redrawn on every step of the drag, not only on
                // release.
                MyApp.currentEdgeModel.setGap(seekBar.getProgress());
                ((DetailEmojisActivity) obj).saveAndRefresh();
                break;
            /* Kind 2 is colorpicker's (jaredrummler) own transparency listener, copied inline; nothing builds it.
            case 2:
                ColorPickerDialog colorPickerDialog = (ColorPickerDialog) obj;
                // Progress runs 0 to 255 as transparency. For example, 128 shows "50%".
                // Locale.ENGLISH keeps the digits ASCII.
                colorPickerDialog.percentText.setText(String.format(Locale.ENGLISH, "%d%%", Integer.valueOf((int) ((progress * 100.0d) / 255.0d))));
                // The scale is inverted, so progress 0 is fully opaque.
                int alpha = 255 - progress;
                int index = 0;
                // Apply the new alpha to every palette color and shade.
                ColorPickerAdapter colorPickerAdapter;
                // Only the alpha is replaced and RGB is kept, so repeated moves overwrite each
                // other instead of compounding.
                while (true) {
                    colorPickerAdapter = colorPickerDialog.adapter;
                    if (index >= colorPickerAdapter.colors.length) {
                        break;
                    }
                    int paletteColor = colorPickerAdapter.colors[index];
                    int red = Color.red(paletteColor);
                    int green = Color.green(paletteColor);
                    int blue = Color.blue(paletteColor);
                    colorPickerAdapter.colors[index] = Color.argb(alpha, red, green, blue);
                    index++;
                }
                colorPickerAdapter.notifyDataSetChanged();
                for (int childIndex = 0; childIndex < colorPickerDialog.shadesLayout.getChildCount(); childIndex++) {
                    FrameLayout frameLayout = (FrameLayout) colorPickerDialog.shadesLayout.getChildAt(childIndex);
                    ColorPanelView colorPanelView = (ColorPanelView) frameLayout.findViewById(R.id.cpv_color_panel_view);
                    ImageView imageView = (ImageView) frameLayout.findViewById(R.id.cpv_color_image_view);
                    // On the first move the panel's original border is saved in the frame tag, so
                    // it can be restored once alpha goes back above 165.
                    if (frameLayout.getTag() == null) {
                        frameLayout.setTag(Integer.valueOf(colorPanelView.getBorderColor()));
                    }
                    int color = colorPanelView.getColor();
                    int argb = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
                    // At alpha 165 or below (progress 90 and up), the border takes the shade's
                    // colour forced opaque, so a faint shade keeps a visible outline.
                    if (alpha <= 165) {
                        colorPanelView.setBorderColor(argb | ViewCompat.MEASURED_STATE_MASK);
                    } else {
                        colorPanelView.setBorderColor(((Integer) frameLayout.getTag()).intValue());
                    }
                    // Only panels tagged true get this tint. It is black when the shade is
                    // translucent or light (luminance 0.65 or more), otherwise white.
                    if (colorPanelView.getTag() != null && ((Boolean) colorPanelView.getTag()).booleanValue()) {
                        if (alpha <= 165) {
                            imageView.setColorFilter(ViewCompat.MEASURED_STATE_MASK, PorterDuff.Mode.SRC_IN);
                        } else if (ColorUtils.calculateLuminance(argb) >= 0.65d) {
                            imageView.setColorFilter(ViewCompat.MEASURED_STATE_MASK, PorterDuff.Mode.SRC_IN);
                        } else {
                            imageView.setColorFilter(-1, PorterDuff.Mode.SRC_IN);
                        }
                    }
                    colorPanelView.setColor(argb);
                }
                // The dialog's current colour keeps its RGB and takes the new alpha.
                int currentColor = colorPickerDialog.color;
                colorPickerDialog.color = Color.argb(alpha, Color.red(currentColor), Color.green(currentColor), Color.blue(currentColor));
                break;
            */
            case 3:
                EdgeSettingsActivity edgeSettingsActivity = (EdgeSettingsActivity) obj;
                // Settings are loaded, changed and saved on every step. The label reads like "42
                // %".
                EdgeSettings edgeSettings = EdgeSettingsKt.loadChargingModel(edgeSettingsActivity);
                edgeSettings.setProgress(seekBar.getProgress());
                TextView textView = edgeSettingsActivity.progressLabel;
                if (textView != null) {
                    String progressText = String.valueOf(seekBar.getProgress()) + " %";
                    textView.setText(progressText);
                }
                EdgeSettingsKt.saveChargingModel(edgeSettingsActivity, edgeSettings);
                break;
            default:
                break;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        ClockPreviewAlignmentActivity clockPreviewAlignmentActivity;
        switch (this.listenerType) {
            case 0:
                // The picture animation pauses while dragging and resumes on release. The help
                // text is shown here and not hidden again by this class.
                if (MyApp.currentAodModel.getClockType() == ClockType.Picture) {
                    clockPreviewAlignmentActivity = (ClockPreviewAlignmentActivity) this.target;
                    LottieAnimationView lottieAnimationView = clockPreviewAlignmentActivity.animationView;
                    lottieAnimationView.pauseAnimation();
                } else {
                    clockPreviewAlignmentActivity = (ClockPreviewAlignmentActivity) this.target;
                }
                clockPreviewAlignmentActivity.findViewById(R.id.txt_help).setVisibility(View.VISIBLE);
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            default:
                // ViewUtils receives the flag before it is cleared, so only the first touch after
                // it was set sees true.
                BaseActivity settingsActivity = (SettingsAlwaysOnDisplayActivity) this.target;
                ViewUtils.logButtonClick(settingsActivity.isInitialized);
                settingsActivity.isInitialized = false;
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.listenerType) {
            case 0:
                if (MyApp.currentAodModel.getClockType() == ClockType.Picture) {
                    ((ClockPreviewAlignmentActivity) this.target).animationView.resumeAnimation();
                }
                ((ClockPreviewAlignmentActivity) this.target).hasChanges = true;
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                EdgeSettingsActivity edgeSettingsActivity = (EdgeSettingsActivity) this.target;
                // Settings were already saved during the drag. Release pushes them to the
                // wallpaper, the overlay and the main service.
                EdgeSettingsKt.setWallpaperUpdate(edgeSettingsActivity);
                EdgeSettingsKt.setOverlayUpdate(edgeSettingsActivity);
                Intent putExtra = new Intent("mainServiceupdate").putExtra("data", ServiceEventType.ChangeInSettingsValues);
                LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(edgeSettingsActivity);
                localBroadcastManager.sendBroadcast(putExtra);
                LocalBroadcastManager.getInstance(edgeSettingsActivity).sendBroadcast(new Intent("WallpaperUpdate"));
                return;
            default:
                SettingsAlwaysOnDisplayActivity settingsActivity = (SettingsAlwaysOnDisplayActivity) this.target;
                // Brightness is (progress + 1) / 10, so progress 0 gives 0.1 and 9 gives 1.0, and
                // it never reaches 0. It is saved only on release.
                settingsActivity.getDisplayModel().setBrightness((seekBar.getProgress() + 1) / 10.0f);
                EdgeSettingsKt.saveAlwaysOnDisplay(settingsActivity.self, settingsActivity.getDisplayModel());
                return;
        }
    }
}
