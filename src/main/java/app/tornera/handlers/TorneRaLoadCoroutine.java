/*
 * Runs as a coroutine body that rebuilds the main model screen from stored settings. It never
 * suspends, so it runs straight through on the invoking thread. It gathers every kind of model
 * into the activity's list and wraps each one in a pair for a new AodPagerAdapter. It then
 * positions the pager at MyApp.currentAodModel, and finally sets the enable label, the visibility
 * of the battery controls, and the page-change callback. All the state it touches lives on the
 * activity or on MyApp, so each run replaces the previous run's list, adapter and callback.
 */
package app.tornera.handlers;

import adapters.AodPagerAdapter;
import pager.PageCallbackDispatcher;
import app.reward.RewardManager;

import android.provider.Settings;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.MainTorneRaActivity;
import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.ClockType;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rebuilds the model list and pager, selects the current model, and sets the apply and battery
 * controls. create makes a fresh instance for each run.
 */
public final class TorneRaLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainTorneRaActivity activity;

    public TorneRaLoadCoroutine(MainTorneRaActivity mainTorneRaActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainTorneRaActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TorneRaLoadCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any list or view is
        // touched.
        ResultKt.throwOnFailure(obj);
        MainTorneRaActivity activity = this.activity;
        // Clearing first keeps repeated runs from appending duplicates. Models are then added as
        // digital, analog, hybrid, picture, edge clock and write text, and that order becomes the
        // page order.
        activity.mItems.clear();
        ArrayList models = activity.mItems;
        models.addAll(EdgeSettingsKt.loadDigitalModels(activity.activity));
        MyApp.currentAodModel.getClockType();
        models.addAll(EdgeSettingsKt.loadAnalogModels(activity.activity));
        if (MyApp.currentAodModel.getClockType() == ClockType.Analog) {
            EdgeSettingsKt.loadDigitalModels(activity.activity).size();
        }
        models.addAll(EdgeSettingsKt.createHybridModels(activity.activity));
        if (MyApp.currentAodModel.getClockType() == ClockType.Hybrid) {
            EdgeSettingsKt.loadAnalogModels(activity.activity).size();
            // For a hybrid current model, the colour row is hidden; 8 is View.GONE.
            activity.findViewById(R.id.ll_color).setVisibility(8);
        }
        models.addAll(EdgeSettingsKt.loadPictureModels(activity.activity));
        if (MyApp.currentAodModel.getClockType() == ClockType.Picture) {
            EdgeSettingsKt.createHybridModels(activity.activity).size();
        }
        models.addAll(EdgeSettingsKt.loadEdgeClockModels(activity.activity));
        if (MyApp.currentAodModel.getClockType() == ClockType.Edge) {
            EdgeSettingsKt.loadPictureModels(activity.activity).size();
        }
        models.addAll(EdgeSettingsKt.loadWriteTextModels(activity.activity));
        if (MyApp.currentAodModel.getClockType() == ClockType.WriteText) {
            EdgeSettingsKt.loadEdgeClockModels(activity.activity).size();
        }
        // adapterItems is refilled with one pair per model, each with a null second element, so
        // pager positions line up one-to-one with mItems.
        ArrayList modelItems = activity.adapterItems;
        modelItems.clear();
        for (AlwaysOnDisplayModel aodModel : (ArrayList<AlwaysOnDisplayModel>) models) {
            modelItems.add(new Pair(aodModel, null));
        }
        AodPagerAdapter adapter = new AodPagerAdapter(activity, modelItems, activity.getPermissionManager());
        ViewPager2 viewPager2 = (ViewPager2) activity.findViewById(R.id.viewPager);
        // The field is stored even when the view is missing, which is why every later use checks
        // it for null.
        activity.viewPager = viewPager2;
        if (viewPager2 != null) {
            viewPager2.setAdapter(adapter);
        }
        // Find the model that is currently selected in the app.
        Iterator it2 = modelItems.iterator();
        Intrinsics.checkNotNullExpressionValue(it2, "iterator(...)");
        String modelId;
        Object selected;
        AlwaysOnDisplayModel model;
        // Stops at the first pair whose model id equals the current model's id, and leaves
        // selected null if none matches. areEqual treats two nulls as equal, so a current model
        // with a null id matches a pair whose model is null or has a null id.
        do {
            if (!it2.hasNext()) {
                selected = null;
                break;
            }
            Object next = it2.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            Pair item = (Pair) next;
            modelId = MyApp.currentAodModel.getModelId();
            selected = item.getFirst();
            model = (AlwaysOnDisplayModel) selected;
        } while (!Intrinsics.areEqual(modelId, model != null ? model.getModelId() : null));
        // The second pass requires exactly one pair whose model equals the selected one; a second
        // match throws IllegalArgumentException. The index of that pair is then set on the pager
        // without a scroll animation.
        if (selected != null) {
            Iterator it3 = modelItems.iterator();
            Object obj2 = null;
            int i = 0;
            while (it3.hasNext()) {
                Object next2 = it3.next();
                if (Intrinsics.areEqual(((Pair) next2).getFirst(), selected)) {
                    if (i == 0) {
                        i = 1;
                        obj2 = next2;
                    } else {
                        throw new IllegalArgumentException("Collection contains more than one matching element.");
                    }
                }
            }
            if (i != 0) {
                int indexOf = modelItems.indexOf(obj2);
                ViewPager2 viewPager22 = activity.viewPager;
                if (viewPager22 != null) {
                    viewPager22.setCurrentItem(indexOf, false);
                }
            } else {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        // The action label is set to enabled only when the stored always-on-display model is the
        // current one and overlay permission is granted. Otherwise it keeps its text, which is
        // what TorneRaClickListener action 2 compares against.
        if (Intrinsics.areEqual(EdgeSettingsKt.loadAlwaysOnDisplay(activity.activity).getModelId(), MyApp.currentAodModel.getModelId()) && Settings.canDrawOverlays(activity.activity)) {
            TextView textView = activity.actionView;
            if (textView != null) {
                textView.setText(R.string.btnEnable);
            }
        }
        boolean isRewardValid = new RewardManager(4).isRewardValid(activity.activity, MyApp.currentAodModel.getPremiumModelId());
        // The battery controls show only for a premium model that has a non-empty premium id and
        // no valid reward, and even then the add-battery button is hidden for hybrid models. 0 is
        // View.VISIBLE and 8 is View.GONE.
        if (MyApp.currentAodModel.isPremium() && !"".equals(MyApp.currentAodModel.getPremiumModelId()) && !isRewardValid) {
            if (MyApp.currentAodModel.getClockType() != ClockType.Hybrid) {
                activity.findViewById(R.id.ll_BtnAddBatteryModel).setVisibility(0);
            } else {
                activity.findViewById(R.id.ll_BtnAddBatteryModel).setVisibility(8);
            }
            activity.findViewById(R.id.ll_BatteryLevel).setVisibility(0);
        } else {
            activity.findViewById(R.id.ll_BtnAddBatteryModel).setVisibility(8);
            activity.findViewById(R.id.ll_BatteryLevel).setVisibility(8);
        }
        ViewPager2 viewPager23 = activity.viewPager;
        if (viewPager23 != null) {
            // Each run swaps out the page-change callback an earlier run kept on this pager's tag.
            PageCallbackDispatcher callback = new PageCallbackDispatcher(activity, 2);
            // The tag keyed by the pager's id holds the callback registered last. Without
            // unregistering it, each reload would stack one more listener on the same pager.
            Object previousCallback = viewPager23.getTag(R.id.viewPager);
            if (previousCallback instanceof ViewPager2.OnPageChangeCallback) {
                viewPager23.unregisterOnPageChangeCallback((ViewPager2.OnPageChangeCallback) previousCallback);
            }
            viewPager23.registerOnPageChangeCallback(callback);
            viewPager23.setTag(R.id.viewPager, callback);
        }
        // The one-shot flag is cleared, and the pager is then moved to every index whose model id
        // matches the current one. With duplicate ids, it therefore ends on the last match rather
        // than the first.
        if (MyApp.isAppVisible) {
            MyApp.isAppVisible = false;
            int i2 = 0;
            for (Object obj3 : activity.adapterItems) {
                int i3 = i2 + 1;
                // The counter check throws only if the index wraps past Integer.MAX_VALUE into
                // negative values.
                if (i2 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                AlwaysOnDisplayModel itemModel = (AlwaysOnDisplayModel) ((Pair) obj3).getFirst();
                if (Intrinsics.areEqual(MyApp.currentAodModel.getModelId(), itemModel != null ? itemModel.getModelId() : null)) {
                    ViewPager2 viewPager24 = activity.viewPager;
                    if (viewPager24 != null) {
                        viewPager24.setCurrentItem(i2, false);
                    }
                }
                i2 = i3;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance through create and runs it at once, with Unit as the resume value.
        return ((TorneRaLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
