/*
 * Runs the home screen, a two-column grid whose content follows MyApp.launchCount: 0 shows presets
 * (first page of 16, or a cached list), 1 the user's edited models in a MediaAdapter, and 2 the
 * favourites. setupContent rebuilds the bottom segmented buttons, fills items and then calls
 * showGrid or showAlternateGrid, which swap in a fresh adapter and scroll listener. Taps return
 * through onCallbackItemClick and onCallbackItemAction with kind 22 or 25. Helper listeners share
 * state through the public @JvmField fields. onCreate wires ads, analytics, the update check and
 * back handling, and starts homeActivityCoroutine.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import adapter.EdgeModelAdapter
import callbacks.ActivityCallback
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel
import com.jalnetor.edgealwaysdisplayproject.MyApp
import com.jalnetor.edgealwaysdisplayproject.R
import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity
import com.jalnetor.edgealwaysdisplayproject.utils.UpdateCheckCallback
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils
import com.jalnetor.edgealwaysdisplayproject.utils.loadEdgeData
import com.jalnetor.edgealwaysdisplayproject.utils.loadEditedModels
import com.jalnetor.edgealwaysdisplayproject.utils.loadFavModels
import com.jalnetor.edgealwaysdisplayproject.utils.saveEditedModels
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import app.gallery.MediaAdapter
import app.ads2.TaskCallbackHandler
import app.reward.RewardManager
import com.google.gson.Gson
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.PremiumActivity
import listeners.AnimationEndAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EdgeHomeActivity : BaseActivity(), ActivityCallback.Host {

    companion object {
        /**
         * Passed to every adapter as displayMode, and restored when the favourites tab falls back
         * to presets.
         */
        const val DEFAULT_MODE = 0
    }

    // --- State Variables ---
    @JvmField
    var displayMode = DEFAULT_MODE
    @JvmField
    var hasPendingAd = false
    /**
     * Restored with scrollToPosition in every branch of setupContent after the grid is rebuilt.
     */
    @JvmField
    var scrollPosition = 0
    /**
     * Size of the first preset page; setupContent resets it to initialPageSize (16) whenever
     * presets are reloaded.
     */
    @JvmField
    var pageSize = 16
    /**
     * Passed to EdgeModelAdapter; reset to false whenever presets are loaded fresh.
     */
    @JvmField
    var showAll = false
    /**
     * Gates the review flow in onResume, which clears it before requesting so the flow is asked
     * for at most once per setting.
     */
    @JvmField
    var reviewPending = false
    @JvmField
    var pendingCount = 0
    /**
     * While true, animateView returns at once, so a second slide cannot start over a running one.
     */
    @JvmField
    var isAnimating = false

    @JvmField
    var segmentedGroup: SegmentedButtonGroup? = null
    @JvmField
    var initialPageSize = 0
    @JvmField
    var lastWidth = 0

    // --- Data & Adapters ---
    @JvmField
    var edgeModel = EdgeModel()
    /**
     * Backs whichever adapter is current; setupContent may replace the reference, so a grid must
     * be rebuilt afterwards for the adapter to hold the new list.
     */
    @JvmField
    var items: MutableList<EdgeModel> = mutableListOf()
    val adManager by lazy { AdManager() }
    /**
     * lazy defers the lookup to first use, which has to come after setContentView in onCreate.
     */
    val recyclerView by lazy { findViewById<RecyclerView>(R.id.rc_recyclerview) }
    val placeholderImage by lazy { findViewById<ImageView>(R.id.mBannerContainer) }
    /**
     * -1 means nothing pending; otherwise tab 1 in setupContent removes this edited model, saves
     * the list and resets it to -1.
     */
    @JvmField
    var pendingRemoveIndex = -1

    /**
     * When not empty, tab 0 reuses it as items instead of reloading presets; it is cleared when
     * the favourites tab empties.
     */
    @JvmField
    var cachedItems: MutableList<EdgeModel> = mutableListOf()
    /**
     * animateView slides in only while this is false and slides out only while it is true.
     */
    @JvmField
    var isHomeVisible = true
    /** First-interaction flag of the home buttons (logged once by HomeClickListener). */
    @JvmField
    var backPending = true
    /** The first grid scroll is logged once (HomeScrollListener). */
    @JvmField
    var scrollLogged = false
    @JvmField
    var savedPendingCount = 0
    @JvmField
    var needsRefresh = false
    /**
     * Scope on the IO dispatcher, not bound to the lifecycle; onResume launches
     * PostEdgeHomeUpdateJob in it.
     */
    val coroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Registered as a field initializer, before the activity starts, as registerForActivityResult
     * requires; used to open the editor.
     */
    @JvmField
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeActivityResultCallback(this, 1))

    /**
     * isHomeTab is true for presets and false for favourites. The view is hidden while the manager
     * and adapter are swapped, and old scroll listeners are cleared so only the new
     * HomeScrollListener is attached.
     */
    fun showGrid(
        isHomeTab: Boolean
    ) {
        val layoutManager = GridLayoutManager(this, 2)
        recyclerView.visibility = View.GONE
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(HomeScrollListener(this, layoutManager, 0))
        layoutManager.spanSizeLookup = HomeSpanSizeLookup(this@EdgeHomeActivity)
        val adapter = EdgeModelAdapter(
            this@EdgeHomeActivity,
            items,
            ActivityCallback(this@EdgeHomeActivity, 22),
            displayMode,
            isHomeTab,
            showAll
        )
        // With no item animator, row changes such as notifyItemRemoved apply without animation.
        recyclerView.itemAnimator = null
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.visibility = View.VISIBLE
    }

    /**
     * Same swap as showGrid, but for the edited models with callback kind 25; with no span lookup
     * every cell takes one column.
     */
    fun showAlternateGrid() {
        val layoutManager = GridLayoutManager(this, 2)
        recyclerView.visibility = View.GONE
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(HomeScrollListener(this, layoutManager, 1))
        val adapter = MediaAdapter(
            this@EdgeHomeActivity,
            items,
            ActivityCallback(this@EdgeHomeActivity, 25),
            displayMode
        )
        recyclerView.itemAnimator = null
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.visibility = View.VISIBLE
    }

    /**
     * Taps on the grids (ActivityCallback 22: presets and favourites; 25: my edits, whose row 0 is
     * "create new"). A locked preset (premium, no valid reward) opens the premium screen while ads
     * are on; others go through the interstitial to the preview (WallpaperSelectionAction). An
     * edited model opens in the editor, which then replaces it when saved.
     */
    override fun onCallbackItemClick(kind: Int, position: Int, view: View) {
        if (kind == 25) {
            // Adapter row 0 is the create entry, so row 3 maps to items[2]; row 0 gives -1 and
            // returns here.
            val index = position - 1
            if (index < 0 || index >= items.size) return
            // The editor reads these globals, so they are set before launch; displayCount holds
            // the list index.
            MyApp.currentEdgeModel = items[index]
            MyApp.displayCount = index
            MyApp.isEditing = true
            activityLauncher.launch(Intent(this, AddEdgeLightningActivity::class.java))
            return
        }
        // Guards against positions from a stale adapter.
        if (position < 0 || position >= items.size) return
        val model = items[position]
        // Locked only if all four hold: ads on, premium, a non-empty file id and no valid reward
        // for that id; otherwise the tap proceeds.
        if (AdManager.adsEnabled && model.premium && model.fileIdString != ""
            && !RewardManager(4).isRewardValid(this, model.fileIdString)
        ) {
            startActivity(Intent(this, PremiumActivity::class.java).putExtra("IsApplyingToFeature", true))
            return
        }
        // The interstitial shows first, then WallpaperSelectionAction opens the preview for this
        // position.
        @Suppress("UNCHECKED_CAST")
        adManager.showInterstitialAd(this, WallpaperSelectionAction(this, position, 0) as (Boolean) -> Unit)
    }

    /** The remove menu took the row out of items already; the list is stored again. */
    override fun onCallbackItemAction(kind: Int, view: View, position: Int, value: Int) {
        // Kind 25 stores the whole edited list; other kinds write the list as JSON under
        // DATA_FAV_MODEL only on the favourites tab, and nothing on presets.
        if (kind == 25) {
            saveEditedModels(this, ArrayList<EdgeModel?>(items))
        } else if (MyApp.launchCount == 2) {
            getSharedPreferences("EDGE_PREF", MODE_PRIVATE).edit().putString("DATA_FAV_MODEL", Gson().toJson(items)).apply()
        }
    }

    fun setupContent() {
        // If the favourites tab has nothing left to show, fall back to presets and drop the cache
        // so they reload.
        if (MyApp.launchCount == 2 && loadFavModels(this).isEmpty()) {
            MyApp.launchCount = 0
            displayMode = DEFAULT_MODE
            cachedItems.clear()
        }
        
        val button_container = findViewById<FrameLayout>(R.id.fl_bottom_nav)
        button_container.removeAllViews()
        val fav_num = loadFavModels(this@EdgeHomeActivity).isNotEmpty()
        
        // Three buttons when favourites exist, two otherwise, so the favourites tab appears only
        // with content.
        segmentedGroup = if (fav_num) {
            LayoutInflater.from(this).inflate(R.layout.bottom_nav_three, null, false) as SegmentedButtonGroup
        } else {
            LayoutInflater.from(this).inflate(R.layout.bottom_nav_two, null, false) as SegmentedButtonGroup
        }
        
        // Selects the button for the current tab without animating.
        segmentedGroup?.setPosition(MyApp.launchCount, false)
        segmentedGroup?.setSelectionAnimationDuration(100)
        
        segmentedGroup?.buttons?.get(0)?.setOnClickListener(HomeClickListener(this, 3))
        segmentedGroup?.buttons?.get(1)?.setOnClickListener(HomeClickListener(this, 4))
        // Only the three-button layout has a third button to wire.
        if (segmentedGroup?.buttons?.size!! > 2) segmentedGroup?.buttons?.get(2)?.setOnClickListener(HomeClickListener(this, 0))
        segmentedGroup?.setOnPositionChangedListener(HomeActivityResultCallback(this@EdgeHomeActivity, 0))
        
        button_container.addView(segmentedGroup)
        
        when (MyApp.launchCount) {
            0 -> {
                if (cachedItems.isNotEmpty()) items = cachedItems
                else {
                    // With 40 presets the first page is items 0 to 15; with 5 all 5 are shown.
                    initialPageSize = 16
                    pageSize = initialPageSize
                    showAll = false
                    items.clear()
                    val list = loadEdgeData(this)
                    // The first page holds at most pageSize (16) entries.
                    if (list.isNotEmpty()) items.addAll(list.subList(0, minOf(pageSize, list.size)))
                }
                showGrid(true)
                recyclerView.scrollToPosition(scrollPosition)
            }
            1 -> {
                items = mutableListOf()
                // Edited models are reloaded from storage on every visit.
                items = loadEditedModels(this)
                showAlternateGrid()
                recyclerView.scrollToPosition(scrollPosition)
                if (pendingRemoveIndex > -1) {
                    items.removeAt(pendingRemoveIndex)
                    // Adapter rows are one ahead of items because of the create row, so index 2 is
                    // row 3.
                    if (recyclerView.adapter != null) recyclerView.adapter?.notifyItemRemoved(pendingRemoveIndex + 1)
                    saveEditedModels(this, ArrayList<EdgeModel?>(items))
                    pendingRemoveIndex = -1
                }
            }
            2 -> {
                items = mutableListOf()
                items = loadFavModels(this)
                showGrid(false)
                recyclerView.scrollToPosition(scrollPosition)
            }
        }
    }

    /**
     * show slides view in from the left; otherwise it slides out to the right. fillAfter keeps the
     * final frame after the animation ends.
     */
    fun animateView(
        show: Boolean,
        view: View?,
        callback: AnimationEndAction?
    ) {
        if (isAnimating) return
        if (show) {
            if (isHomeVisible) return
            isAnimating = true
            // Made visible first so the slide-in can be seen; the slide-out leaves visibility
            // unchanged.
            view?.visibility = View.VISIBLE
            val anim = AnimationUtils.loadAnimation(this, R.anim.slide_in_left)
            anim.setFillEnabled(true)
            anim.setFillAfter(true)
            anim.setAnimationListener(EdgeHomeAnimationListener(this, callback))
            view?.startAnimation(anim)
        } else {
            if (!isHomeVisible) return
            isAnimating = true
            val anim = AnimationUtils.loadAnimation(this, R.anim.slide_out_right)
            anim.setFillEnabled(true)
            anim.setFillAfter(true)
            anim.setAnimationListener(EdgeHomeAnimationListener(callback, this))
            view?.startAnimation(anim)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate along with the disabled enter transition.
        window.setNavigationBarColor(getColor(R.color.white))
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        
        // The ad ids are set before the loads that use them.
        adManager.nativeId = "ADMOB_NATIVE_HOME_ID"
        adManager.interstitialId = "ADMOB_INTERSTITIAL_HOME_ID"
        adManager.loadNativeAd(this@EdgeHomeActivity, findViewById<FrameLayout>(R.id.bannerHolder), R.layout.ad_native_home)
        adManager.loadInterstitial(this)
        // onDestroy logs a different exit event depending on whether isInitialized is still true.
        isInitialized = true
        isLoading = false
        
        if (ViewUtils.isNetworkAvailable(this)) ViewUtils.logScreenEvent(FirebaseAnalytics.getInstance(this), "usrLandAtHom_wthNet")
        else ViewUtils.logScreenEvent(FirebaseAnalytics.getInstance(this), "usrLandAtHom_NoNet")

        // Logs the shortcut-open event when extra v1 equals "v3", otherwise the normal home-open
        // event.
        if (intent.getStringExtra("v1") == "v3") ViewUtils.logScreenEvent(FirebaseAnalytics.getInstance(this), "shrtCut_ELght_opn")
        else ViewUtils.logScreenEvent(FirebaseAnalytics.getInstance(this), "homScrn_opn")
        
        findViewById<View>(R.id.bt_gallery).setOnClickListener(HomeClickListener(this, 1))
        findViewById<View>(R.id.bt_settings).setOnClickListener(HomeClickListener(this, 2))
        
        placeholderImage.visibility = View.VISIBLE
        // The banner placeholder shows only while ads are enabled.
        if (AdManager.adsEnabled) placeholderImage.visibility = View.VISIBLE else placeholderImage.visibility = View.GONE
        // Clicks are throttled by 500 ms before HomeActionCallback runs.
        ViewUtils.setOnClickWithDelay(placeholderImage, 500L, HomeActionCallback(this@EdgeHomeActivity, 0))
        
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1012)
        }

        // Registered in onCreate, before the activity starts, and passed to the update-check
        // callback.
        val activityResultLauncher = registerForActivityResult(StartIntentSenderForResult(), HomeActivityResultCallback(this@EdgeHomeActivity, 2))
        // A failing update check must not stop onCreate, so errors are only printed.
        try {
            val appUpdateManager = AppUpdateManagerFactory.create(this)
            appUpdateManager.appUpdateInfo.addOnSuccessListener(UpdateCheckCallback(0, appUpdateManager, activityResultLauncher))
        } catch (e: Exception) { e.printStackTrace() }

        onBackPressedDispatcher.addCallback(this) { HomeBackCallback(this@EdgeHomeActivity, 1).invoke(this) }
        // lifecycleScope cancels this coroutine when the activity is destroyed.
        lifecycleScope.launch { homeActivityCoroutine(this@EdgeHomeActivity) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the tab so the next home screen opens on presets.
        MyApp.launchCount = 0
        if (isInitialized) ViewUtils.logScreenEvent(FirebaseAnalytics.getInstance(this), "extHom_NoActon")
        else ViewUtils.logScreenEvent(FirebaseAnalytics.getInstance(this), "extHom_acton")
    }

    override fun onResume() {
        super.onResume()
        // Every resume starts the update job on the IO scope, before the review check.
        coroutineScope.launch(block = PostEdgeHomeUpdateJob(this, null) as suspend CoroutineScope.() -> Unit)

        if (!reviewPending) return
        val prefs = getSharedPreferences("SETTINGS_PREF_NAME", MODE_PRIVATE)
        // The review flow runs only if KEY_REVIEW_DIALOG is not set; a missing preference counts
        // as false.
        if (!(prefs != null && prefs.getBoolean("KEY_REVIEW_DIALOG", false))) {
            reviewPending = false
            val dialog = ReviewManagerFactory.create(this)
            dialog.requestReviewFlow().addOnCompleteListener(TaskCallbackHandler(13, this, dialog))
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            // Stores the screen width in pixels each time the window gains focus, so it follows
            // rotation.
            MyApp.counter = displayMetrics.widthPixels
        }
    }
}
