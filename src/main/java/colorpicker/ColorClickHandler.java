package colorpicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

// import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.PremiumActivity;

// import e4.p_2;

import java.util.ArrayList;
import java.util.List;

// import o1.i;

/**
 * One callback type serves two owners. The owner's type must match kind, or the cast throws
 * ClassCastException.
 */
public final class ColorClickHandler implements Function1 {

    // 0: colour swatch clicked in ColorsFragment; otherwise: product details for PremiumActivity.
    public final int kind;
    public final Object owner;

    public ColorClickHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object owner = this.owner;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // obj is the clicked adapter position and must be a valid index into
                // colorsFragment.colors.
                int intValue = (Integer) obj;
                Log.d("M_Color_Adapter", "ColorsAdapter in ColorsFragment");
                Log.d("M_Color_Adapter", "Position " + intValue);
                ColorsFragment colorsFragment = (ColorsFragment) owner;
                Function1 callback = colorsFragment.onColorSelected;
                ArrayList arrayList = colorsFragment.colors;
                Intrinsics.checkNotNull(arrayList);
                Object obj2 = arrayList.get(intValue);
                Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                // The callback fires before anything is saved, so it still runs when there is no
                // context.
                callback.invoke(obj2);
                Context context = colorsFragment.getContext();
                if (context != null) {
                    // Stores the colour int, not the position, under "color_code" in
                    // "custom_color_picker"; ColorsSetupCoroutine reads it back to restore the
                    // selection.
                    SharedPreferences sharedPreferences = context.getSharedPreferences("custom_color_picker", 0);
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor editorEdit = sharedPreferences.edit();
                        if (editorEdit != null) {
                            ArrayList savedColors = colorsFragment.colors;
                            Intrinsics.checkNotNull(savedColors);
                            Object obj3 = savedColors.get(intValue);
                            Intrinsics.checkNotNullExpressionValue(obj3, "get(...)");
                            SharedPreferences.Editor editorPutInt = editorEdit.putInt("color_code", ((Number) obj3).intValue());
                            if (editorPutInt != null) {
                                // commit writes synchronously on the calling thread, and its
                                // result is ignored.
                                editorPutInt.commit();
                            }
                        }
                    }
                }
                return unit;
            default:
                /* Nothing builds kind != 0; PremiumActivity's runnable e4.p_2 is missing (README).
                List list = (List) obj;
                int code = PremiumActivity.DEFAULT_CODE;
                PremiumActivity premiumActivity = (PremiumActivity) owner;
                h_2.e(premiumActivity, "this$0");
                h_2.e(list, "productDetailsList");
                // Only entries with non-null h are handled. Each one is posted separately to the
                // main looper, so the activity sees them on the UI thread.
                for (i productDetails : (List<i>) list) {
                    if (productDetails.h != null) {
                        new Handler(Looper.getMainLooper()).post(new p_2(5, productDetails, premiumActivity));
                    }
                }
                */
                return unit;
        }
    }
}
