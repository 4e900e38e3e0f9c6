/*
 * Lets the user style a text for the always-on display and preview it next to a live clock, date
 * and battery readout. The text can be typed or picked from quotes, and its system font, bold,
 * gradient color, size, letter and line spacing, alignment and clock placement can be changed.
 * onCreate finds the views, builds the font list from /system/fonts and starts the native and
 * interstitial ad loads. It then starts the ClockTicker loop and hands this activity to the
 * adapters and listener objects. Most state sits in public fields that those objects and the
 * repeating spacing tasks read, such as the increasing and decreasing flags. The ClockTicker
 * reposts itself every second until onDestroy clears clockRunning and removes the pending tick.
 */
package com.bravorio.screen.alwaysondisplay.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/* The 2020 build's listener names and obfuscated library names; the imports below are the classes that do their work.
import com.bravorio.screen.alwaysondisplay.listener.AlignRightListener;
import com.bravorio.screen.alwaysondisplay.listener.DecLineSpacingListener;
import com.bravorio.screen.alwaysondisplay.listener.AlignLeftListener;
import com.bravorio.screen.alwaysondisplay.listener.DecLetterSpacingListener;
import com.bravorio.screen.alwaysondisplay.listener.NativeAdListener2;
import com.bravorio.screen.alwaysondisplay.listener.BackClickListener;
import com.bravorio.screen.alwaysondisplay.listener.IncLineSpacingLongListener;
import com.bravorio.screen.alwaysondisplay.listener.ApplyClickListener2;
import com.bravorio.screen.alwaysondisplay.listener.AlignLeftTopListener;
import com.bravorio.screen.alwaysondisplay.listener.NotificationCheckedListener;
import com.bravorio.screen.alwaysondisplay.listener.IncLineSpacingListener;
import com.bravorio.screen.alwaysondisplay.listener.ClockCenterClickListener;
import com.bravorio.screen.alwaysondisplay.listener.DecLetterSpacingLongListener;
import com.bravorio.screen.alwaysondisplay.listener.DecLineSpacingLongListener;
import com.bravorio.screen.alwaysondisplay.listener.IncLetterSpacingLongListener;
import com.bravorio.screen.alwaysondisplay.listener.DateCheckedListener;
import com.bravorio.screen.alwaysondisplay.listener.DecLineSpacingTouchListener;
import com.bravorio.screen.alwaysondisplay.listener.AlignCenterListener;
import com.bravorio.screen.alwaysondisplay.listener.DecLetterSpacingTouchListener;
import com.bravorio.screen.alwaysondisplay.listener.AlignLeftBottomListener;
import com.bravorio.screen.alwaysondisplay.listener.ClockBottomClickListener;
import com.bravorio.screen.alwaysondisplay.listener.AlignLeftCenterListener;
import com.bravorio.screen.alwaysondisplay.listener.RandomPosCheckedListener;
import com.bravorio.screen.alwaysondisplay.listener.TimeCheckedListener;
import com.bravorio.screen.alwaysondisplay.listener.SystemUiVisibilityListener;
import com.bravorio.screen.alwaysondisplay.listener.AdListenerImpl;
import com.bravorio.screen.alwaysondisplay.listener.ClockTopClickListener;
import com.bravorio.screen.alwaysondisplay.listener.InterstitialAdHolder2;
import com.bravorio.screen.alwaysondisplay.listener.BoldCheckedListener;
import com.bravorio.screen.alwaysondisplay.listener.IncLetterSpacingTouchListener;
import com.bravorio.screen.alwaysondisplay.listener.InterstitialLoadCallback;
import com.bravorio.screen.alwaysondisplay.listener.IncLetterSpacingListener;
import com.bravorio.screen.alwaysondisplay.listener.IncLineSpacingTouchListener;
import com.bravorio.screen.alwaysondisplay.listener.BatteryCheckedListener;
import com.bravorio.screen.alwaysondisplay.adapter.QuotesAdapter;
import com.bravorio.screen.alwaysondisplay.adapter.FontsAdapter;
import com.bravorio.screen.alwaysondisplay.adapter.ColorAdapter;
import com.bravorio.screen.alwaysondisplay.interfaces.ColorPickListener;
import com.bravorio.screen.alwaysondisplay.interfaces.FontChangeListener;
import com.bravorio.screen.alwaysondisplay.interfaces.ActivityCallback;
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
import com.bravorio.screen.alwaysondisplay.adapter.QuotesAdapter;
import com.bravorio.screen.alwaysondisplay.adapters.ColorAdapter;
import com.bravorio.screen.alwaysondisplay.adapters.FontsAdapter;
import com.bravorio.screen.alwaysondisplay.interfaces.ActivityCallback;
import com.bravorio.screen.alwaysondisplay.interfaces.ColorPickListener;
import com.bravorio.screen.alwaysondisplay.interfaces.FontChangeListener;
import com.bravorio.screen.alwaysondisplay.listener.AlignListener;
import com.bravorio.screen.alwaysondisplay.listener.ApplyClickListener2;
import com.bravorio.screen.alwaysondisplay.listener.BackClickListener;
import com.bravorio.screen.alwaysondisplay.listener.BatteryCheckedListener;
import com.bravorio.screen.alwaysondisplay.listener.BoldCheckedListener;
import com.bravorio.screen.alwaysondisplay.listener.ClockPositionListener;
import com.bravorio.screen.alwaysondisplay.listener.DateCheckedListener;
import com.bravorio.screen.alwaysondisplay.listener.InterstitialAdHolder2;
import com.bravorio.screen.alwaysondisplay.listener.InterstitialLoadCallback;
import com.bravorio.screen.alwaysondisplay.listener.LetterSpacingListener;
import com.bravorio.screen.alwaysondisplay.listener.LineSpacingListener;
import com.bravorio.screen.alwaysondisplay.listener.NativeAdListener;
import com.bravorio.screen.alwaysondisplay.listener.NotificationCheckedListener;
import com.bravorio.screen.alwaysondisplay.listener.RandomPosCheckedListener;
import com.bravorio.screen.alwaysondisplay.listener.SystemUiVisibilityListener;
import com.bravorio.screen.alwaysondisplay.listener.TimeCheckedListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;

import com.bravorio.screen.alwaysondisplay.utils.VerticalTextView;
import com.warkiz.tickseekbar.TickSeekBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements the three callback interfaces so that FontsAdapter, QuotesAdapter and ColorAdapter,
 * each given this activity in onCreate, can hand a chosen font, quote or color pair straight to
 * it. State is kept in public fields because the separate listener classes are constructed with
 * this activity, so whatever they need from it has to be reachable from outside.
 */
public class TextOnClockActivity extends AppCompatActivity implements ColorPickListener, FontChangeListener, ActivityCallback {
    public static final int DEFAULT_VALUE = 0;

    public EditText inputText;
    public TickSeekBar sizeSeekBar;
    public RecyclerView fontsRecycler;
    public RecyclerView colorsRecycler;
    public RecyclerView quotesRecycler;
    /**
     * Four fixed quotes shown by QuotesAdapter; the first is the same sentence onCreate puts in
     * the input box, so the screen opens on it.
     */
    public final String[] quotes = new String[]{"The best is yet to come", "If you cant convince them, confuse them.", "The only impossible journey is the one you never begin",
            "In the end, it's not the years in your life that count"};
    public ImageView alignLeftIcon;
    public ImageView alignCenterIcon;
    public ImageView alignRightIcon;
    public ImageView alignLeftTopIcon;
    public ImageView alignLeftCenterIcon;
    public ImageView alignLeftBottomIcon;
    public ImageView incLetterSpacingIcon;
    public ImageView decLetterSpacingIcon;
    public ImageView incLineSpacingIcon;
    public ImageView decLineSpacingIcon;
    public CheckBox boldCheckBox;
    public TextView applyText;
    public TextView letterSpacingValText;
    public TextView lineSpacingValText;

    /**
     * Two previews of the same text, one vertical and one horizontal. showAlignedView keeps just
     * one visible, but text, size, spacing, font and color updates go to both, so switching
     * between horizontal and vertical alignments keeps the current styling.
     */
    public VerticalTextView alwaysOnVerticalText;
    public TextView alwaysOnHorizontalText;

    public String text = "top";
    public LinearLayout alwaysOnLayout;
    public boolean dateEnabled = true, dateEnabledFlag = true;
    public boolean timeEnabled, timeEnabledFlag;

    /**
     * Letter spacing in ems, the unit TextView.setLetterSpacing takes; the 0.1 start is replaced
     * in onCreate by the preview's own value before any task changes it.
     */
    public double letterSpacing = 0.1;
    /**
     * Created while the activity is constructed, so it posts to the main thread's looper and the
     * spacing tasks can update views directly.
     */
    public Handler letterSpacingHandler = new Handler();
    /**
     * Read by LetterSpacingTask on every tick: while either flag is true the task repeats every
     * 100 ms, and it stops at the first tick where both are false. If both were true, only the
     * increasing branch would run.
     */
    public boolean letterSpacingIncreasing = false;
    public boolean letterSpacingDecreasing = false;
    /**
     * Extra line spacing in pixels, passed as the add argument of setLineSpacing with a multiplier
     * of 1.
     */
    public float lineSpacing;
    public Handler lineSpacingHandler = new Handler();
    /**
     * Same repeat-while-true contract as the letter flags, checked by LineSpacingTask.
     */
    public boolean lineSpacingIncreasing = false;
    public boolean lineSpacingDecreasing = false;


    /**
     * Filled by ClockTicker on each tick: hour as the zero-padded 12-hour value, hourOfDay as the
     * 24-hour value, minute zero-padded.
     */
    public String hour;
    public String hourOfDay;
    public String minute;
    public int year;
    public int month;
    public String dayName;
    /**
     * The day/month/year string the ticker writes into dateText.
     */
    public String currentDate;
    public int dayOfMonth;
    public int batteryLevel;

    /**
     * Holds the current preview text, not a date. It is set from the input box in onCreate and by
     * the text watcher, and onGradientColorsChanged measures it to size the gradient.
     */
    public String dateString;
    /**
     * Sunday comes first because Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so
     * the ticker indexes with the field minus 1.
     */
    public String[] dayNames = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    public String[] monthNames = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    public String[] shortMonthNames = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sept", "Oct", "Nov", "Dec"};
    /**
     * Indexed by Calendar.AM_PM, which is 0 before noon and 1 from noon on.
     */
    public String[] amPmNames = new String[]{"AM", "PM"};
    public TextView timeText;
    public TextView dateText;
    public TextView batteryText;
    public ImageView batteryIcon;
    /**
     * Cleared in onDestroy; ClockTicker reposts itself only while this is true.
     */
    public boolean clockRunning = true;
    /**
     * One shared instance, so removeCallbacks(clockTicker) can cancel the pending tick; a new
     * instance per post could not be removed this way.
     */
    public final Runnable clockTicker = new ClockTicker();
    public final Handler clockHandler = new Handler();

    public FrameLayout adContainer;
    /**
     * onBackPressed checks this for null to decide between showing the ad and finishing at once.
     */
    public InterstitialAd interstitialAd;

    public String selectedFont;
    public boolean boldEnabled;
    /**
     * Set to "back" when a back press goes through the interstitial.
     */
    public String backAction;


    /**
     * Last picked gradient pair; both colors start as white in onCreate.
     */
    public int gradientStartColor;

    public int gradientEndColor;
    /**
     * Parallel arrays: entry i of the start colors and entry i of the end colors form one swatch,
     * so both must keep the same length and order.
     */
    public int[] gradientStartColors;
    public int[] gradientEndColors;
    /**
     * Last alignment code applied by applyTextAlignment; the starting 2 matches the centered
     * horizontal layout.
     */
    public int alignment = 2;

    /**
     * Preview text size in pixels, as getTextSize returns it. textSize is the starting size that
     * sets the seek bar range; textSizeSeek follows the slider.
     */
    public float textSize;
    public float textSizeSeek;

    public TextView clockTopText;
    public TextView clockCenterText;
    public TextView clockBottomText;

    public SwitchCompat batterySwitch;
    public SwitchCompat notificationSwitch;
    public SwitchCompat randomPosSwitch;
    public SwitchCompat dateSwitch;
    public SwitchCompat timeSwitch;


    public ConstraintLayout positionLayout;
    /**
     * Platform API level, read once in onCreate and checked in onWindowFocusChanged.
     */
    public int sdkVersion;
    /**
     * This activity itself; onBackPressed casts it back to Activity for the ad's show call.
     */
    public Context context;
    public ConstraintLayout previewLayout;
    public ImageView whatsappIcon;
    public ImageView fbIcon;
    public ImageView instaIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_text_on_clock);

        inputText = findViewById(R.id.etAmoledText);
        sizeSeekBar = findViewById(R.id.seekbarDigiClockSize);
        fontsRecycler = findViewById(R.id.rvFonts);
        colorsRecycler = findViewById(R.id.rvColors);
        quotesRecycler = findViewById(R.id.rvQuotes);
        alignLeftIcon = findViewById(R.id.imgAlignLeft);
        alignCenterIcon = findViewById(R.id.imgAlignCenter);
        alignRightIcon = findViewById(R.id.imgAlignRight);
        boldCheckBox = findViewById(R.id.clBold);
        alignLeftTopIcon = findViewById(R.id.imgAlignLeftTop);
        alignLeftCenterIcon = findViewById(R.id.imgAlignLeftCenter);
        alignLeftBottomIcon = findViewById(R.id.imgAlignLeftBottom);
        incLetterSpacingIcon = findViewById(R.id.imgIncLetterSpacing);
        decLetterSpacingIcon = findViewById(R.id.imgDecLetterSpacing);
        incLineSpacingIcon = findViewById(R.id.imgIncLineSpacing);
        decLineSpacingIcon = findViewById(R.id.imgDecLineSpacing);
        applyText = findViewById(R.id.txtApply);


        alwaysOnVerticalText = findViewById(R.id.txtAlwaysOn);

        alwaysOnHorizontalText = findViewById(R.id.txtAlwaysOnH);
        alwaysOnLayout = findViewById(R.id.llAlwaysOn);
        letterSpacingValText = findViewById(R.id.txtLetterSpacingVal);
        lineSpacingValText = findViewById(R.id.txtLineSpacingVal);
        timeText = findViewById(R.id.txtTime1);
        dateText = findViewById(R.id.txtDate1);
        batteryText = findViewById(R.id.txtBattery1);
        batteryIcon = findViewById(R.id.imgBattery1);
        // The starting text is set before the text watcher is added further down, so dateString
        // and both previews are filled by hand here.
        inputText.setText("The best is yet to come");
        dateString = inputText.getText().toString();
        alwaysOnVerticalText.setText(dateString);
        alwaysOnHorizontalText.setText(dateString);
        batterySwitch = findViewById(R.id.switchEnableBattery);
        notificationSwitch = findViewById(R.id.switchEnableNotification);
        randomPosSwitch = findViewById(R.id.switchRandomPos);
        dateSwitch = findViewById(R.id.switchEnableDate);
        timeSwitch = findViewById(R.id.switchEnableTime);
        clockTopText = findViewById(R.id.txtClockTop);
        clockBottomText = findViewById(R.id.txtClockBottom);
        clockCenterText = findViewById(R.id.txtClockCenter);
        positionLayout = findViewById(R.id.clChangePosition);
        whatsappIcon = findViewById(R.id.ivWhatsapp);
        fbIcon = findViewById(R.id.ivFB);
        instaIcon = findViewById(R.id.ivInsta);
        previewLayout = findViewById(R.id.clPreview);
        ConstraintLayout optionsLayout = findViewById(R.id.clOptions);
        ConstraintLayout applyLayout = findViewById(R.id.clApply);

        int[] colors = {getResources().getColor(R.color.clockGrad1a), getResources().getColor(R.color.clockGrad1b)};
        GradientDrawable gradientDrawable = (GradientDrawable) new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setGradientRadius(140);
        gradientDrawable.setGradientCenter(0f, 0.45f);

        // Assigned before FontsAdapter and onFontSelected use it. onFontSelected indexes this list
        // by adapter position, so the adapter's positions must follow this list's order.
        fontNames = new ArrayList<>();
        List<String> fontSecond = new ArrayList<>();
        File systemFontDir = new File("/system/fonts/");
        File[] systemFontFiles = systemFontDir.listFiles();
        // Keeps one font per three-letter prefix. A file is skipped when any font already kept
        // contains its first three characters anywhere in its name. For example, once
        // "Roboto-Regular.ttf" is kept, "Roboto-Bold.ttf" (prefix "Rob") is dropped. Only ".ttf"
        // files are considered, so ".otf" fonts never appear.
        // A host without a /system/fonts folder lists null: no system fonts then.
        for (File fontFile : systemFontFiles != null ? systemFontFiles : new File[0]) {
            String fontFileName = fontFile.getName();
            // Any name ending in ".ttf" has at least four characters, so substring(0, 3) below
            // cannot go out of range.
            if (fontFileName.endsWith(".ttf")) {
                String fontName = fontFileName.substring(0, 3);
                boolean matched = false;
                if (!fontNames.isEmpty()) {
                    for (int i = 0; i < fontNames.size(); i++) {
                        String previousFont = fontNames.get(i);
                        boolean isContains = previousFont.contains(fontName);
                        if (isContains) {
                            Log.d("systemFontsss", previousFont + " = " + fontName);
                            matched = true;
                            break;
                        }
                    }
                }
                if (matched) {
                    continue;
                }

                fontNames.add(fontFileName);
            }
        }
        Log.d("systemFonts12", "fonts = " + fontNames);


        // Stored before the ad code, which uses it for InterstitialAd.load and later for the show
        // call.
        context = this;

        // White to white until a swatch is picked; no shader is set on the previews before
        // onGradientColorsChanged runs.
        gradientStartColor = getResources().getColor(R.color.white);
        gradientEndColor = getResources().getColor(R.color.white);

        adContainer = findViewById(R.id.fl_adplaceholder);
        // Any exception from the resource lookup or the loader setup is caught below and logged,
        // and onCreate carries on, so the screen opens without the native ad.
        try {
            String ADMOB_NATIVE_AD_TEXT_CLOCK_ID = getResources().getString(R.string.ADMOB_NATIVE_AD_TEXT_CLOCK_ID);
            /* The 2020 build's ad SDK internals (AdLoader built step by step); the Builder calls below do the same.
            c.f.b.b.a.x.a_2.h(this, "context cannot be null");
            zt2 adClientFactory = bu2.g.b;
            id adapterCreator = new id();
            q adLoaderBuilder = (q) new wt2(adClientFactory, this, ADMOB_NATIVE_AD_TEXT_CLOCK_ID, adapterCreator).d(this, false);
            NativeAdListener2 nativeAdListener = new NativeAdListener2(this);
            try {
                // lets the RemoteException catch compile
                if (false) {
                    throw (RemoteException) null;
                }
                adLoaderBuilder.Z1(new mg(nativeAdListener));
            } catch (RemoteException e) {
                c.f.b.b.a.x.a_2.D3("Failed to add google native ad listener", e);
            }
            s.a_2 videoOptionsBuilder = new s.a_2();
            s videoOptions = new s(videoOptionsBuilder);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                adLoaderBuilder.E2(new j5(4, false, -1, false, 1, new m2(videoOptions), false, 0));
            } catch (RemoteException e) {
                c.f.b.b.a.x.a_2.D3("Failed to specify native ad options", e);
            }
            AdListenerImpl adListener = new AdListenerImpl(this);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                adLoaderBuilder.m0(new ws2(adListener));
            } catch (RemoteException e) {
                c.f.b.b.a.x.a_2.D3("Failed to set AdListener.", e);
            }
            e_2 adLoader;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                adLoader = new e_2(this, adLoaderBuilder.c(), dt2.a);
            } catch (RemoteException e) {
                c.f.b.b.a.x.a_2.p3("Failed to build AdLoader.", e);
                a2 fallbackLoader = new a2();
                adLoader = new e_2(this, new z1(fallbackLoader), dt2.a);
            }
            j1 requestBuilder = new j1();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            k1 nativeAdRequest = new k1(requestBuilder);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                adLoader.c_4.T(adLoader.a.a(adLoader.b, nativeAdRequest));
            } catch (RemoteException e) {
                c.f.b.b.a.x.a_2.p3("Failed to load ad.", e);
            }
            */
            NativeAdListener nativeAdListener = new NativeAdListener(this);
            // The same NativeAdListener object is registered both as the native ad callback and as
            // the ad event listener, with default video options.
            AdLoader adLoader = new AdLoader.Builder(this, ADMOB_NATIVE_AD_TEXT_CLOCK_ID)
                    .forUnifiedNativeAd(nativeAdListener)
                    .withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().build()).build())
                    .withAdListener(nativeAdListener)
                    .build();
            // The load runs asynchronously; its results reach nativeAdListener, which was given
            // this activity.
            adLoader.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Error", e.toString());
        }

        // The field is filled before the load below starts, so interstitialAd is non-null right
        // after this line.
        interstitialAd = new InterstitialAdHolder2(this);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The interstitial load runs in the background; InterstitialLoadCallback is given this
        // activity to act on the result.
        InterstitialAd.load(context, context.getResources().getString(R.string.ADMOB_INTERSTITIAL_TEXT_CLOCK_ID), adRequest,
                new InterstitialLoadCallback(this));


        // Queues the first tick rather than running it inline, so it runs after onCreate returns;
        // each tick schedules the next.
        clockHandler.post(clockTicker);



        // 26 start colors here and 26 matching end colors below; ColorAdapter gets both arrays and
        // reports the pair for a tapped swatch.
        gradientStartColors = new int[]{getResources().getColor(R.color.grad1a), getResources().getColor(R.color.grad2a), getResources().getColor(R.color.grad3a), getResources().getColor(R.color.grad4a), getResources().getColor(R.color.grad5a), getResources().getColor(R.color.grad6a), getResources().getColor(R.color.grad7a), getResources().getColor(R.color.grad8a),
                getResources().getColor(R.color.grad9a), getResources().getColor(R.color.grad10a), getResources().getColor(R.color.grad11a), getResources().getColor(R.color.grad12a), getResources().getColor(R.color.grad13a), getResources().getColor(R.color.grad14a), getResources().getColor(R.color.grad15a),
                getResources().getColor(R.color.grad16a), getResources().getColor(R.color.grad17a), getResources().getColor(R.color.grad18a), getResources().getColor(R.color.grad19a), getResources().getColor(R.color.grad20a), getResources().getColor(R.color.grad21a), getResources().getColor(R.color.grad22a),
                getResources().getColor(R.color.grad23a), getResources().getColor(R.color.grad24a), getResources().getColor(R.color.grad25a), getResources().getColor(R.color.grad26a)};


        gradientEndColors = new int[]{getResources().getColor(R.color.grad1b), getResources().getColor(R.color.grad2b), getResources().getColor(R.color.grad3b), getResources().getColor(R.color.grad4b), getResources().getColor(R.color.grad5b), getResources().getColor(R.color.grad6b), getResources().getColor(R.color.grad7b), getResources().getColor(R.color.grad8b),
                getResources().getColor(R.color.grad9b), getResources().getColor(R.color.grad10b), getResources().getColor(R.color.grad11b), getResources().getColor(R.color.grad12b), getResources().getColor(R.color.grad13b), getResources().getColor(R.color.grad14b), getResources().getColor(R.color.grad15b),
                getResources().getColor(R.color.grad16b), getResources().getColor(R.color.grad17b), getResources().getColor(R.color.grad18b), getResources().getColor(R.color.grad19b), getResources().getColor(R.color.grad20b), getResources().getColor(R.color.grad21b), getResources().getColor(R.color.grad22b),
                getResources().getColor(R.color.grad23b), getResources().getColor(R.color.grad24b), getResources().getColor(R.color.grad25b), getResources().getColor(R.color.grad26b)};


        // Nested scrolling is turned off for all three horizontal lists, so their scrolls are not
        // passed on to a parent as nested scrolls.
        fontsRecycler.setNestedScrollingEnabled(false);
        FontsAdapter fontsAdapter = new FontsAdapter(fontNames, TextOnClockActivity.this);
        fontsAdapter.notifyDataSetChanged();
        fontsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        fontsRecycler.setAdapter(fontsAdapter);

        quotesRecycler.setNestedScrollingEnabled(false);
        QuotesAdapter quotesAdapter = new QuotesAdapter(quotes, TextOnClockActivity.this);
        quotesAdapter.notifyDataSetChanged();
        quotesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        quotesRecycler.setAdapter(quotesAdapter);


        colorsRecycler.setNestedScrollingEnabled(false);
        // The activity is passed twice: as the Context and as the ColorPickListener that receives
        // onGradientColorsChanged.
        ColorAdapter colorsAdapter = new ColorAdapter(this, gradientStartColors, gradientEndColors, this);
        colorsAdapter.notifyDataSetChanged();
        colorsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorsRecycler.setAdapter(colorsAdapter);

        // Only onTextChanged does work; it copies every edit into both previews.
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The gradient width is measured on dateString, so it follows the typed text.
                dateString = charSequence.toString();
                alwaysOnVerticalText.setText(charSequence);
                alwaysOnHorizontalText.setText(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The second read overwrites the first, so the horizontal preview's value is kept; the
        // spacing tasks then write it to both previews.
        letterSpacing = alwaysOnVerticalText.getLetterSpacing();
        letterSpacing = alwaysOnHorizontalText.getLetterSpacing();

        // Same pattern: the horizontal preview's extra line spacing in pixels becomes the starting
        // value.
        lineSpacing = alwaysOnVerticalText.getLineSpacingExtra();
        lineSpacing = alwaysOnHorizontalText.getLineSpacingExtra();
        Log.d("lineSpacing", "spacing = " + lineSpacing);


        // The codes 1 to 6 given here are the cases of applyTextAlignment: 1 to 3 are horizontal
        // start, center and end, and 4 to 6 are vertical start, center and end.
        alignLeftIcon.setOnClickListener(new AlignListener(this, 1));


        alignCenterIcon.setOnClickListener(new AlignListener(this, 2));


        alignRightIcon.setOnClickListener(new AlignListener(this, 3));


        alignLeftTopIcon.setOnClickListener(new AlignListener(this, 4));


        alignLeftCenterIcon.setOnClickListener(new AlignListener(this, 5));


        alignLeftBottomIcon.setOnClickListener(new AlignListener(this, 6));


        // Each button gets three separate LetterSpacingListener instances, for click, long click
        // and touch; true marks the increase button and false the decrease button.
        incLetterSpacingIcon.setOnClickListener(new LetterSpacingListener(this, true));

        incLetterSpacingIcon.setOnLongClickListener(new LetterSpacingListener(this, true));

        incLetterSpacingIcon.setOnTouchListener(new LetterSpacingListener(this, true));


        decLetterSpacingIcon.setOnClickListener(new LetterSpacingListener(this, false));

        decLetterSpacingIcon.setOnLongClickListener(new LetterSpacingListener(this, false));


        decLetterSpacingIcon.setOnTouchListener(new LetterSpacingListener(this, false));


        // The line spacing buttons follow the same three-listener pattern, with true for increase
        // and false for decrease.
        incLineSpacingIcon.setOnClickListener(new LineSpacingListener(this, true));
        incLineSpacingIcon.setOnLongClickListener(new LineSpacingListener(this, true));
        incLineSpacingIcon.setOnTouchListener(new LineSpacingListener(this, true));


        decLineSpacingIcon.setOnClickListener(new LineSpacingListener(this, false));
        decLineSpacingIcon.setOnLongClickListener(new LineSpacingListener(this, false));

        decLineSpacingIcon.setOnTouchListener(new LineSpacingListener(this, false));


        // Only the horizontal preview's size survives each pair of reads.
        textSize = alwaysOnVerticalText.getTextSize();
        textSize = alwaysOnHorizontalText.getTextSize();
        textSizeSeek = alwaysOnVerticalText.getTextSize();
        textSizeSeek = alwaysOnHorizontalText.getTextSize();

        Log.d("inputTextSize", "size = " + textSize);
        // The slider covers a third to one and a half times the starting pixel size. For a 90 px
        // start that is 30 to 135 px, with the thumb at 90.
        sizeSeekBar.setMin(textSize / 3);
        sizeSeekBar.setMax(textSize * 1.5f);
        sizeSeekBar.setProgress(textSize);

        sizeSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Dragging the slider takes focus off the input box, as the color and alignment
                // picks also do.
                inputText.clearFocus();
                textSizeSeek = seekParams.progressFloat;
                // COMPLEX_UNIT_PX keeps the slider value, which came from getTextSize in pixels,
                // from being rescaled as sp.
                alwaysOnVerticalText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSeek);
                alwaysOnHorizontalText.setTextSize(TypedValue.COMPLEX_UNIT_PX, seekParams.progressFloat);
            }

            @Override
            public void onStartTrackingTouch(TickSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(TickSeekBar seekBar) {

            }
        });


        // BoldCheckedListener is given this activity; onFontSelected reads boldEnabled when it
        // picks the style.
        boldCheckBox.setOnCheckedChangeListener(new BoldCheckedListener(this));

        // The codes 1 to 3 match the cases of setClockPosition and highlightClockStyle: top,
        // center and bottom.
        clockTopText.setOnClickListener(new ClockPositionListener(this, 1));

        clockCenterText.setOnClickListener(new ClockPositionListener(this, 2));

        clockBottomText.setOnClickListener(new ClockPositionListener(this, 3));

        // Each of the five switches hands its checked changes to a listener object constructed
        // with this activity.
        randomPosSwitch.setOnCheckedChangeListener(new RandomPosCheckedListener(this));

        batterySwitch.setOnCheckedChangeListener(new BatteryCheckedListener(this));

        dateSwitch.setOnCheckedChangeListener(new DateCheckedListener(this));

        timeSwitch.setOnCheckedChangeListener(new TimeCheckedListener(this));

        notificationSwitch.setOnCheckedChangeListener(new NotificationCheckedListener(this));


        applyText.setOnClickListener(new ApplyClickListener2(this));

        ImageView imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new BackClickListener(this));

        // Read once here; onWindowFocusChanged checks the stored value.
        sdkVersion = Build.VERSION.SDK_INT;

        // Immersive sticky mode: the layout extends under the hidden status and navigation bars,
        // and a swipe shows them only briefly before they hide again.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        getWindow().getDecorView()
                .setSystemUiVisibility(flags);
// And to make sure that Immersive Mode isn't ever unset, we set an OnSystemUiVisibilty Listener
        final View decorView = getWindow().getDecorView();
        decorView
                .setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(decorView));

    }


    /**
     * Stores the pair, then gives each preview a linear gradient from its top-left corner to a
     * point one text width across and one text size down. Example: a 300 px wide string at 60 px
     * size gets a gradient from (0, 0) to (300, 60), and CLAMP holds the end colors beyond that
     * span.
     */
    @Override
    public void onGradientColorsChanged(int startColor, int endColor) {
        inputText.clearFocus();
        gradientStartColor = startColor;
        gradientEndColor = endColor;

        TextPaint paint = alwaysOnVerticalText.getPaint();

        // With empty text the stored pair is still updated, but any earlier shader stays on both
        // previews.
        if (!TextUtils.isEmpty(dateString)) {
            // The width is measured once, when the color is picked. Text typed later keeps this
            // gradient span, so longer text shows the end color past the old width until a color
            // is picked again.
            float textWidth = paint.measureText(dateString);
            Shader textShader = new LinearGradient(0, 0, textWidth, alwaysOnVerticalText.getTextSize(), new int[]{startColor, endColor}, null, Shader.TileMode.CLAMP);
            alwaysOnVerticalText.getPaint().setShader(textShader);
            // Setting the same text again makes the view lay out and redraw with the new shader.
            alwaysOnVerticalText.setText(alwaysOnVerticalText.getText().toString());


            // Each preview is measured with its own paint, since the gradient must span that
            // view's own rendering of the text.
            float textWidthH = alwaysOnHorizontalText.getPaint().measureText(dateString);
            Shader textShaderH = new LinearGradient(0, 0, textWidthH, alwaysOnHorizontalText.getTextSize(), new int[]{startColor, endColor}, null, Shader.TileMode.CLAMP);
            alwaysOnHorizontalText.getPaint().setShader(textShaderH);
            alwaysOnHorizontalText.setText(alwaysOnHorizontalText.getText().toString());

        }
    }

    /**
     * A quote chip was tapped: it becomes the text, and the watcher updates both previews.
     */
    @Override
    public void onQuoteSelected(String quote) {
        inputText.setText(quote);
    }

    /**
     * Stops the once-a-second clock, so a finished screen is not kept alive by it.
     */
    @Override
    public void onDestroy() {
        clockRunning = false;
        clockHandler.removeCallbacks(clockTicker);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // When an ad holder exists, this method does not call finish() itself; backAction is set
        // before the ad is shown.
        if (interstitialAd != null) {
            backAction = "back";
            interstitialAd.show((Activity) context);
        } else {
            finish();
        }
    }

    /**
     * Rounds half up to the given number of decimals by scaling, rounding to a long and scaling
     * back. Example: 0.1234 with 2 places becomes 12.34, rounds to 12 and returns 0.12. Negative
     * places throw IllegalArgumentException.
     */
    public static double roundToPlaces(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        // From 19 places up, 10 to that power exceeds the long range and the cast yields
        // Long.MAX_VALUE.
        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }


    /**
     * 7 gives "07" and 12 gives "12"; the callers here pass non-negative Calendar fields.
     */
    public String padTwoDigits(int num) {
        return (num < 10) ? "0" + num : String.valueOf(num);
    }

    public ArrayList<String> fontNames;

    /**
     * Looks up the file name at position in fontNames and loads it from the system font folder. It
     * applies the font to the input box and both previews, bold or normal according to boldEnabled
     * at that moment.
     */
    @Override
    public void onFontSelected(int position, String fontName) {
        selectedFont = fontNames.get(position);
        // selectedFont keeps the file name only, not the loaded Typeface.
        Typeface typeface = Typeface.createFromFile("/system/fonts/" + fontNames.get(position));
        if (boldEnabled) {
            inputText.setTypeface(typeface, Typeface.BOLD);
        } else {
            inputText.setTypeface(typeface, Typeface.NORMAL);
        }

        alwaysOnVerticalText.setTypeface(typeface, (boldEnabled) ? Typeface.BOLD : Typeface.NORMAL);
        alwaysOnHorizontalText.setTypeface(typeface, (boldEnabled) ? Typeface.BOLD : Typeface.NORMAL);

    }

    @SuppressLint("NewApi")
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Runs each time the window regains focus, for example when a dialog closes, and puts back
        // the same immersive flags that onCreate set.
        if (sdkVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
    }

    /**
     * Codes 1 to 3 show the horizontal preview at start, center or end with a top margin. Codes 4
     * to 6 show the vertical preview at a fixed height, placed at start, center or end by layout
     * gravity. Any other code does nothing and leaves alignment unchanged.
     */
    public final void applyTextAlignment(int alignmentType) {
        float marginInDp;
        int heightInDp;
        LinearLayout.LayoutParams layoutParams;
        switch (alignmentType) {
            case 1:
                // horizontal text at the start
                showAlignedView(2);
                inputText.clearFocus();
                alignment = 1;
                // Both text alignment and a fresh LayoutParams gravity are set, because the view
                // wraps its content and text alignment alone would not move it within its parent.
                alwaysOnHorizontalText.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                alwaysOnHorizontalText.setText(alwaysOnHorizontalText.getText().toString());
                // getDimension returns pixels already scaled for the display; the cast drops the
                // fraction.
                marginInDp = getResources().getDimension(R.dimen.text_view_align_margin1);
                layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, (int) marginInDp, 0, 0);
                layoutParams.gravity = Gravity.START;
                alwaysOnHorizontalText.setLayoutParams(layoutParams);
                break;
            case 2:
                // horizontal text in the center
                showAlignedView(2);
                inputText.clearFocus();
                alignment = 2;
                alwaysOnHorizontalText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                alwaysOnHorizontalText.setText(alwaysOnHorizontalText.getText().toString());
                marginInDp = getResources().getDimension(R.dimen.text_view_align_margin1);
                layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, (int) marginInDp, 0, 0);
                layoutParams.gravity = Gravity.CENTER;
                alwaysOnHorizontalText.setLayoutParams(layoutParams);
                break;
            case 3:
                // horizontal text at the end
                showAlignedView(2);
                inputText.clearFocus();
                alignment = 3;
                // Only this case sets the container's gravity; choosing 1 or 2 afterwards leaves
                // it at END, and their own child gravity decides the position.
                alwaysOnLayout.setGravity(Gravity.END);
                alwaysOnHorizontalText.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
                alwaysOnHorizontalText.setText(alwaysOnHorizontalText.getText().toString());
                marginInDp = getResources().getDimension(R.dimen.text_view_align_margin1);
                layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, (int) marginInDp, 0, 0);
                layoutParams.gravity = Gravity.END;
                alwaysOnHorizontalText.setLayoutParams(layoutParams);
                break;
            case 4:
                // vertical text at the start
                showAlignedView(1);
                inputText.clearFocus();
                alignment = 4;
                alwaysOnVerticalText.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                alwaysOnVerticalText.setText(alwaysOnVerticalText.getText().toString());
                // The vertical preview gets a fixed height from a dimension resource, giving the
                // text a length to run along, while its width wraps.
                heightInDp = (int) getResources().getDimension(R.dimen.text_view_vertical_height);
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        heightInDp);
                layoutParams.setMargins(0, 0, 0, 0);
                layoutParams.gravity = Gravity.START;
                alwaysOnVerticalText.setLayoutParams(layoutParams);
                break;
            case 5:
                // vertical text in the center
                showAlignedView(1);
                inputText.clearFocus();
                alignment = 5;
                // In all three vertical cases the text alignment is view start; only the layout
                // gravity differs between 4, 5 and 6.
                alwaysOnVerticalText.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                alwaysOnVerticalText.setText(alwaysOnVerticalText.getText().toString());
                heightInDp = (int) getResources().getDimension(R.dimen.text_view_vertical_height);
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        heightInDp);
                layoutParams.setMargins(0, 0, 0, 0);
                layoutParams.gravity = Gravity.CENTER;
                alwaysOnVerticalText.setLayoutParams(layoutParams);
                break;
            case 6:
                // vertical text at the end
                showAlignedView(1);
                inputText.clearFocus();
                alignment = 6;
                alwaysOnVerticalText.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                alwaysOnVerticalText.setText(alwaysOnVerticalText.getText().toString());
                heightInDp = (int) getResources().getDimension(R.dimen.text_view_vertical_height);
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        heightInDp);
                layoutParams.setMargins(0, 0, 0, 0);
                layoutParams.gravity = Gravity.END;
                alwaysOnVerticalText.setLayoutParams(layoutParams);
                break;
            default:
                break;
        }
    }

    /**
     * Edits the position box's ConstraintLayout params in place. Code 1 pins the box to the top of
     * the preview, 2 to both top and bottom so it centers with a bottom margin that lifts it, and
     * 3 to the bottom with its own margin. Unknown codes return without touching the layout.
     */
    public final void setClockPosition(int clockPosition) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) positionLayout.getLayoutParams();
        switch (clockPosition) {
            case 1:
                params.startToStart = previewLayout.getId();
                params.endToEnd = previewLayout.getId();
                params.topToTop = previewLayout.getId();
                // -1 is ConstraintLayout's unset value; with no bottom constraint, a bottomMargin
                // left over from cases 2 or 3 has no effect.
                params.bottomToBottom = -1;
                break;
            case 2:
                params.startToStart = previewLayout.getId();
                params.endToEnd = previewLayout.getId();
                params.topToTop = previewLayout.getId();
                params.bottomToBottom = previewLayout.getId();
                params.bottomMargin = (int) getResources().getDimension(R.dimen.bottom_margin1);
                break;
            case 3:
                params.startToStart = previewLayout.getId();
                params.endToEnd = previewLayout.getId();
                params.topToTop = -1;
                params.bottomToBottom = previewLayout.getId();
                params.bottomMargin = (int) getResources().getDimension(R.dimen.bottom_margin);
                break;
            default:
                return;
        }
        // Needed because the params object was changed in place; without it the new constraints
        // would wait for some other layout pass.
        positionLayout.requestLayout();
    }


    /**
     * 0 clears all three highlights; 1 to 3 highlight only the matching label; other values change
     * nothing.
     */
    public final void highlightClockStyle(int clockStyle) {
        switch (clockStyle) {
            case 0:
                clockTopText.setBackground(null);
                clockCenterText.setBackground(null);
                clockBottomText.setBackground(null);
                break;
            case 1:
                clockTopText.setBackground(getResources().getDrawable(R.drawable.bg_txt_date_selected));
                clockCenterText.setBackground(null);
                clockBottomText.setBackground(null);
                break;
            case 2:
                clockTopText.setBackground(null);
                clockCenterText.setBackground(getResources().getDrawable(R.drawable.bg_txt_date_selected));
                clockBottomText.setBackground(null);
                break;
            case 3:
                clockTopText.setBackground(null);
                clockCenterText.setBackground(null);
                clockBottomText.setBackground(getResources().getDrawable(R.drawable.bg_txt_date_selected));
                break;
            default:
                break;
        }
    }

    public AlertDialog notificationDialog;

    /**
     * Reads the secure setting that lists enabled notification listeners as colon-separated
     * flattened component names, such as "com.example/.Listener:com.other/com.other.Svc". Returns
     * true if any entry belongs to this package; a null or empty setting returns false.
     */
    public final boolean isNotificationListenerEnabled() {

        String pkgName = getPackageName();

        final String flat = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");

        if (!TextUtils.isEmpty(flat)) {

            final String[] names = flat.split(":");

            for (int i = 0; i < names.length; i++) {
                // Entries that do not parse give null and are skipped.
                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {

                        return true;

                    }
                }
            }

        }

        return false;
    }

    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity is started, as registerForActivityResult requires.
     */
    public ActivityResultLauncher<Intent> notificationSettingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // The check below reads the permission state after the settings screen returns; the
            // result code itself is only logged.
            Log.d("settingResult", "result = " + result.toString());

            // A refusal unchecks the switch. When the permission is granted, this branch asks for
            // notification access if this package is not yet an enabled listener.
            if (Settings.System.canWrite(getApplicationContext())) {
                Toast.makeText(context, "Settings Permission Granted", Toast.LENGTH_LONG).show();

                if (!isNotificationListenerEnabled()) {
                    notificationDialog = createNotificationDialog();
                    notificationDialog.show();
                }


            } else {
                Toast.makeText(context, "Settings Permission Not Granted", Toast.LENGTH_LONG).show();

                // permission is not granted, handle accordingly
                notificationSwitch.setChecked(false);
            }
        }
    });

    /**
     * Builds a new dialog on each call. "Yes" opens the system notification access settings; "no"
     * only closes the dialog and leaves the switch as it is.
     */
    public final AlertDialog createNotificationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.notification_listener_service);
        builder.setMessage(R.string.notification_listener_service_explanation);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Started with startActivity rather than a launcher, so nothing in this class is
                // told when the user comes back.
                startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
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
     * Runs on the main thread once a second. It reads the calendar once, formats time, date and
     * battery level, writes them to the three labels, then reschedules itself.
     */
    public class ClockTicker implements Runnable {
        @Override
        public void run() {
            // Store the full display date and time

            Calendar cal = Calendar.getInstance();

            // Calendar.HOUR runs from 0 to 11; noon and midnight show as "12", so 12:05 PM is
            // displayed as "12:05  PM". hourOfDay is computed but only logged.
            hour = padTwoDigits(cal.get(Calendar.HOUR) == 0 ? 12 : cal.get(Calendar.HOUR));
            hourOfDay = padTwoDigits(cal.get(Calendar.HOUR_OF_DAY));
            minute = padTwoDigits(cal.get(Calendar.MINUTE));
            padTwoDigits(cal.get(Calendar.SECOND));

            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH);
            dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
            // DAY_OF_WEEK 1 (Sunday) maps to index 0 and 7 (Saturday) to index 6.
            dayName = dayNames[cal.get(Calendar.DAY_OF_WEEK) - 1];

            // get the first three characters of the day name:
            dayName.substring(0, 3);

            // Example: DAY_OF_MONTH 5 with MONTH 2 gives "05/03/" followed by the year.
            int currentMonth = month + 1; // add 1 to get the actual month number

            // pad the day and month fields with zeroes:
            String formattedDate = padTwoDigits(dayOfMonth) + "/" + padTwoDigits(currentMonth) + "/" + year;

            currentDate = formattedDate;

            String amPm = amPmNames[cal.get(Calendar.AM_PM)];

            // BATTERY_PROPERTY_CAPACITY is the remaining charge as a whole percent, shown below
            // with a % sign.
            BatteryManager bm = (BatteryManager) getSystemService(BATTERY_SERVICE);
            batteryLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            Log.d("hourTime", "hour" + hour);
            Log.d("hourTime", "hourofday" + hourOfDay);

            // Two spaces sit before the marker, so 9:07 in the morning shows as "09:07  AM".
            timeText.setText(hour + ":" + minute + "  " + amPm);
            dateText.setText(currentDate);
            batteryText.setText(batteryLevel + "%");

            // Remove any previous callbacks to prevent multiple calls
            clockHandler.removeCallbacks(clockTicker);

            // Once onDestroy has set clockRunning to false, a tick already running finishes its
            // updates and does not repost.
            if (clockRunning) {
                // Schedule the next update after 1 second (1000 milliseconds)
                clockHandler.postDelayed(clockTicker, 1000);
            }
        }
    }

    /**
     * One step of a press-and-hold repeat. It adds or subtracts 0.01 em, applies the value to both
     * previews, shows it rounded and posts a fresh task 100 ms later, which is 0.1 em per second.
     * No bound is applied, so decreasing can go below zero.
     */
    public class LetterSpacingTask implements Runnable {
        @Override
        public void run() {
            if (letterSpacingIncreasing) {
                letterSpacing += 0.01;
                alwaysOnVerticalText.setLetterSpacing((float) letterSpacing);
                alwaysOnHorizontalText.setLetterSpacing((float) letterSpacing);
                // Rounding hides floating-point drift: adding 0.01 three times to 0.1 gives
                // 0.13000000000000003, which is shown as 0.13.
                letterSpacingValText.setText((roundToPlaces(letterSpacing, 2)) + "");
                letterSpacingHandler.postDelayed(new LetterSpacingTask(), 100);

            } else if (letterSpacingDecreasing) {
                letterSpacing -= 0.01;
                alwaysOnVerticalText.setLetterSpacing((float) letterSpacing);
                alwaysOnHorizontalText.setLetterSpacing((float) letterSpacing);
                letterSpacingValText.setText((roundToPlaces(letterSpacing, 2)) + "");
                letterSpacingHandler.postDelayed(new LetterSpacingTask(), 100);

            }
        }
    }

    /**
     * Same repeat scheme for line spacing: 2 px every 100 ms, or 20 px per second, shown unrounded
     * as a float such as "6.0", with no limit in either direction.
     */
    public class LineSpacingTask implements Runnable {
        @Override
        public void run() {
            if (lineSpacingIncreasing) {
                lineSpacing += 2;
                lineSpacingValText.setText(lineSpacing + "");
                alwaysOnVerticalText.setLineSpacing(lineSpacing, 1);
                alwaysOnHorizontalText.setLineSpacing(lineSpacing, 1);
                lineSpacingHandler.postDelayed(new LineSpacingTask(), 100);

            } else if (lineSpacingDecreasing) {
                lineSpacing -= 2;
                lineSpacingValText.setText(lineSpacing + "");
                alwaysOnVerticalText.setLineSpacing(lineSpacing, 1);
                alwaysOnHorizontalText.setLineSpacing(lineSpacing, 1);
                lineSpacingHandler.postDelayed(new LineSpacingTask(), 100);

            }
        }
    }

    /**
     * 1 shows only the vertical preview and 2 only the horizontal one; any other value leaves
     * visibility unchanged.
     */
    public final void showAlignedView(int i) {
        if (i == 1) {
            alwaysOnVerticalText.setVisibility(View.VISIBLE);
            alwaysOnHorizontalText.setVisibility(View.GONE);
        } else if (i == 2) {
            alwaysOnHorizontalText.setVisibility(View.VISIBLE);
            alwaysOnVerticalText.setVisibility(View.GONE);
        }
    }
}
