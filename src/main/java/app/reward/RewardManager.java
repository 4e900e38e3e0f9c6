package app.reward;

import app.ads.AdManager;
import app.ads.RewardModel;
import app.ads.RewardModelListType;

/* Names of the library copies left out below.
import billing.BillingCallback;

*/
import kotlin.collections.CollectionsKt;
/*

import encoder.DataEncoder;
import encoder.EncodeOptions;

import lifecycleextras.ViewModelExtras;

import pool.InstanceFactory;

*/
import premium.PremiumManager;
/*

import resource.AdState;

*/
import kotlin.jvm.internal.Intrinsics;
/*
import runtime.KotlinClass;

import scroll.AdapterScrollHelper;
import scroll.ScrollHelperCache;

import scrollconfig.ScrollConfig;

import saver.StringSaver;

import app.dispatch.PrefsStringSaver;

import shape.CornerSize;
import shape.ShapeModel;

import swipe.ViewSwipeHelper;

import utils.DrawableUtils;
*/

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.Rect;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.util.Log;

/*
import androidx.lifecycle.W_2;
import androidx.lifecycle.Y_2;
*/

/*
import com.google.firebase.components.ComponentRegistrar;
*/
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * kind selects what get() returns. The style constructor fixes it to 29, which get() has no case
 * for, so it yields a new DefaultValue(0).
 */
public class RewardManager /* implements BillingCallback, db.SupportOpenHelperFactory, DataEncoder, InstanceFactory, video.MediaSourceInitializer, swipe.SwipeHelperRegistry, supplier.LazySupplier, inject.InstanceProvider, Y_2 */ {

    public static RewardManager fallbackInstance, sharedInstance;
    public final int kind;

    /* Left out: Material's CalendarItemStyle (library copy).
    public RewardManager(ColorStateList backgroundColor, ColorStateList unselectedStroke, ColorStateList selectedBackgroundColor, int strokeWidth, ShapeModel shapeAppearanceModel, Rect insets) {
        this.kind = 29;
        com.bumptech.glide.c_2.n(insets.left);
        com.bumptech.glide.c_2.n(insets.top);
        com.bumptech.glide.c_2.n(insets.right);
        com.bumptech.glide.c_2.n(insets.bottom);
    }
    */

    public RewardManager(int kind) {
        this.kind = kind;
    }

    /* Left out: Material's CalendarItemStyle.create (library copy).
    public static RewardManager fromStyleResource(Context context, int styleResId) {
        com.bumptech.glide.c_2.m("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0);
        TypedArray typedArray = context.obtainStyledAttributes(styleResId, styles.Styleables.CALENDAR_ITEM);
        // Attribute indices run 0, 2, 1, 3 for left, top, right, bottom, so the read order differs
        // from the Rect argument order.
        int insetLeft = typedArray.getDimensionPixelOffset(0, 0);
        int insetTop = typedArray.getDimensionPixelOffset(2, 0);
        int insetRight = typedArray.getDimensionPixelOffset(1, 0);
        int insetBottom = typedArray.getDimensionPixelOffset(3, 0);
        Rect insets = new Rect(insetLeft, insetTop, insetRight, insetBottom);
        ColorStateList backgroundColor = DrawableUtils.getColorStateList(context, typedArray, 4);
        ColorStateList selectedBackgroundColor = DrawableUtils.getColorStateList(context, typedArray, 9);
        ColorStateList unselectedStroke = DrawableUtils.getColorStateList(context, typedArray, 7);
        int strokeWidth = typedArray.getDimensionPixelSize(8, 0);
        CornerSize shapeAppearanceBuilder = new CornerSize(0);
        int shapeAppearanceResId = typedArray.getResourceId(5, 0);
        int shapeAppearanceOverlayResId =  typedArray.getResourceId(6, 0);
        ShapeModel shapeAppearanceModel = ShapeModel.builder(context, shapeAppearanceResId, shapeAppearanceOverlayResId, shapeAppearanceBuilder).build();
        typedArray.recycle();
        return new RewardManager(backgroundColor, selectedBackgroundColor, unselectedStroke, strokeWidth, shapeAppearanceModel, insets);
    }
    */

    public static Path createLinePath(float x0, float y0, float x1, float y1) {
        Path path = new Path();
        path.moveTo(x0, y0);
        path.lineTo(x1, y1);
        return path;
    }

    /**
     * Replaces the whole stored list with its JSON under DATA_PREF_REWARD. apply() updates the
     * in-memory preferences at once, so a following loadRewards in the same process already sees
     * the new list.
     */
    public static void saveRewards(Context context, List fetchedModels) {
        Intrinsics.checkNotNullParameter(context, "context");
        Gson gson = new Gson();
        SharedPreferences.Editor editor =
                context.getSharedPreferences("EDGE_PREF", 0).edit();
        editor.putString("DATA_PREF_REWARD", gson.toJson(fetchedModels)).apply();
    }

    /**
     * Instantiates through the declared no-arg constructor. The listed reflection errors are
     * wrapped in RuntimeException. Anything else, such as a checked InvocationTargetException from
     * the constructor, is rethrown unchanged by the outer catch.
     */
    /* Left out: library copies: ViewModel factory members.
    @Override
    public W_2 a(Class modelClass) {
        try {
            try {
                Object newInstance = modelClass.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                Intrinsics.checkNotNullExpressionValue(newInstance, "{\n            modelClass…).newInstance()\n        }");
                return (W_2) newInstance;
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (InstantiationException e2) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e2);
            } catch (IllegalAccessException e3) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e3);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public W_2 b(KotlinClass modelClass, ViewModelExtras extras) {
        // extras are passed on, but f ignores them.
        return f(PremiumManager.toJavaClass(modelClass), extras);
    }
    */

    /**
     * Writes the GIF's source bytes to the file unchanged. A read-only view is written, so the
     * original buffer's position is not moved. On IOException it logs at WARN (5) if enabled and
     * returns false.
     */
    /* Left out: library copies: Glide GIF encoder, SQLite open helper factory.
    @Override
    public boolean encode(Object obj, File file, EncodeOptions options) {
        AdState drawable = (AdState) obj;
        boolean encoded = false;
        gif.GifImage gifImage = (gif.GifImage) drawable.get();
        try {
            gif.GifFrameSource frameSource = (gif.GifFrameSource) gifImage.state.loader;
            bytes.BufferFiles.write(frameSource.decoder.data.asReadOnlyBuffer(), file);
            encoded = true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
        }
        return encoded;
    }

    @Override
    public db.SupportOpenHelper create(db.OpenHelperConfiguration configuration) {
        boolean enabled = configuration.enabled;
        String name = (String) configuration.name;
        Context context = (Context) configuration.context;
        dbcallback.OpenHelperCallback callback = (dbcallback.OpenHelperCallback) configuration.callback;
        return new dbimpl.FrameworkOpenHelper(context, name, callback, enabled);
    }
    */

    /**
     * A new empty list on every call.
     */
    /* Left out: library copies: list factory, ViewModel factory, media initialisers, Firebase lazy values, swipe helper, Glide.
    @Override
    public Object newInstance() {
        return new ArrayList();
    }

    @Override
    public W_2 f(Class modelClass, ViewModelExtras extras) {
        W_2 model = a(modelClass);
        return model;
    }

    @Override
    public void initializeExtractor(MediaExtractor mediaExtractor, Object obj) throws IOException {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        // The offset and length limit reading to the asset's own slice of a descriptor that may
        // cover a larger file.
        mediaExtractor.setDataSource(
                assetFileDescriptor.getFileDescriptor(),
                assetFileDescriptor.getStartOffset(),
                assetFileDescriptor.getLength());
    }

    @Override
    public Object get() {
        // 20 gives a fixed name string and 21 a transport default. Any other kind gets a fresh
        // DefaultValue(0).
        switch (kind) {
            case 20:
                String cct;
                cct = "com.google.android.datatransport.events";
                return cct;
            case 21:
                return transport.TransportDefaults.DEFAULT_VALUE;
            default:
                return new values.DefaultValue(0);
        }
    }

    public void registerWithCache(Context context, ScrollConfig config, ViewSwipeHelper viewSwipeHelper) {
        AdapterScrollHelper adapterScrollHelper;
        ConcurrentHashMap concurrentHashMap = ScrollHelperCache.helpers;
        // Lookup and insert run under the class lock, so callers with the same config id share one
        // helper. The swipe helper is added on every call, even when the helper already existed. A
        // null config skips registration, but the flush below still runs.
        synchronized (ScrollHelperCache.class) {
            if (config != null) {
                adapterScrollHelper = (AdapterScrollHelper) ScrollHelperCache.helpers.get(config.getId());
                if (adapterScrollHelper == null) {
                    adapterScrollHelper = new AdapterScrollHelper(context, config);
                    ScrollHelperCache.helpers.put(config.getId(), adapterScrollHelper);
                    config.getName();
                    config.getId();
                }
                adapterScrollHelper.addSwipeHelper(viewSwipeHelper);
                config.getName();
                config.getId();
            }
        }
        StringSaver prefsStringSaver = DrawableUtils.stringSaver;
        if (prefsStringSaver != null) {
            ((PrefsStringSaver) prefsStringSaver).flush();
        }
    }

    @Override
    public int getEncodeStrategy(EncodeOptions options) {
        return 1;
    }

    @Override
    public void initializeRetriever(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        mediaMetadataRetriever.setDataSource(
                assetFileDescriptor.getFileDescriptor(),
                assetFileDescriptor.getStartOffset(),
                assetFileDescriptor.getLength());
    }
    */

    /**
     * Always stores newModel first in the list, stamped with the current time. If exactly one
     * entry has the same name, it is removed only when it is more than a day old. When no entry or
     * several entries match, the catch path adds newModel without removing anything.
     */
    public void saveOrUpdateReward(Context context, RewardModel newModel) {
        Intrinsics.checkNotNullParameter(context, "context");
        List<RewardModel> fetchedModels = loadRewards(context);
        List mutableList = CollectionsKt.toMutableList((Collection) fetchedModels);
        try {
            // Exactly one saved reward with the same name is expected.
            Iterator iterator = mutableList.iterator();
            Object match = null;
            boolean found = false;
            while (iterator.hasNext()) {
                Object candidate = iterator.next();
                if (Intrinsics.areEqual(((RewardModel) candidate).rewardName, newModel.rewardName)) {
                    if (found) {
                        throw new IllegalArgumentException("Collection contains more than one matching element.");
                    }
                    found = true;
                    match = candidate;
                }
            }
            if (!found) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            RewardModel rewardModel = (RewardModel) match;
            // 86400000 ms is 24 hours. For example, an entry received at T is removed from T +
            // 86400001 on.
            if (rewardModel.timeRewardReceived + 86400000 < System.currentTimeMillis()) {
                mutableList.remove(rewardModel);
            }
            newModel.timeRewardReceived = System.currentTimeMillis();
            mutableList.add(0, newModel);
            saveRewards(context, CollectionsKt.toList(mutableList));
        } catch (Exception e) {
            newModel.timeRewardReceived = System.currentTimeMillis();
            mutableList.add(0, newModel);
            saveRewards(context, CollectionsKt.toList(mutableList));
        }
    }

    /**
     * Synchronized on this instance. A missing key parses as "[]". Malformed JSON or a null result
     * gives an empty list, so callers never get null.
     */
    public List loadRewards(Context context) {
        List list;
        synchronized (this) {
            Gson gson = new Gson();
            List<String> fetchedModels = new ArrayList<>();
            String fetchedEncodedModels = context.getSharedPreferences("EDGE_PREF", 0).getString("DATA_PREF_REWARD", gson.toJson(fetchedModels));
            Type type = new RewardModelListType().getType();
            try {
                list = (List) gson.fromJson(fetchedEncodedModels, type);
                if (list == null) {
                    list = new ArrayList();
                }
            } catch (Exception e) {
                list = new ArrayList();
            }
        }
        return list;
    }

    /**
     * Components that have a name are rebuilt with their factory wrapped in WrappedFactory(7,
     * name, component), and all other fields are copied. Unnamed ones pass through as is. Order is
     * preserved.
     */
    /* Left out: library copy: Firebase ComponentMonitor.
    public List processComponents(ComponentRegistrar componentRegistrar) {
        Object componentFactory;
        ArrayList arrayList = new ArrayList();
        Iterator it = componentRegistrar.getComponents().iterator();
        while (it.hasNext()) {
            components.RegisteredComponent component = (components.RegisteredComponent) it.next();
            String str = component.name;
            if (str != null) {
                factory.WrappedFactory wrappedFactory =
                        new factory.WrappedFactory(7, str, component);
                int type = component.type;
                Set events = component.events;
                Set interfaces = component.interfaces;
                Set dependencies = component.dependencies;
                int instantiation = component.instantiation;
                components.RegisteredComponent component2 =
                        new components.RegisteredComponent(str, interfaces, dependencies, instantiation, type, wrappedFactory, events);

                componentFactory = component2;
            } else {
                componentFactory = component;
            }
            arrayList.add(componentFactory);
        }
        return arrayList;
    }
    */

    /**
     * Always valid when ads are disabled. Otherwise false when no entry or several entries share
     * the name, and when the single match is a day old or older.
     */
    public boolean isRewardValid(Context context, String rewardName) {
        Intrinsics.checkNotNullParameter(context, "context");

        if (!AdManager.adsEnabled) {
            return true;
        }

        List<RewardModel> fetchedModels = loadRewards(context);
        List mutableList = CollectionsKt.toMutableList((Collection) fetchedModels);
        try {
            // Exactly one saved reward with this name is expected.
            Iterator iterator = mutableList.iterator();
            Object match = null;
            boolean found = false;
            while (iterator.hasNext()) {
                Object candidate = iterator.next();
                if (Intrinsics.areEqual(((RewardModel) candidate).rewardName, rewardName)) {
                    if (found) {
                        throw new IllegalArgumentException("Collection contains more than one matching element.");
                    }
                    found = true;
                    match = candidate;
                }
            }
            if (!found) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            RewardModel rewardModel = (RewardModel) match;

            Log.d("DATAINSIDE", "verifyRewardData: " + (rewardModel.timeRewardReceived + 86400000) + ":::::::::" + System.currentTimeMillis());

            // A reward stays valid for one day after it was received.
            if (rewardModel.timeRewardReceived + 86400000 <= System.currentTimeMillis()) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // Rethrows any throwable unchanged, checked ones included.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable leaves as is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

}
