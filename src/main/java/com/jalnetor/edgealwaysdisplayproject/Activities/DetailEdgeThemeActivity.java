/*
 * An Android screen for choosing a notch or hole style and tuning its size and position with up to
 * four seek bars. onCreate loads the NotchModel from preferences. When the "data" extra is
 * "notch", it shows the controls, a 3-column grid of style choices with the current style
 * preselected, and calls setupOptions to fill the bars from the model. Each onResume runs
 * saveSettings, which stores the current edge model and the notch settings as JSON, then hands the
 * reloaded edge model to the EdgeLoader. That loader is created and started once in onCreate, and
 * released in onBackPressed or onDestroy.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import always.on.display.amoled.R;

import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel;
import com.jalnetor.edgealwaysdisplayproject.Models.NotchModel;
import com.jalnetor.edgealwaysdisplayproject.MyApp;

import helpers.BaseActivity;
import helpers.PrefsHelper;

import java.util.Arrays;

import binding.ClickBinder;

import json.JsonConverter;

import enums.EnumOrdinals;

import listeners.SeekBarListener;
import listeners.StyleSelectCallback;
import listeners.ButtonClickListener;
import listeners.OffsetSeekBarListener;

import ads.AdHelper;

import edge.EdgeLoader;

import adapters.NotchStyleAdapter;

public class DetailEdgeThemeActivity extends BaseActivity {

    public LinearLayout linearcontrols;
    public SeekBar seekoption1;
    public RecyclerView edgethemerec;
    public TextView txttopdiaply;
    public TextView txttopdiaply1;
    /**
     * Self-reference set in onCreate and used as the Context for preferences and ad loading.
     */
    public DetailEdgeThemeActivity activity;
    /**
     * Loaded in onCreate; its fields seed the seek bar progress in setupOptions and it is
     * serialized as a whole in saveSettings.
     */
    public NotchModel notchSettings;

    /**
     * Looked up only when the "data" extra is "notch", and left null otherwise, so setupOptions
     * must run only in that mode.
     */
    public SeekBar seekoption2, seekoption3, seekoption4;
    /**
     * Each row's child 0 is a TextView whose label setupOptions sets to match the notch type.
     */
    public LinearLayout linopt1;
    public LinearLayout linopt2;
    public LinearLayout linopt3;
    public LinearLayout linopt4;

    /**
     * Created once in onCreate and set back to null after release, so every later use checks for
     * null.
     */
    public EdgeLoader dataLoader;

    /**
     * Its interstitial and native ids are assigned in onCreate before any load call.
     */
    public final AdHelper adHelper = new AdHelper();


    /**
     * Configures the option rows for the current notch type. For each visible bar it sets the
     * range and seeds the progress from notchSettings. It attaches a listener with a code and
     * binds the views at children 0 and 2 of the bar's parent LinearLayout, one on each side of
     * the bar.
     */
    public final void setupOptions() {
        // the screen width bounds the left offset
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Fills displayMetrics with the display's pixel size; the width becomes the maximum of the
        // hole-left bars in case 3.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        // get options from type and set to seekbar
        // hide all
        linopt1.setVisibility(View.GONE);
        // Every row is hidden first so rows shown by a previous type do not stay visible when the
        // type changes.
        linopt2.setVisibility(View.GONE);
        linopt3.setVisibility(View.GONE);
        linopt4.setVisibility(View.GONE);
        // Each case shows only the rows it fills. Ordinal 0 matches no case, so all four rows stay
        // hidden.
        switch (EnumOrdinals.ordinal(notchSettings.notchType)) {
            case 1:
                // setMax comes before setProgress, so SeekBar clamps a stored value to the new
                // range. For example, a stored width of 75 shows as 59. Progress is seeded before
                // the new listener is attached; on a repeated call, the listener from the previous
                // call is still attached at that point.
                seekoption1.setMax(59);
                seekoption2.setMax(60);
                seekoption3.setMax(60);
                seekoption1.setProgress(notchSettings.roundedNotchWidth);
                seekoption2.setProgress(notchSettings.roundedNotchHeight);
                seekoption3.setProgress(notchSettings.roundedNotchTopRadius);
                // The int passed to SeekBarListener and to ClickBinder selects the behaviour.
                // Within each of those two classes, every code used in this file is distinct.
                seekoption1.setOnSeekBarChangeListener(new SeekBarListener(this, 4));
                ClickBinder.bind(this, 1, ((LinearLayout) seekoption1.getParent()).getChildAt(0));
                ClickBinder.bind(this, 12, ((LinearLayout) seekoption1.getParent()).getChildAt(2));
                seekoption2.setOnSeekBarChangeListener(new SeekBarListener(this, 5));
                ClickBinder.bind(this, 21, ((LinearLayout) seekoption2.getParent()).getChildAt(0));
                ClickBinder.bind(this, 22, ((LinearLayout) seekoption2.getParent()).getChildAt(2));
                seekoption3.setOnSeekBarChangeListener(new SeekBarListener(this, 6));
                ClickBinder.bind(this, 23, ((LinearLayout) seekoption3.getParent()).getChildAt(0));
                ClickBinder.bind(this, 24, ((LinearLayout) seekoption3.getParent()).getChildAt(2));
                linopt1.setVisibility(View.VISIBLE);
                linopt2.setVisibility(View.VISIBLE);
                linopt3.setVisibility(View.VISIBLE);
                ((TextView) linopt1.getChildAt(0)).setText(R.string.notch_width);
                ((TextView) linopt2.getChildAt(0)).setText(R.string.notch_height);
                ((TextView) linopt3.getChildAt(0)).setText(R.string.top_radius);
                break;
            case 2:
                seekoption1.setMax(132);
                seekoption2.setMax(100);
                seekoption1.setProgress(notchSettings.pillWidth);
                seekoption2.setProgress(notchSettings.pillHeight);
                seekoption1.setOnSeekBarChangeListener(new SeekBarListener(this, 7));
                ClickBinder.bind(this, 25, ((LinearLayout) seekoption1.getParent()).getChildAt(0));
                ClickBinder.bind(this, 26, ((LinearLayout) seekoption1.getParent()).getChildAt(2));
                seekoption2.setOnSeekBarChangeListener(new SeekBarListener(this, 8));
                ClickBinder.bind(this, 27, ((LinearLayout) seekoption2.getParent()).getChildAt(0));
                ((LinearLayout) seekoption2.getParent()).getChildAt(2).setOnClickListener(new ButtonClickListener(this, 28));
                linopt1.setVisibility(View.VISIBLE);
                linopt2.setVisibility(View.VISIBLE);
                ((TextView) linopt1.getChildAt(0)).setText(R.string.notch_width);
                ((TextView) linopt2.getChildAt(0)).setText(R.string.notch_height);
                break;
            case 3:
                // circular hole
                if (notchSettings.holeShape == 1) {
                    seekoption1.setMax(200);
                    // The left offset can range over the full screen width in pixels.
                    seekoption2.setMax(width);
                    seekoption3.setMax(72);
                    seekoption1.setProgress(notchSettings.circleTop);
                    seekoption2.setProgress(notchSettings.circleLeft);
                    seekoption3.setProgress(notchSettings.circleSize);
                    seekoption1.setOnSeekBarChangeListener(new SeekBarListener(this, 9));
                    ClickBinder.bind(this, 2, ((LinearLayout) seekoption1.getParent()).getChildAt(0));
                    ClickBinder.bind(this, 3, ((LinearLayout) seekoption1.getParent()).getChildAt(2));
                    seekoption2.setOnSeekBarChangeListener(new SeekBarListener(this, 10));
                    ClickBinder.bind(this, 4, ((LinearLayout) seekoption2.getParent()).getChildAt(0));
                    ClickBinder.bind(this, 5, ((LinearLayout) seekoption2.getParent()).getChildAt(2));
                    seekoption3.setOnSeekBarChangeListener(new SeekBarListener(this, 11));
                    ClickBinder.bind(this, 6, ((LinearLayout) seekoption3.getParent()).getChildAt(0));
                    ClickBinder.bind(this, 7, ((LinearLayout) seekoption3.getParent()).getChildAt(2));
                    linopt1.setVisibility(View.VISIBLE);
                    linopt2.setVisibility(View.VISIBLE);
                    linopt3.setVisibility(View.VISIBLE);
                    ((TextView) linopt1.getChildAt(0)).setText(R.string.hole_top);
                    ((TextView) linopt2.getChildAt(0)).setText(R.string.hole_left);
                    ((TextView) linopt3.getChildAt(0)).setText(R.string.hole_width);
                } else {
                    // rounded hole
                    seekoption1.setMax(200);
                    seekoption2.setMax(width);
                    seekoption3.setMax(400);
                    seekoption4.setMax(90);
                    seekoption1.setProgress(notchSettings.holeTop);
                    seekoption2.setProgress(notchSettings.holeLeft);
                    seekoption3.setProgress(notchSettings.holeWidth);
                    seekoption4.setProgress(notchSettings.holeHeight);
                    seekoption1.setOnSeekBarChangeListener(new SeekBarListener(this, 12));
                    ClickBinder.bind(this, 8, ((LinearLayout) seekoption1.getParent()).getChildAt(0));
                    ClickBinder.bind(this, 9, ((LinearLayout) seekoption1.getParent()).getChildAt(2));
                    // Unlike the circular branch, the left bar here gets an OffsetSeekBarListener
                    // built with the screen width.
                    seekoption2.setOnSeekBarChangeListener(new OffsetSeekBarListener(this, width));
                    ClickBinder.bind(this, 10, ((LinearLayout) seekoption2.getParent()).getChildAt(0));
                    ClickBinder.bind(this, 11, ((LinearLayout) seekoption2.getParent()).getChildAt(2));
                    seekoption3.setOnSeekBarChangeListener(new SeekBarListener(this, 0));
                    ClickBinder.bind(this, 13, ((LinearLayout) seekoption3.getParent()).getChildAt(0));
                    ClickBinder.bind(this, 14, ((LinearLayout) seekoption3.getParent()).getChildAt(2));
                    seekoption4.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
                    ClickBinder.bind(this, 15, ((LinearLayout) seekoption4.getParent()).getChildAt(0));
                    ClickBinder.bind(this, 16, ((LinearLayout) seekoption4.getParent()).getChildAt(2));
                    linopt1.setVisibility(View.VISIBLE);
                    linopt2.setVisibility(View.VISIBLE);
                    linopt3.setVisibility(View.VISIBLE);
                    linopt4.setVisibility(View.VISIBLE);
                    ((TextView) linopt1.getChildAt(0)).setText(R.string.hole_top);
                    ((TextView) linopt2.getChildAt(0)).setText(R.string.hole_left);
                    ((TextView) linopt3.getChildAt(0)).setText(R.string.hole_width);
                    ((TextView) linopt4.getChildAt(0)).setText(R.string.hole_height);
                }
                break;
            case 4:
                seekoption1.setMax(220);
                seekoption1.setProgress(notchSettings.notchWidth);
                seekoption1.setOnSeekBarChangeListener(new SeekBarListener(this, 2));
                ClickBinder.bind(this, 17, ((LinearLayout) seekoption1.getParent()).getChildAt(0));
                ClickBinder.bind(this, 18, ((LinearLayout) seekoption1.getParent()).getChildAt(2));
                seekoption2.setMax(60);
                seekoption2.setProgress(notchSettings.notchHeight);
                seekoption2.setOnSeekBarChangeListener(new SeekBarListener(this, 3));
                ClickBinder.bind(this, 19, ((LinearLayout) seekoption2.getParent()).getChildAt(0));
                ((LinearLayout) seekoption2.getParent()).getChildAt(2).setOnClickListener(new ButtonClickListener(this, 20));
                linopt1.setVisibility(View.VISIBLE);
                linopt2.setVisibility(View.VISIBLE);
                ((TextView) linopt1.getChildAt(0)).setText(R.string.notch_width);
                ((TextView) linopt2.getChildAt(0)).setText(R.string.notch_height);
                break;
        }

    }

    public static final int DEFAULT_VALUE = 0;

    /**
     * Persists the current state and pushes it to the loader.
     */
    public final void saveSettings() {
        // save notch settings
        PrefsHelper.saveEdgeModel(activity, MyApp.currentEdgeModel);
        // The edge model is read back after saving, so the loader receives what PrefsHelper stored
        // rather than the MyApp.currentEdgeModel instance. If loading returns null, the loader is
        // skipped.
        EdgeModel item = PrefsHelper.loadEdgeModel(this);
        SharedPreferences sharedPreferences =
                activity.getSharedPreferences("EDGE_PREF", MODE_PRIVATE);
        JsonConverter gson = new JsonConverter();
        String json = gson.toJson(notchSettings);
        // The whole NotchModel is written as one JSON string in the private "EDGE_PREF" file.
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        sharedPreferences.edit().putString("DATA_PREF_NOTCH_DATA", json).apply();

        // Pass the stored edge model to the active loader.
        if (dataLoader != null && item != null) {
            dataLoader.apply(item);
        }
    }

    @Override
    public final void onBackPressed() {
        // Nulling after release keeps onDestroy from releasing the same loader a second time.
        if (dataLoader != null) {
            dataLoader.release();
            dataLoader = null;
        }

        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_detail_edge);
        // Loaded before any view setup, because both the preselection switch and setupOptions read
        // its fields.
        notchSettings = PrefsHelper.loadNotchModel(activity);
        linearcontrols = findViewById(R.id.linearcontrols);
        txttopdiaply = findViewById(R.id.txttopdiaply);
        txttopdiaply1 = findViewById(R.id.txttopdiaply1);
        edgethemerec = findViewById(R.id.edgethemeRec);
        // This 4-column grid is replaced by a 3-column one in notch mode.
        edgethemerec.setLayoutManager(new GridLayoutManager(this, 4));
        if (getIntent().getStringExtra("data").equals("notch")) {
            linearcontrols.setVisibility(View.VISIBLE);
            txttopdiaply.setText(R.string.notch);
            txttopdiaply1.setText(R.string.notch_styles);


            // Preselect the style matching the current notch settings.
            int selectedOption = 0;

            // Maps the notch type ordinal to a grid index in the options list. The mapping is 0→0,
            // 1→4, 2→3, 4→1, and 3→2 when holeShape is 1 or 3→5 otherwise. For example, a circular
            // hole selects index 2. An ordinal outside 0–4 keeps index 0.
            switch (EnumOrdinals.ordinal(notchSettings.notchType)) {
                case 0:
                    selectedOption = 0;
                    break;
                case 1:
                    selectedOption = 4;
                    break;
                case 2:
                    selectedOption = 3;
                    break;
                case 3:
                    selectedOption = notchSettings.holeShape == 1 ? 2 : 5;
                    break;
                case 4:
                    selectedOption = 1;
                    break;
            }

            DetailEdgeThemeActivity that = this;
            // Six labels in the adapter's index order, matching the values 0–5 that selectedOption
            // can take.
            var options = Arrays.asList(
                    getString(R.string.txt_default),
                    getString(R.string.notch),
                    getString(R.string.hole_circle),
                    getString(R.string.round_hole),
                    getString(R.string.hole_circle),
                    getString(R.string.round_hole)
            );

            // Style picks in the grid go to this callback, created with code 1.
            StyleSelectCallback onItemSelected = new StyleSelectCallback(this, 1);

            var adapter = new NotchStyleAdapter(selectedOption, that, onItemSelected, options);

            edgethemerec.setLayoutManager(new GridLayoutManager(this, 3));
            edgethemerec.setAdapter(adapter);
        }
        // setupOptions dereferences the seek bars and rows, so it must run after these lookups.
        if (getIntent().hasExtra("data")) {
            if (getIntent().getStringExtra("data").equals("notch")) {
                seekoption1 = findViewById(R.id.seekoption1);
                seekoption2 = findViewById(R.id.seekoption2);
                seekoption3 = findViewById(R.id.seekoption3);
                seekoption4 = findViewById(R.id.seekoption4);
                linopt1 = findViewById(R.id.linopt1);
                linopt2 = findViewById(R.id.linopt2);
                linopt3 = findViewById(R.id.linopt3);
                linopt4 = findViewById(R.id.linopt4);
                setupOptions();
            }
        }
        // The "isfirst" extra, false by default, decides whether the done button in the toolbar is
        // shown.
        if (getIntent().getBooleanExtra("isfirst", false)) {
            findViewById(R.id.maintoolbardone).setVisibility(View.VISIBLE);
        }
        // The apply button is bound with code 0, a code no seek bar row uses.
        ClickBinder.bind(this, 0, findViewById(R.id.txtapply));
        // The ids must be in place before loadInterstitial and loadNative below read them.
        adHelper.interstitialId = R.string.ADMOB_INTERSTITIAL_FIRST_NOTCH;
        adHelper.nativeId = R.string.ADMOB_NATIVE_FIRST_NOTCH_ID;
        adHelper.loadInterstitial(activity);
        // Notch mode uses the native ad layout with a bottom action; every other mode uses the
        // plain one.
        if (getIntent().getStringExtra("data").equals("notch")) {
            adHelper.loadNative(activity, findViewById(R.id.adframelayout), R.layout.native_main_2_bottom_action);
        } else {
            adHelper.loadNative(activity, findViewById(R.id.adframelayout), R.layout.native_main_2);
        }

        // Only one loader is created. It exists before the first onResume, so the saveSettings
        // call there can reach it.
        if (dataLoader == null) {
            dataLoader = new EdgeLoader(this, MyApp.currentEdgeModel);
            dataLoader.start();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every return to the foreground re-saves the settings and refreshes the loader, including
        // the first resume after onCreate.
        saveSettings();
    }

    @Override
    public final void onDestroy() {
        // The loader is released before the superclass tears the activity down.
        if (dataLoader != null) {
            dataLoader.release();
            dataLoader = null;
        }
        super.onDestroy();
    }
}
