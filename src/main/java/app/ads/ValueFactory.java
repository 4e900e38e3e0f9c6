/*
 * A Function0 whose invoke behaviour is chosen by factoryId. Most ids build a fresh object: an
 * AdManager, a LoadingDialog, a main-looper Handler, a Paint, a Path or a colour array. A few ids
 * only return Unit, and some reset static flags. Each call creates a new instance, so every lazy
 * holder that wraps one of these gets its own object.
 */
package app.ads;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueFactory implements Function0<Object> {
    /**
     * Fixed at construction; it alone decides what invoke returns or changes.
     */
    public final int factoryId;

    public ValueFactory(int n) {
        factoryId = n;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (factoryId) {
            // Any id without its own case, such as 4, a negative id or anything above 28, lands
            // here: it logs a purchase message, turns ads off through AdManager.adsEnabled and
            // returns Unit.
            default: {
                Log.d("TAG", "onPurchasedSuccessfulApp");
                AdManager.adsEnabled = false;
                return unit;
            }
            case 28: {
                // Clears the shared ViewUtils.scrolled flag and returns Unit.
                ViewUtils.scrolled = false;
                return unit;
            }
            case 27: {
                return new AdManager();
            }
            case 26: {
                return new Handler(Looper.getMainLooper());
            }
            case 25: {
                return unit;
            }
            case 24: {
                // Returns a two-entry int colour array parsed from hex strings by
                // Color.parseColor.
                return new int[]{Color.parseColor("#FF03B1"), Color.parseColor("#9747FF")};
            }
            case 23: {
                return new AdManager();
            }
            case 22: {
                return new AdManager();
            }
            case 21: {
                return new LoadingDialog();
            }
            case 20: {
                return new LoadingDialog();
            }
            case 19: {
                return new AdManager();
            }
            case 18: {
                return new AdManager();
            }
            case 17: {
                return new AdManager();
            }
            case 16: {
                return new AdManager();
            }
            case 15: {
                return new AdManager();
            }
            case 14: {
                return new AdManager();
            }
            case 13: {
                return new AdManager();
            }
            case 12: {
                return new AdManager();
            }
            case 11: {
                return new Handler(Looper.getMainLooper());
            }
            case 10: {
                // Paint flag 1 is ANTI_ALIAS_FLAG.
                return new Paint(1);
            }
            case 9: {
                return new Handler(Looper.getMainLooper());
            }
            case 8: {
                return new Handler(Looper.getMainLooper());
            }
            case 7: {
                return new Paint(1);
            }
            case 6: {
                return new Path();
            }
            case 5: {
                return new Handler(Looper.getMainLooper());
            }
            case 3: {
                return new LoadingDialog();
            }
            case 2: {
                return new Handler(Looper.getMainLooper());
            }
            case 1: {
                // Returns Unit with no side effect; RewardedAdManager uses this as its initial
                // no-op pendingCallback.
                return unit;
            }
            // Case 0 has no body and falls through to the Handler return after the switch.
            case 0: 
        }
        return new Handler(Looper.getMainLooper());
    }
}
