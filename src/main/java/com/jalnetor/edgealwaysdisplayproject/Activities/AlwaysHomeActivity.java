/*
 * Hosts a home screen of six horizontal clock rows: initViews looks up the row panels and, in
 * right-to-left locales, mirrors them together with their scroll views, and setupClockPanels hands
 * one background task per row to a small thread pool. onCreate starts a HandlerThread and inflates
 * the content layout asynchronously, passing the activity and a Handler on that thread to the
 * inflate callback; onDestroy stops the thread. Choosing a clock writes the model, clock type and
 * index into static fields of MyApp, which other screens such as the preview seek bar handler
 * read. Those writes are done before the next screen is launched or the ad is shown.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.ads.AdManager;
import app.ads.ValueFactory;
import app.common.InflateFinishedCallback;

import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity;
import com.jalnetor.edgealwaysdisplayproject.utils.ClockType;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AlwaysHomeActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;
    public static int initMarker = DEFAULT_MODE;
    public LinearLayout clockPanel1;
    public LinearLayout clockPanel2;
    public LinearLayout clockPanel3;
    public LinearLayout clockPanel4;
    public LinearLayout clockPanel5;
    public LinearLayout clockPanel6;
    public HorizontalScrollView clockScroll1;
    public HorizontalScrollView clockScroll2;
    public HorizontalScrollView clockScroll3;
    public HorizontalScrollView clockScroll4;
    public HorizontalScrollView clockScroll5;
    public HorizontalScrollView clockScroll6;
    /**
     * The value is built on the first getValue call and reused after that; getViewModel casts it
     * to AdManager.
     */
    public final Lazy lazyViewModel = LazyKt.lazy(new ValueFactory(14));
    /**
     * Registered in a field initializer, so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires; the result goes to
     * ActivityResultDismissListener with kind 0.
     */
    public final ActivityResultLauncher<Intent> clockDetailLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultDismissListener(this, 0));
    /**
     * Owned by this activity: created and started in onCreate, quit and cleared in onDestroy.
     */
    private HandlerThread backgroundThread;

    /**
     * Panels are looked up in every locale, but scroll views only in a right-to-left one, so in
     * left-to-right locales clockScroll1 to clockScroll6 stay null. A scale of -1 flips a view
     * horizontally; each panel and its scroll view are flipped as a pair, and each is
     * null-checked, so a missing view skips only its own flip.
     */
    public final void initViews() {
        clockPanel1 = (LinearLayout) findViewById(2131362762);
        clockPanel2 = (LinearLayout) findViewById(2131362763);
        clockPanel3 = (LinearLayout) findViewById(2131362764);
        clockPanel4 = (LinearLayout) findViewById(2131362765);
        clockPanel5 = (LinearLayout) findViewById(2131362766);
        clockPanel6 = (LinearLayout) findViewById(2131362767);
        // An exception from a lookup or cast is swallowed, so rows flipped before it stay flipped
        // and the rest stay as they were.
        try {
            // Mirror the horizontal lists for right-to-left layouts.
            if (ViewUtils.isRtlLocale(this)) {
                // Scroll view IDs do not run in the same order as the panel IDs, so keep each ID
                // paired with its numbered field exactly as written.
                clockScroll1 = (HorizontalScrollView) findViewById(2131361800);
                if (clockPanel1 != null) {
                    clockPanel1.setScaleX(-1.0F);
                }
                if (clockScroll1 != null) {
                    clockScroll1.setScaleX(-1.0F);
                }
                clockScroll2 = (HorizontalScrollView) findViewById(2131361799);
                if (clockPanel2 != null) {
                    clockPanel2.setScaleX(-1.0F);
                }
                if (clockScroll2 != null) {
                    clockScroll2.setScaleX(-1.0F);
                }
                clockScroll3 = (HorizontalScrollView) findViewById(2131361802);
                if (clockPanel3 != null) {
                    clockPanel3.setScaleX(-1.0F);
                }
                if (clockScroll3 != null) {
                    clockScroll3.setScaleX(-1.0F);
                }
                clockScroll4 = (HorizontalScrollView) findViewById(2131361803);
                if (clockPanel4 != null) {
                    clockPanel4.setScaleX(-1.0F);
                }
                if (clockScroll4 != null) {
                    clockScroll4.setScaleX(-1.0F);
                }
                clockScroll5 = (HorizontalScrollView) findViewById(2131361801);
                if (clockPanel5 != null) {
                    clockPanel5.setScaleX(-1.0F);
                }
                if (clockScroll5 != null) {
                    clockScroll5.setScaleX(-1.0F);
                }
                clockScroll6 = (HorizontalScrollView) findViewById(2131361804);
                if (clockPanel6 != null) {
                    clockPanel6.setScaleX(-1.0F);
                }
                if (clockScroll6 != null) {
                    clockScroll6.setScaleX(-1.0F);
                }
            }
        } catch (Exception e) {
            // Mirroring is best effort.
        }
    }

    /**
     * Fills the six rows again (on open and when a launched screen returns 1001).
     */
    public final void setupClockPanels() {
        // Build the clock previews in the background.
        ExecutorService service = Executors.newFixedThreadPool(5);
        // Six tasks share five threads, so one task waits until a thread frees, and the tasks, of
        // kinds 2 to 7, may finish in any order.
        service.submit(new AlwaysHomeTask(this, 2));
        service.submit(new AlwaysHomeTask(this, 3));
        service.submit(new AlwaysHomeTask(this, 4));
        service.submit(new AlwaysHomeTask(this, 5));
        service.submit(new AlwaysHomeTask(this, 6));
        service.submit(new AlwaysHomeTask(this, 7));
        // shutdown refuses new submissions but does not wait, so this method returns at once while
        // the tasks still run; each call builds a fresh pool.
        service.shutdown();
    }

    /**
     * The first call triggers creation of the lazy value; a value of any other type would fail
     * this cast with ClassCastException.
     */
    public final AdManager getViewModel() {
        return (AdManager) this.lazyViewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Runs before super.onCreate and before any content view exists.
        getWindow().setNavigationBarColor(getColor(2131099686));
        super.onCreate(bundle);
        // The thread is started before getLooper is called, since getLooper waits for the thread's
        // looper to be ready.
        HandlerThread thread = new HandlerThread("BackgroundHandlerThread");
        backgroundThread = thread;
        thread.start();
        // This handler runs its messages on backgroundThread, not the main thread; it is passed
        // with the activity to InflateFinishedCallback of kind 12, which receives the inflated
        // layout.
        Handler handler = new Handler(thread.getLooper());
        // Inflate the content layout off the main thread.
        new AsyncLayoutInflater(this).inflate(2131558431, null, new InflateFinishedCallback(12, this, handler));
    }

    public final void selectClockType(ClockType clockType) {
        // The shared model is changed in place before the launch, so the new type is already set
        // when ClockDetailActivity starts.
        MyApp.currentAodModel.setClockType(clockType);
        Intent intent = new Intent(this, (Class<?>) ClockDetailActivity.class);
        this.clockDetailLauncher.launch(intent);
    }

    public final void applyAodModel(int i, AlwaysOnDisplayModel aodModel, ClockType clockType) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        ViewUtils.logScreenEvent(firebaseAnalytics, "homAOD_Slct");
        // A null aodModel keeps the previous MyApp.currentAodModel, but its clock type is still
        // overwritten below; for example, passing null with a new type changes the type of
        // whichever model was chosen last.
        MyApp.selectedClockIndex = i;
        if (aodModel != null) {
            MyApp.currentAodModel = aodModel;
        }
        MyApp.currentAodModel.setClockType(clockType);
        // The model and index are already stored when showInterstitialAd receives the
        // AlwaysHomeNavigation callback of kind 0.
        getViewModel().showInterstitialAd(this, new AlwaysHomeNavigation(this, 0));
    }

    @Override
    public void onDestroy() {
        // quitSafely lets messages already due finish before the looper stops; clearing the field
        // makes a repeated call skip this block.
        if (backgroundThread != null) {
            backgroundThread.quitSafely();
            backgroundThread = null;
        }
        super.onDestroy();
    }
}
