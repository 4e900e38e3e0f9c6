/*
 * Runs an options screen that previews an edge clock in one of six style layouts, chosen by the
 * "curr" intent extra, and lets the user restyle it. A handler-driven ticker rewrites the hour,
 * minute, date and battery texts of all six layouts once a second, reading clockStyle and
 * dateFormatIndex on each pass. Horizontal lists for date format, bundled fonts, system fonts and
 * gradient colours call back into this activity through its listener interfaces; each callback
 * stores the choice in a field and restyles the preview at once. Switches, position labels, apply
 * and back are handed to separate listener classes that receive this activity. A write-settings
 * result can lead on to a notification-access dialog, a native ad and an interstitial are loaded
 * at start, and onDestroy stops the ticker.
 */
package com.bravorio.screen.alwaysondisplay.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import always.on.display.amoled.R;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.bravorio.screen.alwaysondisplay.adapters.ColorAdapter;
import com.bravorio.screen.alwaysondisplay.adapters.DateFormatAdapter;
import com.bravorio.screen.alwaysondisplay.adapters.FontAdapter;
import com.bravorio.screen.alwaysondisplay.adapters.FontsAdapter;
import com.bravorio.screen.alwaysondisplay.interfaces.ColorPickListener;
import com.bravorio.screen.alwaysondisplay.interfaces.DateFormatListener;
import com.bravorio.screen.alwaysondisplay.interfaces.FontChangeListener;
import com.bravorio.screen.alwaysondisplay.listeners.ApplyClickListener;
import com.bravorio.screen.alwaysondisplay.listener.BackClickListener;
import com.bravorio.screen.alwaysondisplay.listeners.BatteryCheckedListener;
import com.bravorio.screen.alwaysondisplay.listeners.ClockPositionClickListener;
import com.bravorio.screen.alwaysondisplay.listeners.DateCheckedListener;
import com.bravorio.screen.alwaysondisplay.listener.InterstitialAdHolder2;
import com.bravorio.screen.alwaysondisplay.listeners.InterstitialLoadCallback;
import com.bravorio.screen.alwaysondisplay.listener.NativeAdListener;
import com.bravorio.screen.alwaysondisplay.listeners.NotificationCheckedListener;
import com.bravorio.screen.alwaysondisplay.listeners.RandomPositionCheckedListener;
import com.bravorio.screen.alwaysondisplay.listener.SystemUiVisibilityListener;

/* The 2020 build's obfuscated library names; the imports below are the real classes.
import c.f.b.b.a.f;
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
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

public class EdgeClockOptionsActivity extends AppCompatActivity implements DateFormatListener, ColorPickListener, FontChangeListener {
    public static final int ZERO = 0;
    public ConstraintLayout changePositionLayout;
    public TextView applyTextView;
    public TextView hourText1;
    public boolean randomPosition;
    public TextView minuteText1;
    public TextView dateText1;
    public boolean showBattery = true;
    public TextView batteryText1;
    public ImageView batteryImage1;
    public ImageView batteryImage2;
    public TextView hourText2;
    public AlertDialog dialog;
    public TextView minuteText2;
    /**
     * Hour on the 12-hour dial, zero-padded ("01" to "12"); rewritten on every tick and shown in
     * the hour view of every style.
     */
    public String hour12Text;
    public TextView dateText2;
    /**
     * Hour of day from 00 to 23; the tick fills it but only writes it to the log.
     */
    public String hourOfDayText;
    public TextView batteryText2;
    public String minuteText;
    public TextView hourText3;
    /**
     * First three letters of fullDayName, for example "Wed"; styles 1, 2, 5 and 6 put it before
     * the date with a comma, and styles 3 and 4 show it in its own view.
     */
    public String shortDayName;
    public TextView minuteText3;
    public String fullDayName;
    public TextView dayText3;
    /**
     * Date text built by the tick from dateFormatIndex; styles 3 and 4 get a form without the
     * year, every other style gets the year as well.
     */
    public String dateText;
    public TextView dateText3;
    public TextView hourText4;
    public TextView minuteText4;
    public TextView dayText4;
    public TextView dateText4;
    public TextView hourText5;
    public TextView minuteText5;
    public TextView dateText5;
    public TextView batteryText5;
    public TextView hourText6;
    public TextView minuteText6;
    public TextView dateText6;
    public TextView batteryText6;
    public ImageView batteryImage5;
    public ImageView batteryImage6;
    public RecyclerView dateRecyclerView;
    public RecyclerView fontRecyclerView;
    public RecyclerView systemFontRecyclerView;
    public RecyclerView colorRecyclerView;
    /**
     * Parallel to gradientEndColors: entry i of both arrays is one gradient pair, 26 pairs in all,
     * and ColorAdapter receives both arrays together.
     */
    public int[] gradientStartColors;
    public int[] gradientEndColors;
    /**
     * File names (not full paths) of .ttf files found in /system/fonts, with at most one kept per
     * three-letter prefix; a position from FontsAdapter indexes this list.
     */
    public ArrayList<String> systemFontNames;
    /**
     * Both gradient ends start out as the white colour resource and change only when a colour pair
     * is picked.
     */
    public int gradientStartColor;
    public int gradientEndColor;
    public TextView clockTopText;
    public TextView clockCenterText;
    public TextView clockBottomText;
    public SwitchCompat batterySwitch;
    public SwitchCompat notificationSwitch;
    public SwitchCompat randomPositionSwitch;
    public SwitchCompat dateSwitch;
    public ConstraintLayout style1Layout;
    public ConstraintLayout style2Layout;
    public ConstraintLayout style3Layout;
    public ConstraintLayout style4Layout;
    public ConstraintLayout style5Layout;
    public ConstraintLayout style6Layout;
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, because that field counts Sunday as 1.
     */
    public String[] weekdayNames = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    /**
     * Indexed directly by Calendar.MONTH, which runs from 0 for January to 11.
     */
    public String[] monthNames = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    public String[] monthShortNames = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sept", "Oct", "Nov", "Dec"};
    /**
     * Indexed by Calendar.AM_PM, which is 0 before noon and 1 after.
     */
    public String[] amPmNames = {"AM", "PM"};
    /**
     * Thirteen sample labels handed to DateFormatAdapter for styles other than 3 and 4; the
     * position the adapter reports back becomes dateFormatIndex.
     */
    public final String[] dateFormats = {"01 January 2021", "January 01, 2021", "01 Jan 2021", "Jan 01, 2021", "01/01/2021", "01/01/2021", "2021/01/01", "01-01-2021", "01-01-2021", "2021-01-01", "01.01.2021", "01.01.2021", "2021.01.01"};
    /**
     * Yearless sample labels handed to DateFormatAdapter when clockStyle is 3 or 4, matching the
     * short branch of the tick.
     */
    public final String[] shortDateFormats = {"01 January", "January 01", "01 Jan", "Jan 01", "01/01", "01/01", "01/01", "01-01", "01-01", "01-01", "01.01", "01.01", "01.01"};
    /**
     * Asset paths of the bundled fonts; a FontAdapter position picks one, which is opened with
     * Typeface.createFromAsset.
     */
    public final String[] fontPaths = {"fonts/helveti.ttf", "fonts/orbitronregular.ttf", "fonts/sans.ttf", "fonts/roboto.ttf", "fonts/alarmclock.ttf", "fonts/courier.ttf"};
    public String clockAlignment = "top";
    /**
     * Battery charge in percent, read afresh on every tick.
     */
    public int batteryLevel;
    /**
     * Captured in onCreate and compared in onWindowFocusChanged before the full-screen flags are
     * applied again.
     */
    public int sdkVersion;
    public boolean showDate = true;
    /**
     * Once false, the tick stops rescheduling itself; onDestroy clears it.
     */
    public boolean tickerRunning = true;
    public final Runnable clockTicker = new ClockTickTask();
    /**
     * Built at field initialisation with no explicit Looper, so it posts to the looper of the
     * thread that constructs the activity.
     */
    public final Handler uiHandler = new Handler();
    /**
     * Default date format index 5: day then month, zero-padded, slash-separated ("07/03" for the
     * 7th of March in styles 3 and 4, with "/" and the year added in the long form).
     */
    public int dateFormatIndex = 5;
    /**
     * Assigned in onCreate; while it is non-null, pressing back shows it instead of finishing.
     */
    public InterstitialAd interstitialAd;
    public FrameLayout adPlaceholderLayout;
    public Context context;
    /**
     * Set to "back" right before onBackPressed shows the interstitial.
     */
    public String exitAction;
    /**
     * Year, zero-based month and day of month as read by the last tick.
     */
    public int currentYear;
    public int currentMonth;
    public int currentDateNumber;
    /**
     * Preview style from the "curr" extra; it stays 0 when the extra is absent, and then onCreate
     * makes no layout visible and onGradientColorsChanged restyles nothing.
     */
    public int clockStyle;
    /**
     * Holds a file name under /system/fonts when selectedFontSource is "system", and an asset path
     * from fontPaths when it is "other".
     */
    public String selectedFontName;
    public String selectedFontSource;
    public ImageView whatsappIcon;
    public ImageView facebookIcon;
    public ImageView instagramIcon;
    public ConstraintLayout previewLayout;
    /**
     * Registered as a field initializer, which runs before onCreate; the Activity Result API
     * requires registration before the activity reaches STARTED.
     */
    public ActivityResultLauncher<Intent> settingsResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            Log.d("settingResult", "result = " + result.toString());
            // A refusal leaves the notification switch unchecked. After write access is granted,
            // the notification access dialog follows only if this package has no enabled listener
            // yet, and that dialog is kept in dialog.
            if (Settings.System.canWrite(EdgeClockOptionsActivity.this.getApplicationContext())) {
                Toast.makeText(EdgeClockOptionsActivity.this.context, "Settings Permission Granted", 1).show();
                if (!EdgeClockOptionsActivity.this.isNotificationListenerEnabled()) {
                    EdgeClockOptionsActivity edgeClockOptionsActivity = EdgeClockOptionsActivity.this;
                    edgeClockOptionsActivity.dialog = edgeClockOptionsActivity.createNotificationAccessDialog();
                    EdgeClockOptionsActivity.this.dialog.show();
                    return;
                }
                return;
            }
            Toast.makeText(EdgeClockOptionsActivity.this.context, "Settings Permission Not Granted", 1).show();
            EdgeClockOptionsActivity.this.notificationSwitch.setChecked(false);
        }
    });

    /**
     * Setup runs in this order: content view, ad loading, system font scan, colour tables, view
     * lookups, first tick, style selection, the four lists and then the listeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edge_clock_options);
        this.context = this;
        this.adPlaceholderLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        // Any exception while building or starting the native ad loader is printed and logged, and
        // the rest of onCreate still runs.
        try {
            String string = getResources().getString(R.string.ADMOB_NATIVE_AD_EDGE_OPTIONS_ID);
            /* The 2020 build's ad SDK internals (AdLoader built step by step); the Builder calls below do the same.
            c.f.b.b.a.x.a_2.h(this, "context cannot be null");
            zt2 clientFactory = bu2.g.b;
            id adapterCreator = new id();
            q nativeAd = (q) new wt2(clientFactory, this, string, adapterCreator).d(this, false);
            NativeAdLoadedListener nativeListener = new NativeAdLoadedListener(this);
            try {
                nativeAd.Z1(new mg(nativeListener));
            } catch (RemoteException e) {
                c.f.b.b.a.x.a_2.D3("Failed to add google native ad listener", e);
            }
            s.a_2 videoOptionsBuilder = new s.a_2();
            s videoOptions = new s(videoOptionsBuilder);
            try {
                nativeAd.E2(new j5(4, false, -1, false, 1, new m2(videoOptions), false, 0));
            } catch (RemoteException e) {
                c.f.b.b.a.x.a_2.D3("Failed to specify native ad options", e);
            }
            NativeAdListener adListener = new NativeAdListener(this);
            try {
                nativeAd.m0(new ws2(adListener));
            } catch (RemoteException e) {
                c.f.b.b.a.x.a_2.D3("Failed to set AdListener.", e);
            }
            c.f.b.b.a.e_2 build;
            try {
                build = new c.f.b.b.a.e_2(this, nativeAd.c(), dt2.a);
            } catch (RemoteException e) {
                c.f.b.b.a.x.a_2.p3("Failed to build AdLoader.", e);
                build = new c.f.b.b.a.e_2(this, new z1(new a2()), dt2.a);
            }
            j1 requestBuilder = new j1();
            requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
            k1 adRequest = new k1(requestBuilder);
            try {
                build.c_4.T(build.a.a(build.b, adRequest));
            } catch (RemoteException e) {
                c.f.b.b.a.x.a_2.p3("Failed to load ad.", e);
            }
            */
            NativeAdListener nativeAdListener = new NativeAdListener(this);
            // The same NativeAdListener receives the loaded unified native ad and also the ad
            // events.
            AdLoader adLoader = new AdLoader.Builder(this, string)
                    .forUnifiedNativeAd(nativeAdListener)
                    .withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().build()).build())
                    .withAdListener(nativeAdListener)
                    .build();
            adLoader.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Error", e.toString());
        }
        // From here on interstitialAd is non-null unless other code clears it, so onBackPressed
        // takes the show path instead of finish.
        this.interstitialAd = new InterstitialAdHolder2(this);
        AdRequest request = new AdRequest.Builder().build();
        // The load result goes to InterstitialLoadCallback, which is given this activity.
        InterstitialAd.load(this.context, this.context.getResources().getString(R.string.ADMOB_INTERSTITIAL_EDGE_OPTIONS_ID), request, new InterstitialLoadCallback(this));
        this.systemFontNames = new ArrayList<>();
        ArrayList<String> arrayList = new ArrayList<>();
        // Keep only one system font per three-letter name prefix
        // A host without a /system/fonts folder lists null: no system fonts then.
        File[] systemFontFiles = new File("/system/fonts/").listFiles();
        // listFiles returns names in no fixed order, so when two fonts share a prefix, which one
        // is kept depends on that order.
        for (File fontFile : systemFontFiles != null ? systemFontFiles : new File[0]) {
            String item = fontFile.getName();
            if (item.endsWith(".ttf")) {
                // A name ending in ".ttf" has at least four characters, so the three-character
                // prefix always exists.
                String pref = item.substring(0, 3);
                if (!this.systemFontNames.isEmpty()) {
                    boolean found = false;
                    int index = 0;
                    while (true) {
                        if (index >= this.systemFontNames.size()) {
                            break;
                        }
                        String systemItem = this.systemFontNames.get(index);
                        // contains matches the prefix anywhere in a kept name, not only at its
                        // start: with "NotoSansA.ttf" kept, a later "NotoSerif.ttf" (prefix "Not")
                        // is skipped.
                        if (systemItem.contains(pref)) {
                            Log.d("systemFontsss", systemItem + " = " + pref);
                            found = true;
                            break;
                        }
                        index++;
                    }
                    if (!found) {
                        this.systemFontNames.add(item);
                    }
                } else {
                    this.systemFontNames.add(item);
                }
            }
        }
        Log.d("systemFonts12", "fonts = " + this.systemFontNames);
        // The gradient starts as white to white, so the preview is unchanged until a pair is
        // picked.
        this.gradientStartColor = getResources().getColor(R.color.white);
        this.gradientEndColor = getResources().getColor(R.color.white);
        this.gradientStartColors = new int[]{getResources().getColor(R.color.grad1a), getResources().getColor(R.color.grad2a), getResources().getColor(R.color.grad3a), getResources().getColor(R.color.grad4a), getResources().getColor(R.color.grad5a), getResources().getColor(R.color.grad6a), getResources().getColor(R.color.grad7a), getResources().getColor(R.color.grad8a), getResources().getColor(R.color.grad9a), getResources().getColor(R.color.grad10a), getResources().getColor(R.color.grad11a), getResources().getColor(R.color.grad12a), getResources().getColor(R.color.grad13a), getResources().getColor(R.color.grad14a), getResources().getColor(R.color.grad15a), getResources().getColor(R.color.grad16a), getResources().getColor(R.color.grad17a), getResources().getColor(R.color.grad18a), getResources().getColor(R.color.grad19a), getResources().getColor(R.color.grad20a), getResources().getColor(R.color.grad21a), getResources().getColor(R.color.grad22a), getResources().getColor(R.color.grad23a), getResources().getColor(R.color.grad24a), getResources().getColor(R.color.grad25a), getResources().getColor(R.color.grad26a)};
        this.gradientEndColors = new int[]{getResources().getColor(R.color.grad1b), getResources().getColor(R.color.grad2b), getResources().getColor(R.color.grad3b), getResources().getColor(R.color.grad4b), getResources().getColor(R.color.grad5b), getResources().getColor(R.color.grad6b), getResources().getColor(R.color.grad7b), getResources().getColor(R.color.grad8b), getResources().getColor(R.color.grad9b), getResources().getColor(R.color.grad10b), getResources().getColor(R.color.grad11b), getResources().getColor(R.color.grad12b), getResources().getColor(R.color.grad13b), getResources().getColor(R.color.grad14b), getResources().getColor(R.color.grad15b), getResources().getColor(R.color.grad16b), getResources().getColor(R.color.grad17b), getResources().getColor(R.color.grad18b), getResources().getColor(R.color.grad19b), getResources().getColor(R.color.grad20b), getResources().getColor(R.color.grad21b), getResources().getColor(R.color.grad22b), getResources().getColor(R.color.grad23b), getResources().getColor(R.color.grad24b), getResources().getColor(R.color.grad25b), getResources().getColor(R.color.grad26b)};
        this.style1Layout = (ConstraintLayout) findViewById(R.id.clStyle1);
        this.style2Layout = (ConstraintLayout) findViewById(R.id.clStyle2);
        this.style3Layout = (ConstraintLayout) findViewById(R.id.clStyle3);
        this.style4Layout = (ConstraintLayout) findViewById(R.id.clStyle4);
        this.style5Layout = (ConstraintLayout) findViewById(R.id.clStyle5);
        this.style6Layout = (ConstraintLayout) findViewById(R.id.clStyle6);
        this.hourText1 = (TextView) findViewById(R.id.txtHour);
        this.minuteText1 = (TextView) findViewById(R.id.txtMin);
        this.dateText1 = (TextView) findViewById(R.id.txtDate);
        this.batteryText1 = (TextView) findViewById(R.id.txtBattery);
        this.hourText2 = (TextView) findViewById(R.id.txtHour2);
        this.minuteText2 = (TextView) findViewById(R.id.txtMin2);
        this.dateText2 = (TextView) findViewById(R.id.txtDate2);
        this.batteryText2 = (TextView) findViewById(R.id.txtBattery2);
        this.hourText3 = (TextView) findViewById(R.id.txtHour3);
        this.dateText3 = (TextView) findViewById(R.id.txtDate3Date);
        this.dayText3 = (TextView) findViewById(R.id.txtDate3Day);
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
        this.batteryImage1 = (ImageView) findViewById(R.id.imgBattery);
        this.batteryImage2 = (ImageView) findViewById(R.id.imgBattery2);
        this.batteryImage5 = (ImageView) findViewById(R.id.imgBattery5);
        this.batteryImage6 = (ImageView) findViewById(R.id.imgBattery6);
        this.dateRecyclerView = (RecyclerView) findViewById(R.id.rvDate);
        this.fontRecyclerView = (RecyclerView) findViewById(R.id.rvFonts);
        this.systemFontRecyclerView = (RecyclerView) findViewById(R.id.rvSystemFonts);
        this.colorRecyclerView = (RecyclerView) findViewById(R.id.rvColors);
        this.batterySwitch = (SwitchCompat) findViewById(R.id.switchEnableBattery);
        this.notificationSwitch = (SwitchCompat) findViewById(R.id.switchEnableNotification);
        this.randomPositionSwitch = (SwitchCompat) findViewById(R.id.switchRandomPos);
        this.dateSwitch = (SwitchCompat) findViewById(R.id.switchEnableDate);
        this.clockTopText = (TextView) findViewById(R.id.txtClockTop);
        this.clockBottomText = (TextView) findViewById(R.id.txtClockBottom);
        this.clockCenterText = (TextView) findViewById(R.id.txtClockCenter);
        this.changePositionLayout = (ConstraintLayout) findViewById(R.id.clChangePosition);
        this.whatsappIcon = (ImageView) findViewById(R.id.ivWhatsapp);
        this.facebookIcon = (ImageView) findViewById(R.id.ivFB);
        this.instagramIcon = (ImageView) findViewById(R.id.ivInsta);
        this.previewLayout = (ConstraintLayout) findViewById(R.id.clPreview);
        ConstraintLayout optionsLayout = (ConstraintLayout) findViewById(R.id.clOptions);
        this.applyTextView = (TextView) findViewById(R.id.txtApply);
        // The posted tick runs only after onCreate returns, and by then every text and image view
        // field below has been looked up.
        this.uiHandler.post(this.clockTicker);
        Intent intent = getIntent();
        // Without a "curr" extra the field keeps its default of 0.
        if (intent != null && intent.hasExtra("curr")) {
            this.clockStyle = intent.getIntExtra("curr", 1);
        }
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so exactly one of styles 1 to 6 is
        // shown; any other value leaves the layouts as the XML defines them.
        int clockStyle = this.clockStyle;
        if (clockStyle == 1) {
            this.style1Layout.setVisibility(0);
            this.style2Layout.setVisibility(8);
            this.style3Layout.setVisibility(8);
            this.style4Layout.setVisibility(8);
            this.style5Layout.setVisibility(8);
            this.style6Layout.setVisibility(8);
        } else if (clockStyle == 2) {
            this.style1Layout.setVisibility(8);
            this.style2Layout.setVisibility(0);
            this.style3Layout.setVisibility(8);
            this.style4Layout.setVisibility(8);
            this.style5Layout.setVisibility(8);
            this.style6Layout.setVisibility(8);
        } else if (clockStyle == 3) {
            this.style1Layout.setVisibility(8);
            this.style2Layout.setVisibility(8);
            this.style3Layout.setVisibility(0);
            this.style4Layout.setVisibility(8);
            this.style5Layout.setVisibility(8);
            this.style6Layout.setVisibility(8);
        } else if (clockStyle == 4) {
            this.style1Layout.setVisibility(8);
            this.style2Layout.setVisibility(8);
            this.style3Layout.setVisibility(8);
            this.style4Layout.setVisibility(0);
            this.style5Layout.setVisibility(8);
            this.style6Layout.setVisibility(8);
        } else if (clockStyle == 5) {
            this.style1Layout.setVisibility(8);
            this.style2Layout.setVisibility(8);
            this.style3Layout.setVisibility(8);
            this.style4Layout.setVisibility(8);
            this.style5Layout.setVisibility(0);
            this.style6Layout.setVisibility(8);
        } else if (clockStyle == 6) {
            this.style1Layout.setVisibility(8);
            this.style2Layout.setVisibility(8);
            this.style3Layout.setVisibility(8);
            this.style4Layout.setVisibility(8);
            this.style5Layout.setVisibility(8);
            this.style6Layout.setVisibility(0);
        }
        this.dateRecyclerView.setNestedScrollingEnabled(false);
        // Styles 3 and 4 get the yearless labels, so the positions they report line up with the
        // short switch in the tick.
        DateFormatAdapter dateAdapter = new DateFormatAdapter(this, (this.clockStyle == 3 || this.clockStyle == 4) ? this.shortDateFormats : this.dateFormats, (DateFormatListener) this, this.dateRecyclerView);
        dateAdapter.notifyDataSetChanged();
        this.dateRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.dateRecyclerView.setAdapter(dateAdapter);
        this.fontRecyclerView.setNestedScrollingEnabled(false);
        FontAdapter fontAdapter = new FontAdapter(this, this.fontPaths, this);
        fontAdapter.notifyDataSetChanged();
        this.fontRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.fontRecyclerView.setAdapter(fontAdapter);
        this.colorRecyclerView.setNestedScrollingEnabled(false);
        ColorAdapter colorAdapter = new ColorAdapter(this, this.gradientStartColors, this.gradientEndColors, (ColorPickListener) this);
        colorAdapter.notifyDataSetChanged();
        this.colorRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.colorRecyclerView.setAdapter(colorAdapter);
        this.systemFontRecyclerView.setNestedScrollingEnabled(false);
        // Unlike the other adapters, this one is given no context, only the filtered system font
        // names and this activity as listener.
        FontsAdapter systemFontAdapter = new FontsAdapter(this.systemFontNames, (FontChangeListener) this);
        systemFontAdapter.notifyDataSetChanged();
        this.systemFontRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.systemFontRecyclerView.setAdapter(systemFontAdapter);
        // Keep the parent from stealing horizontal swipes on the date list
        this.dateRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
                // Action 0 is ACTION_DOWN; the parent is told not to intercept the gesture that
                // follows, and returning false still lets the RecyclerView scroll the list itself.
                if (event.getAction() == 0) {
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent event) {
            }
        });
        // Codes 1, 2 and 3 for top, centre and bottom are the values that applyClockPosition
        // accepts.
        this.clockTopText.setOnClickListener(new ClockPositionClickListener(this, 1));
        this.clockCenterText.setOnClickListener(new ClockPositionClickListener(this, 2));
        this.clockBottomText.setOnClickListener(new ClockPositionClickListener(this, 3));
        this.randomPositionSwitch.setOnCheckedChangeListener(new RandomPositionCheckedListener(this));
        this.batterySwitch.setOnCheckedChangeListener(new BatteryCheckedListener(this));
        this.dateSwitch.setOnCheckedChangeListener(new DateCheckedListener(this));
        this.notificationSwitch.setOnCheckedChangeListener(new NotificationCheckedListener(this));
        this.applyTextView.setOnClickListener(new ApplyClickListener(this));
        ImageView backImage = (ImageView) findViewById(R.id.imgBack);
        backImage.setOnClickListener(new BackClickListener(this));
        this.sdkVersion = Build.VERSION.SDK_INT;
        // Immersive sticky full-screen flags
        getWindow().getDecorView().setSystemUiVisibility(5894);
        View decorView = getWindow().getDecorView();
        // The listener is given the decor view so that it can react when the system bars change
        // visibility.
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(decorView));
    }

    /**
     * Builds the dialog but does not show it; the caller keeps the result and calls show. Yes
     * opens the system notification-listener settings screen, and No only dismisses.
     */
    public final AlertDialog createNotificationAccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.notification_listener_service);
        builder.setMessage(R.string.notification_listener_service_explanation);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                EdgeClockOptionsActivity.this.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
            }
        });
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        return builder.create();
    }

    /**
     * Re-anchors the clock block inside the preview: 1 pins it to the top with the bottom
     * constraint unset (-1), 2 pins top and bottom so it centres with bottom_margin1, and 3 pins
     * only the bottom with bottom_margin. Any other value returns before the layout is touched.
     */
    public final void applyClockPosition(int position) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.changePositionLayout.getLayoutParams();
        if (position == 1) {
            layoutParams.startToStart = this.previewLayout.getId();
            layoutParams.endToEnd = this.previewLayout.getId();
            layoutParams.topToTop = this.previewLayout.getId();
            layoutParams.bottomToBottom = -1;
        } else if (position == 2) {
            layoutParams.startToStart = this.previewLayout.getId();
            layoutParams.endToEnd = this.previewLayout.getId();
            layoutParams.topToTop = this.previewLayout.getId();
            layoutParams.bottomToBottom = this.previewLayout.getId();
            layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.bottom_margin1);
        } else if (position != 3) {
            return;
        } else {
            layoutParams.startToStart = this.previewLayout.getId();
            layoutParams.endToEnd = this.previewLayout.getId();
            layoutParams.topToTop = -1;
            layoutParams.bottomToBottom = this.previewLayout.getId();
            layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.bottom_margin);
        }
        // The existing LayoutParams object is changed in place, so a layout pass has to be
        // requested for the change to show.
        this.changePositionLayout.requestLayout();
    }

    /**
     * Highlights the position label that matches index: 1 top, 2 centre, 3 bottom, and 0 clears
     * all three. Any other index returns with the backgrounds unchanged.
     */
    public final void applyClockStyleBackground(int index) {
        Drawable drawable = null;
        TextView textView;
        if (index == 0) {
            this.clockTopText.setBackground(null);
            this.clockCenterText.setBackground(null);
            // Three of the branches clear the bottom label through this shared call because
            // drawable is still null; only index 3 fills in the highlight.
            textView = this.clockBottomText;
        } else if (index == 1) {
            this.clockTopText.setBackground(getResources().getDrawable(R.drawable.bg_txt_date_selected));
            this.clockCenterText.setBackground(null);
            textView = this.clockBottomText;
        } else if (index == 2) {
            this.clockTopText.setBackground(null);
            this.clockCenterText.setBackground(getResources().getDrawable(R.drawable.bg_txt_date_selected));
            textView = this.clockBottomText;
        } else if (index == 3) {
            this.clockTopText.setBackground(null);
            this.clockCenterText.setBackground(null);
            textView = this.clockBottomText;
            drawable = getResources().getDrawable(R.drawable.bg_txt_date_selected);
        } else {
            return;
        }
        textView.setBackground(drawable);
    }

    /**
     * The secure setting holds flattened component names separated by colons; a match on package
     * name alone counts, so any listener component of this package makes the result true. An empty
     * or null setting gives false.
     */
    public final boolean isNotificationListenerEnabled() {
        String pkgName = getPackageName();
        String flat = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        if (!TextUtils.isEmpty(flat)) {
            // An entry that does not unflatten to a component comes back null and is skipped by
            // the check below.
            String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                ComponentName cn = ComponentName.unflattenFromString(names[i]);
                if (cn != null && TextUtils.equals(pkgName, cn.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }

    // Refreshes the preview clock texts and reschedules itself every second
    public class ClockTickTask implements Runnable {
        @Override
        public void run() {
            String dateString;
            // A new Calendar is taken on each tick, so the time and date follow the current
            // default time zone.
            Calendar calendar = Calendar.getInstance();
            // HOUR is the 12-hour field and runs 0 to 11; noon and midnight render as "12".
            // HOUR_OF_DAY runs 0 to 23 and is only logged.
            hour12Text = padTwoDigits(calendar.get(10) == 0 ? 12 : calendar.get(10));
            hourOfDayText = padTwoDigits(calendar.get(11));
            minuteText = padTwoDigits(calendar.get(12));
            padTwoDigits(calendar.get(13));
            // Month is zero-based here; the numeric formats below add one before padding, so March
            // (2) prints as "03".
            currentYear = calendar.get(1);
            currentMonth = calendar.get(2);
            currentDateNumber = calendar.get(5);
            // DAY_OF_WEEK runs from 1 for Sunday to 7, hence the minus one; Wednesday (4) gives
            // weekdayNames[3].
            fullDayName = weekdayNames[calendar.get(7) - 1];
            shortDayName = fullDayName.substring(0, 3);
            // Styles 3 and 4 use the yearless form; indices not listed fall through to the default
            // "day month" form.
            if (clockStyle == 3 || clockStyle == 4) {
                int dateNum = currentDateNumber;
                int monthIdx = currentMonth;
                StringBuilder sb = new StringBuilder();
                // Worked example for day 7, month index 2: index 0 or an unknown index gives "7
                // March", 2 gives "7 Mar", 5 gives "07/03" and 8 gives "07-03". Word forms leave
                // the day unpadded.
                switch (dateFormatIndex) {
                    case 1:
                        sb.append(monthNames[monthIdx]);
                        sb.append(" ");
                        sb.append(dateNum);
                        break;
                    case 2:
                        sb.append(dateNum);
                        sb.append(" ");
                        sb.append(monthShortNames[monthIdx]);
                        break;
                    case 3:
                        sb.append(monthShortNames[monthIdx]);
                        sb.append(" ");
                        sb.append(dateNum);
                        break;
                    case 4:
                    case 6:
                        sb.append(padTwoDigits(monthIdx + 1));
                        sb.append("/");
                        sb.append(padTwoDigits(dateNum));
                        break;
                    case 5:
                        sb.append(padTwoDigits(dateNum));
                        sb.append("/");
                        sb.append(padTwoDigits(monthIdx + 1));
                        break;
                    case 7:
                    case 9:
                        sb.append(padTwoDigits(monthIdx + 1));
                        sb.append("-");
                        sb.append(padTwoDigits(dateNum));
                        break;
                    case 8:
                        sb.append(padTwoDigits(dateNum));
                        sb.append("-");
                        sb.append(padTwoDigits(monthIdx + 1));
                        break;
                    case 10:
                    case 12:
                        sb.append(padTwoDigits(monthIdx + 1));
                        sb.append(".");
                        sb.append(padTwoDigits(dateNum));
                        break;
                    case 11:
                        sb.append(padTwoDigits(dateNum));
                        sb.append(".");
                        sb.append(padTwoDigits(monthIdx + 1));
                        break;
                    default:
                        sb.append(dateNum);
                        sb.append(" ");
                        sb.append(monthNames[monthIdx]);
                        break;
                }
                dateString = sb.toString();
            } else {
                int day = currentDateNumber;
                int month = currentMonth;
                int year = currentYear;
                StringBuilder builder = new StringBuilder();
                // Same day and month as above: index 1 gives "March 7, " followed by the year, 6
                // gives the year then "/03/07", and 11 gives "07.03." followed by the year.
                switch (dateFormatIndex) {
                    case 1:
                        builder.append(monthNames[month]);
                        builder.append(" ");
                        builder.append(day);
                        builder.append(", ");
                        builder.append(year);
                        break;
                    case 2:
                        builder.append(day);
                        builder.append(" ");
                        builder.append(monthShortNames[month]);
                        builder.append(" ");
                        builder.append(year);
                        break;
                    case 3:
                        builder.append(monthShortNames[month]);
                        builder.append(" ");
                        builder.append(day);
                        builder.append(", ");
                        builder.append(year);
                        break;
                    case 4:
                        builder.append(padTwoDigits(month + 1));
                        builder.append("/");
                        builder.append(padTwoDigits(day));
                        builder.append("/");
                        builder.append(year);
                        break;
                    case 5:
                        builder.append(padTwoDigits(day));
                        builder.append("/");
                        builder.append(padTwoDigits(month + 1));
                        builder.append("/");
                        builder.append(year);
                        break;
                    case 6:
                        builder.append(year);
                        builder.append("/");
                        builder.append(padTwoDigits(month + 1));
                        builder.append("/");
                        builder.append(padTwoDigits(day));
                        break;
                    case 7:
                        builder.append(padTwoDigits(month + 1));
                        builder.append("-");
                        builder.append(padTwoDigits(day));
                        builder.append("-");
                        builder.append(year);
                        break;
                    case 8:
                        builder.append(padTwoDigits(day));
                        builder.append("-");
                        builder.append(padTwoDigits(month + 1));
                        builder.append("-");
                        builder.append(year);
                        break;
                    case 9:
                        builder.append(year);
                        builder.append("-");
                        builder.append(padTwoDigits(month + 1));
                        builder.append("-");
                        builder.append(padTwoDigits(day));
                        break;
                    case 10:
                        builder.append(padTwoDigits(month + 1));
                        builder.append(".");
                        builder.append(padTwoDigits(day));
                        builder.append(".");
                        builder.append(year);
                        break;
                    case 11:
                        builder.append(padTwoDigits(day));
                        builder.append(".");
                        builder.append(padTwoDigits(month + 1));
                        builder.append(".");
                        builder.append(year);
                        break;
                    case 12:
                        builder.append(year);
                        builder.append(".");
                        builder.append(padTwoDigits(month + 1));
                        builder.append(".");
                        builder.append(padTwoDigits(day));
                        break;
                    default:
                        builder.append(day);
                        builder.append(" ");
                        builder.append(monthNames[month]);
                        builder.append(" ");
                        builder.append(year);
                        break;
                }
                dateString = builder.toString();
            }
            dateText = dateString;
            String amPmText = amPmNames[calendar.get(9)];
            // Property 4 is BatteryManager.BATTERY_PROPERTY_CAPACITY, the remaining charge as a
            // whole percentage.
            batteryLevel = ((BatteryManager) getSystemService("batterymanager")).getIntProperty(4);
            Log.d("hourTime", "hour" + hour12Text);
            Log.d("hourTime", "hourofday" + hourOfDayText);
            // All six layouts are written on every tick, whichever one is visible, so switching
            // layouts needs no extra refresh; layouts 1, 2, 5 and 6 join day and date with a bare
            // comma, as in "Wed,07/03".
            hourText1.setText(hour12Text);
            minuteText1.setText(minuteText);
            dateText1.setText(shortDayName + "," + dateText);
            batteryText1.setText(batteryLevel + "%");
            hourText2.setText(hour12Text);
            minuteText2.setText(minuteText);
            dateText2.setText(shortDayName + "," + dateText);
            batteryText2.setText(batteryLevel + "%");
            hourText3.setText(hour12Text);
            minuteText3.setText(minuteText);
            dayText3.setText(shortDayName);
            dateText3.setText(dateText);
            hourText4.setText(hour12Text);
            minuteText4.setText(minuteText);
            dayText4.setText(shortDayName);
            dateText4.setText(dateText);
            hourText5.setText(hour12Text);
            minuteText5.setText(minuteText);
            dateText5.setText(shortDayName + "," + dateText);
            batteryText5.setText(batteryLevel + "%");
            hourText6.setText(hour12Text);
            minuteText6.setText(minuteText);
            dateText6.setText(shortDayName + "," + dateText);
            batteryText6.setText(batteryLevel + "%");
            // Removing pending callbacks before reposting keeps at most one tick queued, even if
            // run was posted more than once.
            uiHandler.removeCallbacks(clockTicker);
            if (tickerRunning) {
                uiHandler.postDelayed(clockTicker, 1000L);
            }
        }
    }

    /**
     * Date views in styles 1 to 4 are set GONE (8), so their layouts close the gap; styles 5 and 6
     * use INVISIBLE (4), which keeps the space the text took.
     */
    public final void setDateViewsVisible(boolean visible) {
        int visibility = visible ? 0 : 8;
        this.dateText1.setVisibility(visibility);
        this.dateText2.setVisibility(visibility);
        this.dayText3.setVisibility(visibility);
        this.dateText3.setVisibility(visibility);
        this.dayText4.setVisibility(visibility);
        this.dateText4.setVisibility(visibility);
        this.dateText5.setVisibility(visible ? 0 : 4);
        this.dateText6.setVisibility(visible ? 0 : 4);
    }

    /**
     * Same split as the date views: icons and texts of styles 1 and 2 become GONE, those of styles
     * 5 and 6 become INVISIBLE and keep their space. Styles 3 and 4 have no battery views.
     */
    public final void setBatteryViewsVisible(boolean visible) {
        if (visible) {
            this.batteryImage1.setVisibility(0);
            this.batteryImage2.setVisibility(0);
            this.batteryImage5.setVisibility(0);
            this.batteryImage6.setVisibility(0);
            this.batteryText1.setVisibility(0);
            this.batteryText2.setVisibility(0);
            this.batteryText5.setVisibility(0);
            this.batteryText6.setVisibility(0);
            return;
        }
        this.batteryImage1.setVisibility(8);
        this.batteryImage2.setVisibility(8);
        this.batteryImage5.setVisibility(4);
        this.batteryImage6.setVisibility(4);
        this.batteryText1.setVisibility(8);
        this.batteryText2.setVisibility(8);
        this.batteryText5.setVisibility(4);
        this.batteryText6.setVisibility(4);
    }

    /**
     * Pads single digits with a leading zero: 7 gives "07", while 10 and above are returned
     * unchanged, so 12 gives "12".
     */
    public String padTwoDigits(int value) {
        if (value < 10) {
            return "0" + value;
        }
        return String.valueOf(value);
    }

    /**
     * Only stores the index; the preview shows the new format on the next tick, within about a
     * second.
     */
    @Override
    public void onDateFormatChanged(int position) {
        this.dateFormatIndex = position;
    }

    /**
     * Applies one typeface to the same 24 text views in both branches, covering every style, but
     * not the battery images. type must not be null; "system" loads a file under /system/fonts,
     * and any other value is treated as a bundled asset. position must be within the matching
     * list, or the lookup throws.
     */
    @Override
    public void onFontSelected(int position, String type) {
        if (type.equals("system")) {
            this.selectedFontSource = "system";
            this.selectedFontName = this.systemFontNames.get(position);
            TextView textView = this.hourText1;
            StringBuilder sb = new StringBuilder();
            sb.append("/system/fonts/");
            sb.append(this.selectedFontName);
            // Each view gets its own Typeface.createFromFile call on the same path, so the file is
            // opened once per view.
            textView.setTypeface(Typeface.createFromFile(sb.toString()));
            this.minuteText1.setTypeface(Typeface.createFromFile("/system/fonts/" + this.selectedFontName));
            this.dateText1.setTypeface(Typeface.createFromFile("/system/fonts/" + this.selectedFontName));
            this.batteryText1.setTypeface(Typeface.createFromFile("/system/fonts/" + this.selectedFontName));
            this.hourText2.setTypeface(Typeface.createFromFile("/system/fonts/" + this.selectedFontName));
            this.minuteText2.setTypeface(Typeface.createFromFile("/system/fonts/" + this.selectedFontName));
            this.dateText2.setTypeface(Typeface.createFromFile("/system/fonts/" + this.selectedFontName));
            this.batteryText2.setTypeface(Typeface.createFromFile("/system/fonts/" + this.selectedFontName));
            this.hourText3.setTypeface(Typeface.createFromFile("/system/fonts/" + this.selectedFontName));
            this.minuteText3.setTypeface(Typeface.createFromFile("/system/fonts/" + this.selectedFontName));
            this.dayText3.setTypeface(Typeface.createFromFile("/system/fonts/" + this.selectedFontName));
            this.dateText3.setTypeface(Typeface.createFromFile("/system/fonts/" + this.selectedFontName));
            this.hourText4.setTypeface(Typeface.createFromFile("/system/fonts/" + this.selectedFontName));
            this.minuteText4.setTypeface(Typeface.createFromFile("/system/fonts/" + this.selectedFontName));
            this.dayText4.setTypeface(Typeface.createFromFile("/system/fonts/" + this.selectedFontName));
            this.dateText4.setTypeface(Typeface.createFromFile("/system/fonts/" + this.selectedFontName));
            this.hourText5.setTypeface(Typeface.createFromFile("/system/fonts/" + this.selectedFontName));
            this.minuteText5.setTypeface(Typeface.createFromFile("/system/fonts/" + this.selectedFontName));
            this.dateText5.setTypeface(Typeface.createFromFile("/system/fonts/" + this.selectedFontName));
            this.batteryText5.setTypeface(Typeface.createFromFile("/system/fonts/" + this.selectedFontName));
            this.hourText6.setTypeface(Typeface.createFromFile("/system/fonts/" + this.selectedFontName));
            this.minuteText6.setTypeface(Typeface.createFromFile("/system/fonts/" + this.selectedFontName));
            this.dateText6.setTypeface(Typeface.createFromFile("/system/fonts/" + this.selectedFontName));
            this.batteryText6.setTypeface(Typeface.createFromFile("/system/fonts/" + this.selectedFontName));
            return;
        }
        // Anything other than "system" is recorded as "other", with the asset path as the font
        // name.
        this.selectedFontSource = "other";
        this.selectedFontName = this.fontPaths[position];
        this.hourText1.setTypeface(Typeface.createFromAsset(getAssets(), this.fontPaths[position]));
        this.minuteText1.setTypeface(Typeface.createFromAsset(getAssets(), this.fontPaths[position]));
        this.dateText1.setTypeface(Typeface.createFromAsset(getAssets(), this.fontPaths[position]));
        this.batteryText1.setTypeface(Typeface.createFromAsset(getAssets(), this.fontPaths[position]));
        this.hourText2.setTypeface(Typeface.createFromAsset(getAssets(), this.fontPaths[position]));
        this.minuteText2.setTypeface(Typeface.createFromAsset(getAssets(), this.fontPaths[position]));
        this.dateText2.setTypeface(Typeface.createFromAsset(getAssets(), this.fontPaths[position]));
        this.batteryText2.setTypeface(Typeface.createFromAsset(getAssets(), this.fontPaths[position]));
        this.hourText3.setTypeface(Typeface.createFromAsset(getAssets(), this.fontPaths[position]));
        this.minuteText3.setTypeface(Typeface.createFromAsset(getAssets(), this.fontPaths[position]));
        this.dayText3.setTypeface(Typeface.createFromAsset(getAssets(), this.fontPaths[position]));
        this.dateText3.setTypeface(Typeface.createFromAsset(getAssets(), this.fontPaths[position]));
        this.hourText4.setTypeface(Typeface.createFromAsset(getAssets(), this.fontPaths[position]));
        this.minuteText4.setTypeface(Typeface.createFromAsset(getAssets(), this.fontPaths[position]));
        this.dayText4.setTypeface(Typeface.createFromAsset(getAssets(), this.fontPaths[position]));
        this.dateText4.setTypeface(Typeface.createFromAsset(getAssets(), this.fontPaths[position]));
        this.hourText5.setTypeface(Typeface.createFromAsset(getAssets(), this.fontPaths[position]));
        this.minuteText5.setTypeface(Typeface.createFromAsset(getAssets(), this.fontPaths[position]));
        this.dateText5.setTypeface(Typeface.createFromAsset(getAssets(), this.fontPaths[position]));
        this.batteryText5.setTypeface(Typeface.createFromAsset(getAssets(), this.fontPaths[position]));
        this.hourText6.setTypeface(Typeface.createFromAsset(getAssets(), this.fontPaths[position]));
        this.minuteText6.setTypeface(Typeface.createFromAsset(getAssets(), this.fontPaths[position]));
        this.dateText6.setTypeface(Typeface.createFromAsset(getAssets(), this.fontPaths[position]));
        this.batteryText6.setTypeface(Typeface.createFromAsset(getAssets(), this.fontPaths[position]));
    }

    /**
     * Stores the new pair, then shades only the views of the current clockStyle; the other layouts
     * keep their old paint. Style 0 or a value above 6 updates the fields only.
     */
    @Override
    public void onGradientColorsChanged(int startColor, int endColor) {
        Bitmap bitmap;
        this.gradientStartColor = startColor;
        this.gradientEndColor = endColor;
        Drawable drawable = getResources().getDrawable(R.drawable.ic_battery_24);
        // The battery icon is used as it is when it is already a bitmap; any other drawable is
        // rasterised at its intrinsic size first.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // A drawable that reports no intrinsic size (width or height not above zero) is drawn
            // into a 1×1 bitmap.
            if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas newcanvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, newcanvas.getWidth(), newcanvas.getHeight());
            drawable.draw(newcanvas);
        }
        // Re-setting the text forces the views to redraw with the new shader
        int clockStyle = this.clockStyle;
        if (clockStyle != 1) {
            if (clockStyle != 2) {
                if (clockStyle == 3) {
                    TextPaint paint = this.hourText3.getPaint();
                    float width = paint.measureText(this.hourText3.getText().toString());
                    // The gradient runs diagonally from the top-left corner to (width of the hour
                    // text, text size), and CLAMP holds the end colour beyond that. For example,
                    // an hour text 80 px wide at size 60 blends over an 80×60 box, so wider text
                    // such as the date stays in the end colour past 80 px.
                    Shader textShader = new LinearGradient(0.0f, 0.0f, width, this.hourText3.getTextSize(), new int[]{this.gradientStartColor, this.gradientEndColor}, (float[]) null, Shader.TileMode.CLAMP);
                    // The shader stays on each view's paint, so the texts the tick sets later are
                    // drawn with the gradient too, still using the box measured here.
                    this.hourText3.getPaint().setShader(textShader);
                    this.hourText3.setText(this.hourText1.getText().toString());
                    this.dateText3.getPaint().setShader(textShader);
                    this.dateText3.setText(this.dateText3.getText().toString());
                    this.dayText3.getPaint().setShader(textShader);
                    this.dayText3.setText(this.dayText3.getText().toString());
                    this.minuteText3.getPaint().setShader(textShader);
                    this.minuteText3.setText(this.minuteText3.getText().toString());
                } else if (clockStyle == 4) {
                    TextPaint paint2 = this.hourText4.getPaint();
                    float len = paint2.measureText(this.hourText4.getText().toString());
                    Shader textShader2 = new LinearGradient(0.0f, 0.0f, len, this.hourText4.getTextSize(), new int[]{this.gradientStartColor, this.gradientEndColor}, (float[]) null, Shader.TileMode.CLAMP);
                    this.hourText4.getPaint().setShader(textShader2);
                    this.hourText4.setText(this.hourText4.getText().toString());
                    this.minuteText4.getPaint().setShader(textShader2);
                    this.minuteText4.setText(this.minuteText4.getText().toString());
                    this.dayText4.getPaint().setShader(textShader2);
                    this.dayText4.setText(this.dayText4.getText().toString());
                    this.dateText4.getPaint().setShader(textShader2);
                    this.dateText4.setText(this.dateText4.getText().toString());
                } else if (clockStyle == 5) {
                    TextPaint paint3 = this.hourText5.getPaint();
                    float len2 = paint3.measureText(this.hourText5.getText().toString());
                    Shader textShader3 = new LinearGradient(0.0f, 0.0f, len2, this.hourText5.getTextSize(), new int[]{this.gradientStartColor, this.gradientEndColor}, (float[]) null, Shader.TileMode.CLAMP);
                    this.hourText5.getPaint().setShader(textShader3);
                    this.hourText5.setText(this.hourText5.getText().toString());
                    this.minuteText5.getPaint().setShader(textShader3);
                    this.minuteText5.setText(this.minuteText5.getText().toString());
                    this.dateText5.getPaint().setShader(textShader3);
                    this.dateText5.setText(this.dateText5.getText().toString());
                    this.batteryText5.getPaint().setShader(textShader3);
                    this.batteryText5.setText(this.batteryText5.getText().toString());
                    // The battery icon gets a freshly tinted copy, and the rasterised source
                    // bitmap is left as it was.
                    this.batteryImage5.setImageBitmap(applyGradientToBitmap(bitmap, startColor, endColor));
                } else if (clockStyle == 6) {
                    TextPaint paint4 = this.hourText6.getPaint();
                    float width2 = paint4.measureText(this.hourText6.getText().toString());
                    Shader textShader4 = new LinearGradient(0.0f, 0.0f, width2, this.hourText6.getTextSize(), new int[]{this.gradientStartColor, this.gradientEndColor}, (float[]) null, Shader.TileMode.CLAMP);
                    this.hourText6.getPaint().setShader(textShader4);
                    this.hourText6.setText(this.hourText6.getText().toString());
                    this.minuteText6.getPaint().setShader(textShader4);
                    this.minuteText6.setText(this.minuteText6.getText().toString());
                    this.dateText6.getPaint().setShader(textShader4);
                    this.dateText6.setText(this.dateText6.getText().toString());
                    this.batteryText6.getPaint().setShader(textShader4);
                    this.batteryText6.setText(this.batteryText6.getText().toString());
                    this.batteryImage6.setImageBitmap(applyGradientToBitmap(bitmap, startColor, endColor));
                }
            } else {
                TextPaint paint5 = this.hourText2.getPaint();
                float width3 = paint5.measureText(this.hourText2.getText().toString());
                Shader textShader5 = new LinearGradient(0.0f, 0.0f, width3, this.hourText2.getTextSize(), new int[]{this.gradientStartColor, this.gradientEndColor}, (float[]) null, Shader.TileMode.CLAMP);
                this.hourText2.getPaint().setShader(textShader5);
                this.hourText2.setText(this.hourText2.getText().toString());
                this.minuteText2.getPaint().setShader(textShader5);
                this.minuteText2.setText(this.minuteText2.getText().toString());
                this.dateText2.getPaint().setShader(textShader5);
                this.dateText2.setText(this.dateText2.getText().toString());
                this.batteryText2.getPaint().setShader(textShader5);
                this.batteryText2.setText(this.batteryText2.getText().toString());
                this.batteryImage2.setImageBitmap(applyGradientToBitmap(bitmap, startColor, endColor));
            }
        } else {
            TextPaint paint6 = this.hourText1.getPaint();
            float width4 = paint6.measureText(this.hourText1.getText().toString());
            Shader textShader6 = new LinearGradient(0.0f, 0.0f, width4, this.hourText1.getTextSize(), new int[]{this.gradientStartColor, this.gradientEndColor}, (float[]) null, Shader.TileMode.CLAMP);
            this.hourText1.getPaint().setShader(textShader6);
            this.hourText1.setText(this.hourText1.getText().toString());
            this.minuteText1.getPaint().setShader(textShader6);
            this.minuteText1.setText(this.minuteText1.getText().toString());
            this.dateText1.getPaint().setShader(textShader6);
            this.dateText1.setText(this.dateText1.getText().toString());
            this.batteryText1.getPaint().setShader(textShader6);
            this.batteryText1.setText(this.batteryText1.getText().toString());
            this.batteryImage1.setImageBitmap(applyGradientToBitmap(bitmap, startColor, endColor));
        }
    }

    /**
     * Returns a new ARGB_8888 bitmap the size of the source: the source is drawn first, and then a
     * diagonal gradient rectangle is drawn with SRC_IN, which keeps gradient colour only where the
     * source has pixels, scaled by their alpha. The source bitmap is not modified.
     */
    public Bitmap applyGradientToBitmap(Bitmap sourceBitmap, int startColor, int endColor) {
        int width = sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();
        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(sourceBitmap, 0.0f, 0.0f, (Paint) null);
        Paint paint = new Paint();
        // The gradient runs from the top-left corner (startColor) to the bottom-right corner
        // (endColor).
        paint.setShader(new LinearGradient(0.0f, 0.0f, width, height, startColor, endColor, Shader.TileMode.CLAMP));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawRect(0.0f, 0.0f, width, height, paint);
        return resultBitmap;
    }

    /**
     * Stops the once-a-second tick, so a finished screen is not kept alive by it.
     */
    @Override
    public void onDestroy() {
        this.tickerRunning = false;
        this.uiHandler.removeCallbacks(this.clockTicker);
        super.onDestroy();
    }

    /**
     * With an interstitial present, the method returns right after showing it and does not call
     * finish; without one it finishes at once.
     */
    @Override
    public void onBackPressed() {
        InterstitialAd ad = this.interstitialAd;
        if (ad != null) {
            this.exitAction = "back";
            ad.show((Activity) this.context);
            return;
        }
        finish();
    }

    /**
     * Re-applies the full-screen flags each time the window regains focus, for example after a
     * dialog or the system bars were shown; immersive sticky mode needs API 19 or higher.
     */
    @SuppressLint({"NewApi"})
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (this.sdkVersion >= 19 && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}
