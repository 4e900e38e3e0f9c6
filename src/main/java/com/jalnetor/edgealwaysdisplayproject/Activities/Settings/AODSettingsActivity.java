/*
 * Edits the always-on display settings: the close gesture, two charging toggles, the main service
 * switch and brightness. onCreate loads the model once, shows its values in the controls and sends
 * every click to onClick, which changes that same model. Turning the service on needs overlay
 * permission. Without it, onClick opens the system permission screen and sets
 * overlayPermissionState, and onResume completes the toggle when the user returns. toastShown lets
 * only one TimedMessage show at a time, and hidingToast clears it.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities.Settings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.R;

import messages.TimedMessage;

import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;
import com.jalnetor.edgealwaysdisplayproject.utils.GestureType;

import app.ads.AdManager;

import databinding.SettingsBinding;

import listeners.BrightnessChangeListener;

/**
 * Settings screen for the always-on display; every change is written back through
 * EdgeSettingsKt.saveAlwaysOnDisplay immediately.
 */
public class AODSettingsActivity extends BaseActivity implements View.OnClickListener {

    public AlwaysOnDisplayModel model;
    public AODSettingsActivity selfRef;
    public int overlayPermissionState = 0; // 0 = none, 1 = checking
    public SettingsBinding binding = null;

    /**
     * True while the service message is showing; it blocks a second message until the hidingToast
     * callback resets it.
     */
    public boolean toastShown = false;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.closesettingsbtn) {
            finish();
        } else if (view.getId() == R.id.longpressradio) {
            view.setEnabled(false);
            model.setGestureMode(GestureType.SingleTap);
            updateGestureRadios();
            EdgeSettingsKt.saveAlwaysOnDisplay(selfRef, model);
            view.setEnabled(true);
        } else if (view.getId() == R.id.swipeferadio) {
            view.setEnabled(false);
            model.setGestureMode(GestureType.DoubleTap);
            updateGestureRadios();
            EdgeSettingsKt.saveAlwaysOnDisplay(selfRef, model);
            view.setEnabled(true);
        } else if (view.getId() == R.id.swipeleftradio) {
            view.setEnabled(false);
            model.setGestureMode(GestureType.Fling);
            updateGestureRadios();
            EdgeSettingsKt.saveAlwaysOnDisplay(selfRef, model);
            view.setEnabled(true);
        } else if (view.getId() == R.id.oncharegswitch) {
            view.setEnabled(false);
            // This toggles from the model's value, not the switch state, so the two stay in step
            // only because onCreate starts them equal.
            model.setPhoneOnCharge(!model.isPhoneOnCharge());
            EdgeSettingsKt.saveAlwaysOnDisplay(selfRef, model);
            view.setEnabled(true);

        } else if (view.getId() == R.id.belowchargeswitch) {
            view.setEnabled(false);
            model.setBelowCharge(!model.isBelowCharge());
            EdgeSettingsKt.saveAlwaysOnDisplay(selfRef, model);
            view.setEnabled(true);

        } else if (view.getId() == R.id.mainaodswitch) {
            view.setEnabled(false);
            // The toggle happens only with overlay permission; the message and
            // startMainServiceIfNeeded follow only when the new state is enabled, so turning the
            // service off just saves.
            if (Settings.canDrawOverlays(selfRef)) {
                model.setServiceEnabled(!model.isServiceEnabled());
                EdgeSettingsKt.saveAlwaysOnDisplay(selfRef, model);
                if (model.isServiceEnabled()) {
                    String msg = getString(R.string.service_device_admin_permission);
                    if (!toastShown) {
                        toastShown = true;
                        new TimedMessage(selfRef, msg, 2000,this::hidingToast);
                    }
                    ((MyApp) this.getApplication()).startMainServiceIfNeeded();
                }
            } else {
                // Without permission the switch is forced off and the model is left unchanged;
                // state 1 tells onResume to finish the toggle once the user comes back from the
                // settings screen.
                binding.mainaodswitch.setChecked(false);

                if (!Settings.canDrawOverlays(this)) {
                    overlayPermissionState = 1;
                    // ask for setting
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    startActivity(intent);
                }
            }
            view.setEnabled(true);

        }


    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        selfRef = this;
        getWindow().setNavigationBarColor(getColor(R.color.saferdisplay));
        super.onCreate(savedInstanceState);
        binding = SettingsBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());


        // The model is loaded once here and used by every click; the two charge switches read a
        // fresh load, which holds the same saved values.
        model = EdgeSettingsKt.loadAlwaysOnDisplay(selfRef);
        updateGestureRadios();

        binding.closesettingsbtn.setOnClickListener(this);
        binding.longpressradio.setOnClickListener(this);
        binding.swipeferadio.setOnClickListener(this);
        binding.swipeleftradio.setOnClickListener(this);

        binding.oncharegswitch.setOnClickListener(this);
        binding.oncharegswitch.setChecked(EdgeSettingsKt.loadAlwaysOnDisplay(selfRef).isPhoneOnCharge());

        binding.belowchargeswitch.setOnClickListener(this);
        binding.belowchargeswitch.setChecked(EdgeSettingsKt.loadAlwaysOnDisplay(selfRef).isBelowCharge());

        binding.mainaodswitch.setOnClickListener(this);
        binding.mainaodswitch.setOnClickListener(this);
        binding.mainaodswitch.setChecked(model.isServiceEnabled());

        // The seekbar position is the brightness times ten, truncated, minus one: a brightness of
        // 0.5 gives 5 and progress 4.
        int startVal = (int) (model.getBrightness() * 10);
        binding.brightnessSeekbar.setProgress(startVal - 1);
        binding.brightnessSeekbar.setOnSeekBarChangeListener(new BrightnessChangeListener(3, this));

        AdManager adb = new AdManager();
        // The native ad slot id is set before loading, and the ad fills binding.adFrame using
        // R.layout.banner.
        adb.nativeId = "ADMOB_NATIVE_AOD_SETTINGS";
        adb.loadNativeAd(selfRef, binding.adFrame, R.layout.banner);




    }

    /**
     * All three radios are cleared first, so afterwards exactly one is checked for the three
     * handled modes and none for any other mode.
     */
    public final void updateGestureRadios() {
        binding.longpressradio.setChecked(false);
        binding.swipeferadio.setChecked(false);
        binding.swipeleftradio.setChecked(false);

        switch (model.getGestureMode()) {
            case DoubleTap: {
                binding.swipeferadio.setChecked(true);

                break;
            }

            case Fling: {
                binding.swipeleftradio.setChecked(true);

                break;
            }

            case SingleTap: {
                binding.longpressradio.setChecked(true);

                break;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs only on the first resume after the permission screen was opened; resetting the
        // state to 0 stops later resumes from toggling again.
        if (overlayPermissionState == 1) {
            overlayPermissionState = 0;
            binding.mainaodswitch.setChecked(Settings.canDrawOverlays(selfRef));

            if (Settings.canDrawOverlays(selfRef)) {
                // onClick left the model unchanged, so this toggles the stored value: a service
                // that was off is turned on, saved and started, and then the switch is set from
                // the model.
                model.setServiceEnabled(!model.isServiceEnabled());
                EdgeSettingsKt.saveAlwaysOnDisplay(selfRef, model);
                if (model.isServiceEnabled()) {
                    String msg = getString(R.string.service_device_admin_permission);
                    if (!toastShown) {
                        toastShown = true;
                        new TimedMessage(selfRef, msg, 2000,this::hidingToast);
                    }
                    ((MyApp) this.getApplication()).startMainServiceIfNeeded();
                }
                binding.mainaodswitch.setChecked(model.isServiceEnabled());
            } else {
                binding.mainaodswitch.setChecked(false);
            }
        }
    }

    private void hidingToast() {
        toastShown = false;
    }

}
