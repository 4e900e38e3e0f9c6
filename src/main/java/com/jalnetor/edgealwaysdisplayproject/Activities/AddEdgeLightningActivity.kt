/*
 * Edits the edge-lighting model held in MyApp.currentEdgeModel: gradient colours, animation type
 * and reverse flag, speed, border size and top and bottom radii. Each control writes its new value
 * into that shared model, then saveAndPushModel stores it as the backup and hands the reloaded
 * backup to the presenter's border view as a live preview, and showContent reveals the apply
 * badge. onCreate stores a snapshot of the model before any listener runs. The overlay and storage
 * permission flows go through activity-result launchers and the pendingRequest flag, which
 * onResume reads when the user comes back from system settings.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import adapter.ColorListAdapter
import app.ui.ItemClickCallback
import app.ads.AdManager
import databinding.AddEdgeLightningBinding
import app.dispatch.AdController
import callbacks.ActivityCallback
import dialogs.GalleryPresenter

import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel
import com.jalnetor.edgealwaysdisplayproject.MyApp
import com.jalnetor.edgealwaysdisplayproject.R
import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity
import com.jalnetor.edgealwaysdisplayproject.utils.GradientType
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils
import com.jalnetor.edgealwaysdisplayproject.utils.loadAddedEdgeModel
import com.jalnetor.edgealwaysdisplayproject.utils.loadEdgeModelBackup
import com.jalnetor.edgealwaysdisplayproject.utils.loadNotchPreview
import com.jalnetor.edgealwaysdisplayproject.utils.saveAddedEdgeModel
import com.jalnetor.edgealwaysdisplayproject.utils.saveEdgeModelBackup
import com.jalnetor.edgealwaysdisplayproject.utils.setAppOverdraw
import com.jalnetor.edgealwaysdisplayproject.utils.setOverlayUpdate
import com.jalnetor.edgealwaysdisplayproject.utils.setWallpaperUpdate
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

import kotlinx.coroutines.launch

import java.util.ArrayList
import java.util.Collections

class AddEdgeLightningActivity : BaseActivity(), ActivityCallback.Host {
    /**
     * Created once near the end of onCreate from the current model. saveAndPushModel skips the
     * preview while this is null, so values written while onCreate loads the bars reach no
     * preview.
     */
    @JvmField
    var presenter: AdController? = null
    /**
     * 0 means nothing is pending. It is set to 1 before the overlay-permission settings screen
     * opens and to 2 before the app-details settings screen opens. onResume resets it to 0 before
     * acting, so each return from settings is handled once.
     */
    var pendingRequest = 0
    /**
     * Mirrors the size bar's progress and the model's BORDER_SIZE. It is seeded from the model in
     * onCreate and then rewritten by every size-bar change.
     */
    @JvmField
    var borderSize = 0
    /**
     * Mirrors the top-radius bar and BORDER_TOP_RADIUS, in the range 0 to 150 set on that bar.
     */
    @JvmField
    var borderTopRadius = 0
    /**
     * Mirrors the bottom-radius bar and BORDER_BOTTOM_RADIUS, also in the range 0 to 150.
     */
    @JvmField
    var borderBottomRadius = 0
    /**
     * The intent's boolean extra "data", false when the extra is absent. In showSaveDialog it
     * picks kind 3 whatever MyApp.isEditing holds.
     */
    @JvmField
    var hasDataExtra = false
    /**
     * Keeps the gallery prompt in onResume to at most one per activity instance, even if the
     * overlay flow is repeated.
     */
    var overlayDialogShown = false

    /**
     * Created on first access, which is the setContentView call in onCreate; every later access
     * returns the same instance.
     */
    val binding: AddEdgeLightningBinding? by lazy { AddEdgeLightningAction(this, 0).invoke() as AddEdgeLightningBinding }

    /**
     * Created on first use in onCreate, after its interstitial and native ids are set.
     */
    val adManager: AdManager by lazy { AdManager() }
    /**
     * Position last tapped in the colour list, set by the adapter's click callback; -1 until a
     * colour is tapped.
     */
    @JvmField
    var selectedIndex = -1
    /**
     * Cleared by the first showContent call.
     */
    var firstRun = true
    /**
     * First-interaction flags of the apply / sub-editor actions and of the editor's buttons.
     */
    @JvmField
    var isRequestPending = true
    @JvmField
    var clickPending = true
    /**
     * Opens PremiumActivity before the gated apply step; a purchase goes on through refreshPosition.
     */
    @JvmField
    val premiumLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this, 0)
    )

    /** The gated step once the premium screen reports a purchase: the overlay permission dialog. */
    fun refreshPosition() {
        showPermissionDialog()
    }

    /** Tells the wallpaper and the overlay service to reload the edge model. */
    fun refreshService() {
        setWallpaperUpdate(this)
        setOverlayUpdate(this)
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("WallpaperUpdate"))
    }

    /**
     * The colour picker's result (ActivityCallback 21, opened by AddEdgeLightningClickListener 11):
     * the picked colour joins the gradient colours.
     */
    override fun onCallbackColor(kind: Int, color: Int) {
        colorList.add(color)
        MyApp.currentEdgeModel.colorsList = colorList.toIntArray()
        binding?.colorRecycler?.adapter?.notifyDataSetChanged()
        saveAndPushModel()
        showContent()
    }

    /** The name the click and sync helpers use for animUiChanges. */
    fun updateAnimationBackgrounds() = animUiChanges()
    /**
     * Like the other launchers, this is registered as a field initializer, which satisfies the
     * rule that launchers are registered before the activity starts. On return, only a granted
     * overlay permission shows the badge; a refusal changes nothing here.
     */
    @JvmField
    val overlayPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback { result: ActivityResult ->
            if (Settings.canDrawOverlays(this@AddEdgeLightningActivity)) {
                showContent()
            }
        })

    // Shows the apply badge once something was changed
    fun showContent() {
        // Only the first call clears the flag; later calls skip this block.
        if (firstRun) {
            firstRun = false
        }

        // The badge icon is drawn only when ads are enabled, but the badge view is made visible
        // either way.
        if (AdManager.adsEnabled) {
            binding?.badgeView?.let {
                // 18 dp is converted to pixels for this screen's density; 15 is passed as is.
                ViewUtils.addBadgeIcon(it, ViewUtils.dpToPx(this, 18f).toInt(), 15)
            }
        }
        binding?.badgeView?.visibility = View.VISIBLE
    }

    /**
     * Working copy of the model's gradient colours, filled once in onCreate. The adapter is built
     * over this same list, so arrow rotations and picked colours show after notifyDataSetChanged.
     * After each change the list is copied back into colorsList as an IntArray.
     */
    val colorList = ArrayList<Int>()

    /**
     * Request code for the storage permission asked from onResume; onRequestPermissionsResult
     * ignores any other code.
     */
    val permissionRequestCode = 1122
    /**
     * Used for the app-details settings screen. On return it only redraws the animation choice;
     * whether storage was granted is checked in onResume under pendingRequest 2.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback { result: ActivityResult ->
            animUiChanges()
        })

    /**
     * A visible badge marks a changed model, so the user is asked before leaving. Without the
     * badge nothing was changed and the screen closes at once.
     */
    fun showExitDialog() {
        val myApp = MyApp.instance
        if (binding?.badgeView?.visibility == View.VISIBLE) {
            try {
                val dialog = Dialog(this)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                dialog.setContentView(R.layout.dialog_alert_choice)
                dialog.window?.setBackgroundDrawableResource(R.drawable.bg_white_rounded)
                val layoutParams = WindowManager.LayoutParams()
                layoutParams.copyFrom(dialog.window?.attributes)
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                dialog.window?.attributes = layoutParams
                if (!dialog.isShowing) {
                    dialog.show()
                    (dialog.findViewById<View>(R.id.txtTitle) as TextView).text =
                        getString(R.string.are_you_sure)
                    (dialog.findViewById<View>(R.id.txtDescription) as TextView).text =
                        getString(R.string.exit_edit_message)
                    val btnrestore =
                        dialog.findViewById<View>(R.id.txtRight) as TextView
                    btnrestore.text = getString(R.string.yes)
                    val btncancel = dialog.findViewById<View>(R.id.txtLeft) as TextView
                    btncancel.text = getString(R.string.cancel)
                    // "Yes" leaves without saving: the model as it was on opening is restored.
                    // "Cancel" only closes the dialog.
                    btnrestore.setOnClickListener(FavoriteSaveClickListener(dialog, this))
                    btncancel.setOnClickListener {
                        dialog.dismiss()
                    }
                }
            } catch (e: Exception) {
            }
        } else {
            // The badge is hidden, so nothing has been edited and no confirmation is needed.
            finish()
        }
    }

    /**
     * Asks to keep the edit. Saving replaces the edited model being changed (MyApp.isEditing), adds
     * a new edited model when the screen was opened to create one ("data"), and otherwise adds the
     * edited preset; each goes through an interstitial and SaveEdgeCallback.
     */
    fun showSaveDialog() {
        try {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)
            dialog.setContentView(R.layout.dialog_alert_choice)
            dialog.window?.setBackgroundDrawableResource(R.drawable.bg_white_rounded)
            dialog.show()
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            (dialog.findViewById<View>(R.id.txtTitle) as TextView).text = getString(R.string.save_edge_title)
            (dialog.findViewById<View>(R.id.txtDescription) as TextView).text = getString(R.string.save_edge_message)
            val save = dialog.findViewById<View>(R.id.txtRight) as TextView
            save.text = getString(R.string.save)
            val cancel = dialog.findViewById<View>(R.id.txtLeft) as TextView
            cancel.text = getString(R.string.cancel)
            // Worked cases: isEditing true with no extra gives 1; extra "data" true gives 3
            // whether or not isEditing is set; neither gives 2.
            val kind = if (MyApp.isEditing && !hasDataExtra) 1 else if (hasDataExtra) 3 else 2
            save.setOnClickListener(FavoriteSaveClickListener(this, dialog, kind))
            cancel.setOnClickListener { dialog.dismiss() }
        } catch (e: Exception) {
        }
    }

    /**
     * Both branches inflate dialog_alert_service and switch on MyApp.isServiceRunning. In the
     * running branch the right button enables the overlay and the left one disables overdraw. In
     * the other branch only the right button acts, running the same enable path, and the left one
     * just dismisses.
     */
    fun showPermissionDialog() {
        if (MyApp.isServiceRunning) {
            try {
                val dialog = Dialog(this@AddEdgeLightningActivity)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                dialog.setContentView(R.layout.dialog_alert_service)
                dialog.window?.setBackgroundDrawableResource(R.drawable.bg_white_rounded)
                val layoutParams = WindowManager.LayoutParams()
                layoutParams.copyFrom(dialog.window?.attributes)
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                dialog.window?.attributes = layoutParams
                if (!dialog.isShowing) {
                    dialog.show()
                    (dialog.findViewById<View>(R.id.txtDescription) as TextView).text =
                        getString(R.string.turn_off)
                    val btnrestore =
                        dialog.findViewById<View>(R.id.txtRight) as TextView
                    btnrestore.text = getString(R.string.turn_on)
                    val btncancel = dialog.findViewById<View>(R.id.txtLeft) as TextView
                    btncancel.text = getString(R.string.turn_off)
                    btnrestore.setOnClickListener {
                        dialog.dismiss()
                        // With the overlay permission already granted, overdraw is switched on and
                        // the overlay is told to update at once, with no trip to settings.
                        if (Settings.canDrawOverlays(this)) {
                            setAppOverdraw(this, true)
                            setOverlayUpdate(this)
                        } else {
                            // Set before launching, so the onResume that follows the return from
                            // settings sees the request and finishes enabling the overlay.
                            pendingRequest = 1
                            overlayPermissionLauncher.launch(
                                Intent(
                                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:$packageName")
                                )
                            )
                        }
                    }
                    btncancel.setOnClickListener {
                        dialog.dismiss()
                        // Turns overdraw off without checking any permission.
                        setAppOverdraw(this, false)
                    }
                }
            } catch (e: Exception) {
            }
        } else {
            try {
                val dialog =
                    Dialog(this@AddEdgeLightningActivity)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                dialog.setContentView(R.layout.dialog_alert_service)
                dialog.window?.setBackgroundDrawableResource(R.drawable.bg_white_rounded)
                val layoutParams = WindowManager.LayoutParams()
                layoutParams.copyFrom(dialog.window?.attributes)
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                dialog.window?.attributes = layoutParams
                if (!dialog.isShowing) {
                    dialog.show()
                    (dialog.findViewById<View>(R.id.txtDescription) as TextView).text =
                        getString(R.string.remove_notification)
                    val btnrestore =
                        dialog.findViewById<View>(R.id.txtRight) as TextView
                    btnrestore.text = getString(R.string.turn_off)
                    btnrestore.setOnClickListener {
                        dialog.dismiss()
                        if (Settings.canDrawOverlays(this)) {
                            setAppOverdraw(this, true)
                            setOverlayUpdate(this)
                        } else {
                            pendingRequest = 1
                            overlayPermissionLauncher.launch(
                                Intent(
                                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:$packageName")
                                )
                            )
                        }
                    }
                    (dialog.findViewById<View>(R.id.txtLeft) as TextView).setOnClickListener {
                        dialog.dismiss()
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    // Marks the selected animation type and the reverse option
    fun animUiChanges(): Unit? {
        val currentBinding = binding
        return if (currentBinding != null) {
            val sweepDrawable: Drawable? = ViewUtils.getDrawableSafe(this, R.drawable.bg_bg)
            currentBinding.sweepView.background = sweepDrawable

            val radialDrawable: Drawable? = ViewUtils.getDrawableSafe(this, R.drawable.bg_bg)
            currentBinding.radialView.background = radialDrawable

            val linearDrawable: Drawable? = ViewUtils.getDrawableSafe(this, R.drawable.bg_bg)
            currentBinding.linearView.background = linearDrawable

            (currentBinding.animGroup.getChildAt(1) as RadioButton).isChecked =
                MyApp.currentEdgeModel.BORDER_ANIM_REVERSE
            // Only one of these three checks can match, so at most one view ends up highlighted.
            if (MyApp.currentEdgeModel.ANIM === GradientType.Sweep) {
                currentBinding.sweepView.background = ViewUtils.getDrawableSafe(this, R.drawable.bg_selected_bg)
            }
            if (MyApp.currentEdgeModel.ANIM === GradientType.Radial) {
                currentBinding.radialView.background = ViewUtils.getDrawableSafe(this, R.drawable.bg_selected_bg)
            }
            if (MyApp.currentEdgeModel.ANIM === GradientType.Linear) {
                currentBinding.linearView.background = ViewUtils.getDrawableSafe(this, R.drawable.bg_selected_bg)
            }
            Unit
        } else {
            null
        }
    }

    /**
     * Writes the shared model as the backup and reads it back, so the preview gets the model as
     * loaded from the backup. While presenter is null, as it is during onCreate's setProgress
     * calls, only the backup is written.
     */
    fun saveAndPushModel() {
        saveEdgeModelBackup(this, MyApp.currentEdgeModel)
        val model = loadEdgeModelBackup(this)
        if (presenter != null) {
            // Reading value forces the border view's lazy creation on the first push.
            presenter!!.borderViewLazy.value.updateEdgeModel(model)
        }
    }


    /**
     * Order matters here: the snapshot and backup are written and the bars get their listeners
     * before setProgress loads the model values, and the presenter is created only after that
     * loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.window.navigationBarColor = this.getColor(R.color.app_window_color)
        if (intent != null) {
            // Read before the layout is built; showSaveDialog uses it later.
            hasDataExtra = intent.getBooleanExtra("data", false)
        }

        val startService = MyApp.instance


        // First access of the lazy binding, which creates it.
        setContentView(binding?.root)



        // isInitialized is what onDestroy checks before logging its analytics event.
        isInitialized = true
        isLoading = false

        // The ids are set before loadInterstitial so that the load uses them.
        adManager.interstitialId = "ADMOB_INTERSTITIAL_EDGE_CONTROL_PANEL"
        adManager.nativeId = "ADMOB_NATIVE_EDGE_CONTROL_PANEL"
        adManager.loadInterstitial(this)

        binding?.nativeAdContainer?.let { adManager.loadNativeAd(this, it, R.layout.custom_native_ad) }

        // onBackPressed goes through the back dispatcher, so the toolbar arrow behaves like the
        // system back button and reaches the callback added at the end of onCreate.
        binding?.backView?.setOnClickListener {
            onBackPressed()
        }

        // Applying goes through the premium gate first (AddEdgeLightningAction 1).
        binding?.toolbarButton?.let { ViewUtils.setOnClickWithDelay(it, 500, AddEdgeLightningAction(this, 1)) }
        // The colour picker, the notch editor (the default action) and the border-shape editor.
        findViewById<View>(R.id.btn_edit_colors).setOnClickListener(AddEdgeLightningClickListener(this, 11))
        ViewUtils.setOnClickWithDelay(findViewById(R.id.btn_edit_notch), 500, AddEdgeLightningAction(this, 3))
        ViewUtils.setOnClickWithDelay(findViewById(R.id.btn_edit_border), 500, AddEdgeLightningAction(this, 2))
        // Each tap flips the reverse flag. Then, as with every control here, the UI is redrawn,
        // the model is saved and pushed to the preview, and the badge is shown.
        binding?.animGroup?.setOnClickListener {
            MyApp.currentEdgeModel.BORDER_ANIM_REVERSE = !MyApp.currentEdgeModel.BORDER_ANIM_REVERSE
            animUiChanges()
            saveAndPushModel()
            showContent()
        }

        // Picking a gradient type replaces ANIM. animUiChanges then moves the highlight to the
        // view that was tapped.
        binding?.sweepView?.setOnClickListener {
            MyApp.currentEdgeModel.ANIM = GradientType.Sweep
            animUiChanges()
            saveAndPushModel()
            showContent()
        }
        binding?.radialView?.setOnClickListener {
            MyApp.currentEdgeModel.ANIM = GradientType.Radial
            animUiChanges()
            saveAndPushModel()
            showContent()
        }

        binding?.linearView?.setOnClickListener {
            MyApp.currentEdgeModel.ANIM = GradientType.Linear
            animUiChanges()
            saveAndPushModel()
            showContent()
        }

        // Taken before any listener can change the model, so this key holds the model as it was
        // when the screen opened. apply() writes asynchronously.
        val jsonNotchData: String = Gson().toJson(MyApp.currentEdgeModel)
        run {
            this.getSharedPreferences("EDGE_PREF", MODE_PRIVATE)
                .edit()
                .putString(
                    "DATA_PREF_EDGE_MODEL_RESTORE",
                    jsonNotchData
                ).apply()
        }
        // The backup is primed with the unchanged model, so the first loadEdgeModelBackup returns
        // the opening state.
        saveEdgeModelBackup(this, MyApp.currentEdgeModel)
        // The current notch preview is stored under its own backup key next to the model snapshot.
        val mLevels = loadNotchPreview(this)

        run {
            val gson = Gson()
            val json = gson.toJson(mLevels)
            this.getSharedPreferences("EDGE_PREF", MODE_PRIVATE)
                .edit()
                .putString(
                    "DATA_PREF_NOTCH_DATA_Preview_BackUp",
                    json
                ).apply()
        }

        // Seeded from the model before the bars load; the bars' listeners overwrite these fields
        // when setProgress changes the progress.
        borderSize = MyApp.currentEdgeModel.BORDER_SIZE
        borderTopRadius = MyApp.currentEdgeModel.BORDER_TOP_RADIUS
        borderBottomRadius = MyApp.currentEdgeModel.BORDER_BOTTOM_RADIUS

        // Scrolling down (scrollY growing) hides the done button and scrolling up shows it again.
        // An unchanged scrollY leaves it as it is.
        val scrollLogger = ScrollChangeListener(this, 0)
        binding?.scrollView?.setOnScrollChangeListener(
            View.OnScrollChangeListener { v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                scrollLogger.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY)
                if (scrollY > oldScrollY) {
                    binding?.doneButton?.visibility = View.GONE
                } else if (scrollY < oldScrollY) {
                    binding?.doneButton?.visibility = View.VISIBLE
                }
            })



        // A rotation by -1 moves the first colour to the end: [A, B, C] becomes [B, C, A]. An
        // empty list skips everything. A single colour stays the same but is still saved and still
        // shows the badge.
        binding?.leftControl?.let {
            ViewUtils.setOnClickWithDelay(it, 500) {
                if (colorList.isNotEmpty()) {
                    Collections.rotate(colorList, -1)
                    binding?.colorRecycler?.adapter?.notifyDataSetChanged()
                    MyApp.currentEdgeModel.colorsList = colorList.toIntArray()
                    saveAndPushModel()
                    showContent()
                }
            }
        }



        // A rotation by 1 moves the last colour to the front: [A, B, C] becomes [C, A, B].
        binding?.rightControl?.let {
            ViewUtils.setOnClickWithDelay(it, 500) {
                if (colorList.isNotEmpty()) {
                    Collections.rotate(colorList, 1)
                    binding?.colorRecycler?.adapter?.notifyDataSetChanged()
                    MyApp.currentEdgeModel.colorsList = colorList.toIntArray()
                    saveAndPushModel()
                    showContent()
                }
            }
        }
        binding?.colorRecycler?.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        // colorList starts empty for each activity instance, so this copies the model's colours in
        // their stored order.
        val items = MyApp.currentEdgeModel.colorsList
        for (i in items.indices) {
            colorList.add(items[i])
        }
        // A tap only records the position in selectedIndex; the model does not change.
        val colorListAdapter = ColorListAdapter(this, colorList, ItemClickCallback { position: Int ->
            selectedIndex = position
        })
        binding?.colorRecycler?.setAdapter(colorListAdapter)
        // Speed ranges from 0 to 5. Only user drags are saved, so the setProgress that loads the
        // stored speed neither saves nor shows the badge.
        binding?.speedBar?.setMax(5)
        binding?.speedBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    MyApp.currentEdgeModel.speed = progress
                    saveAndPushModel()
                    showContent()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding?.speedBar?.setProgress(MyApp.currentEdgeModel.speed)
        // Size ranges from 0 to 30. Unlike the speed bar, this listener saves on every change,
        // including setProgress calls from loading and from the minus and plus buttons; only user
        // drags show the badge from inside it.
        binding?.sizeBar?.setMax(30)
        binding?.sizeBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                borderSize = progress
                MyApp.currentEdgeModel.BORDER_SIZE = borderSize
                saveAndPushModel()
                if (fromUser) {
                    showContent()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        (binding?.sizeBar?.parent as LinearLayout).getChildAt(0).setOnClickListener {
            binding?.sizeBar?.let { it.progress = it.progress - 1 }
            showContent()
        }
        (binding?.sizeBar?.parent as LinearLayout).getChildAt(2).setOnClickListener {
            binding?.sizeBar?.let { it.progress = it.progress + 1 }
            showContent()
        }
        binding?.sizeBar?.setProgress(MyApp.currentEdgeModel.BORDER_SIZE)
        // Both radii range from 0 to 150.
        binding?.topRadiusBar?.setMax(150)
        binding?.bottomRadiusBar?.setMax(150)
        binding?.topRadiusBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                borderTopRadius = progress
                MyApp.currentEdgeModel.BORDER_TOP_RADIUS = borderTopRadius
                saveAndPushModel()
                // The radii are also copied into the added edge model on every change, including
                // those made by setProgress.
                syncBorderRadius(this@AddEdgeLightningActivity)
                if (fromUser) {
                    showContent()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = EdgeSeekBarListener(this@AddEdgeLightningActivity, 3).onStartTrackingTouch(seekBar)

            override fun onStopTrackingTouch(seekBar: SeekBar) = EdgeSeekBarListener(this@AddEdgeLightningActivity, 3).onStopTrackingTouch(seekBar)
        })
        (binding?.topRadiusBar?.parent as LinearLayout).getChildAt(0).setOnClickListener {
            binding?.topRadiusBar?.let { it.progress = it.progress - 1 }
            showContent()
        }
        (binding?.topRadiusBar?.parent as LinearLayout).getChildAt(2).setOnClickListener {
            binding?.topRadiusBar?.let { it.progress = it.progress + 1 }
            showContent()
        }
        binding?.bottomRadiusBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                borderBottomRadius = progress
                MyApp.currentEdgeModel.BORDER_BOTTOM_RADIUS = borderBottomRadius
                saveAndPushModel()
                syncBorderRadius(this@AddEdgeLightningActivity)
                if (fromUser) {
                    showContent()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = EdgeSeekBarListener(this@AddEdgeLightningActivity, 0).onStartTrackingTouch(seekBar)

            override fun onStopTrackingTouch(seekBar: SeekBar) = EdgeSeekBarListener(this@AddEdgeLightningActivity, 0).onStopTrackingTouch(seekBar)
        })
        (binding?.bottomRadiusBar?.parent as LinearLayout).getChildAt(0).setOnClickListener {
            binding?.bottomRadiusBar?.let { it.progress = it.progress - 1 }
            showContent()
        }
        (binding?.bottomRadiusBar?.parent as LinearLayout).getChildAt(2).setOnClickListener {
            binding?.bottomRadiusBar?.let { it.progress = it.progress + 1 }
            showContent()
        }

        // Loading these fires the listeners with fromUser false whenever the stored value differs
        // from the bar's current progress. The model is then rewritten, saved and synced into the
        // added model, but the badge stays hidden.
        binding?.topRadiusBar?.setProgress(MyApp.currentEdgeModel.BORDER_TOP_RADIUS)
        binding?.bottomRadiusBar?.setProgress(MyApp.currentEdgeModel.BORDER_BOTTOM_RADIUS)
        MyApp.isInitialized = true

        // intdefaultdrawable is set to 1 after a storage grant. In that case the badge opens the
        // overlay-service dialog; otherwise it opens the exit confirmation.
        binding?.badgeView?.let {
            ViewUtils.setOnClickWithDelay(it, 500) {
                if (MyApp.currentEdgeModel.intdefaultdrawable == 1) {
                    showPermissionDialog()
                } else {
                    showExitDialog()
                }
            }
        }


        // Created after every bar has loaded, so the preview starts from the final loaded model.
        if (presenter == null) {
            presenter = AdController(
                this@AddEdgeLightningActivity, MyApp.currentEdgeModel
            )
            presenter?.initialize()
        }

        binding?.doneButton?.setOnClickListener {
            showSaveDialog()
        }

        // While the done button is hidden by scrolling, the first back press only brings it back.
        // A back press while it is visible asks before leaving, or closes when nothing was
        // changed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding?.doneButton?.visibility == View.VISIBLE) {
                    showExitDialog()
                } else {
                    binding?.doneButton?.visibility = View.VISIBLE
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // isInitialized is set in onCreate, so this event is logged on destroy unless something
        // else clears the flag.
        if (isInitialized) {
            Log.d("events", "Edit Theme back no action")
            ViewUtils.logScreenEvent(FirebaseAnalytics.getInstance(this), "homThme_EdtBak_NoActn")
        }
    }

    /**
     * On a grant, storage access is checked again before the model's wallpaperImage is set and
     * pushed; intdefaultdrawable then becomes 1, which changes what the badge opens. On a denial,
     * a toast is shown when the system still offers a rationale. Otherwise a dialog offers the
     * app-details settings, and pendingRequest 2 lets onResume check the result on return.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val granted = 0 == ContextCompat.checkSelfPermission(
                    this@AddEdgeLightningActivity, Manifest.permission.READ_EXTERNAL_STORAGE
                )
                if (granted) {
                    MyApp.currentEdgeModel.wallpaperImage = R.drawable.bg_white_rounded
                    saveAndPushModel()
                    MyApp.currentEdgeModel.intdefaultdrawable = 1
                }
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this@AddEdgeLightningActivity,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    Toast.makeText(
                        this@AddEdgeLightningActivity, R.string.permission_denied_message,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val rationale = Dialog(this@AddEdgeLightningActivity)
                    rationale.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    rationale.setContentView(R.layout.dialog_alert_choice)
                    (rationale.findViewById<View>(R.id.txtDescription) as TextView).setText(
                        R.string.please_allow_storage_permission_to_apply_your_selected_image_as_wallpaper
                    )
                    (rationale.findViewById<View>(R.id.txtTitle) as TextView).setText(R.string.permission)
                    val proceed = rationale.findViewById<View>(R.id.txtRight) as TextView
                    proceed.setText(R.string.go_to_settings)
                    val cancel = rationale.findViewById<View>(R.id.txtLeft) as TextView
                    cancel.setText(R.string.cancel)
                    proceed.setOnClickListener {
                        rationale.dismiss()
                        // Set before launching, so the onResume after the return from app details
                        // checks storage access.
                        pendingRequest = 2
                        permissionLauncher.launch(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", packageName, null)
                            )
                        )
                    }
                    cancel.setOnClickListener { rationale.dismiss() }
                    rationale.show()
                    val window = rationale.getWindow()
                    // The window exists once the dialog is shown, so its size and transparent
                    // background are set after show().
                    window!!.setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT
                    )
                    rationale.getWindow()!!
                        .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs in lifecycleScope, so the work is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            syncJalneTorSettings(this@AddEdgeLightningActivity)
        }
        if (pendingRequest == 1) {
            // Reset first, so a later resume does not repeat the overlay steps.
            pendingRequest = 0

            // When the user granted the overlay permission in settings, overdraw is enabled, the
            // overlay is told to update and the wallpaper gets the local broadcast. If the
            // permission was not granted, the request is simply dropped.
            if (Settings.canDrawOverlays(this)) {
                setAppOverdraw(this, true)
                setOverlayUpdate(this)
                LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("WallpaperUpdate"))
                val rationale = getString(R.string.gallery_open_text)
                if (!overlayDialogShown) {
                    overlayDialogShown = true
                    // The callback handed to GalleryPresenter asks for storage with
                    // permissionRequestCode, and its result arrives in onRequestPermissionsResult.
                    GalleryPresenter(this,
                        rationale,
                        ActivityResultCallback { r: ActivityResult? ->
                            ActivityCompat.requestPermissions(
                                this,
                                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                                permissionRequestCode
                            )
                        })
                }
            }
        }

        // Back from app details: if storage is now granted, the model takes the same steps as a
        // grant in onRequestPermissionsResult.
        if (pendingRequest == 2) {
            pendingRequest = 0
            val granted = 0 == ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            ) &&
                    0 == ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            )
            if (granted) {
                MyApp.currentEdgeModel.wallpaperImage = R.drawable.bg_white_rounded
                saveAndPushModel()
                MyApp.currentEdgeModel.intdefaultdrawable = 1
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun syncBorderRadius(activity: AddEdgeLightningActivity) {
            if (MyApp.currentEdgeModel == null) {
                MyApp.currentEdgeModel = EdgeModel()
            }
            val added = loadAddedEdgeModel(activity)
            added.BORDER_TOP_RADIUS = MyApp.currentEdgeModel.BORDER_TOP_RADIUS
            added.BORDER_BOTTOM_RADIUS = MyApp.currentEdgeModel.BORDER_BOTTOM_RADIUS
            saveAddedEdgeModel(activity, added)
        }
    }
}
