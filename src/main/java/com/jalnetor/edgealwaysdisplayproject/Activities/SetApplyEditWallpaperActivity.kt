/*
 * Shows a swipeable pager of edge-lighting themes with a strip of wallpaper presets, lets the user
 * give the current theme a drawable, file or image-URL background, and applies it through the
 * system live-wallpaper picker. Picks flow from applyImageUrl, applyFilePath or selectDrawable
 * into applyWallpaperSelection, which writes the shared MyApp fields lastSelectedTheme (image
 * URL), selectedLanguage (file path) and pageIndex (drawable type), patches the current pageItems
 * entry and MyApp.currentEdgeModel, and refreshes pagerAdapter. updateApplyButton compares the
 * saved model with the presets to set isApplied, and that flag decides whether later picks go
 * through that full path or patch only the current page. Most exits go through finishWithResult,
 * whose result code comes from pendingResult and MyApp.launchCount.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities

import android.app.Dialog
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ads.AdManager
import app.ads.LoadingDialog
import app.gallery.MediaAdapter
import adapter.WallpaperListAdapter
import premium.PremiumManager
import app.reward.RewardManager
import com.airbnb.lottie.LottieAnimationView
import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel
import com.jalnetor.edgealwaysdisplayproject.Models.WallpaperItem
import com.jalnetor.edgealwaysdisplayproject.MyApp
import com.jalnetor.edgealwaysdisplayproject.R
import com.jalnetor.edgealwaysdisplayproject.Services.WallpaperServiceMain
import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity
import com.jalnetor.edgealwaysdisplayproject.utils.imagePickerGallery.IPickerGalleryActivity
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils.isNetworkAvailable
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils.lastToast
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils.logScreenEvent
import com.jalnetor.edgealwaysdisplayproject.utils.loadEditedModels
import com.jalnetor.edgealwaysdisplayproject.utils.loadEdgeData
import com.jalnetor.edgealwaysdisplayproject.utils.loadEdgeModel
import com.jalnetor.edgealwaysdisplayproject.utils.loadFavModels
import com.jalnetor.edgealwaysdisplayproject.utils.isCurrentWallpaper
import com.jalnetor.edgealwaysdisplayproject.utils.saveEditedModels
import com.jalnetor.edgealwaysdisplayproject.utils.saveEdgeModelBackup
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils
import com.jalnetor.edgealwaysdisplayproject.utils.saveEdgeModel
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.PremiumActivity
import kotlinx.coroutines.CoroutineScope
import com.jalnetor.edgealwaysdisplayproject.utils.showCustomConfirmationDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import kotlinx.coroutines.launch

/**
 * Behaviour depends on MyApp.launchCount as the activity finds it: 0 pages through loadEdgeData
 * with the favourite toggle, 1 pages through the edited models with a delete button, and 2 pages
 * through the favourites.
 */
class SetApplyEditWallpaperActivity : BaseActivity() {
    private var favoriteButton: ImageView? = null
    @JvmField
    var statusText: TextView? = null
    /**
     * Source list for the pager, replaced on each loadWallpapers call; pageItems is built from it
     * in the same order, so a pager position indexes both lists.
     */
    private var edgeModels: ArrayList<EdgeModel> = arrayListOf()
    /**
     * Pairs of a page model and a second value; loadWallpapers fills the second slot with null.
     * The adapter is built over this same list object, so replacing an entry changes what that
     * page shows once the adapter is notified.
     */
    @JvmField
    val pageItems: ArrayList<Pair<EdgeModel?, Any?>> = arrayListOf(
    )
    /**
     * Both loaders are created on first use; onCreate gives each its own interstitial id before
     * loading, and only this one is handed to the pager adapter.
     */
    private val previewAdLoader: AdManager by lazy { AdManager() }
    private val pagerAdLoader: AdManager by lazy { AdManager() }
    /**
     * Read and cleared in onResume, which finishes the activity for premium users when one is set.
     */
    private var pendingPreviewAd = false
    private var pendingApplyAd = false
    private var pendingAction = false
   private var disableCornerEffect=false

    @JvmField
    val presetModels: ArrayList<WallpaperItem> = arrayListOf()
    /** Cleared by a tap on the preset strip (WallpaperViewHolder). */
    @JvmField
    var awaitingSelection = false
    /** Pager position chosen after an ad (WallpaperSelectionAction mode 1). */
    @JvmField
    var selectedPosition = 0
    /**
     * Runs when the system live-wallpaper picker returns. After 500 ms the wallpaper counts as set
     * if the picker answered RESULT_OK or the isLiveWallpaperSet flag from applyWallpaper's
     * fallback dialog is stored; otherwise the activity stays open.
     */
    private val liveWallpaperLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        Handler().postDelayed({
            val preferences =
                getSharedPreferences("EDGE_DATA_PREF", MODE_PRIVATE)
            val isSet = preferences.getBoolean("isLiveWallpaperSet", false) || it.resultCode == RESULT_OK
            if (isSet) {
                // The flag is cleared first so a later return from the picker does not count as
                // set by a stale value.
                preferences.edit().putBoolean("isLiveWallpaperSet", false).apply()
                val sharedPref: SharedPreferences =
                    this.getSharedPreferences("JALNETOR", MODE_PRIVATE)
                // commit writes synchronously, unlike the apply calls used elsewhere in this file.
                sharedPref.edit().putBoolean("IS_FIRST_TIME", true).commit()
                Handler().postDelayed({
                    // With launchCount 0, saveWallpaperState copies the MyApp fields into
                    // MyApp.currentEdgeModel. The activity then finishes with result 100 about
                    // 1.5 s after returning from the picker.
                    if (MyApp.launchCount == DEFAULT_INDEX) saveWallpaperState()
                    // The running engine reads DATA_PREF_EDGE_MODEL, so the applied model goes there.
                    saveEdgeModel(this, MyApp.currentEdgeModel)
                    // finishWithResult maps 100 straight to setResult(100).
                    pendingResult = 100
                    finishWithResult()
                }, 1000)
            }
        }, 500)
    }
    /**
     * Set only by updateApplyButton: true when the saved model is the current wallpaper and the
     * selected preset is the applied one. It picks the apply button's action and which path the
     * pick methods take.
     */
    @JvmField
    var isApplied = false
    private var prevButton:ImageView?=null
    private var nextButton: ImageView?=null

    /**
     * Matched in onRequestPermissionsResult to recognise the storage request made by
     * requestPermission.
     */
    @JvmField val permissionRequestCode = 100

    /**
     * Preset-strip slot of the current pick; applyFilePath and applyImageUrl always set it to 2.
     * updateApplyButton compares it with appliedIndex.
     */
    @JvmField
    var selectedIndex = 0
    /**
     * Result to hand back, 0 meaning none; finishWithResult understands 100, 200 and 300.
     */
    private  var pendingResult = 0
    /**
     * Strip slot whose wallpaper matches the saved model; updateApplyButton keeps the previous
     * value when no preset matches.
     */
    private var appliedIndex = 0
    /**
     * On return from the launched screen the controls that setControlsVisible(false) hides come
     * back.
     */
    private val addEdgeLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        setControlsVisible(true)
    }
    /**
     * Launched by the edit button with the pager position in the editedPos extra; its result goes
     * to a WallpaperResultCallback built with this activity and 2.
     */
    @JvmField
    val editLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), WallpaperResultCallback(this, 2)
    )
    /* Never called (the add-edge screen is opened from the home screen).
    /**
     * If launching through addEdgeLauncher throws, the plain startActivity fallback does not
     * restore the controls on return.
     */
    private fun openAddEdge() {
        findViewById<View>(R.id.premiumLoading).visibility=View.GONE
        findViewById<LottieAnimationView>(R.id.editLottieAnimationView).visibility=View.GONE
        val myApp = MyApp.instance
        try {
            val intent = Intent(this, AddEdgeLightningActivity::class.java)
            addEdgeLauncher.launch(intent)
        } catch (e: Exception) {
            val intent = Intent(this, AddEdgeLightningActivity::class.java)
            startActivity(intent)
        }
    }
    */

    val recyclerView: RecyclerView by lazy { findViewById(R.id.rvPresets) }
    /**
     * Resolved on first use, so it must not be touched before setContentView in onCreate.
     */
    val viewPager: ViewPager2 by lazy { findViewById(R.id.viewPager2) }
    /**
     * The returned content URI is applied as an image URL; a cancelled pick has no data and
     * changes nothing.
     */
    @JvmField
    val imageLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        result.data?.data?.let { applyImageUrl(it.toString()) }
    }
    /**
     * The picked document URI string is applied as a file path; the contract hands back null on
     * cancel, which is skipped.
     */
    @JvmField
    val documentLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri ->
        uri?.let { applyFilePath(it.toString()) }
    }
    private val galleryLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // The gallery picker answers RESULT_OK with the picked path in MyApp.lastCategory.
        MyApp.lastCategory.takeIf { result.resultCode == RESULT_OK && it.isNotEmpty() }?.let { applyFilePath(it) }
    }
    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Copies the three MyApp fields into MyApp.currentEdgeModel: lastSelectedTheme as image
         * URL, selectedLanguage as file path and pageIndex as drawable type. It sits in the
         * companion so the launcher callback and the pick methods share one copy.
         */
        fun saveWallpaperState() {
            // The variable is the shared model itself, so the setters below change
            // MyApp.currentEdgeModel directly.
            var myApp = MyApp.currentEdgeModel
            myApp.setWallpaperImageUrl(MyApp.lastSelectedTheme)
            myApp.setWallpaperFiePath(MyApp.selectedLanguage)
            myApp.setWallpaperImage(MyApp.pageIndex)
        }
    }


    /**
     * Clears all three MyApp fields, then sets only one of them: a non-empty path wins over url,
     * and url over index. For example, index 5 with path "" and url "f" leaves pageIndex 0 and
     * selectedLanguage "f". The result is written into the current page's model and into
     * MyApp.currentEdgeModel.
     */
    fun applyWallpaperSelection(index: Int, path: String, url: String) {
        MyApp.lastSelectedTheme = ""
        MyApp.selectedLanguage = ""
        MyApp.pageIndex = DEFAULT_INDEX
        try {
            // Indexed by the pager's current position; with an empty pageItems this throws and the
            // catch below leaves only the cleared MyApp fields behind.
            val item = pageItems[viewPager.currentItem]
            val edgeModel = item.first
            when {
                path.isNotEmpty() -> MyApp.lastSelectedTheme = path
                url.isNotEmpty() -> MyApp.selectedLanguage = url
                else -> MyApp.pageIndex = index

            }
            // A null page model skips these setters, but its pair is still written back below.
            edgeModel?.setWallpaperImageUrl(MyApp.lastSelectedTheme)
            edgeModel?.setWallpaperFiePath(MyApp.selectedLanguage)
            edgeModel?.setWallpaperImage(MyApp.pageIndex)
            val updatedItem = Pair(edgeModel,item.second)
            pageItems[viewPager.currentItem] = updatedItem
            // The shared model takes path and url as passed, while the page model takes the MyApp
            // fields chosen above.
            MyApp.currentEdgeModel.setWallpaperImageUrl(path)
            MyApp.currentEdgeModel.setWallpaperFiePath(url)
            MyApp.currentEdgeModel.setWallpaperImage(MyApp.pageIndex)
            MyApp.currentEdgeModel.intdefaultdrawable=0
            Log.e("TAG", "placedDrawablePreset: "+MyApp.pageIndex )
            // pagerAdapter is null until loadWallpapers builds it, in which case the pager is not
            // refreshed.
            pagerAdapter?.setWallpaper(MyApp.pageIndex, MyApp.lastSelectedTheme, MyApp.selectedLanguage)

        } catch (e: Exception) {
            println(e.message)
        }
    }

    /**
     * Picks the preset-strip slot for the current wallpaper. With launchCount 0 the MyApp fields
     * are the source, otherwise savedModel. An image URL is checked first, then a file path, then
     * the drawable type.
     */
    fun initSelection(savedModel: EdgeModel?) {
        val items = presetModels
        val filePath = when {
            MyApp.launchCount == DEFAULT_INDEX -> MyApp.lastSelectedTheme
            savedModel != null -> savedModel.getWallpaperImageUrl() ?: ""
            else -> ""
        }
        val url = when {
            MyApp.launchCount == DEFAULT_INDEX -> MyApp.selectedLanguage
            savedModel != null -> savedModel.getWallpaperFiePath() ?: ""
            else -> ""
        }
        // Without a saved model outside launchCount 0, the drawable falls back to
        // R.drawable.default_edge.
        val storedType =
            if (MyApp.launchCount==0) MyApp.pageIndex else savedModel?.getWallpaperImage()?:R.drawable.default_edge

        when {
            filePath.isNotEmpty() -> {
                // It's a custom image URL
                applyImageUrl(filePath)
            }

            url.isNotEmpty() -> {
                applyFilePath(url)
            }

            else -> {

                try {
                    // single throws when no preset, or more than one, has this type, which sends
                    // control to the catch below.
                    val matched = items.single { it.fileType == storedType }
                    // A match in the first three slots is selected where it is. A later match is
                    // copied into slot 1: a match at index 4 puts WallpaperItem(storedType, "",
                    // true) at 1 and selects slot 1.
                    if (items.indexOf(matched) < 3) {
                        selectDrawable(storedType, items.indexOf(matched))
                        appliedIndex = items.indexOf(matched)
                        selectedIndex = appliedIndex
                    } else {

                        // Slot 1 is overwritten only when the list has items, but the selection
                        // indices become 1 either way.
                        if (items.isNotEmpty()) items[1] = WallpaperItem(storedType, "", true)
                        selectDrawable(storedType, 1)
                        appliedIndex = 1
                        selectedIndex = 1

                    }

                } catch (e: Exception) {
                    // With launchCount 0 the first preset is selected; otherwise the stored type
                    // goes into slot 1 as in the branch above.
                    if (MyApp.launchCount == DEFAULT_INDEX) {
                        if (items.isNotEmpty()) selectDrawable(items[DEFAULT_INDEX].fileType, DEFAULT_INDEX)
                        appliedIndex = DEFAULT_INDEX
                        selectedIndex = DEFAULT_INDEX
                    } else {

                        if (items.isNotEmpty()) items[1] = WallpaperItem(storedType, "", true)
                        selectDrawable(storedType, 1)
                        appliedIndex = 1
                        selectedIndex = 1

                    }
                }
            }
        }
    }

    private var lastPosition = -1
    /**
     * When set, it is told the strip slot of each pick through selectPosition.
     */
    @JvmField
    var presetListener: MediaAdapter? = null
    /**
     * Built by loadWallpapers over pageItems and replaced each time that method runs.
     */
    @JvmField
    var pagerAdapter: WallpaperListAdapter? = null

    /**
     * Sets up a full-screen window, keeps a restore snapshot of the incoming theme, wires the
     * buttons, loads the pages and preloads both interstitials. The window feature and flags come
     * before setContentView, as Android requires for requestWindowFeature.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0,0)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_IMMERSIVE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

        setContentView(R.layout.activity_wallpaper_preview)

        // Read in onDestroy to decide whether to log the back event.
        isInitialized = true
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        logScreenEvent(firebaseAnalytics,"homThme_opn")
        // On API 33 and later, a missing extra falls back to a new EdgeModel.
        val themeModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("wallpaperPresetModel", EdgeModel::class.java)
                ?: EdgeModel()
        } else {
            intent.getSerializableExtra("wallpaperPresetModel") as EdgeModel
        }
        MyApp.currentEdgeModel = themeModel
        // The snapshot is taken before any pick can change the shared model.
        val data = Gson().toJson(themeModel)
        val settings = getSharedPreferences("EDGE_PREF", MODE_PRIVATE)
        settings.edit().putString("DATA_PREF_EDGE_MODEL_RESTORE", data).apply()
        favoriteButton = findViewById(R.id.backdefault)
        statusText = findViewById(R.id.setEditOrApply)
        prevButton=findViewById(R.id.prev)
        nextButton=findViewById(R.id.next)
        // Both arrows are wrapped by this file's setOnClickWithDelay helper with 500. The bounds
        // checks keep the page between 0 and itemCount - 1.
        prevButton?.setOnClickWithDelay(500) {
            val viewpager2 = findViewById<ViewPager2>(R.id.viewPager2)
            if (viewpager2.currentItem > 0 && viewpager2.adapter != null) {
                viewpager2.currentItem -= 1
            }
        }
        nextButton?.setOnClickWithDelay(500) {
            val viewpager2 = findViewById<ViewPager2>(R.id.viewPager2)
            if (viewpager2.adapter != null && viewpager2.currentItem < viewpager2.adapter!!.itemCount - 1) {
                viewpager2.currentItem+=1
            }
        }
        // If not applied, it applies. If applied with launchCount 0, it finishes with whatever
        // pendingResult holds. With launchCount 2 it returns 300. An applied launchCount 1 tap
        // does nothing.
        statusText?.setOnClickWithDelay(500) {
            if (!isApplied) {
                MyApp.currentEdgeModel.isEdited = false
                applyWallpaper()
            } else if (MyApp.launchCount == DEFAULT_INDEX) {
                finishWithResult()
            } else {
                if (MyApp.launchCount == 2) {
                    pendingResult = 300
                    finishWithResult()
                }
            }
        }

        // Premium users save the current page's model as the backup and return 100; others are
        // sent to the premium screen.
        findViewById<View>(R.id.withoutAdLay).setOnClickWithDelay(500) {
            val myApp = MyApp.instance
            if (PremiumManager.getInstance().isPremium()) {
                val edgeData = edgeModels
                val wallpapersToSave =
                    viewPager.currentItem
                // The pager position is used as an index into edgeModels, the list the pager
                // shows.
                saveEdgeModelBackup(this, edgeData[wallpapersToSave])
                pendingResult = 100
                finishWithResult()
            } else {
                val intent = Intent(this, PremiumActivity::class.java)
                startActivity(intent)
            }
        }
        if (MyApp.launchCount == 1) {
            findViewById<View>(R.id.deleteVertical).visibility =
                View.VISIBLE
        }
        // Reloads the edited list from storage and removes the entry at the pager position,
        // relying on its order matching the one loadWallpapers read. It then finishes with
        // pendingResult 0, so with launchCount 1 no result code is set.
        findViewById<View>(R.id.deleteVertical).setOnClickWithDelay(500) {
            showCustomConfirmationDialog(this) {
                val edgeData = loadEditedModels(this)
                val wallpaperModelToRemove = viewPager.currentItem
                edgeData.removeAt(
                    wallpaperModelToRemove
                )
                Toast.makeText(
                    this,
                    getString(R.string.wallpaper_deleted),
                    Toast.LENGTH_SHORT
                ).show()
                saveEditedModels(this, ArrayList<EdgeModel?>(edgeData))
                finishWithResult()
            }

        }

        findViewById<View>(R.id.editVerticalLay).setOnClickWithDelay(500) {
            val myApp = MyApp.instance
            // Only premium users reach the editor; any exception from the launch is swallowed and
            // nothing happens.
            if (PremiumManager.getInstance().isPremium()) {
                try {
                    // The edge editor (named CanvasActivity here once) edits MyApp.currentEdgeModel, this
                    // preview's model; its discard restores the snapshot onCreate stored.
                    val intent = Intent(this, AddEdgeLightningActivity::class.java)

                    intent.putExtra("editedPos",viewPager.currentItem)
                    editLauncher.launch(intent)
                } catch (e: Exception) {

                }
            } else {
                val premiumIntent = Intent(this, PremiumActivity::class.java)
                premiumIntent.putExtra("fromEditVertical", true)
                startActivity(premiumIntent)
            }
        }
        // The favourite button only shows for launchCount 0, and its handler checks the same value
        // again.
        if (MyApp.launchCount != DEFAULT_INDEX) {
            favoriteButton?.visibility = View.GONE
        }
        favoriteButton?.setOnClickWithDelay(500) {
            if (MyApp.launchCount == 0) {
                // Toggles the theme in the saved favourites (EditWallAct, the wallpaper editor this
                // button once opened, is not in the project): red when added, white when removed.
                val favorites = loadFavModels(this)
                // Entries are matched by file id, and null entries in the stored list are skipped.
                val index = favorites.indexOfFirst { it != null && it.getFileId() == MyApp.currentEdgeModel.getFileId() }
                if (index < 0) {
                    // New favourites go to the front of the list.
                    favorites.add(0, MyApp.currentEdgeModel)
                    favoriteButton?.setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN)
                    favoriteButton?.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.boooldred))
                } else {
                    favorites.removeAt(index)
                    favoriteButton?.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
                    favoriteButton?.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.deposito_de_saco_blanco))
                }
                // The whole list is stored as JSON under DATA_FAV_MODEL in EDGE_PREF.
                getSharedPreferences("EDGE_PREF", MODE_PRIVATE).edit().putString("DATA_FAV_MODEL", Gson().toJson(favorites)).apply()
            }

        }

        // Pages load after the views are bound, since loadWallpapers sets up the buttons and the
        // pager.
        this.loadWallpapers()
        previewAdLoader.interstitialId = "ADMOB_INTERSTITIAL_PREVIEW_APPLY_WALLPAPER"
        previewAdLoader.loadInterstitial(this)
        pagerAdLoader.interstitialId = "ADMOB_INTERSTITIAL_EDGE_VIEW_PAGER"
        pagerAdLoader.loadInterstitial(this)
        val sharedPref: SharedPreferences =
            this.getSharedPreferences("EDGETHEME", MODE_PRIVATE)
        // The swipe hint shows only on the first visit: the flag defaults to true and is stored
        // false right after. The animation hides after 5000 ms.
        val isLaunched = sharedPref.getBoolean("edgeswipe", true)
        if (isLaunched) {
            val edgeSwipeLottieAnimationView =
                findViewById<LottieAnimationView>(R.id.edgeSwipe)
            edgeSwipeLottieAnimationView.visibility = View.VISIBLE
            edgeSwipeLottieAnimationView.playAnimation()
            Handler().postDelayed(
                Runnable {
                    edgeSwipeLottieAnimationView.visibility = View.GONE
                },
                5000
            )
            sharedPref.edit().putBoolean("edgeswipe", false).apply()
        }
        // Back goes through finishWithResult, so the back key returns the same result codes as the
        // buttons.
        onBackPressedDispatcher.addCallback {
            finishWithResult()
        }

    }

    /**
     * Clears isShowingAd on MyApp.activityTracker when that tracker exists, and logs the back
     * event once onCreate has set isInitialized.
     */
    override fun onDestroy() {
        super.onDestroy()
        val myApp = MyApp.instance
        val appOpenAdManager = MyApp.activityTracker
        appOpenAdManager?.isShowingAd = false
        if (isInitialized) {
            Log.d("events", "Home Theme back no action")
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            logScreenEvent(firebaseAnalytics, "homThmeBak_NoActn")

        }
    }

    /**
     * Each pending flag is used at most once. A premium user with a pending apply sees a loading
     * dialog for 1000 ms and then finishWithResult; a pending preview instead returns 300.
     * Offline, both flags are dropped and the premium state is refreshed. The apply button is
     * recomputed on every resume, and full-screen mode is set again on Samsung devices up to
     * Android 10.
     */
    override fun onResume() {
        super.onResume()
        val isNetworkAvailable = isNetworkAvailable(this)
        if (isNetworkAvailable) {
            if (pendingApplyAd) {
                pendingApplyAd = false
                val myApp = MyApp.instance
                if (PremiumManager.getInstance().isPremium()) {
                    // The lazy value is forced right away, so the same dialog is dismissed in the
                    // delayed block.
                    val dialog = lazy { LoadingDialog() }
                    dialog.value.showLoading(this, getString(R.string.wait))
                    Handler().postDelayed({

                        finishWithResult()
                        dialog.value.dismissDialog()
                    }, 1000)
                }
            } else if (pendingPreviewAd) {
                pendingPreviewAd = false
                val myApp = MyApp.instance
                if (PremiumManager.getInstance().isPremium()) {
                    val dialog = lazy { LoadingDialog() }
                    dialog.value.showLoading(this, getString(R.string.wait))
                    Handler().postDelayed({
                        val intent = Intent()
                        setResult(300, intent)
                        finish()
                        dialog.value.dismissDialog()
                    }, 1000)
                }
            }
        } else {
            pendingApplyAd = false
            pendingPreviewAd = false
            val myApp = MyApp.instance
            PremiumManager.getInstance().refresh()
        }
        updateApplyButton()
        if (Build.MANUFACTURER == "samsung" && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
    }

    /**
     * Maps pendingResult to the activity result: 100 and 300 as they are, and 200 also sets
     * MyApp.launchCount to 1. With pendingResult 0 and launchCount 2 the result is 300. With 0
     * otherwise, or any other value, no code is set.
     */
    private fun finishWithResult() {
        if (pendingResult > 0) {
            when (pendingResult) {
                100 -> setResult(100)
                200 -> {
                    MyApp.launchCount = 1
                    setResult(200)
                }

                300 -> setResult(300)
            }
        } else if (MyApp.launchCount == 2) {
            setResult(300)
        }
        finish()
        // Passing 0 and 0 right after finish turns off the exit animation.
        overridePendingTransition(0,0)
    }

    /**
     * With the permission granted it opens the gallery picker straight away. When Android asks for
     * a rationale, a custom dialog comes first and its allow button makes the request. Otherwise
     * the request is made directly, and the answer arrives in onRequestPermissionsResult.
     */
    fun requestPermission(permission: String) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                try {
                    val dialog = Dialog(this)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setCancelable(true)
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.setContentView(R.layout.dialog_allow_permission)

                    dialog.window?.setBackgroundDrawableResource(R.drawable.shape_dialog_bg)
                    val layoutParams = WindowManager.LayoutParams()
                    layoutParams.copyFrom(dialog.window?.attributes)
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                    dialog.window?.attributes = layoutParams

                    if (!dialog.isShowing) {
                        dialog.show()
                        val title = dialog.findViewById<TextView>(R.id.Type)
                        title.text = getString(R.string.storage_permission_required)
                        val des = dialog.findViewById<TextView>(R.id.tv1)
                        des.text = getString(R.string.storage_permission_required_des)
                        val allow = dialog.findViewById<TextView>(R.id.chooseAnother)
                        allow.text = getString(R.string.allow)
                        val deny = dialog.findViewById<TextView>(R.id.apply)
                        deny.text = getString(R.string.don_allow)
                        allow.setOnClickListener {
                            dialog.dismiss()
                            ActivityCompat.requestPermissions(this, arrayOf(permission), permissionRequestCode)
                        }
                        deny.setOnClickListener { dialog.dismiss() }
                    }
                } catch (e: Exception) {

                }
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(permission), permissionRequestCode)
            }
        } else {
            val intent = Intent(this, IPickerGalleryActivity::class.java)
            galleryLauncher.launch(intent)
        }
    }

    /**
     * Only the first grant result is checked; a denial does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            galleryLauncher.launch(Intent(this, IPickerGalleryActivity::class.java))
        }
    }

/**
 * Stores the drawable id in pageIndex. With launchCount 0 or nothing applied yet, the pick goes
 * through applyWallpaperSelection and saveWallpaperState. Otherwise only the current page and the
 * shared model are patched, and the strip then highlights index.
 */
fun selectDrawable(drawableResId: Int, index: Int) {
    MyApp.lastSelectedTheme = ""
    MyApp.selectedLanguage = ""
    MyApp.pageIndex = drawableResId
    if (MyApp.launchCount == DEFAULT_INDEX || !isApplied) {
        // Empty path and url make applyWallpaperSelection take its drawable branch.
        applyWallpaperSelection(MyApp.pageIndex, MyApp.lastSelectedTheme, MyApp.selectedLanguage)
        saveWallpaperState()
    } else {
        val currentIndex = viewPager.currentItem
        var updatedList = pageItems
        val item = updatedList[currentIndex]
        var edgeModel = item.first
        MyApp.lastSelectedTheme = ""
        MyApp.selectedLanguage = ""
        // The MyApp fields are reset here, so only drawableResId carries the pick on this path.
        MyApp.pageIndex = DEFAULT_INDEX
        MyApp.currentEdgeModel.setWallpaperImageUrl(MyApp.lastSelectedTheme)
        MyApp.currentEdgeModel.setWallpaperFiePath(MyApp.selectedLanguage)
        MyApp.currentEdgeModel.setWallpaperImage(drawableResId)
        edgeModel?.setWallpaperImageUrl(MyApp.lastSelectedTheme)
        edgeModel?.setWallpaperFiePath(MyApp.selectedLanguage)
        edgeModel?.setWallpaperImage(drawableResId)
        val updatedItem = Pair(edgeModel,item.second)
        updatedList[viewPager.currentItem] = updatedItem
        // Only the current page is rebound, not the whole pager.
        pagerAdapter?.notifyItemChanged(viewPager.currentItem)
    }
    presetListener?.selectPosition(index)
}

    /**
     * Puts the picked file in strip slot 2 and selects it. It then follows selectDrawable's two
     * paths: the full selection while launchCount is 0 or nothing is applied, or else a patch of
     * the current page with the file path and drawable 0.
     */
    fun applyFilePath( filePath: String) {

        MyApp.lastSelectedTheme = ""
        MyApp.pageIndex = DEFAULT_INDEX
        MyApp.selectedLanguage = filePath
        // Slot 2 is replaced only when the strip has items.
        if (presetModels.isNotEmpty())  presetModels[2] = WallpaperItem(DEFAULT_INDEX,filePath,false)
        appliedIndex = 2
        selectedIndex = 2
        if (MyApp.launchCount == DEFAULT_INDEX || !isApplied) {
            applyWallpaperSelection(MyApp.pageIndex, MyApp.lastSelectedTheme, MyApp.selectedLanguage)
            saveWallpaperState()
        } else {
            val currentIndex = viewPager.currentItem
            var updatedList = pageItems
            val item = updatedList[currentIndex]
            var edgeModel = item.first
            MyApp.lastSelectedTheme = ""
            MyApp.selectedLanguage = ""
            MyApp.pageIndex = DEFAULT_INDEX
            MyApp.currentEdgeModel.setWallpaperImageUrl(MyApp.lastSelectedTheme)
            MyApp.currentEdgeModel.setWallpaperFiePath(filePath)
            MyApp.currentEdgeModel.setWallpaperImage(DEFAULT_INDEX)
            edgeModel?.setWallpaperImageUrl(MyApp.lastSelectedTheme)
            edgeModel?.setWallpaperFiePath(filePath)
            edgeModel?.setWallpaperImage(DEFAULT_INDEX)
            val updatedItem = Pair(edgeModel,item.second)
            updatedList[viewPager.currentItem] = updatedItem
            pagerAdapter?.notifyItemChanged(viewPager.currentItem)
        }
        presetListener?.selectPosition(2)
    }



    /**
     * Same flow as applyFilePath, but the URL goes into strip slot 2 as a WallpaperItem labelled
     * "Custom" and into the models' image-URL field.
     */
    internal fun applyImageUrl(url: String) {
        MyApp.selectedLanguage = ""
        MyApp.pageIndex = DEFAULT_INDEX
        MyApp.lastSelectedTheme = url
        if (presetModels.isNotEmpty())  presetModels[2] = WallpaperItem(DEFAULT_INDEX,"Custom",url)
        appliedIndex = 2
        selectedIndex = 2
        if (MyApp.launchCount == DEFAULT_INDEX || !isApplied) {
            applyWallpaperSelection(MyApp.pageIndex, MyApp.lastSelectedTheme, MyApp.selectedLanguage)
            saveWallpaperState()
        } else {
            val currentIndex = viewPager.currentItem
            var updatedList = pageItems
            val item = updatedList[currentIndex]
            var edgeModel = item.first
            MyApp.lastSelectedTheme = ""
            MyApp.selectedLanguage = ""
            MyApp.pageIndex = DEFAULT_INDEX
            MyApp.currentEdgeModel.setWallpaperImageUrl(url)
            MyApp.currentEdgeModel.setWallpaperFiePath(MyApp.selectedLanguage)
            MyApp.currentEdgeModel.setWallpaperImage(DEFAULT_INDEX)
            edgeModel?.setWallpaperImageUrl(url)
            edgeModel?.setWallpaperFiePath(MyApp.selectedLanguage)
            edgeModel?.setWallpaperImage(DEFAULT_INDEX)
            val updatedItem = Pair(edgeModel,item.second)
            updatedList[viewPager.currentItem] = updatedItem
            pagerAdapter?.notifyItemChanged(viewPager.currentItem)
        }
        presetListener?.selectPosition(2)
    }

    /**
     * Prepares the shared model, saves it as the backup and opens the system live-wallpaper picker
     * on WallpaperServiceMain, with the outcome handled by liveWallpaperLauncher. In night mode
     * the old file id is kept in MyApp.lastUpdateTime and MyApp.startTimeMillis becomes the new
     * one.
     */
    private fun applyWallpaper() {
        MyApp.currentEdgeModel.isEdited = false
        if (MyApp.isNightMode) {
            MyApp.lastUpdateTime = MyApp.currentEdgeModel.getFileId()
            MyApp.currentEdgeModel.setFileId(MyApp.startTimeMillis)
        }
        // With launchCount 0 the MyApp fields are copied in, as saveWallpaperState does.
        if (MyApp.launchCount == DEFAULT_INDEX) {
            MyApp.currentEdgeModel.setWallpaperImageUrl(MyApp.lastSelectedTheme)
            MyApp.currentEdgeModel.setWallpaperFiePath(MyApp.selectedLanguage)
            MyApp.currentEdgeModel.setWallpaperImage(MyApp.pageIndex)
        }
        saveEdgeModelBackup(this, MyApp.currentEdgeModel)
        // Marks the preview as running before the picker opens.
        MyApp.isPreviewing = true
        try {
            val launcher = liveWallpaperLauncher
            lastToast
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            intent.putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                ComponentName(this, WallpaperServiceMain::class.java)
            )
            launcher.launch(intent)
        } catch (e: Exception) {
            // If the picker cannot be launched, a dialog offers the generic wallpaper chooser. Its
            // allow button stores isLiveWallpaperSet, the flag the liveWallpaperLauncher callback
            // reads, and isEdgeWallpaperSet, and opens the chooser 200 ms later.
            try {
                val dialog = Dialog(this)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                dialog.setContentView(R.layout.dialog_live_permission)

                dialog.window?.setBackgroundDrawableResource(R.drawable.shape_dialog_bg)
                val layoutParams = WindowManager.LayoutParams()
                layoutParams.copyFrom(dialog.window?.attributes)
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                dialog.window?.attributes = layoutParams

                if (!dialog.isShowing) {
                    dialog.show()
                    val des = dialog.findViewById<TextView>(R.id.tv1)
                    des.text = getString(R.string.live_wallpaper_permission_required_des)
                    val allow = dialog.findViewById<TextView>(R.id.chooseAnother)
                    allow.text = getString(R.string.allow_live_wallpaper)
                    val deny = dialog.findViewById<TextView>(R.id.apply)
                    deny.visibility = View.GONE
                    allow.setOnClickListener {
                        Handler().postDelayed({ dialog.dismiss()
                            val settings = getSharedPreferences("EDGE_DATA_PREF", MODE_PRIVATE)
                            settings.edit().putBoolean("isLiveWallpaperSet", true).apply()
                            val settingsPrefs = getSharedPreferences("EDGE_PREF", MODE_PRIVATE)
                            settingsPrefs.edit().putBoolean("isEdgeWallpaperSet",true).apply()
                            val intent = Intent(Intent.ACTION_SET_WALLPAPER)
                            startActivity(Intent.createChooser(intent, "Select live wallpaper"))
                        }, 200)
                    }
                }

            } catch (e2: Exception) {
            }
        }

    }

    /**
     * Shows or hides the apply, edit, favourite, backup, arrow and preset controls together. The
     * delete button only comes back for launchCount 1, and hiding also drops the swipe hint.
     */
    private fun setControlsVisible(isVisible: Boolean) {
        if (isVisible) {
            findViewById<View>(R.id.setEditOrApply).visibility = View.VISIBLE
            findViewById<View>(R.id.editVerticalLay).visibility = View.VISIBLE
            findViewById<View>(R.id.backdefault).visibility = View.VISIBLE

            findViewById<View>(R.id.withoutAdLay).visibility = View.VISIBLE
           nextButton?.visibility=View.VISIBLE
            prevButton?.visibility=View.VISIBLE
            recyclerView.visibility=View.VISIBLE
            if (MyApp.launchCount == 1) {
                findViewById<View>(R.id.deleteVertical).visibility = View.VISIBLE

            }
        } else {
            findViewById<LottieAnimationView>(R.id.edgeSwipe).visibility = View.GONE
            findViewById<View>(R.id.setEditOrApply).visibility = View.GONE
            findViewById<View>(R.id.editVerticalLay).visibility = View.GONE
            findViewById<View>(R.id.backdefault).visibility = View.GONE
            findViewById<View>(R.id.withoutAdLay).visibility = View.GONE
            findViewById<View>(R.id.deleteVertical).visibility = View.GONE
recyclerView.visibility=View.GONE
            nextButton?.visibility=View.GONE
            prevButton?.visibility=View.GONE
        }
    }

    /**
     * Rebuilds the pages from the list chosen by MyApp.launchCount and jumps to the page whose
     * file id matches MyApp.currentEdgeModel. It shows the premium overlay for a locked theme and
     * colours the favourite icon. It then refreshes the pager, fills the preset strip and updates
     * the apply button.
     */
    fun loadWallpapers() {
        edgeModels.clear()
        edgeModels = when (MyApp.launchCount) {
            1 -> loadEditedModels(this) as ArrayList<EdgeModel>
            2 -> loadFavModels(this)
            else -> loadEdgeData(this)
        }
        val list1 = pageItems
        list1.clear()
        if (edgeModels.isNotEmpty()){
            list1.addAll(edgeModels.map { Pair<EdgeModel?, Any?>(it,null) })
        }

        pagerAdapter = WallpaperListAdapter(this, list1, previewAdLoader)
        // The pager has no adapter yet, so its current item is 0 and the MyApp fields are written
        // into the first page.
        if (MyApp.launchCount == DEFAULT_INDEX) {
            applyWallpaperSelection(MyApp.pageIndex, MyApp.lastSelectedTheme,MyApp.selectedLanguage)

        }
        viewPager.adapter = pagerAdapter
        var selectedModel: EdgeModel? = null
        try {
            selectedModel =
                edgeModels.find { MyApp.currentEdgeModel.getFileId() == it.getFileId() } ?: null
        } catch (e: Exception) {
            println(e.message)
        }
        // Each page change shows the controls again. A premium model with a file id and no valid
        // reward shows the premium overlay. With launchCount 0 it also clears that page's
        // wallpaper and reruns initSelection(null); since the MyApp fields are now empty and
        // pageIndex is 0, that takes the drawable branch with type 0.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                position.takeIf { it != RecyclerView.NO_POSITION }?.let {

                    // An empty page list returns before any indexing.
                    if (list1.isEmpty()) return
                    val model = list1[position].first
                    setControlsVisible(true)

                    if (model != null) {
                        val isRewardValid =
                            RewardManager(4).isRewardValid(this@SetApplyEditWallpaperActivity, model.getFileIdString())

                        if (model.getPremium() && model.getFileIdString() != "" && !isRewardValid) {
                            val currentFileId = model.getFileId()
                            findViewById<View>(R.id.premiumLoading).visibility = View.VISIBLE
                            if (currentFileId > -1) {
                                if (MyApp.launchCount == 0) {
                                    val list = pageItems
                                    var updatedList = pageItems
                                    val item = updatedList[position]
                                    var edgeModel = item.first
                                    MyApp.lastSelectedTheme = ""
                                    MyApp.selectedLanguage = ""
                                    MyApp.pageIndex = DEFAULT_INDEX
                                    edgeModel?.setWallpaperImageUrl(MyApp.lastSelectedTheme)
                                    edgeModel?.setWallpaperFiePath(MyApp.selectedLanguage)
                                    edgeModel?.setWallpaperImage(MyApp.pageIndex)
                                    val updatedItem = Pair(edgeModel,item.second)
                                    list[position] = updatedItem
                                    pagerAdapter?.setWallpaper(
                                        MyApp.pageIndex,
                                        MyApp.lastSelectedTheme,
                                        MyApp.selectedLanguage
                                    )
                                    initSelection(null)
                                }
                            }
                        }

                    }
                }
            }
        })

        // Jumps without animation to the page holding the matched model.
        if (selectedModel != null) {
            val position = list1.indexOf(list1.single { it.first == selectedModel })
            viewPager.setCurrentItem(position, false)
        }

        // The reward counts as not valid when no model matched.
        val isRewardValid =
            selectedModel?.let { RewardManager(4).isRewardValid(this, it.getFileIdString()) }
                ?: false

        if (selectedModel != null) {
            if (selectedModel.getPremium() && selectedModel.getFileIdString() != "" && !isRewardValid) {
                findViewById<View>(R.id.premiumLoading).visibility = View.VISIBLE
                findViewById<View>(R.id.editLottieAnimationView).visibility = View.VISIBLE
            }
        }
        // The favourite icon is only set for launchCount 0 and when a page matched.
        if (MyApp.launchCount == DEFAULT_INDEX && selectedModel != null) {
            // Red icon when the selected model is already among the favorites
            var isFavorite = false
            for (each in loadFavModels(this)) {
                if (each != null && each.getFileId() == selectedModel.getFileId()) {
                    isFavorite = true
                    break
                }
            }
            if (isFavorite) {
                favoriteButton?.setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN)
                favoriteButton?.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this,
                        R.drawable.boooldred
                    )
                )
            } else {
                favoriteButton?.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
                favoriteButton?.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this,
                        R.drawable.deposito_de_saco_blanco
                    )
                )
            }
        }
        // The coroutine runs on the main thread through lifecycleScope.
        lifecycleScope.launch { pagerAdapter?.notifyDataSetChanged() }
        // Fills the preset strip and selects the page's wallpaper in it.
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = PresetListCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        // Run last, so the button reflects the selection state the steps above may have changed.
        updateApplyButton()
    }


    /**
     * Loads the saved model and, if MyApp.currentEdgeModel is the current wallpaper, finds the
     * first preset with the same file path, URL and type and records its slot in appliedIndex. For
     * example, a match at 2 with selectedIndex 2 gives isApplied true and the
     * intiatepushnotifications text. Any other outcome, including an exception, gives false and
     * the set_wallpapers text.
     */
    fun updateApplyButton() {
        val presets = presetModels
        try {
            val activeModel = loadEdgeModel(this)
            if (isCurrentWallpaper(MyApp.currentEdgeModel)) {
                for (preset in presets) {
                    if (activeModel.getWallpaperFiePath().equals(preset.filePath) &&
                        activeModel.getWallpaperImageUrl().equals(preset.fileUrl) &&
                        activeModel.getWallpaperImage() == preset.fileType
                    ) {
                        appliedIndex = presets.indexOf(preset)
                        break
                    }
                }
                if (selectedIndex == appliedIndex) {
                    statusText?.setText(R.string.intiatepushnotifications)
                    isApplied = true
                } else {
                    isApplied = false
                    statusText?.setText(R.string.set_wallpapers)
                }
            } else {
                isApplied = false
                statusText?.setText(R.string.set_wallpapers)
            }
        } catch (e: Exception) {
            isApplied = false
            statusText?.setText(R.string.set_wallpapers)
        }
    }


}

/**
 * Forwards to ViewUtils.setOnClickWithDelay with the same delay; the extension is private to this
 * file.
 */
private fun View.setOnClickWithDelay(delayMillis: Long, action: () -> Unit) {
    ViewUtils.setOnClickWithDelay(this, delayMillis) { action() }
}
