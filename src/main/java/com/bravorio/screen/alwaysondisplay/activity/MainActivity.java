package com.bravorio.screen.alwaysondisplay.activity;

import always.on.display.amoled.R;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravorio.screen.alwaysondisplay.adapter.ClockAdapter;
import com.bravorio.screen.alwaysondisplay.listener.ClockClickListener;
import com.bravorio.screen.alwaysondisplay.listener.NativeAdListener;
import com.bravorio.screen.alwaysondisplay.model.ClockItem;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen with a drawer, a list of clock categories and the service on/off state. It also
 * shows a native ad, plus an interstitial before opening a chosen category.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, ClockClickListener {
    public ImageView menuButton;
    public ImageView settingButton;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public TextView enableText;
    public MotionLayout motionLayout;
    public ClockAdapter adapter;
    public Context context;
    public ImageFilterView notifyButton;
    public String pendingTheme;
    public InterstitialAd interstitialAd;
    /**
     * findMoreLabels, clockTitles and clockImages are read together by index. All three must keep
     * the same length and order.
     */
    public final String[] findMoreLabels = {"Find more digital clocks", "Find more analog clocks", "Find more Edge clocks", "Find more Picture clocks", "Apply text on always on"};
    /**
     * These titles are the exact strings openTheme switches on. Renaming one here means renaming
     * its case label there.
     */
    public final String[] clockTitles = {"Digital Clock", "Analog Clock", "Edge Clock", "Picture Clock", "Write Text"};
    public final int[] clockImages = {R.drawable.main_digital, R.drawable.main_analog, R.drawable.main_edge, R.drawable.main_picture, R.drawable.main_text};
    public AdLoader adLoader;
    public List<NativeAd> clockItems = new ArrayList();
    public List<Object> clockObjects = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        this.menuButton = (ImageView) findViewById(R.id.imgDrawer);
        this.settingButton = (ImageView) findViewById(R.id.imgSetting);
        this.notifyButton = (ImageFilterView) findViewById(R.id.notify_me1);
        DrawerArrowDrawable arrowDrawable = (this.drawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, R.string.open, R.string.close)).getDrawerArrowDrawable();
        int color = getResources().getColor(R.color.white);
        // Tint the drawer toggle icon only when the colour changes
        if (color != arrowDrawable.getColor()) {
            arrowDrawable.setColor(color);
            arrowDrawable.invalidateSelf();
        }
        // Register the toggle as a drawer listener and sync it with the start drawer's state
        this.drawerLayout.addDrawerListener(this.drawerToggle);
        this.drawerToggle.syncState();
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);
        this.menuButton.setOnClickListener(new DrawerMenuClickListener(this));
        this.settingButton.setOnClickListener(new SettingsClickListener(this));
        this.context = this;
        MobileAds.initialize(this);
        // Builds five items, one per array entry above. clockImages is passed for both image
        // arguments.
        for (int index = 0; index < 5; index++) {
            this.clockObjects.add(new ClockItem(this.findMoreLabels[index], this.clockTitles[index], this.clockImages[index], this.clockImages[index]));
        }
        RecyclerView rvMoreClocks = (RecyclerView) findViewById(R.id.rvClock);
        rvMoreClocks.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvMoreClocks.setAdapter(this.adapter = new ClockAdapter(this.context, this.clockObjects, this));

        String adUnitId = getResources().getString(R.string.ADMOB_NATIVE_AD_HOME_ID);
        // Native ad loader; the listener gets both the loaded ad and the load result
        NativeAdListener nativeAdListener = new NativeAdListener(this);
        // Kept in a field so the loader outlives onCreate.
        this.adLoader = new AdLoader.Builder(this, adUnitId).forUnifiedNativeAd(nativeAdListener).withAdListener(nativeAdListener).build();
        this.adLoader.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());

        this.motionLayout = (MotionLayout) findViewById(R.id.motionLayout);
        this.enableText = (TextView) findViewById(R.id.txtEnable);
        String str = "here1";
        // The motion progress, button background and label are set here and again in onResume. The
        // two places must stay in step.
        if (isServiceRunning(NotifyClickListener.serviceClass())) {
            this.enableText.post(new EnableTextUpdater(this));
            this.motionLayout.setProgress(1.0f);
            this.notifyButton.setBackground(AppCompatResources.getDrawable(this.context, R.drawable.textview_round_white));
        } else {
            this.motionLayout.setProgress(0.0f);
            this.enableText.setText(getResources().getString(R.string.enable));
            this.notifyButton.setBackground(AppCompatResources.getDrawable(this.context, R.drawable.textview_round));
            str = "here1asdsadsad";
        }
        Log.d("afterService", str);
        this.notifyButton.setOnClickListener(new NotifyClickListener(this));
        // Loaded once at startup. openTheme shows it when one is held.
        loadInterstitial();
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and those below it in the same task.
        finishAffinity();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is consumed by the toggle. Any other item goes to the superclass.
        if (this.drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks on every resume, so the label and button follow service changes made while the
        // screen was away.
        if (isServiceRunning(NotifyClickListener.serviceClass())) {
            this.enableText.setText(getResources().getString(R.string.disable));
            this.motionLayout.setProgress(1.0f);
            this.notifyButton.setBackground(AppCompatResources.getDrawable(this.context, R.drawable.textview_round_white));
            Log.d("afterService", "here2");
            return;
        }
        this.motionLayout.setProgress(0.0f);
        this.notifyButton.setBackground(AppCompatResources.getDrawable(this.context, R.drawable.textview_round));
        this.enableText.setText(getResources().getString(R.string.enable));
    }


    /**
     * interstitialAd first holds a no-op instance. The load callback then replaces it with the
     * loaded ad, or sets it to null on failure.
     */
    public final void loadInterstitial() {
        this.interstitialAd = new InterstitialAd() {
            @Override
            public FullScreenContentCallback getFullScreenContentCallback() {
                return null;
            }

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            }

            @Override
            public void setImmersiveMode(boolean immersive) {
            }

            @Override
            public void show(Activity activity) {
            }
        };
        AdRequest adRequest = new AdRequest.Builder().build();
        Context context = this.context;
        InterstitialAd.load(context, context.getResources().getString(R.string.ADMOB_INTERSTITIAL_HOME_ID), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("ADTAG", error.getMessage());
                // With null here, openTheme navigates directly instead of showing an ad.
                MainActivity.this.interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                MainActivity.this.interstitialAd = ad;
                MainActivity.this.interstitialAd.setFullScreenContentCallback(new HomeInterstitialCallback(MainActivity.this));
                Log.d("ADTAG", "onAdLoaded");
            }
        });
    }

    /**
     * Matches services by fully qualified class name. Integer.MAX_VALUE asks for every entry
     * without a cap. On newer Android versions the list covers only this app's own services.
     */
    public final boolean isServiceRunning(Class<?> cls) {
        for (ActivityManager.RunningServiceInfo info : ((ActivityManager) getSystemService("activity"))
                .getRunningServices(Integer.MAX_VALUE)) {
            if (cls.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public void openTheme(String str) {
        InterstitialAd ad = this.interstitialAd;
        // While an ad is held, this method starts nothing and returns. pendingTheme keeps the
        // choice.
        if (ad != null) {
            // Show the interstitial first and remember the chosen theme
            this.pendingTheme = str;
            ad.show((Activity) this.context);
            return;
        }
        Intent intent;
        // A switch on a null String throws NullPointerException. Unknown titles return without any
        // action.
        switch (str) {
            case "Analog Clock":
                intent = new Intent(this, AnalogThemeActivity.class);
                break;
            case "Edge Clock":
                intent = new Intent(this, EdgeClockThemesActivity.class);
                break;
            case "Digital Clock":
                intent = new Intent(this, DigitalThemesActivity.class);
                break;
            case "Picture Clock":
                intent = new Intent(this, PictureClockThemeActivity.class);
                break;
            case "Write Text":
                intent = new Intent(this, TextOnClockActivity.class);
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        this.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }
}
