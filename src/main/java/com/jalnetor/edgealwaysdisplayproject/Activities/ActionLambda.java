/*
 * Function1 whose behaviour is picked by kind. Kinds 0 and 1 return a non-null Integer unchanged.
 * Kind 4 logs whether a Boolean argument is true. Kinds 2, 3 and every other value serve as
 * back-press callback bodies: they only check their OnBackPressedCallback receiver and return
 * Unit. Each invoke call casts its argument to the type its kind expects, so a caller must pair
 * kind and argument type or get a ClassCastException.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.util.Log;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;

import com.custom.colorpicker.ColorPickerActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.OnBoardingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionLambda implements Function1 {
    public final int kind;

    public ActionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Any kind above 4, or a negative one, falls to default and so expects an
        // OnBackPressedCallback argument.
        switch (this.kind) {
            case 0:
                Integer num = (Integer) obj;
                // Throws on a null argument instead of passing null through.
                Intrinsics.checkNotNull(num);
                return num;
            case 1:
                Integer num2 = (Integer) obj;
                Intrinsics.checkNotNull(num2);
                return num2;
            case 2:
                OnBackPressedCallback o = (OnBackPressedCallback) obj;
                FrameLayout frameLayout = ColorPickerActivity.primaryFrame;
                Intrinsics.checkNotNullParameter(o, "$this$addCallback");
                return unit;
            case 3:
                OnBackPressedCallback o2 = (OnBackPressedCallback) obj;
                Intrinsics.checkNotNullParameter(o2, "$this$addCallback");
                return unit;
            case 4:
                // Unboxing throws on a null argument; both outcomes log under the same tag.
                if (((Boolean) obj).booleanValue()) {
                    Log.e("TAG", "onNetworkConnectionChanged:RemoteConfig true");
                } else {
                    Log.e("TAG", "onNetworkConnectionChanged:RemoteConfig false");
                }
                return unit;
            default:
                OnBackPressedCallback o3 = (OnBackPressedCallback) obj;
                int i2 = OnBoardingActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(o3, "$this$addCallback");
                return unit;
        }
    }
}
