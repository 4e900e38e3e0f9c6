/*
 * Shows eighteen digital clock theme cards, keeps each card's time, date and battery text current,
 * and requests one native ad for the screen. onCreate requests the ad, binds every TextView,
 * starts the ClockTicker, attaches a listener to each card and to the back image, and sets system
 * UI flags on the decor view. Each ClockTicker run reads the clock and battery into the activity's
 * shared fields, writes them into every card, then posts itself again through tickHandler while
 * running is true. onDestroy clears running and removes the pending tick, which ends the loop.
 * onWindowFocusChanged sets the UI flags again whenever focus returns on API level 19 and later.
 */
package com.bravorio.screen.alwaysondisplay.activity;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import always.on.display.amoled.R;

/* The 2020 build's obfuscated library names; the imports below are the real classes.
import c.f.b.b.a.e_2;
import c.f.b.b.a.s;
import c.f.b.b.a.x.a_2;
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

*/
import com.bravorio.screen.alwaysondisplay.listener.BackClickListener;
import com.bravorio.screen.alwaysondisplay.listener.NativeAdListener;
import com.bravorio.screen.alwaysondisplay.listener.SystemUiVisibilityListener;
import com.bravorio.screen.alwaysondisplay.listener.ThemeCardClickListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

import java.util.Calendar;

/**
 * The public fields below hold the state that ClockTicker writes on each run and reads back in the
 * same run when it fills the views.
 */
public class DigitalThemesActivity extends AppCompatActivity {

    public static final int ZERO;

    static {
        ZERO = 0;
    }

    /**
     * Cleared only in onDestroy. ClockTicker checks it before posting itself again, so once it is
     * false no further tick is scheduled.
     */
    public boolean running = true;
    /**
     * The formatted time and date parts are recomputed at the start of each ClockTicker run and
     * kept until the next run. Within a run, each is written before it is read.
     */
    public String hour12String;
    public String hour24String;
    public String minuteString;
    public String secondString;
    public int currentYear;
    /**
     * Zero-based, as Calendar.MONTH returns it: January is 0. That is why dateString adds one.
     */
    public int currentMonth;
    public int currentDay;
    public String dayNameString;
    public String dayShortString;
    public String dateString;
    /**
     * Text views for the eighteen theme cards, all bound in onCreate. The number in each name
     * groups a view with its card, and the first group has no number. Every one must exist in the
     * layout, because ClockTicker calls setText on each without a null check.
     */
    public TextView txtHour;
    public TextView txtMin;
    public TextView txtDate;
    public TextView txtBattery;
    public TextView txtHour2;
    public TextView txtDate2;
    public TextView txtBattery2;
    public TextView txtHour3;
    public TextView txtDate3Day;
    public TextView txtDate3Date;
    public TextView txtMin3;
    public TextView txtHour4;
    public TextView txtDate4;
    public TextView txtBattery4;
    public TextView txtHour5;
    public TextView txtDate5Day;
    public TextView txtDate5Date;
    public TextView txtHour6;
    public TextView txtSec6;
    public TextView txtDate6;
    public TextView txtBattery6;
    public TextView txtHour7;
    public TextView txtDate7Day;
    public TextView txtDate7Date;
    public TextView txtHour8;
    public TextView txtAmPm8;
    public TextView txtDate8;
    public TextView txtYear8;
    public TextView txtHour9;
    public TextView txtSec9;
    public TextView txtDate9Date;
    public TextView txtDate9Day;
    public TextView txtHour10;
    public TextView txtMin10;
    public TextView txtSec10;
    public TextView txtDate10;
    public TextView txtBattery10;
    public TextView txtHour11;
    public TextView txtMin11;
    public TextView txtAmPm11;
    public TextView txtDate11Day;
    public TextView txtDate11Date;
    public TextView txtHour12;
    public TextView txtSec12;
    public TextView txtDate12Day;
    public TextView txtDate12Date;
    public TextView txtHour13;
    public TextView txtMin13;
    public TextView txtAmPm13;
    public TextView txtDate13Day;
    public TextView txtDate13Date;
    public TextView txtHour14;
    public TextView txtDate14Day;
    public TextView txtDate14Date;
    public TextView txtHour15;
    public TextView txtSec15;
    public TextView txtAmPm15;
    public TextView txtDate15Date;
    public TextView txtDate15Day;
    public TextView txtHour16;
    public TextView txtAmPm16;
    public TextView txtDate16Date;
    public TextView txtDate16Day;
    public TextView txtHour17;
    public TextView txtMin17;
    public TextView txtDate17;
    public TextView txtBattery17;
    public TextView txtHour18;
    public TextView txtMin18;
    public TextView txtDate18;
    public TextView txtBattery18;
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one. Calendar numbers Sunday as 1, so this array must
     * start at Sunday.
     */
    public String[]
            dayNames =
            {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday",
                    "Saturday"};
    public
    String[]
            monthNames =
            {"January", "February", "March",
                    "April", "May", "June",
                    "July", "August", "September",
                    "October", "November", "December"};
    public String[]
            monthShortNames =
            {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sept",
                    "Oct", "Nov",
                    "Dec"};
    /**
     * Remaining battery charge in percent. It is read again on every tick and shown with a
     * trailing percent sign.
     */
    public int batteryLevel;
    /**
     * Indexed directly by Calendar.AM_PM, which is 0 for AM and 1 for PM.
     */
    public String[] amPmNames = {"AM", "PM"};
    public FrameLayout adContainer;
    /**
     * The activity is constructed on the main thread, so this handler posts to the main looper and
     * ClockTicker can set view text directly.
     */
    public final Handler tickHandler = new Handler();
    /**
     * A single shared instance, so removeCallbacks with it cancels whichever tick is pending.
     */
    public final Runnable tickRunnable = new ClockTicker();
    /**
     * Set at the end of onCreate. onWindowFocusChanged reads it, and that callback only arrives
     * after the window exists.
     */
    public int sdkVersion;
    public Context appContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digital_themes);
        appContext = this;
        // Assigned before the ad request is sent, so it is already set when any asynchronous ad
        // callback arrives.
        this.adContainer = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        // The ad setup is wrapped so that any exception, such as a missing ad id string resource,
        // is only logged and the clock and card setup below still runs.
        try {
            String
                    rsID =
                    getResources()
                            .getString(R.string.ADMOB_NATIVE_AD_DIGITAL_THEME_ID);
            /* The 2020 build's ad SDK internals (AdLoader built step by step); the Builder calls below do the same.
            a_2.h(this, "context cannot be null");
            q
                    nativeAd =
                    (q) new wt2(bu2.g.b, this, rsID, new id()).d(this, false);
            NativeAdLoadedListener mNativeAdListener = new NativeAdLoadedListener(this);
            // Each call has its own catch, so a RemoteException in one step does not skip the
            // steps after it.
            try {
                nativeAd.Z1(new mg(mNativeAdListener));
            } catch (RemoteException e) {
                a_2.D3("Failed to add google native ad listener", e);
            }
            s.a_2 adOptionsBuilder = new s.a_2();
            s videoOptions = new s(adOptionsBuilder);
            try {
                nativeAd.E2(new j5(4, false, -1, false, 1, new m2(videoOptions), false, 0));
            } catch (RemoteException e) {
                a_2.D3("Failed to specify native ad options", e);
            }
            NativeAdListener mAdListener = new NativeAdListener(this);
            try {
                nativeAd.m0(new ws2(mAdListener));
            } catch (RemoteException e) {
                a_2.D3("Failed to set AdListener.", e);
            }
            // Assigned in both the try and catch branches below.
            e_2
                    adLoader =
                    null;
            // If building from nativeAd fails, a loader is built around a fresh a2 instead, so
            // adLoader is never null when the load call below runs.
            try {
                adLoader = new e_2(this, nativeAd.c(), dt2.a);
            } catch (RemoteException e) {
                a_2.p3("Failed to build AdLoader.", e);
                a2 dummyCallback = new a2();
                adLoader = new e_2(this, new z1(dummyCallback), dt2.a);
            }
            String deviceId = "B3EEABB8EE11C2BE770B684D95219ECB";
            j1 builder = new j1();
            builder.d.add(deviceId);
            k1 adRequest = new k1(builder);
            try {
                adLoader.c_4.T(adLoader.a.a(adLoader.b, adRequest));
            } catch (RemoteException e) {
                a_2.p3("Failed to load ad.", e);
            }
            */
            NativeAdListener nativeAdListener = new NativeAdListener(this);
            // One NativeAdListener object serves as both the native-ad-loaded callback and the
            // AdListener for load events. The video options are the builder defaults.
            AdLoader adLoader = new AdLoader.Builder(this, rsID)
                    .forUnifiedNativeAd(nativeAdListener)
                    .withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().build()).build())
                    .withAdListener(nativeAdListener)
                    .build();
            // loadAd returns at once, and the result arrives later through the listener. The
            // request registers one fixed device id as a test device.
            adLoader.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
        } catch (Exception e2) {
            // The failure is printed and logged at debug level, and onCreate carries on.
            e2.printStackTrace();
            Log.d("Error", e2.toString());
        }
        // Each lookup must return a view. ClockTicker writes to all of these fields on every run,
        // and a null here would make the first tick throw.
        this.txtHour = (TextView) findViewById(R.id.txtHour);
        this.txtMin = (TextView) findViewById(R.id.txtMin);
        this.txtDate = (TextView) findViewById(R.id.txtDate);
        this.txtBattery = (TextView) findViewById(R.id.txtBattery);
        this.txtHour2 = (TextView) findViewById(R.id.txtHour2);
        this.txtDate2 = (TextView) findViewById(R.id.txtDate2);
        this.txtBattery2 = (TextView) findViewById(R.id.txtBattery2);
        this.txtHour3 = (TextView) findViewById(R.id.txtHour3);
        this.txtDate3Day = (TextView) findViewById(R.id.txtDate3Day);
        this.txtDate3Date = (TextView) findViewById(R.id.txtDate3Date);
        this.txtMin3 = (TextView) findViewById(R.id.txtMin3);
        this.txtHour4 = (TextView) findViewById(R.id.txtHour4);
        this.txtDate4 = (TextView) findViewById(R.id.txtDate4);
        this.txtBattery4 = (TextView) findViewById(R.id.txtBattery4);
        this.txtHour5 = (TextView) findViewById(R.id.txtHour5);
        this.txtDate5Day = (TextView) findViewById(R.id.txtDate5Day);
        this.txtDate5Date = (TextView) findViewById(R.id.txtDate5Date);
        this.txtHour6 = (TextView) findViewById(R.id.txtHour6);
        this.txtSec6 = (TextView) findViewById(R.id.txtSec6);
        this.txtDate6 = (TextView) findViewById(R.id.txtDate6);
        this.txtBattery6 = (TextView) findViewById(R.id.txtBattery6);
        this.txtHour7 = (TextView) findViewById(R.id.txtHour7);
        this.txtDate7Day = (TextView) findViewById(R.id.txtDate7Day);
        this.txtDate7Date = (TextView) findViewById(R.id.txtDate7Date);
        this.txtHour8 = (TextView) findViewById(R.id.txtHour8);
        this.txtAmPm8 = (TextView) findViewById(R.id.txtAmPm8);
        this.txtDate8 = (TextView) findViewById(R.id.txtDate8);
        this.txtYear8 = (TextView) findViewById(R.id.txtYear8);
        this.txtHour9 = (TextView) findViewById(R.id.txtHour9);
        this.txtSec9 = (TextView) findViewById(R.id.txtSec9);
        this.txtDate9Date = (TextView) findViewById(R.id.txtDate9Date);
        this.txtDate9Day = (TextView) findViewById(R.id.txtDate9Day);
        this.txtHour10 = (TextView) findViewById(R.id.txtHour10);
        this.txtMin10 = (TextView) findViewById(R.id.txtMin10);
        this.txtSec10 = (TextView) findViewById(R.id.txtSec10);
        this.txtDate10 = (TextView) findViewById(R.id.txtDate10);
        this.txtBattery10 = (TextView) findViewById(R.id.txtBattery10);
        this.txtHour11 = (TextView) findViewById(R.id.txtHour11);
        this.txtMin11 = (TextView) findViewById(R.id.txtMin11);
        this.txtAmPm11 = (TextView) findViewById(R.id.txtAmPm11);
        this.txtDate11Day = (TextView) findViewById(R.id.txtDate11Day);
        this.txtDate11Date = (TextView) findViewById(R.id.txtDate11Date);
        this.txtHour12 = (TextView) findViewById(R.id.txtHour12);
        this.txtSec12 = (TextView) findViewById(R.id.txtSec12);
        this.txtDate12Day = (TextView) findViewById(R.id.txtDate12Day);
        this.txtDate12Date = (TextView) findViewById(R.id.txtDate12Date);
        this.txtHour13 = (TextView) findViewById(R.id.txtHour13);
        this.txtMin13 = (TextView) findViewById(R.id.txtMin13);
        this.txtAmPm13 = (TextView) findViewById(R.id.txtAmPm13);
        this.txtDate13Day = (TextView) findViewById(R.id.txtDate13Day);
        this.txtDate13Date = (TextView) findViewById(R.id.txtDate13Date);
        this.txtHour14 = (TextView) findViewById(R.id.txtHour14);
        this.txtDate14Day = (TextView) findViewById(R.id.txtDate14Day);
        this.txtDate14Date = (TextView) findViewById(R.id.txtDate14Date);
        this.txtHour15 = (TextView) findViewById(R.id.txtHour15);
        this.txtSec15 = (TextView) findViewById(R.id.txtSec15);
        this.txtAmPm15 = (TextView) findViewById(R.id.txtAmPm15);
        this.txtDate15Date = (TextView) findViewById(R.id.txtDate15Date);
        this.txtDate15Day = (TextView) findViewById(R.id.txtDate15Day);
        this.txtHour16 = (TextView) findViewById(R.id.txtHour16);
        this.txtAmPm16 = (TextView) findViewById(R.id.txtAmPm16);
        this.txtDate16Date = (TextView) findViewById(R.id.txtDate16Date);
        this.txtDate16Day = (TextView) findViewById(R.id.txtDate16Day);
        this.txtHour17 = (TextView) findViewById(R.id.txtHour17);
        this.txtMin17 = (TextView) findViewById(R.id.txtMin17);
        this.txtDate17 = (TextView) findViewById(R.id.txtDate17);
        this.txtBattery17 = (TextView) findViewById(R.id.txtBattery17);
        this.txtHour18 = (TextView) findViewById(R.id.txtHour18);
        this.txtMin18 = (TextView) findViewById(R.id.txtMin18);
        this.txtDate18 = (TextView) findViewById(R.id.txtDate18);
        this.txtBattery18 = (TextView) findViewById(R.id.txtBattery18);
        // Posted rather than called, so the first tick runs on a later pass of the main looper
        // after onCreate returns. It must stay after the lookups above, because the tick uses
        // every text field.
        this.tickHandler.post(this.tickRunnable);
        ((ConstraintLayout) findViewById(R.id.cvDigital1)).setOnClickListener
                (new ThemeCardClickListener(this, "Digital", 1));
        ((ConstraintLayout) findViewById(R.id.cvDigital5)).setOnClickListener
                (new ThemeCardClickListener(this, "Digital", 5));
        ((ConstraintLayout) findViewById(R.id.cvDigital3)).setOnClickListener
                (new ThemeCardClickListener(this, "Digital", 3));
        ((ConstraintLayout) findViewById(R.id.cvDigital4)).setOnClickListener
                (new ThemeCardClickListener(this, "Digital", 4));
        ((ConstraintLayout) findViewById(R.id.cvDigital2)).setOnClickListener
                (new ThemeCardClickListener(this, "Digital", 2));
        ((ConstraintLayout) findViewById(R.id.cvDigital6)).setOnClickListener
                (new ThemeCardClickListener(this, "Digital", 6));
        ((ConstraintLayout) findViewById(R.id.cvDigital7)).setOnClickListener
                (new ThemeCardClickListener(this, "Digital", 7));
        ((ConstraintLayout) findViewById(R.id.cvDigital8)).setOnClickListener
                (new ThemeCardClickListener(this, "Digital", 8));
        ((ConstraintLayout) findViewById(R.id.cvDigital9)).setOnClickListener
                (new ThemeCardClickListener(this, "Digital", 9));
        ((ConstraintLayout) findViewById(R.id.cvDigital16)).setOnClickListener
                (new ThemeCardClickListener(this, "Digital", 16));
        ((ConstraintLayout) findViewById(R.id.cvDigital10)).setOnClickListener
                (new ThemeCardClickListener(this, "Digital", 10));
        ((ConstraintLayout) findViewById(R.id.cvDigital11)).setOnClickListener
                (new ThemeCardClickListener(this, "Digital", 11));
        ((ConstraintLayout) findViewById(R.id.cvDigital12)).setOnClickListener
                (new ThemeCardClickListener(this, "Digital", 12));
        ((ConstraintLayout) findViewById(R.id.cvDigital13)).setOnClickListener
                (new ThemeCardClickListener(this, "Digital", 13));
        ((ConstraintLayout) findViewById(R.id.cvDigital14)).setOnClickListener
                (new ThemeCardClickListener(this, "Digital", 14));
        ((ConstraintLayout) findViewById(R.id.cvDigital15)).setOnClickListener
                (new ThemeCardClickListener(this, "Digital", 15));
        ((ConstraintLayout) findViewById(R.id.cvDigital17)).setOnClickListener
                (new ThemeCardClickListener(this, "Digital", 17));
        ((ConstraintLayout) findViewById(R.id.cvDigital18)).setOnClickListener
                (new ThemeCardClickListener(this, "Digital", 18));
        ((ImageView) findViewById(R.id.imgBack)).setOnClickListener(new BackClickListener(this));
        // Saved for onWindowFocusChanged, which compares it against API level 19.
        this.sdkVersion = Build.VERSION.SDK_INT;
        // 5894 is a bitmask of View system UI flags for the decor view. onWindowFocusChanged
        // applies the same value again when focus comes back.
        getWindow().getDecorView().setSystemUiVisibility(5894);
        View decorView = getWindow().getDecorView();
        // The listener is built with the same decor view it is registered on.
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(decorView));
    }

    /**
     * Stops the once-a-second tick, so a finished screen is not kept alive by it.
     */
    @Override
    public void onDestroy() {
        // Both steps are needed. removeCallbacks drops a tick already waiting in the queue, and
        // the cleared flag stops any later run from posting another.
        this.running = false;
        this.tickHandler.removeCallbacks(this.tickRunnable);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super. The activity then reaches onDestroy, which stops the
        // ticking.
        finish();
    }

    @Override
    @SuppressLint("NewApi")
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Applied only when focus is gained and only on API level 19 and later. Losing focus
        // changes nothing. The SuppressLint annotation relies on this runtime check.
        if (this.sdkVersion >= 19 && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    /**
     * An inner class, so it can read and write the activity's fields and reach tickHandler. One
     * run refreshes every card and schedules the next run.
     */
    public class ClockTicker implements Runnable {
        @Override
        public void run() {
            // A fresh Calendar on each run gives the current local time in the default time zone.
            Calendar time = Calendar.getInstance();
            // Calendar.HOUR is 0 at noon and midnight; a 12-hour clock shows 12 there
            int hourOfHalfDay = time.get(10);
            hour12String = formatTwoDigits(hourOfHalfDay == 0 ? 12 : hourOfHalfDay);
            // Fields 11, 12 and 13 are HOUR_OF_DAY (0 to 23), MINUTE and SECOND, each padded to
            // two digits. For example, at 00:05:09 hourOfHalfDay is 0 and becomes 12, giving
            // hour12String 12, hour24String 00, minuteString 05 and secondString 09.
            hour24String = formatTwoDigits(time.get(11));
            minuteString = formatTwoDigits(time.get(12));
            secondString = formatTwoDigits(time.get(13));
            // Fields 1, 2 and 5 are YEAR, MONTH (zero-based) and DAY_OF_MONTH.
            currentYear = time.get(1);
            currentMonth = time.get(2);
            currentDay = time.get(5);
            // Field 7 is DAY_OF_WEEK, from 1 for Sunday to 7 for Saturday, so subtracting one
            // gives a dayNames index from 0 to 6.
            int dayInt = time.get(7);
            dayNameString = dayNames[dayInt - 1];
            // The first three letters of the full name, so Wednesday gives Wed. Every name in
            // dayNames has at least three letters.
            dayShortString = dayNameString.substring(0, 3);
            // Day first, then the month moved from zero-based: 5 March has MONTH 2, which gives
            // 05/03.
            dateString = formatTwoDigits(currentDay) + "/" + formatTwoDigits
                    (currentMonth + 1);
            // Field 9 is AM_PM: 0 selects AM and 1 selects PM.
            String amPmString = amPmNames[time.get(9)];
            // Property 4 is BatteryManager.BATTERY_PROPERTY_CAPACITY, the remaining charge in
            // percent. The service is fetched again on each tick.
            batteryLevel = ((BatteryManager) getSystemService
                    ("batterymanager")).getIntProperty(4);
            // These two lines log once per tick, so once a second while the screen is open.
            // hour24String is only logged and is never shown.
            Log.d("hourTime", "hour" + hour12String);
            Log.d("hourTime", "hourofday" + hour24String);
            // Card 1 splits hour and minute into separate views and shows the short date, for
            // example Sun,05/03, plus the battery level. Every card uses the 12-hour value.
            txtHour.setText(hour12String);
            txtMin.setText(minuteString);
            txtDate.setText(dayShortString + "," + dateString);
            txtBattery.setText(batteryLevel + "%");
            txtHour2.setText(hour12String + ":" + minuteString);
            txtDate2.setText(dayShortString + "," + dateString);
            txtBattery2.setText(batteryLevel + "%");
            txtHour3.setText(hour12String);
            txtMin3.setText(minuteString);
            txtDate3Day.setText(dayShortString);
            txtDate3Date.setText(dateString);
            // Card 4 puts hour, minute and second in one view, for example 12:05:09.
            txtHour4.setText(hour12String + ":" + minuteString + ":" +
                    secondString);
            txtDate4.setText(dayShortString + "," + dateString);
            txtBattery4.setText(batteryLevel + "%");
            txtHour5.setText(hour12String + ":" + minuteString);
            txtDate5Day.setText(dayShortString);
            txtDate5Date.setText(dateString);
            txtHour6.setText(hour12String + ":" + minuteString);
            txtSec6.setText(secondString);
            txtDate6.setText(dayShortString + "," + dateString);
            txtBattery6.setText(batteryLevel + "%");
            txtHour7.setText(hour12String + ":" + minuteString);
            // Some cards show the full day name, such as Sunday, and others the three-letter form.
            txtDate7Day.setText(dayNameString);
            txtDate7Date.setText(dateString);
            txtHour8.setText(hour12String + ":" + minuteString);
            txtAmPm8.setText(amPmString);
            txtDate8.setText(dayShortString + "," + dateString);
            // Card 8 is the only one that shows the year, printed as a plain number with no
            // padding.
            txtYear8.setText(String.valueOf(currentYear));
            txtHour9.setText(hour12String + ":" + minuteString);
            txtSec9.setText(secondString);
            txtDate9Date.setText(dateString);
            txtDate9Day.setText(dayNameString);
            txtHour10.setText(hour12String);
            txtMin10.setText(minuteString);
            txtSec10.setText(secondString);
            txtDate10.setText(dayShortString + "," + dateString);
            txtBattery10.setText(batteryLevel + "%");
            txtHour11.setText(hour12String);
            txtMin11.setText(minuteString);
            txtAmPm11.setText(amPmString);
            txtDate11Day.setText(dayNameString);
            txtDate11Date.setText(dateString);
            txtHour12.setText(hour12String + ":" + minuteString);
            txtSec12.setText(secondString);
            txtDate12Day.setText(dayNameString);
            txtDate12Date.setText(dateString);
            txtHour13.setText(hour12String);
            txtMin13.setText(minuteString);
            txtAmPm13.setText(amPmString);
            txtDate13Day.setText(dayNameString);
            txtDate13Date.setText(dateString);
            txtHour14.setText(hour12String + ":" + minuteString);
            txtDate14Day.setText(dayNameString);
            txtDate14Date.setText(dateString);
            txtHour15.setText(hour12String + ":" + minuteString);
            txtSec15.setText(secondString);
            txtAmPm15.setText(amPmString);
            txtDate15Date.setText(dateString);
            txtDate15Day.setText(dayNameString);
            txtHour16.setText(hour12String + ":" + minuteString);
            txtAmPm16.setText(amPmString);
            txtDate16Date.setText(dateString);
            txtDate16Day.setText(dayNameString);
            txtHour17.setText(hour12String);
            txtMin17.setText(minuteString);
            txtDate17.setText(dayShortString + "," + dateString);
            txtBattery17.setText(batteryLevel + "%");
            txtHour18.setText(hour12String);
            txtMin18.setText(minuteString);
            txtDate18.setText(dayShortString + "," + dateString);
            txtBattery18.setText(batteryLevel + "%");
            // Clears any other queued copy first, so extra posts cannot pile up into several ticks
            // per second.
            tickHandler.removeCallbacks(tickRunnable);
            if (running) {
                // The delay counts from the end of this run, so the actual period is one second
                // plus the time the updates took.
                tickHandler.postDelayed(tickRunnable, 1000);
            }
        }

    }

    /**
     * Pads values below ten with a leading zero, so 7 gives 07 and 12 gives 12. Callers pass
     * Calendar hours, minutes and seconds, day of month and month plus one, all between 0 and 59.
     */
    public String formatTwoDigits(int number) {
        if (number < 10) {
            return "0" + number;
        }
        return String.valueOf(number);
    }


}
