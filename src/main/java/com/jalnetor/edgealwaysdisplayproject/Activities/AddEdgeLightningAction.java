/*
 * Runs one of four actions for AddEdgeLightningActivity, fixed by caseId when the object is made.
 * Case 0 inflates the screen layout, looks up each required view in a fixed order and returns a
 * new AddEdgeLightningBinding, or throws if any view is missing. Cases 1, 2 and the default leave
 * the activity's isRequestPending flag false. Case 1 then opens PremiumActivity or the permission
 * dialog, while case 2 and the default ask the activity's AdManager to show a loading screen and
 * then an ad, handing it an AddEdgeLightningBackCallback. The activity is the only shared state:
 * its flag, launcher and ad manager are read and changed in place.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.PremiumActivity;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.AdManager;
import databinding.AddEdgeLightningBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Actions of AddEdgeLightningActivity, selected by caseId
public final class AddEdgeLightningAction implements Function0 {
    /**
     * Set at construction and never changed, so each instance does the same thing on every invoke:
     * 0 binds views, 1 takes the premium route, 2 asks for an ad with a callback made with 2, and
     * any other value, negative ones included, takes the default branch.
     */
    public final int caseId;
    /**
     * Not checked for null, and every branch dereferences it, so a null here fails on first use
     * inside invoke.
     */
    public final AddEdgeLightningActivity activity;

    /**
     * Takes the activity first and the case second, the reverse of the field order.
     */
    public AddEdgeLightningAction(AddEdgeLightningActivity addEdgeLightningActivity, int caseId) {
        this.caseId = caseId;
        this.activity = addEdgeLightningActivity;
    }

    /**
     * The return type is Object because case 0 returns the binding while every other case returns
     * Unit.INSTANCE, so a caller that needs the binding must cast the result.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        AddEdgeLightningActivity addEdgeLightningActivity = this.activity;
        // Each case returns or throws, so no branch falls through into the next.
        switch (caseId) {
            case 0: {
                int flag = AddEdgeLightningActivity.DEFAULT_FLAG;
                // Inflates the layout and binds its views
                View viewInflate = addEdgeLightningActivity.getLayoutInflater().inflate(2131558429, null, false);

                // i2 is set to the id about to be looked up, so when the chain stops at a null it
                // still holds that id for the error message. For example, if the first view is
                // found but the second is not, i2 is 2131361996 when control reaches the throw.
                // The inflate above passes no parent, so the root gets no layout params from a
                // container.
                int i2 = 2131361880;
                // findViewById returns a plain View, so a view of another type under this id
                // throws ClassCastException here, not the missing-view error.
                FrameLayout frameLayout = (FrameLayout) viewInflate.findViewById(2131361880);
                // Every lookup below follows the same pattern: a null result skips all deeper
                // blocks and lands on the throw after the nest, so only the first missing id is
                // reported.
                if (frameLayout != null) {
                    i2 = 2131361996;
                    // Kept as a plain View with no cast, so the layout may use any view type for
                    // this id.
                    View viewFindChildViewById = viewInflate.findViewById(2131361996);
                    if (viewFindChildViewById != null) {
                        i2 = 2131362004;
                        // The four seek bars are passed to the binding in lookup order, seekBar
                        // through seekBar4.
                        SeekBar seekBar = (SeekBar) viewInflate.findViewById(2131362004);
                        if (seekBar != null) {
                            i2 = 2131362005;
                            SeekBar seekBar2 = (SeekBar) viewInflate.findViewById(2131362005);
                            if (seekBar2 != null) {
                                i2 = 2131362007;
                                SeekBar seekBar3 = (SeekBar) viewInflate.findViewById(2131362007);
                                if (seekBar3 != null) {
                                    i2 = 2131362008;
                                    SeekBar seekBar4 = (SeekBar) viewInflate.findViewById(2131362008);
                                    if (seekBar4 != null) {
                                        i2 = 2131362025;
                                        // The two image views keep the same order in the binding's
                                        // argument list.
                                        ImageView imageView = (ImageView) viewInflate.findViewById(2131362025);
                                        if (imageView != null) {
                                            i2 = 2131362295;
                                            ImageView imageView2 = (ImageView) viewInflate.findViewById(2131362295);
                                            if (imageView2 != null) {
                                                i2 = 2131362333;
                                                LinearLayout linearLayout = (LinearLayout) viewInflate.findViewById(2131362333);
                                                if (linearLayout != null) {
                                                    i2 = 2131362334;
                                                    LinearLayout linearLayout2 = (LinearLayout) viewInflate.findViewById(2131362334);
                                                    if (linearLayout2 != null) {
                                                        i2 = 2131362338;
                                                        LinearLayout linearLayout3 = (LinearLayout) viewInflate.findViewById(2131362338);
                                                        if (linearLayout3 != null) {
                                                            i2 = 2131362346;
                                                            LinearLayout linearLayout4 = (LinearLayout) viewInflate.findViewById(2131362346);
                                                            if (linearLayout4 != null) {
                                                                i2 = 2131362349;
                                                                LinearLayout linearLayout5 = (LinearLayout) viewInflate.findViewById(2131362349);
                                                                if (linearLayout5 != null) {
                                                                    // The root is the inflated view itself, not a
                                                                    // lookup, so i2 is not changed for it. If the
                                                                    // layout's root is not a ConstraintLayout this cast
                                                                    // throws ClassCastException, and it is reached only
                                                                    // after all earlier lookups have succeeded.
                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                                                    i2 = 2131362667;
                                                                    // Lookups resume here, so a missing scroll view
                                                                    // reports 2131362667.
                                                                    ScrollView scrollView = (ScrollView) viewInflate.findViewById(2131362667);
                                                                    if (scrollView != null) {
                                                                        i2 = 2131362742;
                                                                        RadioButton radioButton = (RadioButton) viewInflate.findViewById(2131362742);
                                                                        if (radioButton != null) {
                                                                            i2 = 2131362795;
                                                                            RecyclerView recyclerView = (RecyclerView) viewInflate.findViewById(2131362795);
                                                                            if (recyclerView != null) {
                                                                                i2 = 2131362797;
                                                                                RecyclerView recyclerView2 = (RecyclerView) viewInflate.findViewById(2131362797);
                                                                                if (recyclerView2 != null) {
                                                                                    i2 = 2131362910;
                                                                                    // All lookups run in ascending id order, and that
                                                                                    // order only decides which id is named when several
                                                                                    // views are absent.
                                                                                    TextView textView = (TextView) viewInflate.findViewById(2131362910);
                                                                                    if (textView != null) {
                                                                                        i2 = 2131362946;
                                                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) viewInflate.findViewById(2131362946);
                                                                                        if (constraintLayout2 != null) {
                                                                                            i2 = 2131362965;
                                                                                            TextView textView2 = (TextView) viewInflate.findViewById(2131362965);
                                                                                            if (textView2 != null) {
                                                                                                i2 = 2131362966;
                                                                                                TextView textView3 = (TextView) viewInflate.findViewById(2131362966);
                                                                                                if (textView3 != null) {
                                                                                                    i2 = 2131362967;
                                                                                                    TextView textView4 = (TextView) viewInflate.findViewById(2131362967);
                                                                                                    if (textView4 != null) {
                                                                                                        i2 = 2131362968;
                                                                                                        TextView textView5 = (TextView) viewInflate.findViewById(2131362968);
                                                                                                        if (textView5 != null) {
                                                                                                            i2 = 2131362969;
                                                                                                            TextView textView6 = (TextView) viewInflate.findViewById(2131362969);
                                                                                                            if (textView6 != null) {
                                                                                                                i2 = 2131362970;
                                                                                                                TextView textView7 = (TextView) viewInflate.findViewById(2131362970);
                                                                                                                if (textView7 != null) {
                                                                                                                    i2 = 2131363001;
                                                                                                                    // A linear layout sits among the text views, and its
                                                                                                                    // cast must match the layout's actual type just as
                                                                                                                    // the others do.
                                                                                                                    LinearLayout linearLayout6 = (LinearLayout) viewInflate.findViewById(2131363001);
                                                                                                                    if (linearLayout6 != null) {
                                                                                                                        i2 = 2131363002;
                                                                                                                        TextView textView8 = (TextView) viewInflate.findViewById(2131363002);
                                                                                                                        if (textView8 != null) {
                                                                                                                            i2 = 2131363003;
                                                                                                                            TextView textView9 = (TextView) viewInflate.findViewById(2131363003);
                                                                                                                            if (textView9 != null) {
                                                                                                                                i2 = 2131363004;
                                                                                                                                TextView textView10 = (TextView) viewInflate.findViewById(2131363004);
                                                                                                                                if (textView10 != null) {
                                                                                                                                    i2 = 2131363023;
                                                                                                                                    TextView textView11 = (TextView) viewInflate.findViewById(2131363023);
                                                                                                                                    if (textView11 != null) {
                                                                                                                                        i2 = 2131363041;
                                                                                                                                        TextView textView12 = (TextView) viewInflate.findViewById(2131363041);
                                                                                                                                        if (textView12 != null) {
                                                                                                                                            i2 = 2131363084;
                                                                                                                                            TextView textView13 = (TextView) viewInflate.findViewById(2131363084);
                                                                                                                                            if (textView13 != null) {
                                                                                                                                                // The argument order must match
                                                                                                                                                // AddEdgeLightningBinding's constructor, with the
                                                                                                                                                // root ConstraintLayout first; swapping two views of
                                                                                                                                                // the same type would still compile but bind the
                                                                                                                                                // wrong widgets.
                                                                                                                                                return new AddEdgeLightningBinding(constraintLayout, frameLayout, viewFindChildViewById, seekBar, seekBar2, seekBar3, seekBar4, imageView, imageView2, linearLayout4, linearLayout5, scrollView, recyclerView2, linearLayout6, textView8, textView9, textView10, textView12, textView13);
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

                // getResourceName turns i2 into the resource's full name in package:type/entry
                // form, and it throws Resources.NotFoundException instead if these resources do
                // not know the id.
                String strConcat = "Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2));
                // The exception leaves invoke unhandled, so the caller gets no binding rather than
                // a null return.
                throw new NullPointerException(strConcat);
            }
            case 1: {
                int flag = AddEdgeLightningActivity.DEFAULT_FLAG;
                // The flag's value is logged before it is cleared, so the log sees true when a
                // request was pending; swapping these two lines would always log false.
                ViewUtils.logButtonClick(addEdgeLightningActivity.isRequestPending);
                // The flag is cleared on both routes below, before the choice about ads is made.
                addEdgeLightningActivity.isRequestPending = false;
                // adsEnabled is read statically at the moment of invoke, so a change made after
                // this object is built still takes effect.
                if (AdManager.adsEnabled) {
                    // The IsApplyingToFeature extra, set to true, travels to PremiumActivity, and
                    // its result comes back through the activity's premiumLauncher callback, not
                    // to this method.
                    Intent intentPutExtra = new Intent(addEdgeLightningActivity, (Class<?>) PremiumActivity.class).putExtra("IsApplyingToFeature", true);
                    addEdgeLightningActivity.premiumLauncher.launch(intentPutExtra);
                } else {
                    // With ads disabled, the permission dialog is shown at once and no activity is
                    // launched.
                    addEdgeLightningActivity.showPermissionDialog();
                }
                return unit;
            }
            case 2: {
                int flag = AddEdgeLightningActivity.DEFAULT_FLAG;
                // The check only avoids a needless write, since the flag ends false either way, as
                // in the other branches. Unlike case 1 and the default, nothing is logged here.
                if (addEdgeLightningActivity.isRequestPending) {
                    addEdgeLightningActivity.isRequestPending = false;
                }
                // The callback is built with 2 here and with 1 in the default branch, so the two
                // routes hand different callbacks to showLoadingThenAd.
                addEdgeLightningActivity.getAdManager().showLoadingThenAd(addEdgeLightningActivity, new AddEdgeLightningBackCallback(addEdgeLightningActivity, 2));
                return unit;
            }
            // Repeats case 1's logging and flag clearing, then adds an analytics event before
            // asking for the ad.
            default: {
                int flag = AddEdgeLightningActivity.DEFAULT_FLAG;
                ViewUtils.logButtonClick(addEdgeLightningActivity.isRequestPending);
                addEdgeLightningActivity.isRequestPending = false;
                // getInstance returns the app's shared analytics object, so calling it on each
                // click does not create a new one.
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(addEdgeLightningActivity);
                // The event is logged before the ad is requested, so it is recorded even if no ad
                // is shown.
                ViewUtils.logScreenEvent(instance, "homThme_EdtNotch_Opn");
                // The pending flag is already false when the ad manager receives this callback.
                addEdgeLightningActivity.getAdManager().showLoadingThenAd(addEdgeLightningActivity, new AddEdgeLightningBackCallback(addEdgeLightningActivity, 1));
                return unit;
            }
        }
    }
}
