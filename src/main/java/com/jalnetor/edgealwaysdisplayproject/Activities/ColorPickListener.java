/*
 * Handles clicks and color choices on the clock edit screen. Each path writes into the shared
 * MyApp.currentAodModel and then asks ClockEditActivity to redraw and save. With variant 1,
 * onItemClick stores the tapped position as the font of the current clock type; any other variant
 * treats the position as a plain color pick. onColorSelected puts a new plain color at the front
 * of the activity's list, and saveColorList does the same for a gradient. Each then refreshes its
 * RecyclerView if an adapter is set and saves the whole list as JSON in the EDGE_PREF preferences.
 * onItemSelected and onItemLongClick only check the view for null.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.edgealwaysdisplayproject.CustomViews.AnalogLiveClock;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.utils.ClockType;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.gson.Gson;

import app.background.DigitalClockView;

import listeners.ItemClickListener;

import interfaces.ColorListener;

import model.GradientDetails;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ColorPickListener implements ItemClickListener, ColorListener {
    /**
     * Value 1 selects font handling in onItemClick; any other value selects plain-color handling.
     */
    public final int variant;
    public final ClockEditActivity activity;

    public ColorPickListener(ClockEditActivity clockEditActivity, int i) {
        this.variant = i;
        this.activity = clockEditActivity;
    }

    @Override
    public void onItemSelected(View view, int i, int i2) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                return;
        }
    }

    @Override
    public void onItemClick(int i, View view) {
        ClockEditActivity clockEditActivity = this.activity;
        int i2 = this.variant;
        Intrinsics.checkNotNullParameter(view, "v");
        switch (i2) {
            case 1:
                // logButtonClick receives the flag before it is cleared. The first click after the
                // flag is set therefore passes true, and later clicks pass false until something
                // sets the flag again.
                ViewUtils.logButtonClick(clockEditActivity.isInitialized);
                clockEditActivity.isInitialized = false;
                // The tapped view is disabled while the model and previews change and is
                // re-enabled after every branch, including when no branch matches.
                view.setEnabled(false);
                int mode = ClockEditActivity.DEFAULT_MODE;
                clockEditActivity.adjustTitleText();
                ClockType clockType = MyApp.currentAodModel.getClockType();
                int i3;
                // A null clock type gives -1, and an unmapped ordinal gives 0. Neither matches a
                // branch, so no font is stored. For example, ordinal 5 reads table slot 5, which
                // holds 3, so the write-text branch runs.
                if (clockType == null) {
                    i3 = -1;
                } else {
                    i3 = ClockTypeSwitchMap.$SwitchMap$com$jalnetor$edgealwaysdisplayproject$utils$ClockType[clockType.ordinal()];
                }
                if (i3 == 1) {
                    // In these branches i is stored as the font index the previews read. Each clock type
                    // has its own model and its own redraw step.
                    MyApp.currentAodModel.getAnalogModel().fontIndex = i;
                    // The live analog view receives the model and is invalidated, and then the
                    // activity rebuilds the analog clock as well.
                    AnalogLiveClock analogLiveClock = clockEditActivity.analogClockView;
                    Intrinsics.checkNotNull(analogLiveClock);
                    analogLiveClock.model = MyApp.currentAodModel;
                    analogLiveClock.invalidate();
                    clockEditActivity.buildAnalogClock();
                } else if (i3 == 2) {
                    MyApp.currentAodModel.getDigitalModel().fontIndex = i;
                    DigitalClockView digitalClockView = clockEditActivity.digitalClockView;
                    Intrinsics.checkNotNull(digitalClockView);
                    // The digital view receives the model directly through setModel; no activity
                    // rebuild method is called for this type.
                    digitalClockView.setModel(MyApp.currentAodModel);
                } else if (i3 == 3) {
                    // The write-text model stores the index in clockFont rather than fontIndex.
                    MyApp.currentAodModel.getWriteTextModel().clockFont = i;
                    clockEditActivity.buildWriteTextClock();
                } else if (i3 == 4) {
                    MyApp.currentAodModel.getEdgeTextModel().fontIndex = i;
                    clockEditActivity.buildEdgeTextClock();
                } else if (i3 == 5) {
                    MyApp.currentAodModel.getPictureTextModel().fontIndex = i;
                    clockEditActivity.buildPictureTextClock();
                }
                view.setEnabled(true);
                return;
            default:
                ViewUtils.logButtonClick(clockEditActivity.isInitialized);
                clockEditActivity.isInitialized = false;
                view.setEnabled(false);
                // The gradient flag is cleared before the color is applied. setModeSelected then
                // gets true, while saveColorList sets the flag and passes false.
                MyApp.currentAodModel.setGradient(false);
                clockEditActivity.applyColorSelection(i);
                clockEditActivity.setModeSelected(true);
                view.setEnabled(true);
                return;
        }
    }

    @Override
    public void onItemLongClick(int i, View view) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                return;
        }
    }

    @Override
    public void onColorSelected(int i) {
        ClockEditActivity clockEditActivity = this.activity;
        // Skip when the color is already the most recent one
        if (true ^ clockEditActivity.plainColors.isEmpty()) {
            // Only the first entry is compared. A color stored further back is inserted again:
            // picking blue on a list of red then blue gives blue, red, blue.
            Integer num = (Integer) clockEditActivity.plainColors.get(0);
            if (num != null && i == num.intValue()) {
                return;
            }
        }
        // The new color goes to index 0, which is why applyColorSelection is then called with 0.
        clockEditActivity.plainColors.add(0, Integer.valueOf(i));
        RecyclerView plainRecycler = clockEditActivity.plainColorRecycler;
        // The adapter is notified only when both the recycler and its adapter exist. Otherwise the
        // list still changes and is still saved.
        if ((plainRecycler != null ? plainRecycler.getAdapter() : null) != null) {
            RecyclerView plainRecycler2 = clockEditActivity.plainColorRecycler;
            RecyclerView.Adapter adapter = plainRecycler2 != null ? plainRecycler2.getAdapter() : null;
            Intrinsics.checkNotNull(adapter);
            adapter.notifyDataSetChanged();
        }
        clockEditActivity.applyColorSelection(0);
        clockEditActivity.syncColorSelection();
        ArrayList arrayList = clockEditActivity.plainColors;
        Gson gson = new Gson();
        ClockEditActivity clockEditActivity2 = clockEditActivity;
        if (clockEditActivity2 != null) {
            // The full plain list is written as a JSON array under DATA_MAIN_PlainCOLORS. apply()
            // updates the preferences in memory at once and writes them to disk in the background.
            SharedPreferences sharedPreferences = clockEditActivity2.getSharedPreferences("EDGE_PREF", 0);
            if (sharedPreferences != null) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                if (edit != null) {
                    SharedPreferences.Editor putString = edit.putString("DATA_MAIN_PlainCOLORS", gson.toJson((Object) arrayList));
                    if (putString != null) {
                        putString.apply();
                    }
                }
            }
        }
    }

    /**
     * Copies the gradient's colors into an int array and adds it to the front of the activity's
     * gradient list unless an identical array is already stored. It then switches the model to
     * gradient mode, applies entry 0 and saves the list.
     */
    public void saveColorList(GradientDetails gradientDetails) {
        ArrayList colors = gradientDetails.colors;
        int size = colors.size();
        // The int array lets stored gradients be compared element by element. A null element in
        // colors would throw when it is unboxed.
        int[] iArr = new int[size];
        Iterator colorIterator = colors.iterator();
        int index = 0;
        while (colorIterator.hasNext()) {
            iArr[index] = ((Number) colorIterator.next()).intValue();
            index++;
        }
        // When no gradients are stored, the search is skipped and the new one is always added.
        if (!this.activity.gradientColors.isEmpty()) {
            ArrayList<int[]> arrayList = this.activity.gradientColors;
            Toast toast = ViewUtils.lastToast;
            Intrinsics.checkNotNullParameter(arrayList, "arrList");
            Iterator it = arrayList.iterator();
            Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
            // Skip when an identical gradient is already stored
            outer:
            while (it.hasNext()) {
                Object next = it.next();
                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                int[] iArr2 = (int[]) next;
                // Arrays of another length cannot match. For equal lengths, the first differing
                // color moves on to the next stored array: stored 1,2 against new 1,3 differs at
                // index 1. Completing the inner loop means a full match, so the method returns
                // without adding, applying or saving anything.
                if (iArr2.length != size) {
                    continue;
                }
                int length = iArr2.length;
                for (int i = 0; i < length; i++) {
                    if (iArr2[i] != iArr[i]) {
                        continue outer;
                    }
                }
                return;
            }
        }
        // Inserted at index 0 so that applyColorSelection(0) below picks the new gradient.
        this.activity.gradientColors.add(0, iArr);
        RecyclerView gradientRecycler = this.activity.gradientColorRecycler;
        if ((gradientRecycler != null ? gradientRecycler.getAdapter() : null) != null) {
            RecyclerView gradientRecycler2 = this.activity.gradientColorRecycler;
            if (gradientRecycler2 != null) {
                RecyclerView.Adapter adapter = gradientRecycler2.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // Applied as a gradient tapped in the strip is (ClockEditClickListener2): gradient mode first.
        MyApp.currentAodModel.setGradient(true);
        this.activity.applyColorSelection(0);
        this.activity.setModeSelected(false);
        this.activity.syncColorSelection();
        ArrayList arrayList2 = this.activity.gradientColors;
        Gson gson = new Gson();
        // Saved under DATA_MAIN_GrasdCOLORS; Gson writes each int array as a nested JSON array.
        this.activity.getSharedPreferences("EDGE_PREF", 0).edit().putString("DATA_MAIN_GrasdCOLORS", gson.toJson((Object) arrayList2)).apply();
    }
}
