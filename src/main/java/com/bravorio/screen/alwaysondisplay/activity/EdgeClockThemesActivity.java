package com.bravorio.screen.alwaysondisplay.activity;

import always.on.display.amoled.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/* The 2020 build's obfuscated library names; the imports below are the real classes.
import b.b.c.k;

import c.f.b.b.a.e_2;
import c.f.b.b.a.s;
import c.f.b.b.e.a.a2;
import c.f.b.b.e.a.bu2;
import c.f.b.b.e.a.dt2;
import c.f.b.b.e.a.id;
import c.f.b.b.e.a.j1;
import c.f.b.b.e.a.j5;
import c.f.b.b.e.a.k1;
import c.f.b.b.e.a.m2;
import c.f.b.b.e.a.mg;
import c.f.b.b.e.a.q;
import c.f.b.b.e.a.ws2;
import c.f.b.b.e.a.wt2;
import c.f.b.b.e.a.z1;
import c.f.b.b.e.a.zt2;

*/
import androidx.appcompat.app.AppCompatActivity;

import com.bravorio.screen.alwaysondisplay.listener.BackClickListener;
import com.bravorio.screen.alwaysondisplay.listener.EdgeThemeClickListener;
import com.bravorio.screen.alwaysondisplay.listener.NativeAdListener;
import com.bravorio.screen.alwaysondisplay.listener.SystemUiVisibilityListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

import java.util.Calendar;

/**
 * Shows six edge clock previews, refreshes them every second and loads a native ad into
 * adContainer.
 */
public class EdgeClockThemesActivity extends AppCompatActivity {
    public FrameLayout adContainer;
    public String[] weekdayNames = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    public String[] monthNames = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    public String[] monthShortNames = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sept", "Oct", "Nov", "Dec"};
    public String[] amPmNames = {"AM", "PM"};
    public TextView batteryText;
    public TextView batteryText2;
    public TextView batteryText5;
    public TextView batteryText6;
    public int batteryPercent;
    public Context context;
    public TextView dateText;
    public TextView dateText2;
    public TextView dateText3;
    public TextView dateText4;
    public TextView dateText5;
    public TextView dateText6;
    public int dayOfMonth;
    public String dayShortName;
    public String dateString;
    public String dayFullName;
    public TextView dayText3;
    public TextView dayText4;
    public String hourOfDayString;
    public String hourString;
    public TextView hourText;
    public TextView hourText2;
    public TextView hourText3;
    public TextView hourText4;
    public TextView hourText5;
    public TextView hourText6;
    public boolean keepUpdating = true;
    public TextView minuteText;
    public TextView minuteText2;
    public TextView minuteText3;
    public TextView minuteText4;
    public TextView minuteText5;
    public TextView minuteText6;
    public String minuteString;
    public int month;
    /**
     * Created in a field initializer on the main thread, so ticks run on the UI thread and may set
     * text directly.
     */
    public final Handler handler = new Handler();
    public final Runnable tickRunnable = new ClockTicker();
    public int year;
    public int sdkVersion;

    /**
     * Refreshes every preview with the current time, date and battery level, then schedules itself
     * one second later while keepUpdating is true.
     */
    public class ClockTicker implements Runnable {
        @Override
        public void run() {
            Calendar cal = Calendar.getInstance();
            // Calendar field 10 is HOUR, which runs 0–11; a 12-hour clock shows 12 at noon and
            // midnight. Field 11 is HOUR_OF_DAY, which runs 0–23.
            hourString = twoDigits(cal.get(10) == 0 ? 12 : cal.get(10));
            hourOfDayString = twoDigits(cal.get(11));
            minuteString = twoDigits(cal.get(12));
            twoDigits(cal.get(13));
            // Field 2 (MONTH) is zero-based, hence month + 1 in dateString below. Field 5 is
            // DAY_OF_MONTH.
            year = cal.get(1);
            month = cal.get(2);
            dayOfMonth = cal.get(5);
            // Field 7 (DAY_OF_WEEK) runs from 1 for Sunday to 7 for Saturday, so subtracting 1
            // indexes weekdayNames. Every name has at least three letters, so the substring cannot
            // fail.
            dayFullName = weekdayNames[cal.get(7) - 1];
            dayShortName = dayFullName.substring(0, 3);
            // Example: 5 March gives "05/03". On a Tuesday the combined label reads "Tue,05/03".
            dateString = twoDigits(dayOfMonth) + "/" + twoDigits(month + 1);
            // Field 9 (AM_PM) is 0 or 1, matching the two entries of amPmNames.
            String amPm = amPmNames[cal.get(9)];
            BatteryManager bm = (BatteryManager) getSystemService("batterymanager");
            // BatteryManager property 4 is the remaining charge as a percentage.
            batteryPercent = bm.getIntProperty(4);

            Log.d("hourTime", new StringBuilder().append("hour").append(hourString).toString());
            Log.d("hourTime", new StringBuilder().append("hourofday").append(hourOfDayString).toString());
            // All six previews read the same values, so they always show the same instant. Every
            // view bound in onCreate must exist in the layout, or these calls throw
            // NullPointerException.
            hourText.setText(hourString);
            minuteText.setText(minuteString);
            dateText.setText(new StringBuilder().append(dayShortName).append(",").append(dateString).toString());
            batteryText.setText(new StringBuilder().append(batteryPercent).append("%").toString());
            hourText2.setText(hourString);
            minuteText2.setText(minuteString);
            dateText2.setText(new StringBuilder().append(dayShortName).append(",").append(dateString).toString());
            batteryText2.setText(new StringBuilder().append(batteryPercent).append("%").toString());
            hourText3.setText(hourString);
            minuteText3.setText(minuteString);
            dayText3.setText(dayShortName);
            dateText3.setText(dateString);
            hourText4.setText(hourString);
            minuteText4.setText(minuteString);
            dayText4.setText(dayShortName);
            dateText4.setText(dateString);
            hourText5.setText(hourString);
            minuteText5.setText(minuteString);
            dateText5.setText(new StringBuilder().append(dayShortName).append(",").append(dateString).toString());
            batteryText5.setText(new StringBuilder().append(batteryPercent).append("%").toString());
            hourText6.setText(hourString);
            minuteText6.setText(minuteString);
            dateText6.setText(new StringBuilder().append(dayShortName).append(",").append(dateString).toString());
            batteryText6.setText(new StringBuilder().append(batteryPercent).append("%").toString());

            // Clearing pending posts first keeps at most one tick queued, even if run is called
            // while another tick is waiting.
            handler.removeCallbacks(tickRunnable);
            if (keepUpdating) {
                handler.postDelayed(tickRunnable, 1000L);
            }
        }
    }

    /**
     * Views are bound before the first tick is posted, because run writes to all of them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edge_clock_themes);
        this.hourText = (TextView) findViewById(R.id.txtHour);
        this.minuteText = (TextView) findViewById(R.id.txtMin);
        this.dateText = (TextView) findViewById(R.id.txtDate);
        this.batteryText = (TextView) findViewById(R.id.txtBattery);
        this.hourText2 = (TextView) findViewById(R.id.txtHour2);
        this.minuteText2 = (TextView) findViewById(R.id.txtMin2);
        this.dateText2 = (TextView) findViewById(R.id.txtDate2);
        this.batteryText2 = (TextView) findViewById(R.id.txtBattery2);
        this.hourText3 = (TextView) findViewById(R.id.txtHour3);
        this.dayText3 = (TextView) findViewById(R.id.txtDate3Day);
        this.dateText3 = (TextView) findViewById(R.id.txtDate3Date);
        this.minuteText3 = (TextView) findViewById(R.id.txtMin3);
        this.hourText4 = (TextView) findViewById(R.id.txtHour4);
        this.dayText4 = (TextView) findViewById(R.id.txtDate4Day);
        this.dateText4 = (TextView) findViewById(R.id.txtDate4Date);
        this.minuteText4 = (TextView) findViewById(R.id.txtMin4);
        this.hourText5 = (TextView) findViewById(R.id.txtHour5);
        this.minuteText5 = (TextView) findViewById(R.id.txtMin5);
        this.dateText5 = (TextView) findViewById(R.id.txtDate5);
        this.batteryText5 = (TextView) findViewById(R.id.txtBattery5);
        this.hourText6 = (TextView) findViewById(R.id.txtHour6);
        this.minuteText6 = (TextView) findViewById(R.id.txtMin6);
        this.dateText6 = (TextView) findViewById(R.id.txtDate6);
        this.batteryText6 = (TextView) findViewById(R.id.txtBattery6);
        this.context = this;
        this.adContainer = (FrameLayout) findViewById(R.id.fl_adplaceholder);

        // Any exception from the ad setup is caught by the outer handler. The clock tick and click
        // listeners below are still installed.
        try {
            String adUnitId = getResources().getString(R.string.ADMOB_NATIVE_AD_EDGE_THEME_ID);
            /* The 2020 build's ad SDK internals (AdLoader built step by step); the Builder calls below do the same.
            c.f.b.b.a.x.a_2.h(this, "context cannot be null");
            // Native ad loader set up step by step on the ads SDK's builder
            zt2 clientFactory = bu2.g.b;
            id adapterCreator = new id();
            q loaderBuilder = (q) new wt2(clientFactory, this, adUnitId, adapterCreator).d(this, false);
            EdgeThemesNativeAdListener nativeAdListener = new EdgeThemesNativeAdListener(this);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                loaderBuilder.Z1(new mg(nativeAdListener));
            } catch (RemoteException e) {
                c.f.b.b.a.x.a_2.D3("Failed to add google native ad listener", e);
            }
            s.a_2 videoOptionsBuilder = new s.a_2();
            s videoOptions = new s(videoOptionsBuilder);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                loaderBuilder.E2(new j5(4, false, -1, false, 1, new m2(videoOptions), false, 0));
            } catch (RemoteException e) {
                c.f.b.b.a.x.a_2.D3("Failed to specify native ad options", e);
            }
            EdgeThemesAdListener adListener = new EdgeThemesAdListener(this);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                loaderBuilder.m0(new ws2(adListener));
            } catch (RemoteException e) {
                c.f.b.b.a.x.a_2.D3("Failed to set AdListener.", e);
            }
            e_2 adLoader;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                adLoader = new e_2(this, loaderBuilder.c(), dt2.a);
            } catch (RemoteException e) {
                c.f.b.b.a.x.a_2.p3("Failed to build AdLoader.", e);
                // This branch still gives adLoader a value, so the load request below always has a
                // loader to call.
                a2 fallbackStub = new a2();
                adLoader = new e_2(this, new z1(fallbackStub), dt2.a);
            }
            j1 requestBuilder = new j1();
            requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
            k1 adRequest = new k1(requestBuilder);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                adLoader.c_4.T(adLoader.a.a(adLoader.b, adRequest));
            } catch (RemoteException e) {
                c.f.b.b.a.x.a_2.p3("Failed to load ad.", e);
            }
            */
            NativeAdListener nativeAdListener = new NativeAdListener(this);
            AdLoader adLoader = new AdLoader.Builder(this, adUnitId)
                    .forUnifiedNativeAd(nativeAdListener)
                    .withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().build()).build())
                    .withAdListener(nativeAdListener)
                    .build();
            adLoader.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Error", e.toString());
        }

        // The first tick runs after onCreate returns. From then on, run reschedules itself every
        // second.
        this.handler.post(this.tickRunnable);
        ((ConstraintLayout) findViewById(R.id.cvDigital1)).setOnClickListener(new EdgeThemeClickListener(this, 1));
        ((ConstraintLayout) findViewById(R.id.cvDigital2)).setOnClickListener(new EdgeThemeClickListener(this, 2));
        ((ConstraintLayout) findViewById(R.id.cvDigital3)).setOnClickListener(new EdgeThemeClickListener(this, 3));
        ((ConstraintLayout) findViewById(R.id.cvDigital4)).setOnClickListener(new EdgeThemeClickListener(this, 4));
        ((ConstraintLayout) findViewById(R.id.cvDigital5)).setOnClickListener(new EdgeThemeClickListener(this, 5));
        ((ConstraintLayout) findViewById(R.id.cvDigital6)).setOnClickListener(new EdgeThemeClickListener(this, 6));
        ((ImageView) findViewById(R.id.imgBack)).setOnClickListener(new BackClickListener(this));
        this.sdkVersion = Build.VERSION.SDK_INT;
        // The same value is applied again in onWindowFocusChanged.
        getWindow().getDecorView().setSystemUiVisibility(5894);

        View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(decorView));

    }

    /**
     * Stops the once-a-second tick, so a finished screen is not kept alive by it.
     */
    @Override
    public void onDestroy() {
        this.keepUpdating = false;
        this.handler.removeCallbacks(this.tickRunnable);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the onCreate visibility value each time the window regains focus, on API 19
        // and above.
        if (this.sdkVersion >= 19 && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    /**
     * Pads to two digits for display: 7 becomes "07" and 12 stays "12". Callers pass Calendar
     * fields, which are never negative.
     */
    public String twoDigits(int n) {
        if (n < 10) {
            return "0" + n;
        }
        return String.valueOf(n);
    }
}
