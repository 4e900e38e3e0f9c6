/*
 * Three actions for the edge-theme creation screen, chosen by mode. Mode 0 saves. On the first
 * save, tracked by a boolean in the EDGE_PREF preferences, it logs the chosen notch shape, clears
 * the flag and shows the premium screen. On later saves it goes through the activity's ad manager
 * instead, and either way the follow-up is a ThemeChoiceCallback. Mode 1 inflates the theme
 * settings layout and binds it, and any other mode returns the stored notch data.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ThemeSettingsBinding;
import enums.ShapeTypeMapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import premium.PremiumManager;

import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class CreateThemeAction implements Function0 {
    /**
     * 0 runs the save path, 1 builds the settings binding, and any other value loads the notch
     * data.
     */
    public final int mode;
    public final CreateEdgeThemeActivity activity;

    public CreateThemeAction(CreateEdgeThemeActivity createEdgeThemeActivity, int mode) {
        this.mode = mode;
        this.activity = createEdgeThemeActivity;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        // -1 means no shape. It stays -1 when the stored value is 0, which matches no log case, so
        // nothing is logged.
        int mappedType = -1;
        CreateEdgeThemeActivity createEdgeThemeActivity = this.activity;
        switch (mode) {
            case 0: {
                int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                Intrinsics.checkNotNullParameter(createEdgeThemeActivity, "this$0");
                MyApp app = MyApp.instance;
                // The flag defaults to true when absent, so the first save after install takes
                // this branch. The flag is set to false further down, which sends every later save
                // to the ad branch.
                if (createEdgeThemeActivity.getSharedPreferences("EDGE_PREF", 0).getBoolean("DATA_PREF_NOTCHSETTINGS", true)) {
                    // The settings' tickCount value is used as the notch shape. A non-zero value
                    // goes through ShapeTypeMapper.ordinal and is looked up in notchTypeMap, which
                    // maps ordinals 0 to 4 onto 1 to 5. For example, ordinal 2 gives 3, which logs
                    // notchScrn_vSapSav.
                    int notchType = createEdgeThemeActivity.getSettings().tickCount;
                    if (notchType != 0) {
                        mappedType = EnumOrdinalMaps.notchTypeMap[ShapeTypeMapper.ordinal(notchType)];
                    }
                    // Log which notch shape was saved the first time
                    switch (mappedType) {
                        // Each log branch fetches the analytics instance, sends one fixed event
                        // name and breaks, so a save logs at most one event.
                        case 1:
                            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(createEdgeThemeActivity);
                            Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(...)");
                            ViewUtils.logScreenEvent(firebaseAnalytics, "notchScrn_DefltSav");
                            break;
                        case 2:
                            FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(createEdgeThemeActivity);
                            Intrinsics.checkNotNullExpressionValue(firebaseAnalytics2, "getInstance(...)");
                            ViewUtils.logScreenEvent(firebaseAnalytics2, "notchScrn_uSapSav");
                            break;
                        case 3:
                            FirebaseAnalytics firebaseAnalytics3 = FirebaseAnalytics.getInstance(createEdgeThemeActivity);
                            Intrinsics.checkNotNullExpressionValue(firebaseAnalytics3, "getInstance(...)");
                            ViewUtils.logScreenEvent(firebaseAnalytics3, "notchScrn_vSapSav");
                            break;
                        case 4:
                            // For case 4 the event depends on tickWidth, mapped through
                            // holeTypeMap. Mapped 1 logs notchScrn_RondHolSav and mapped 2 logs
                            // notchScrn_holSarclSav. If tickWidth is 0, mappedType keeps the value
                            // 4 and nothing is logged. An ordinal with no entry in holeTypeMap
                            // yields 0, with the same result.
                            int holeType = createEdgeThemeActivity.getSettings().tickWidth;
                            if (holeType != 0) {
                                mappedType = EnumOrdinalMaps.holeTypeMap[ShapeTypeMapper.ordinal(holeType)];
                            }
                            if (mappedType != 1) {
                                if (mappedType == 2) {
                                    FirebaseAnalytics firebaseAnalytics4 = FirebaseAnalytics.getInstance(createEdgeThemeActivity);
                                    Intrinsics.checkNotNullExpressionValue(firebaseAnalytics4, "getInstance(...)");
                                    ViewUtils.logScreenEvent(firebaseAnalytics4, "notchScrn_holSarclSav");
                                    break;
                                }
                            } else {
                                FirebaseAnalytics firebaseAnalytics5 = FirebaseAnalytics.getInstance(createEdgeThemeActivity);
                                Intrinsics.checkNotNullExpressionValue(firebaseAnalytics5, "getInstance(...)");
                                ViewUtils.logScreenEvent(firebaseAnalytics5, "notchScrn_RondHolSav");
                                break;
                            }
                            // A case-4 mapped value other than 1 or 2 reaches this break without
                            // logging.
                            break;
                        case 5:
                            FirebaseAnalytics firebaseAnalytics6 = FirebaseAnalytics.getInstance(createEdgeThemeActivity);
                            Intrinsics.checkNotNullExpressionValue(firebaseAnalytics6, "getInstance(...)");
                            ViewUtils.logScreenEvent(firebaseAnalytics6, "notchScrn_notchSav");
                            break;
                    }
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background. A second tap right after this one therefore already reads false
                    // and takes the ad branch.
                    createEdgeThemeActivity.getSharedPreferences("EDGE_PREF", 0).edit().putBoolean("DATA_PREF_NOTCHSETTINGS", false).apply();
                    PremiumManager premiumManager = PremiumManager.getInstance();
                    // Callback mode 0 stores lastSelectedIndex 0, while the ad branch uses mode 1.
                    // The stored index therefore shows which path saved the theme.
                    ThemeChoiceCallback themeChoiceCallback = new ThemeChoiceCallback(createEdgeThemeActivity, 0);
                    // The premium screen receives the callback. If it invokes the callback, the
                    // theme is saved and the activity finishes.
                    premiumManager.show(createEdgeThemeActivity, themeChoiceCallback);
                } else {
                    // If the ad manager invokes this callback, the theme is saved with
                    // lastSelectedIndex set to 1.
                    createEdgeThemeActivity.getAdManager().showLoadingThenAd(createEdgeThemeActivity, new ThemeChoiceCallback(createEdgeThemeActivity, 1));
                }
                // The save path returns Unit. Only mode 1 and the default branch return a
                // meaningful object: the binding and the notch data.
                return Unit.INSTANCE;
            }
            case 1: {
                int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                Intrinsics.checkNotNullParameter(createEdgeThemeActivity, "this$0");
                // The layout is inflated with a null root and no attach, so its root view gets no
                // layout params from a parent here.
                View inflate = createEdgeThemeActivity.getLayoutInflater().inflate(2131558437, null, false);
                // missingId is set to each view's ID just before that view is looked up. Whichever
                // findViewById call returns null therefore decides the resource name in the
                // exception.
                int missingId = 2131361896;
                FrameLayout frameLayout = (FrameLayout) inflate.findViewById(2131361896);
                if (frameLayout != null) {
                    missingId = 2131362163;
                    RecyclerView recyclerView = (RecyclerView) inflate.findViewById(2131362163);
                    if (recyclerView != null) {
                        missingId = 2131362299;
                        // This view and the ScrollView further down must exist, but neither is
                        // kept in the binding.
                        if (((ImageView) inflate.findViewById(2131362299)) != null) {
                            missingId = 2131362339;
                            LinearLayout linearLayout = (LinearLayout) inflate.findViewById(2131362339);
                            if (linearLayout != null) {
                                missingId = 2131362376;
                                LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(2131362376);
                                if (linearLayout2 != null) {
                                    missingId = 2131362377;
                                    LinearLayout linearLayout3 = (LinearLayout) inflate.findViewById(2131362377);
                                    if (linearLayout3 != null) {
                                        missingId = 2131362378;
                                        LinearLayout linearLayout4 = (LinearLayout) inflate.findViewById(2131362378);
                                        if (linearLayout4 != null) {
                                            missingId = 2131362379;
                                            LinearLayout linearLayout5 = (LinearLayout) inflate.findViewById(2131362379);
                                            if (linearLayout5 != null) {
                                                missingId = 2131362400;
                                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(2131362400);
                                                if (constraintLayout != null) {
                                                    missingId = 2131362667;
                                                    if (((ScrollView) inflate.findViewById(2131362667)) != null) {
                                                        missingId = 2131362821;
                                                        SeekBar seekBar = (SeekBar) inflate.findViewById(2131362821);
                                                        if (seekBar != null) {
                                                            missingId = 2131362822;
                                                            SeekBar seekBar2 = (SeekBar) inflate.findViewById(2131362822);
                                                            if (seekBar2 != null) {
                                                                missingId = 2131362823;
                                                                SeekBar seekBar3 = (SeekBar) inflate.findViewById(2131362823);
                                                                if (seekBar3 != null) {
                                                                    missingId = 2131362824;
                                                                    SeekBar seekBar4 = (SeekBar) inflate.findViewById(2131362824);
                                                                    if (seekBar4 != null) {
                                                                        missingId = 2131363008;
                                                                        TextView textView = (TextView) inflate.findViewById(2131363008);
                                                                        if (textView != null) {
                                                                            missingId = 2131363009;
                                                                            TextView textView2 = (TextView) inflate.findViewById(2131363009);
                                                                            if (textView2 != null) {
                                                                                missingId = 2131363022;
                                                                                TextView textView3 = (TextView) inflate.findViewById(2131363022);
                                                                                if (textView3 != null) {
                                                                                    // The root is cast to ConstraintLayout, so the
                                                                                    // layout's root must be one. The binding receives
                                                                                    // the views in lookup order, without the two views
                                                                                    // that are only checked.
                                                                                    return new ThemeSettingsBinding((ConstraintLayout) inflate, frameLayout, recyclerView, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, constraintLayout, seekBar, seekBar2, seekBar3, seekBar4, textView, textView2, textView3);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup failed. getResourceName turns the numeric ID into its
                // package:type/name form for the message.
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                Intrinsics.checkNotNullParameter(createEdgeThemeActivity, "this$0");
                // Returns whatever loadNotchData yields, as an Object that the caller must cast.
                return EdgeSettingsKt.loadNotchData(createEdgeThemeActivity);
            }
        }
    }
}
