/*
 * Settings screen for the always-on display: gesture mode, charging conditions, pocket mode,
 * burn-in protection, the service switch and brightness. The stored model is loaded once, lazily,
 * and each click changes it and saves it at once, while pocket mode and burn-in are kept in the
 * EDGE_PREF preferences instead. Turning the service on needs the overlay permission; without it
 * the overlay settings open and onResume finishes the change on return. The analytics events sent
 * on open and on destroy depend on the isFromAODHome extra and on whether any control was used.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens

import app.ads.AdManager

import dialogs.GalleryPresenter

import databinding.AodSettingsBinding

import android.os.Bundle
import android.provider.Settings
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts

import com.jalnetor.edgealwaysdisplayproject.Activities.SeekBarChangeHandler
import com.jalnetor.edgealwaysdisplayproject.MyApp
import com.jalnetor.edgealwaysdisplayproject.R
import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity
import com.jalnetor.edgealwaysdisplayproject.utils.GestureType
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils.addBadgeIcon
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils.dpToPx
import com.jalnetor.edgealwaysdisplayproject.utils.loadAlwaysOnDisplay
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils.logButtonClick
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils.logScreenEvent
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils.openOverlaySettings
import com.jalnetor.edgealwaysdisplayproject.utils.saveAlwaysOnDisplay
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils.setOnClickWithDelay
import com.google.firebase.analytics.FirebaseAnalytics

import app.tornera.handlers.AodScrollListener
import app.tornera.handlers.AodSettingsAction
import app.tornera.handlers.SettingsPocketModeListener

class SettingsAlwaysOnDisplayActivity : BaseActivity(), View.OnClickListener {
    /**
     * Set to 1 while waiting for the user to come back from overlay settings; onResume consumes
     * it.
     */
    private var overlayPermissionFlag = 0
    @JvmField
    var isPushedFromMainAodScreen = false
    /**
     * Set first in onCreate; the lazy model load and the dialogs use it, so neither may run before
     * then.
     */
    @JvmField
    var self: SettingsAlwaysOnDisplayActivity? = null
    /**
     * Inflated on first use, which is the setContentView call in onCreate.
     */
    private val _binding by lazy { AodSettingsBinding.inflate(layoutInflater) }
    val binding get() = _binding
    /**
     * Limits the service message to one showing per activity instance, across both onClick and
     * onResume.
     */
    private var messageShown = false
    /** Set while the service message shows; SettingsPocketModeListener clears it when it closes. */
    @JvmField
    var isAnimating = false

    @JvmField
    val settingsActivityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            SettingsPocketModeListener(this)
        )
    /**
     * Loaded once on first access; later clicks change and save this same instance, so the screen
     * and storage stay in step.
     */
    private val _aodModel by lazy { loadAlwaysOnDisplay(self) }
    val aodModel get() = _aodModel
    /** SeekBarChangeHandler's name for the same model. */
    val displayModel get() = _aodModel


    /**
     * Loads the native ad into adframe in onCreate.
     */
    val _bindingAd = lazy { AdManager() }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /** BaseActivity.isInitialized under this screen's name: true until a control is used. */
    private var canShowPopup: Boolean
        get() = isInitialized
        set(value) {
            isInitialized = value
        }

    /**
     * Clears all three buttons, then checks the one matching the model, so they act as a single
     * choice; any mode other than single or double tap shows as fling.
     */
    private fun updateGestureSelection() { //Setting GestureSelection
        binding.singleTapButton.isChecked = false
        binding.doubleTapButton.isChecked = false
        binding.flingButton.isChecked = false

        when (aodModel.gestureMode) {
            GestureType.SingleTap -> {
                binding.singleTapButton.isChecked = true
            }

            GestureType.DoubleTap -> {
                binding.doubleTapButton.isChecked = true
            }

            else -> {
                binding.flingButton.isChecked = true
            }
        }

    }

    /**
     * Each control first logs the click with whether it is the first action on this screen, then
     * marks that an action was taken, which changes the event onDestroy sends. The view stays
     * disabled while the model is changed and saved.
     */
    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.back_button) {

                finish()

        } else if (id == R.id.single_tap_button) {
            logButtonClick(canShowPopup)
            canShowPopup = false
            view.isEnabled = false
            aodModel.gestureMode = GestureType.SingleTap
            updateGestureSelection()
            saveAlwaysOnDisplay(self, aodModel)
            view.isEnabled = true
        } else if (id == R.id.double_tap_button) {
            logButtonClick(canShowPopup)
            canShowPopup = false
            view.isEnabled = false
            aodModel.gestureMode = GestureType.DoubleTap
            updateGestureSelection()
            saveAlwaysOnDisplay(self, aodModel)
            view.isEnabled = true
        } else if (id == R.id.fling_button) {
            logButtonClick(canShowPopup)
            canShowPopup = false
            view.isEnabled = false
            aodModel.gestureMode = GestureType.Fling
            updateGestureSelection()
            saveAlwaysOnDisplay(self, aodModel)
            view.isEnabled = true
        } else if (id == R.id.phone_on_charge_switch) {
            logButtonClick(canShowPopup)
            canShowPopup = false
            view.isEnabled = false
            // The charge flags are inverted from the model rather than read from the switch, which
            // relies on the switch and the model matching since onCreate.
            aodModel.isPhoneOnCharge = !aodModel.isPhoneOnCharge
            saveAlwaysOnDisplay(self, aodModel)
            view.isEnabled = true
        } else if (id == R.id.below_charge_switch) {
            logButtonClick(canShowPopup)
            canShowPopup = false
            view.isEnabled = false
            aodModel.isBelowCharge = !aodModel.isBelowCharge
            saveAlwaysOnDisplay(self, aodModel)
            view.isEnabled = true
        } else if (id == R.id.burn_in_switch) {
            logButtonClick(canShowPopup)
            canShowPopup = false
            view.isEnabled = false
            // Burn-in is read from the switch's new state and kept in EDGE_PREF, not in the model.
            val isEnabled = binding.burnInSwitch.isChecked
            getSharedPreferences("EDGE_PREF", MODE_PRIVATE).edit().putBoolean(
                "DATA_PREF_BurnInProtection",
                isEnabled
            ).apply()
            view.isEnabled = true
        } else if (id == R.id.service_switch) {
            logButtonClick(canShowPopup)
            canShowPopup = false
            view.isEnabled = false
            // With the permission, the service flag flips and is saved; turning the service on
            // also shows the service message once.
            if (Settings.canDrawOverlays(self)) {
                val model = aodModel
                model.isServiceEnabled = !model.isServiceEnabled
                saveAlwaysOnDisplay(self, model)
                if (model.isServiceEnabled == true) {
                    val message =
                        getString(R.string.edge_lighting_on_service_msg)
                    if (!messageShown) {
                        messageShown = true
                        isAnimating = true
                        GalleryPresenter(
                            self!!,
                            message = message,
                            callback = SettingsPocketModeListener(
                                this
                            )
                        )
                    }
                }
                // Starts the service when it is now on, stops it when it is now off.
                (application as MyApp).startMainServiceIfNeeded()
            } else {
                // Without the permission, the switch is forced back off and overlay settings open;
                // overlayPermissionFlag makes onResume finish the change.
                binding.serviceSwitch.isChecked = false
                if (!Settings.canDrawOverlays(this)) {
                    overlayPermissionFlag = 1
                    openOverlaySettings(this)
                }
            }

            view.isEnabled = true
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // self is set before super.onCreate, so anything that touches the lazy model during setup
        // already has a context.
        self = this
        window.navigationBarColor = getColor(R.color.black)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        isLoading = false
        // True marks that no control has been used yet.
        canShowPopup = true
        // The extra chooses which pair of event names this screen logs on open and on destroy.
        isPushedFromMainAodScreen = intent.getBooleanExtra("isFromAODHome", false)
        if (isPushedFromMainAodScreen) {
            val ifacebook = FirebaseAnalytics.getInstance(this)
            logScreenEvent(ifacebook, "AODsetng_Opn")
        } else {
            val ifacebook = FirebaseAnalytics.getInstance(this)
            logScreenEvent(ifacebook, "SetngAODSetng_opn")
        }
        updateGestureSelection()
        val bids = binding
        // The pocket mode label gets a badge 20 dp in size only while ads are enabled.
        if (AdManager.adsEnabled) addBadgeIcon(
            bids.tvPocketMode, dpToPx(
                this, 20f
            ).toInt(), 10
        )

        bids.backButton.setOnClickListener(this)
        bids.singleTapButton.setOnClickListener(this)
        bids.doubleTapButton.setOnClickListener(this)
        bids.flingButton.setOnClickListener(this)
        bids.scrollView.setOnScrollChangeListener(AodScrollListener(this))

        var isEnabled = loadAlwaysOnDisplay(self).isPhoneOnCharge
        bids.phoneOnChargeSwitch.isChecked = isEnabled
        bids.phoneOnChargeSwitch.setOnClickListener(this)

        isEnabled = loadAlwaysOnDisplay(self).isBelowCharge
        bids.belowChargeSwitch.isChecked = isEnabled
        bids.belowChargeSwitch.setOnClickListener(this)

        // Pocket mode is read from EDGE_PREF; its switch gets no listener, because taps on the
        // whole row go to AodSettingsAction 2 through setOnClickWithDelay.
        isEnabled = getSharedPreferences("EDGE_PREF", MODE_PRIVATE).getBoolean(
            "DATA_PREF_isPocketMode",
            false
        )
        bids.pocketModeSwitch.isChecked = isEnabled

        setOnClickWithDelay(
            bids.lytPocketMode,
            500,
            AodSettingsAction(this, 2)
        )

        isEnabled = getSharedPreferences("EDGE_PREF", MODE_PRIVATE).getBoolean(
            "DATA_PREF_BurnInProtection",
            false
        )
        bids.burnInSwitch.isChecked = isEnabled
        bids.burnInSwitch.setOnClickListener(this)

        bids.serviceSwitch.setOnClickListener(this)
        bids.serviceSwitch.isChecked = aodModel.isServiceEnabled

        // Maps brightness to the bar: 0.5 becomes 5 - 1 = 4 and 1.0 becomes 9; toInt truncates, so
        // 0.55 also gives 4.
        val brightnessProgress = (aodModel.brightness * 10).toInt() - 1

        bids.brightnessBar.progress = brightnessProgress
        // Bar changes go to SeekBarChangeHandler in mode 4.
        bids.brightnessBar.setOnSeekBarChangeListener(SeekBarChangeHandler(this, 4))

        _bindingAd.value.nativeId = "ADMOB_NATIVE_AOD_SETTINGS"

        _bindingAd.value.loadNativeAd(
            this,
            binding.adframe,
            R.layout.native_admob_aod_settings
        )

    }


    /**
     * Logs one of four events: which screen it was opened from, crossed with whether any control
     * was used (canShowPopup).
     */
    override fun onDestroy() {
        super.onDestroy()
        if (canShowPopup) {
            if (isPushedFromMainAodScreen == true) {
                val ifacebook = FirebaseAnalytics.getInstance(this)
                logScreenEvent(ifacebook, "AODsetngBak_NoActn")
            } else {
                val ifacebook = FirebaseAnalytics.getInstance(this)
                logScreenEvent(ifacebook, "SetngAODSetngBak_NoActn")
            }
        } else {
            if (isPushedFromMainAodScreen == true) {
                val ifacebook = FirebaseAnalytics.getInstance(this)
                logScreenEvent(ifacebook, "AODsetngBak_actn")
            } else {
                val ifacebook = FirebaseAnalytics.getInstance(this)
                logScreenEvent(ifacebook, "SetngAODSetngBak_Actn")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (overlayPermissionFlag == 1) {
            overlayPermissionFlag = 0
            // On return from overlay settings, the switch mirrors the permission. When granted,
            // the service is turned on (the switch was off when the settings opened).
            binding.serviceSwitch.isChecked = Settings.canDrawOverlays(self)
            if (Settings.canDrawOverlays(self)) {
                val model = aodModel
                model.isServiceEnabled = true
                saveAlwaysOnDisplay(self, model)
                if (model.isServiceEnabled == true) {
                    val message =
                        getString(R.string.edge_lighting_on_service_msg)
                    if (!messageShown) {
                        messageShown = true
                        isAnimating = true
                        // Uses the same once-only message and service start as the service switch
                        // in onClick.
                        GalleryPresenter(
                            self!!,
                            message = message,
                            callback = SettingsPocketModeListener(
                                this
                            )
                        )
                    }
                    (application as MyApp).startMainServiceIfNeeded()
                }
                binding.serviceSwitch.isChecked = true
            } else {
                binding.serviceSwitch.isChecked = false
            }
        }
    }

}
