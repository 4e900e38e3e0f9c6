package com.bravorio.screen.alwaysondisplay.activity;

import always.on.display.amoled.R;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/* The 2020 build's obfuscated library names; the imports below are the real classes.
import b.b.c.k;
import b.b.e.a.d_2;

import c.f.b.b.a.f;
import c.f.b.b.a.l;
import c.f.b.b.a.m;
import c.f.b.b.e.a.a2;
import c.f.b.b.e.a.bu2;
import c.f.b.b.e.a.dt2;
import c.f.b.b.e.a.id;
import c.f.b.b.e.a.j1;
import c.f.b.b.e.a.k1;
import c.f.b.b.e.a.mg;
import c.f.b.b.e.a.q;
import c.f.b.b.e.a.r1;
import c.f.b.b.e.a.ws2;
import c.f.b.b.e.a.wt2;
import c.f.b.b.e.a.z1;
import c.f.b.b.e.a.zt2;

*/
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.core.view.GravityCompat;

import com.bravorio.screen.alwaysondisplay.listener.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import com.bravorio.screen.alwaysondisplay.adapter.ClockAdapter;
import com.bravorio.screen.alwaysondisplay.listener.ClockClickListener;
import com.bravorio.screen.alwaysondisplay.model.ClockItem;
import com.bravorio.screen.alwaysondisplay.service.AlwaysOnServiceOreoAbove;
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
        /* The 2020 build's ActionBarDrawerToggle internals; the toggle's public calls below do the same.
        d_2 arrowDrawable = (this.drawerToggle = new b.b.c.b_2(this, this.drawerLayout, R.string.open, R.string.close)).c;
        int color = getResources().getColor(R.color.white);
        // Tint the drawer toggle icon only when the colour changes
        if (color != arrowDrawable.a.getColor()) {
            arrowDrawable.a.setColor(color);
            arrowDrawable.invalidateSelf();
        }
        // Register the toggle as a drawer listener
        DrawerLayout layout = this.drawerLayout;
        b.b.c.b_2 toggleListener = this.drawerToggle;
        if (toggleListener != null) {
            // The listener list is created on first use.
            if (layout.u == null) {
                layout.u = new ArrayList<>();
            }
            layout.u.add(toggleListener);
        }
        // Sync the toggle with the current state of the start drawer
        b.b.c.b_2 toggle = this.drawerToggle;
        DrawerLayout toggleDrawer = toggle.b;
        View startDrawer = toggleDrawer.e(8388611);
        // Passes 1.0 when the start drawer is open and 0.0 when it is closed.
        toggle.e((startDrawer != null ? toggleDrawer.n(startDrawer) : false) ? 1.0f : 0.0f);
        d_2 slider = toggle.c;
        DrawerLayout drawer = toggle.b;
        View startDrawerView = drawer.e(8388611);
        // Chooses between two description resources using the same open/closed test.
        int descriptionRes = (startDrawerView != null ? drawer.n(startDrawerView) : false) ? toggle.e : toggle.d;
        // The flag is set after the warning, so the warning is logged at most once per toggle.
        if (!toggle.f && !toggle.a.b()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.f = true;
        }
        toggle.a.a(slider, descriptionRes);
        */
        DrawerArrowDrawable arrowDrawable = (this.drawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, R.string.open, R.string.close)).getDrawerArrowDrawable();
        int color = getResources().getColor(R.color.white);
        // Tint the drawer toggle icon only when the colour changes
        if (color != arrowDrawable.getColor()) {
            arrowDrawable.setColor(color);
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
        /* The 2020 build's ad SDK internals (AdLoader built step by step); the Builder calls below do the same.
        c.f.b.b.a.x.a_2.h(this, "context cannot be null");
        // Native ad loader set up step by step on the ads SDK's builder
        zt2 clientFactory = bu2.g.b;
        id adapterCreator = new id();
        q loaderBuilder = (q) new wt2(clientFactory, this, adUnitId, adapterCreator).d(this, false);
        HomeNativeAdListener nativeAdListener = new HomeNativeAdListener(this);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.Z1(new mg(nativeAdListener));
        } catch (RemoteException e) {
            c.f.b.b.a.x.a_2.D3("Failed to add google native ad listener", e);
        }
        HomeAdListener adListener = new HomeAdListener(this);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.m0(new ws2(adListener));
        } catch (RemoteException e) {
            c.f.b.b.a.x.a_2.D3("Failed to set AdListener.", e);
        }
        c.f.b.b.a.e_2 loader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loader = new c.f.b.b.a.e_2(this, loaderBuilder.c(), dt2.a);
        } catch (RemoteException e) {
            // This branch still assigns loader, so the load call below always has an object to
            // use.
            c.f.b.b.a.x.a_2.p3("Failed to build AdLoader.", e);
            a2 fallbackStub = new a2();
            loader = new c.f.b.b.a.e_2(this, new z1(fallbackStub), dt2.a);
        }
        // Kept in a field so the loader outlives onCreate.
        this.adLoader = loader;
        j1 requestBuilder = new j1();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        k1 adRequest = new k1(requestBuilder);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loader.c_4.c1(loader.a.a(loader.b, adRequest), 2);
        } catch (RemoteException e) {
            c.f.b.b.a.x.a_2.p3("Failed to load ads.", e);
        }

        */
        // Kept in a field so the loader outlives onCreate.
        NativeAdListener nativeAdListener = new NativeAdListener(this);
        this.adLoader = new AdLoader.Builder(this, adUnitId)
                .forUnifiedNativeAd(nativeAdListener)
                .withAdListener(nativeAdListener)
                .build();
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
        ActionBarDrawerToggle toggle = this.drawerToggle;
        boolean handled;
        // Only the home item is consumed here. A null item or any other id goes to the superclass.
        if (item != null && item.getItemId() == android.R.id.home) {
            toggle.onOptionsItemSelected(item);
            handled = true;
        } else {
            handled = false;
        }
        if (handled) {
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
     * interstitialAd first holds a placeholder that opens the chosen screen directly. The load callback then replaces it with the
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
                // Not loaded yet: open the chosen screen straight away
                MainActivity.this.interstitialAd = null;
                MainActivity.this.openTheme(MainActivity.this.pendingTheme);
                if (MainActivity.this.interstitialAd == null) {
                    MainActivity.this.interstitialAd = this;
                }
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
        // While an ad is held, it is shown and this method returns. pendingTheme keeps the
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
