/*
 * Binds a list of AdUnitEntry rows to a RecyclerView, drawing a clock preview for rows that have a
 * model and a native ad slot for rows that have none. getItemViewType picks the row kind from
 * whether the model is null, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills it. For clocks it clears the container and calls one builder chosen by clock type. The
 * Picture type builds its views here and stores the animation and time strings in fields, which
 * each Picture bind overwrites. A WriteText build can be delayed on mainHandler; the pending
 * Runnable is kept as a tag on the container, so the next bind of that holder cancels it.
 */
package adapter;

import app.ads.AdManager;
import app.ads.DispatchRunnable;

import data.AdUnitEntry;

import D.d_2;
import D.n_2;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.ClockType;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;
import com.google.android.gms.ads.nativead.NativeAd;

import enums.ShapeTypeMapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public final class ClockListAdapter extends RecyclerView.Adapter {
    /**
     * View type for ad rows; clock rows use 0, so the two never clash.
     */
    public final int adType;
    public final AdManager adsController;
    /**
     * amPmText, hour12Text, hour24Text and minuteText are written only by a Picture bind;
     * hour24Text and minuteText are null until the first one.
     */
    public String amPmText;
    public final Context context;
    public String hour12Text;
    public String hour24Text;
    public final LayoutInflater inflater;
    public final ArrayList items;
    /**
     * Animation from the most recent Picture bind only; each Picture row replaces it with a new
     * view.
     */
    public LottieAnimationView pictureView;
    public String minuteText;
    /**
     * Runs deferred WriteText builds on the main thread after 500 ms.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ClockListAdapter(Context mContext, ArrayList mData, AdManager adsController) {
        N5.h_2.e(mContext, "mContext");
        N5.h_2.e(mData, "mData");
        N5.h_2.e(adsController, "adsController");
        this.context = mContext;
        this.items = mData;
        this.adsController = adsController;
        LayoutInflater from = LayoutInflater.from(mContext);
        N5.h_2.d(from, "from(...)");
        this.inflater = from;
        this.hour12Text = "";
        this.amPmText = "";
        this.adType = 1;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an entry with a null model returns adType (1) and is drawn as an ad; any other
        // entry returns 0 and is drawn as a clock.
        return ((AdUnitEntry) this.items.get(position)).model == null ? this.adType : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        N5.h_2.e(parent, "parent");
        LayoutInflater layoutInflater = this.inflater;
        // Ad rows start with the frame GONE (8) and the placeholder label VISIBLE (0) until a bind
        // has an ad to show.
        if (viewType == this.adType) {
            View inflate = layoutInflater.inflate(R.layout.ad_native_settings, parent, false);
            N5.h_2.b(inflate);
            AdViewHolder adViewHolder = new AdViewHolder(inflate);
            View findViewById = inflate.findViewById(R.id.ad_frame);
            N5.h_2.d(findViewById, "findViewById(...)");
            adViewHolder.adContainer = (FrameLayout) findViewById;
            View findViewById2 = inflate.findViewById(R.id.frame_ad_label);
            N5.h_2.d(findViewById2, "findViewById(...)");
            adViewHolder.adLabel = (TextView) findViewById2;
            adViewHolder.adContainer.setVisibility(8);
            adViewHolder.adLabel.setVisibility(0);
            return adViewHolder;
        }
        // Clock rows reuse the ad_frame id, but in this layout it is cast to ConstraintLayout,
        // which all clock builders draw into.
        View inflate2 = layoutInflater.inflate(R.layout.item_on_display, parent, false);
        N5.h_2.b(inflate2);
        ClockViewHolder clockViewHolder = new ClockViewHolder(inflate2);
        View findViewById3 = inflate2.findViewById(R.id.ad_frame);
        N5.h_2.d(findViewById3, "findViewById(...)");
        clockViewHolder.clockContainer = (ConstraintLayout) findViewById3;
        return clockViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        N5.h_2.e(holder, "holder");
        // Any holder that is not a ClockViewHolder goes to the ad branch at the end and is cast to
        // AdViewHolder, which holds because onCreateViewHolder makes only these two kinds.
        if (holder instanceof ClockViewHolder) {
            AlwaysOnDisplayModel alwaysOnDisplayModel = (AlwaysOnDisplayModel) ((AdUnitEntry) this.items.get(position)).model;
            // getItemViewType sends null-model rows to the ad layout, so a clock holder normally
            // always gets a model here.
            if (alwaysOnDisplayModel != null) {
                Context context = this.inflater.getContext();
                N5.h_2.d(context, "getContext(...)");
                ClockViewHolder clockViewHolder = (ClockViewHolder) holder;
                ConstraintLayout constraintLayout = clockViewHolder.clockContainer;
                // Recycled holders still contain the previous row's views, so the container is
                // emptied first. The pending delayed build is then cancelled, or it would add an
                // older row's WriteText view into this row after 500 ms.
                constraintLayout.removeAllViews();
                Object pending = constraintLayout.getTag(R.id.ad_frame);
                if (pending instanceof Runnable) {
                    this.mainHandler.removeCallbacks((Runnable) pending);
                }
                // The checks are separate ifs, but a model has a single clock type, so at most one
                // builder runs per bind.
                if (alwaysOnDisplayModel.getClockType() == ClockType.Analog) {
                    EdgeSettingsKt.buildAnalogView(context, constraintLayout, alwaysOnDisplayModel);
                }
                if (alwaysOnDisplayModel.getClockType() == ClockType.Digital) {
                    EdgeSettingsKt.buildDigitalView(context, constraintLayout, alwaysOnDisplayModel);
                }
                if (alwaysOnDisplayModel.getClockType() == ClockType.WriteText) {
                    // Mode 2 builds at once; any other mode defers the build by 500 ms. The
                    // Runnable is saved under the ad_frame tag so the next bind can remove it.
                    // Removing a Runnable that has already run does nothing.
                    if (alwaysOnDisplayModel.getWriteTextModel().mode == 2) {
                        EdgeSettingsKt.buildWriteTextView(context, constraintLayout, alwaysOnDisplayModel);
                    } else {
                        Runnable dispatchRunnable = new DispatchRunnable(context, constraintLayout, alwaysOnDisplayModel, 1);
                        constraintLayout.setTag(R.id.ad_frame, dispatchRunnable);
                        this.mainHandler.postDelayed(dispatchRunnable, 500L);
                    }
                }
                if (alwaysOnDisplayModel.getClockType() == ClockType.Hybrid) {
                    EdgeSettingsKt.buildPreview(context, constraintLayout, alwaysOnDisplayModel);
                }
                if (alwaysOnDisplayModel.getClockType() == ClockType.Edge) {
                    EdgeSettingsKt.buildEdgeTextView(context, constraintLayout, alwaysOnDisplayModel);
                }
                // Picture type: a looping Lottie animation with a time row under it and an
                // optional date row pinned to the bottom, each placed by its own constraint set.
                if (alwaysOnDisplayModel.getClockType() == ClockType.Picture) {
                    this.pictureView = new LottieAnimationView(context);
                    d_2 layoutParams = new d_2(0, 0);
                    LottieAnimationView lottieAnimationView = this.pictureView;
                    N5.h_2.b(lottieAnimationView);
                    lottieAnimationView.setLayoutParams(layoutParams);
                    LottieAnimationView lottieAnimationView2 = this.pictureView;
                    N5.h_2.b(lottieAnimationView2);
                    // A generated id is needed because the later constraint sets refer to the
                    // animation and rows by id.
                    lottieAnimationView2.setId(View.generateViewId());
                    LottieAnimationView lottieAnimationView3 = this.pictureView;
                    N5.h_2.b(lottieAnimationView3);
                    lottieAnimationView3.setAnimation(alwaysOnDisplayModel.getPictureTextModel().animation);
                    LottieAnimationView lottieAnimationView4 = this.pictureView;
                    N5.h_2.b(lottieAnimationView4);
                    // A repeat count of -1 makes Lottie loop forever.
                    lottieAnimationView4.setRepeatCount(-1);
                    Object[] objArr = new Object[1];
                    Object[] objArr2 = new Object[1];
                    Object[] objArr3 = new Object[1];
                    Object[] objArr4 = new Object[1];
                    Calendar calendar = Calendar.getInstance();
                    // Adds one month (field 2 is MONTH), which does not change the hour, minute or
                    // AM/PM used below.
                    calendar.add(2, 1);
                    objArr4[0] = Integer.valueOf(calendar.get(11));
                    this.hour24Text = String.format("%02d", Arrays.copyOf(objArr4, 1));
                    // HOUR gives 0 at midnight and noon, so it is shown as 12. At 00:07 this gives
                    // hour24 "00", hour12 "12", minute "07" and AM. At 13:05 it gives "13", "01",
                    // "05" and PM.
                    objArr3[0] = Integer.valueOf(calendar.get(10) == 0 ? 12 : calendar.get(10));
                    this.hour12Text = String.format("%02d", Arrays.copyOf(objArr3, 1));
                    objArr2[0] = Integer.valueOf(calendar.get(12));
                    this.minuteText = String.format("%02d", Arrays.copyOf(objArr2, 1));
                    objArr[0] = Integer.valueOf(calendar.get(13));
                    String.format("%02d", Arrays.copyOf(objArr, 1));
                    // AM_PM is 0 before noon and 1 after, so any value above 0 means PM.
                    this.amPmText = calendar.get(9) > 0 ? "PM" : "AM";
                    new SimpleDateFormat("EEEE").format(5);
                    String.valueOf(calendar.get(5));
                    String.valueOf(calendar.get(2));
                    String.valueOf(calendar.get(1));
                    // Clears the container again before adding the picture views.
                    constraintLayout.removeAllViews();
                    // Font, colours, the 24-hour flag, gradient and date settings come from the
                    // global MyApp.currentAodModel. The animation, scale and alignment come from
                    // this row's model.
                    Number clockFont = MyApp.currentAodModel.getPictureTextModel().clockFont;
                    N5.h_2.d(clockFont, "getClockFont(...)");
                    Typeface loadTypeface = EdgeSettingsKt.loadTypeface(context, clockFont.intValue());
                    // This size is the time row's bottom padding and, times three, a value in the
                    // animation's constraints.
                    int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.text_size);
                    LinearLayout linearLayout = new LinearLayout(context);
                    linearLayout.setPadding(0, 0, 0, dimensionPixelSize);
                    linearLayout.setLayoutParams(new d_2(0, -2));
                    linearLayout.setId(View.generateViewId());
                    // Horizontal orientation (0) with centred gravity (17).
                    linearLayout.setOrientation(0);
                    linearLayout.setGravity(17);
                    TextView textView = new TextView(context);
                    // Hour part with its colon, e.g. "13:" in 24-hour mode or "01:" in 12-hour
                    // mode.
                    textView.setText((MyApp.currentAodModel.isIs24hours() ? this.hour24Text : this.hour12Text) + ':');
                    textView.setTypeface(loadTypeface);
                    textView.setTextColor(MyApp.currentAodModel.getPictureTextModel().hourColor);
                    textView.setGravity(17);
                    TextView textView2 = new TextView(context);
                    String minutePart;
                    // Example: 24-hour mode gives "05 ", and 12-hour mode gives "05 PM " once the
                    // trailing space is added below.
                    if (MyApp.currentAodModel.isIs24hours()) {
                        minutePart = this.minuteText;
                    } else {
                        minutePart = this.minuteText + ' ' + this.amPmText;
                    }
                    textView2.setText(minutePart + ' ');
                    textView2.setTypeface(loadTypeface);
                    textView2.setTextColor(MyApp.currentAodModel.getPictureTextModel().minuteColor);
                    textView2.setGravity(17);
                    // With a gradient, the minute text is appended to the hour view, e.g. "01:05
                    // PM ", so one gradient covers the whole time. textView2 is then not added.
                    if (MyApp.currentAodModel.isGradient()) {
                        textView.setText(textView.getText().toString() + ((Object) textView2.getText()));
                        EdgeSettingsKt.applyGradient(textView, MyApp.currentAodModel);
                        linearLayout.addView(textView);
                    } else {
                        linearLayout.addView(textView);
                        linearLayout.addView(textView2);
                    }
                    constraintLayout.addView(linearLayout);
                    // Time row sits just below the animation
                    n_2 constraintSet = new n_2();
                    constraintSet.c(constraintLayout);
                    // These calls use the animation's id, which was generated above even though
                    // the view itself is added only after this set is applied.
                    int id2 = linearLayout.getId();
                    LottieAnimationView lottieAnimationView5 = this.pictureView;
                    N5.h_2.b(lottieAnimationView5);
                    constraintSet.d(id2, 2, lottieAnimationView5.getId(), 2, 0);
                    int id3 = linearLayout.getId();
                    LottieAnimationView lottieAnimationView6 = this.pictureView;
                    N5.h_2.b(lottieAnimationView6);
                    constraintSet.d(id3, 1, lottieAnimationView6.getId(), 1, 0);
                    int id4 = linearLayout.getId();
                    LottieAnimationView lottieAnimationView7 = this.pictureView;
                    N5.h_2.b(lottieAnimationView7);
                    constraintSet.d(id4, 3, lottieAnimationView7.getId(), 4, 0);
                    constraintSet.m(0.5f, linearLayout.getId());
                    constraintSet.a(constraintLayout);
                    // The animation is added after the time row; its own placement comes from a
                    // second constraint set built from the current container.
                    constraintLayout.addView(this.pictureView);
                    n_2 constraintSet2 = new n_2();
                    constraintSet2.c(constraintLayout);
                    LottieAnimationView lottieAnimationView8 = this.pictureView;
                    N5.h_2.b(lottieAnimationView8);
                    constraintSet2.d(lottieAnimationView8.getId(), 2, constraintLayout.getId(), 2, 0);
                    LottieAnimationView lottieAnimationView9 = this.pictureView;
                    N5.h_2.b(lottieAnimationView9);
                    constraintSet2.d(lottieAnimationView9.getId(), 3, constraintLayout.getId(), 3, 0);
                    LottieAnimationView lottieAnimationView10 = this.pictureView;
                    N5.h_2.b(lottieAnimationView10);
                    constraintSet2.d(lottieAnimationView10.getId(), 1, constraintLayout.getId(), 1, 0);
                    LottieAnimationView lottieAnimationView11 = this.pictureView;
                    N5.h_2.b(lottieAnimationView11);
                    // The only nonzero value in these four calls is three times text_size, e.g. 16
                    // px gives 48.
                    constraintSet2.d(lottieAnimationView11.getId(), 4, constraintLayout.getId(), 4, dimensionPixelSize * 3);
                    LottieAnimationView lottieAnimationView12 = this.pictureView;
                    N5.h_2.b(lottieAnimationView12);
                    // The row model's scale is written into the set's entry for the animation.
                    constraintSet2.g(lottieAnimationView12.getId()).d.d0 = alwaysOnDisplayModel.getPictureTextModel().scale;
                    int i3 = alwaysOnDisplayModel.getPictureTextModel().horizontalAlign;
                    // Zero gives -1, so no branch runs. Otherwise ShapeTypeMapper.ordinal picks a
                    // slot in horizontalMap: case 1 passes 0.0, case 2 passes 0.5 and case 3
                    // passes 1.0. Example: ordinal 1 maps to 2 and passes 0.5.
                    int i4 = i3 == 0 ? -1 : ClockAlignMap.horizontalMap[ShapeTypeMapper.ordinal(i3)];
                    if (i4 != 1) {
                        if (i4 != 2) {
                            if (i4 == 3) {
                                LottieAnimationView lottieAnimationView13 = this.pictureView;
                                N5.h_2.b(lottieAnimationView13);
                                constraintSet2.m(1.0f, lottieAnimationView13.getId());
                            }
                        } else {
                            LottieAnimationView lottieAnimationView14 = this.pictureView;
                            N5.h_2.b(lottieAnimationView14);
                            constraintSet2.m(0.5f, lottieAnimationView14.getId());
                        }
                    } else {
                        LottieAnimationView lottieAnimationView15 = this.pictureView;
                        N5.h_2.b(lottieAnimationView15);
                        constraintSet2.m(0.0f, lottieAnimationView15.getId());
                    }
                    int i5 = alwaysOnDisplayModel.getPictureTextModel().verticalAlign;
                    // Same lookup as above, using verticalMap and method n: case 1 passes 0.0,
                    // case 2 passes 0.5 and case 3 passes 1.0, and zero passes nothing.
                    int i6 = i5 == 0 ? -1 : ClockAlignMap.verticalMap[ShapeTypeMapper.ordinal(i5)];
                    if (i6 != 1) {
                        if (i6 != 2) {
                            if (i6 == 3) {
                                LottieAnimationView lottieAnimationView16 = this.pictureView;
                                N5.h_2.b(lottieAnimationView16);
                                constraintSet2.n(1.0f, lottieAnimationView16.getId());
                            }
                        } else {
                            LottieAnimationView lottieAnimationView17 = this.pictureView;
                            N5.h_2.b(lottieAnimationView17);
                            constraintSet2.n(0.5f, lottieAnimationView17.getId());
                        }
                    } else {
                        LottieAnimationView lottieAnimationView18 = this.pictureView;
                        N5.h_2.b(lottieAnimationView18);
                        constraintSet2.n(0.0f, lottieAnimationView18.getId());
                    }
                    LottieAnimationView lottieAnimationView19 = this.pictureView;
                    N5.h_2.b(lottieAnimationView19);
                    // "H,1:1" is a ConstraintLayout ratio string that keeps the animation square.
                    constraintSet2.l(lottieAnimationView19.getId(), "H,1:1");
                    constraintSet2.a(constraintLayout);
                    LinearLayout linearLayout2 = new LinearLayout(context);
                    linearLayout2.setPadding(0, 0, 0, 0);
                    linearLayout2.setLayoutParams(new d_2(0, -2));
                    linearLayout2.setId(View.generateViewId());
                    linearLayout2.setOrientation(0);
                    linearLayout2.setGravity(17);
                    // textView3 starts with the hour text but is shown only in the gradient case,
                    // after its text is replaced by the date.
                    TextView textView3 = new TextView(context);
                    textView3.setText((MyApp.currentAodModel.isIs24hours() ? this.hour24Text : this.hour12Text) + ':');
                    textView3.setTypeface(loadTypeface);
                    textView3.setTextColor(MyApp.currentAodModel.getPictureTextModel().hourColor);
                    textView3.setGravity(17);
                    TextView textView4 = new TextView(context);
                    textView4.setTypeface(loadTypeface);
                    Number dateFormat = MyApp.currentAodModel.getPictureTextModel().dateFormat;
                    N5.h_2.d(dateFormat, "getDateFormat(...)");
                    textView4.setText(EdgeSettingsKt.getDateFormat(dateFormat.intValue()));
                    textView4.setTextColor(MyApp.currentAodModel.getPictureTextModel().dateColor);
                    textView4.setGravity(17);
                    // If showDate is false, linearLayout2 is still added but stays empty.
                    if (MyApp.currentAodModel.getPictureTextModel().showDate && MyApp.currentAodModel.getPictureTextModel().showDate) {
                        if (MyApp.currentAodModel.isGradient()) {
                            // With a gradient, the date is copied into textView3 so applyGradient
                            // can style it, and textView4 is not added.
                            textView3.setText(textView4.getText().toString());
                            EdgeSettingsKt.applyGradient(textView3, MyApp.currentAodModel);
                            linearLayout2.addView(textView3);
                        } else {
                            linearLayout2.addView(textView4);
                        }
                    }
                    // The date row is added before its constraint set is built, because the set is
                    // cloned from the container's current children.
                    constraintLayout.addView(linearLayout2);
                    // Date row pinned to the bottom of the container
                    n_2 constraintSet3 = new n_2();
                    constraintSet3.c(constraintLayout);
                    constraintSet3.d(linearLayout2.getId(), 2, constraintLayout.getId(), 2, 0);
                    constraintSet3.d(linearLayout2.getId(), 1, constraintLayout.getId(), 1, 0);
                    constraintSet3.d(linearLayout2.getId(), 4, constraintLayout.getId(), 4, 0);
                    constraintSet3.m(0.5f, linearLayout2.getId());
                    constraintSet3.a(constraintLayout);
                    LottieAnimationView lottieAnimationView20 = this.pictureView;
                    N5.h_2.b(lottieAnimationView20);
                    lottieAnimationView20.e();
                    return;
                }
                return;
            }
            return;
        }
        // Ad rows: the entry's ad field is either null or a loaded NativeAd.
        AdViewHolder adViewHolder = (AdViewHolder) holder;
        AdUnitEntry adUnitEntry = (AdUnitEntry) this.items.get(position);
        Object ad = adUnitEntry.ad;
        FrameLayout frameLayout = adViewHolder.adContainer;
        TextView textView5 = adViewHolder.adLabel;
        // An ad is ready, so the placeholder label is hidden and AdManager.inflateNativeAd renders
        // the ad into the frame.
        if (ad != null) {
            textView5.setVisibility(8);
            Object loadedAd = adUnitEntry.ad;
            N5.h_2.b(loadedAd);
            NativeAd nativeAd = (NativeAd) loadedAd;
            this.adsController.getClass();
            AdManager.inflateNativeAd(this.context, nativeAd, frameLayout);
            return;
        }
        // No ad yet: this matches the state from onCreateViewHolder, with the frame hidden and the
        // label shown.
        frameLayout.setVisibility(8);
        textView5.setVisibility(0);
    }
}
