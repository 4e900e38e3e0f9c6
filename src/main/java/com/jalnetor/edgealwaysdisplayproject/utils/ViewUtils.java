/*
 * Static helpers shared by the app's screens: badge wrapping, debounced clicks, drawable loading,
 * locale-dependent text and direction, connectivity checks and analytics logging. Both drawable
 * loaders route every failure into getDrawableSafe, which falls back to one fixed resource. The
 * two locale helpers read the KEY_DEFAULT_LOCALE entry of the SETTINGS_PREF_NAME preferences, with
 * "en" when it is missing. Analytics goes through logScreenEvent, which launches a
 * LogScreenEventAction on the shared IO-backed analyticsScope so the logging runs off the caller's
 * thread. lastToast is shared state that lets openOverlaySettings replace a toast that is still
 * showing.
 */
package com.jalnetor.edgealwaysdisplayproject.utils;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import listeners.PreDrawListener;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.InputStream;

/** @Objects: ViewUtils
 * - Utility methods for views and UI helpers
 */
public abstract class ViewUtils {
    /**
     * Shared by every logScreenEvent call, so analytics work runs on IO threads rather than on the
     * caller's thread.
     */
    public static final CoroutineScope analyticsScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    /**
     * The most recent toast from openOverlaySettings, kept so the next error can cancel it before
     * showing its own, leaving at most one of these on screen.
     */
    public static Toast lastToast;
    public static boolean scrolled;

    /**
     * Puts a badge image over the view by hosting both in a FrameLayout: the existing parent when
     * it already is one, otherwise a new wrapper that takes over the view's layout params and its
     * slot in the old parent. Each call makes a new ImageView, so repeated calls add more badges.
     */
    public static void addBadgeIcon(View view, int size, int topMargin) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        ImageView imageView = new ImageView(view.getContext());
        imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), 2131231535));
        // The badge is size pixels on both axes, and the fixed gravity value decides which edge or
        // corner of the frame it sits against; the other margins are 8 pixels and only the top one
        // is set by the caller.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size, 8388661);
        layoutParams.setMargins(8, topMargin, 8, 8);
        imageView.setLayoutParams(layoutParams);
        ViewParent parent = view.getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        ViewGroup frameLayout = viewGroup instanceof FrameLayout ? (FrameLayout) viewGroup : null;
        if (frameLayout == null) {
            // The wrapper reuses the view's layout params so it fills the space the view had in
            // the old parent.
            FrameLayout frameLayout2 = new FrameLayout(view.getContext());
            frameLayout2.setLayoutParams(view.getLayoutParams());
            // The index is read before removal; -1 marks a view with no parent, and then the
            // wrapper holds the view and badge but is attached to nothing.
            int index = viewGroup != null ? viewGroup.indexOfChild(view) : -1;
            if (viewGroup != null) {
                // The view has to leave its parent before addView, because a view that still has a
                // parent cannot be added to another.
                viewGroup.removeView(view);
            }
            frameLayout2.addView(view);
            frameLayout = frameLayout2;
            if (viewGroup != null) {
                // The wrapper is inserted at the view's former position in the old parent.
                viewGroup.addView(frameLayout2, index);
                frameLayout = frameLayout2;
            }
        }
        if (Intrinsics.areEqual(imageView.getParent(), frameLayout)) {
            return;
        }
        frameLayout.addView(imageView);
    }

    /**
     * The LongRef starts at 0 and belongs only to this listener, so each view gets its own mutable
     * value; calling again replaces the view's click listener and starts from a new zero.
     */
    public static void setOnClickWithDelay(View view, long delayMillis, Function0 onClick) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Ref.LongRef longRef = new Ref.LongRef();
        view.setOnClickListener(new DebouncedClickListener(longRef, delayMillis, onClick));
    }

    /**
     * Passes a fixed 500 ms delay through to setOnClickWithDelay.
     */
    public static void setOnClick(View view, Function0 action) {
        setOnClickWithDelay(view, 500, action);
    }

    /**
     * Decodes a content or file URI into a BitmapDrawable at half width and height. Null arguments
     * fail the checks before the try and throw, while any failure inside it prints the trace and
     * returns getDrawableSafe's fixed fallback resource.
     */
    public static Drawable loadDrawableFromUri(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(str, "uri");
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(str.startsWith("file://") ? Uri.fromFile(new File(Uri.parse(str).getPath())) : Uri.parse(str));
            if (inputStream == null) {
                // A null stream becomes an exception so it takes the same fallback path as a read
                // failure.
                throw new Exception("File not found for URI: ".concat(str));
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 2 halves each side: a 4000x3000 image decodes to 2000x1500, a
            // quarter of the pixels.
            options.inSampleSize = 2;
            Bitmap decodeStream = BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
            return new BitmapDrawable(context.getResources(), decodeStream);
        } catch (Exception e) {
            e.printStackTrace();
            return getDrawableSafe(context, 2131231039);
        }
    }


    public static void waitForPreDraw(RecyclerView recyclerView) {
        // Registered on the tree observer, so the listener is called just before the list's next
        // draw; the 2 is passed straight to that listener.
        recyclerView.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(recyclerView, 2));
    }

    /**
     * If boldWord is absent, the sentence is returned without styling.
     */
    public static SpannableString highlightBoldWord(String sentence, String boldWord) {
        Intrinsics.checkNotNullParameter(sentence, "sentence");
        Intrinsics.checkNotNullParameter(boldWord, "boldWord");
        SpannableString spannableString = null;
        try {
            SpannableString spannableString2 = new SpannableString(sentence);
            // Only the first occurrence is styled: for "Tap Start now" and "Start", start is 4 and
            // end is 9, covering exactly that word.
            int start = sentence.indexOf(boldWord);
            if (start < 0) {
                return spannableString2;
            }
            int end = start + boldWord.length();
            // The colour span and the style span cover the same start-to-end range, so the word
            // gets both.
            spannableString2.setSpan(new ForegroundColorSpan(-16777216), sentence.indexOf(boldWord), end, 33);
            StyleSpan styleSpan = new StyleSpan(1);
            spannableString2.setSpan(styleSpan, sentence.indexOf(boldWord), end, 33);
            spannableString = spannableString2;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stays null if building or spanning threw, so callers get null on failure rather than the
        // plain sentence.
        return spannableString;
    }

    public static String getLocalizedDefaultText(Context context) {
        SharedPreferences sharedPreferences;
        Intrinsics.checkNotNullParameter(context, "<this>");

        // Missing preferences and a stored null both fall back to "en".
        String saved = (sharedPreferences = context.getSharedPreferences("SETTINGS_PREF_NAME", 0)) != null ? sharedPreferences.getString("KEY_DEFAULT_LOCALE", "en") : null;
        String language = saved == null ? "en" : saved;

        String string;
        // A String switch compares with equals, so codes match case-sensitively; "en" and every
        // code not listed, such as "he" or "id" in place of the legacy "iw" and "in", get the
        // default resource.
        switch (language) {
            case "ar":
                string = context.getString(2131951745);
                break;
            case "fr":
                string = context.getString(2131951936);
                break;
            case "es":
                string = context.getString(2131952264);
                break;
            case "ru":
                string = context.getString(2131952221);
                break;
            case "zh":
                string = context.getString(2131951785);
                break;
            case "af":
                string = context.getString(2131951654);
                break;
            case "de":
                string = context.getString(2131951940);
                break;
            case "cs":
                string = context.getString(2131951828);
                break;
            case "hr":
                string = context.getString(2131951822);
                break;
            case "nl":
                string = context.getString(2131951856);
                break;
            case "fil":
                string = context.getString(2131951932);
                break;
            case "hi":
                string = context.getString(2131951956);
                break;
            case "iw":
                string = context.getString(2131951953);
                break;
            case "in":
                string = context.getString(2131951976);
                break;
            case "it":
                string = context.getString(2131951977);
                break;
            case "ja":
                string = context.getString(2131951979);
                break;
            case "km":
                string = context.getString(2131951981);
                break;
            case "ko":
                string = context.getString(2131951982);
                break;
            case "ms":
                string = context.getString(2131952012);
                break;
            case "fa":
                string = context.getString(2131952178);
                break;
            case "pl":
                string = context.getString(2131952198);
                break;
            case "pt":
                string = context.getString(2131952199);
                break;
            case "sr":
                string = context.getString(2131952245);
                break;
            case "sl":
                string = context.getString(2131952260);
                break;
            case "sv":
                string = context.getString(2131952279);
                break;
            case "th":
                string = context.getString(2131952289);
                break;
            case "tr":
                string = context.getString(2131952418);
                break;
            case "vi":
                string = context.getString(2131952435);
                break;
            case "ur":
                string = context.getString(2131952426);
                break;
            default:
                string = context.getString(2131951899);
                break;
        }

        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    public static void runDelayed(long delayMillis, Function0 fn) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // fn runs on the main thread after delayMillis whichever thread calls this; fn::invoke
        // dereferences fn right away, so a null fn throws here rather than later.
        mainHandler.postDelayed(fn::invoke, delayMillis);
    }

    public static float dpToPx(Context context, float dp) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Scales by the display density: 16 dp at density 2.0 gives 32.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }


    /** A wallpaper row's status line once its download starts (DownloadViewHolder). */
    public static void showDownloadStarted(android.widget.TextView statusText) {
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(com.jalnetor.edgealwaysdisplayproject.R.string.downloading);
    }

    /** A wallpaper row tapped while offline (DownloadViewHolder). */
    public static void showNoInternet(android.widget.TextView statusText) {
        // Does not go through lastToast, so earlier toasts are not cancelled before this one is
        // shown.
        Toast.makeText(statusText.getContext(), com.jalnetor.edgealwaysdisplayproject.R.string.no_internet, Toast.LENGTH_SHORT).show();
    }

    public static boolean isNetworkAvailable(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        ConnectivityManager systemService = (ConnectivityManager) context.getSystemService("connectivity");
        // No connectivity service, or no capabilities for the active network, both lead to false.
        NetworkCapabilities networkCapabilities = systemService == null ? null : systemService.getNetworkCapabilities(systemService.getActiveNetwork());
        if (networkCapabilities == null) {
            return false;
        }
        // True if any of three transport types is present; only the transport is checked, not
        // whether the network actually reaches the internet.
        return networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(1)
                || networkCapabilities.hasTransport(4);
    }

    public static boolean isRtlLocale(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        SharedPreferences sharedPreferences = context.getSharedPreferences("SETTINGS_PREF_NAME", Context.MODE_PRIVATE);
        // Reads the same locale preference as getLocalizedDefaultText, with the same "en"
        // fallback.
        String s = sharedPreferences == null ? null : sharedPreferences.getString("KEY_DEFAULT_LOCALE", "en");
        if (s == null) {
            s = "en";
        }


        // The hashCode switch narrows the candidates and equals confirms the match, so another
        // string with the same hash is not accepted: "ar" hashes to 97*31+114 = 3121. Only ar, fa,
        // iw and ur return true; every other code, "he" included, returns false.
        switch (s.hashCode()) {

            case 3121:
                if (s.equals("ar")) {

                    return true;
                }
                break;
            case 3259:
                if (s.equals("fa")) {

                    return true;
                }
                break;
            case 3374:
                if (s.equals("iw")) {

                    return true;
                }
                break;
            case 3741:
                if (s.equals("ur")) {

                    return true;
                }
                break;
        }

        return false;
    }

    public static void logButtonClick(boolean buttonEnabled) {
        // Logs only when the flag is true; nothing is sent to analytics from here.
        if (buttonEnabled) {
            Log.d("click", "btnClick");
        }

    }

    public static void logScrollEvent(Context context, String screen, boolean isLoading) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Skipped while loading; otherwise it logs locally and sends screen as an analytics event,
        // and a null screen is then dropped inside LogScreenEventAction.
        if (!isLoading) {
            Log.d("click", "scrolled");
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(...)");
            logScreenEvent(firebaseAnalytics, screen);
        }
    }

    public static void logScreenEvent(FirebaseAnalytics firebaseAnalytics, String str) {
        // Launches on analyticsScope and returns at once; the null continuation is acceptable
        // because launch binds one through the action's create.
        BuildersKt.launch(analyticsScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LogScreenEventAction(str, firebaseAnalytics, null));
    }

    /**
     * Removes only the parent's child at index 1, and only if it is an ImageView. That matches a
     * wrapper made by addBadgeIcon (view at 0, badge at 1), but in a FrameLayout that already
     * existed, index 1 may be another child or just one of several badges. A parent with fewer
     * than two children gives null, and nothing happens.
     */
    public static void removeBadgeIcon(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        ViewParent parent = view.getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup == null) {
            return;
        }
        View childAt = viewGroup.getChildAt(1);
        ImageView imageView = childAt instanceof ImageView ? (ImageView) childAt : null;
        if (imageView == null) {
            return;
        }
        viewGroup.removeView(imageView);
    }


    public static void hide(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(8);
    }

    /**
     * Loads a drawable resource, through ImageDecoder on API 28 and above and below that as a
     * bitmap sampled down by powers of two. Any failure returns getDrawableSafe for the same id,
     * which falls back to its fixed resource in turn.
     */
    public static Drawable loadDrawableResource(Context context, int i) {
        Drawable drawable;
        Intrinsics.checkNotNullParameter(context, "<this>");
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                ImageDecoder.Source createSource = ImageDecoder.createSource(context.getResources(), i);
                Intrinsics.checkNotNullExpressionValue(createSource, "createSource(...)");
                try {
                    drawable = ImageDecoder.decodeDrawable(createSource, new ImageHeaderDecodedListener());
                } catch (Exception e) {
                    return getDrawableSafe(context, i);
                }
            } else {
                // Sample down large images to at most about 720x1280
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass decodes only the bounds, filling outWidth and outHeight without
                // allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(context.getResources(), i, options);
                int height = options.outHeight;
                int width = options.outWidth;
                int sampleSize = 1;
                if (height > 1280 || width > 720) {
                    int halfHeight = height / 2;
                    int halfWidth = width / 2;
                    // Doubles while both halved sides, divided by the sample, still reach 1280 and
                    // 720: a 2880x5120 image goes 1, 2, 4 and decodes at 720x1280, while 1000x1500
                    // stays at 1 because its halves are 500 and 750. Both sides must qualify, so a
                    // 500x4000 image also stays at 1.
                    while (halfHeight / sampleSize >= 1280 && halfWidth / sampleSize >= 720) {
                        sampleSize *= 2;
                    }
                }
                options.inSampleSize = sampleSize;
                // Bounds mode has to be switched off, or the second decode would again return no
                // bitmap.
                options.inJustDecodeBounds = false;
                Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), i, options);
                drawable = new BitmapDrawable(context.getResources(), decodeResource);
            }
            return drawable;
        } catch (Exception e) {
            return getDrawableSafe(context, i);
        }
    }

    public static boolean isProgressBelow(Context context, float f) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // True when the charging model is disabled, or when f cut to an int is at least the
        // model's progress: with progress 80, f 79.9 becomes 79 and gives false, while 80.0 gives
        // true. The model is loaded twice within this one expression.
        return !EdgeSettingsKt.loadChargingModel(context).isEnabled() || ((int) f) >= EdgeSettingsKt.loadChargingModel(context).getProgress();
    }

    /**
     * Opens the system screen for the draw-over-other-apps permission and, 600 ms later, posts a
     * StartupTask on the main thread. If startActivity throws, the task is not posted and a toast
     * with a fixed string is shown instead.
     */
    public static void openOverlaySettings(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        try {
            context.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION"));
            new Handler(Looper.getMainLooper()).postDelayed(new StartupTask(context, 0), 600L);
        } catch (Exception e) {
            String string = context.getString(2131952263);
            // Cancelling the previous toast first keeps repeated failures from stacking toasts.
            Toast toast = lastToast;
            if (toast != null) {
                toast.cancel();
            }
            Toast makeText = Toast.makeText(context, String.valueOf(string), 0);
            lastToast = makeText;
            if (makeText != null) {
                makeText.show();
            }
        }
    }

    public static void setVisibleOrGone(View view, boolean isVisible) {
        // Unlike hide and show, this one makes no null check on view before using it.
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public static void show(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(0);
    }

    /**
     * Loads the id with the context's theme; on any exception it prints the trace and loads one
     * fixed fallback id, the same one loadDrawableFromUri falls back to. A failure while loading
     * that fallback is not caught and reaches the caller.
     */
    public static Drawable getDrawableSafe(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        try {
            Resources resources = context.getResources();
            Resources.Theme theme = context.getTheme();
            return resources.getDrawable(i, theme);
        } catch (Exception e) {
            e.printStackTrace();
            Resources resources = context.getResources();
            Resources.Theme theme = context.getTheme();
            return resources.getDrawable(2131231039, theme);
        }
    }
}
