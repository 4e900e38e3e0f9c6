/*
 * Exposes each thumb of an AngleSliderWrapper to accessibility services as a virtual view whose id
 * is the thumb's index. Hit tests and node bounds both use getThumbBounds through one shared Rect.
 * Scroll actions move a thumb by a step scaled so the range takes about 20 moves, and set-progress
 * sets it directly. After any change the slider is refreshed and redrawn, and the virtual view is
 * invalidated.
 */
package ui.widgets;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import com.google.android.material.slider.Slider;

import U.ClickAccessibilityAction;
import U.NodeInfoCompat;
import Y.VirtualViewAccessibilityHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SliderAccessibilityHelper extends VirtualViewAccessibilityHelper {
    /**
     * A scratch rectangle reused by the hit test and by node population, and overwritten on each
     * call.
     */
    public final Rect bounds;
    public final AngleSliderWrapper slider;

    public SliderAccessibilityHelper(Slider slider) {
        super(slider);
        this.bounds = new Rect();
        this.slider = slider;
    }

    @Override // Y.VirtualViewAccessibilityHelper
    public final int getVirtualViewAt(float f, float f2) {
        int i = 0;
        while (true) {
            AngleSliderWrapper angleSliderWrapper = this.slider;
            if (i >= angleSliderWrapper.getValues().size()) {
                return -1;
            }
            Rect rect = this.bounds;
            angleSliderWrapper.getThumbBounds(i, rect);
            if (rect.contains((int) f, (int) f2)) {
                return i;
            }
            i++;
        }
    }

    @Override // Y.VirtualViewAccessibilityHelper
    public final void getVisibleVirtualViews(ArrayList list) {
        // Ids run from 0 to the number of values minus one, in order.
        for (int i = 0; i < this.slider.getValues().size(); i++) {
            list.add(Integer.valueOf(i));
        }
    }

    @Override // Y.VirtualViewAccessibilityHelper
    public final boolean onPerformActionForVirtualView(int i, int i2, Bundle bundle) {
        AngleSliderWrapper angleSliderWrapper = this.slider;
        if (!angleSliderWrapper.isEnabled()) {
            return false;
        }
        // 4096 and 8192 are AccessibilityNodeInfo scroll forward and backward. 16908349 is the
        // platform set-progress action, which must carry its progress argument in the bundle.
        if (i2 != 4096 && i2 != 8192) {
            if (i2 != 16908349) {
                return false;
            }
            if (bundle == null || !bundle.containsKey("android.view.accessibility.action.ARGUMENT_PROGRESS_VALUE") || !angleSliderWrapper.setThumbValue(bundle.getFloat("android.view.accessibility.action.ARGUMENT_PROGRESS_VALUE"), i)) {
                return false;
            }
            angleSliderWrapper.refreshThumbState();
            angleSliderWrapper.postInvalidate();
            invalidateVirtualView(i);
            return true;
        }
        float f3 = angleSliderWrapper.stepSize;
        // A zero step size, meaning continuous, is treated as 1.
        if (f3 == 0.0f) {
            f3 = 1.0f;
        }
        // For example, range 0 to 360 with step 1 gives 360 steps, more than 20. The step becomes
        // 1 × round(360/20) = 18. A range of 0 to 10 keeps step 1.
        float f = (angleSliderWrapper.rangeEnd - angleSliderWrapper.rangeStart) / f3;
        float f2 = 20;
        // Use larger steps so the whole range is covered in about 20 moves
        if (!(f <= f2)) {
            f3 *= (float) Math.round(f / f2);
        }
        if (i2 == 8192) {
            f3 = -f3;
        }
        // Backward negates the step and RTL layout negates it again, so forward in RTL lowers the
        // value.
        if (angleSliderWrapper.isLayoutRtl()) {
            f3 = -f3;
        }
        float floatValue = ((Float) angleSliderWrapper.getValues().get(i)).floatValue() + f3;
        float valueFrom = angleSliderWrapper.getValueFrom();
        float valueTo = angleSliderWrapper.getValueTo();
        // The new value is clamped to valueFrom and valueTo. For example, 350 + 18 becomes 360
        // when valueTo is 360.
        if (floatValue < valueFrom) {
            floatValue = valueFrom;
        } else if (floatValue > valueTo) {
            floatValue = valueTo;
        }
        // If the slider rejects the value, nothing is refreshed and the action reports false.
        if (!angleSliderWrapper.setThumbValue(floatValue, i)) {
            return false;
        }
        angleSliderWrapper.refreshThumbState();
        angleSliderWrapper.postInvalidate();
        invalidateVirtualView(i);
        return true;
    }

    @Override // Y.VirtualViewAccessibilityHelper
    public final void onPopulateNodeForVirtualView(int i, NodeInfoCompat nodeInfo) {
        AccessibilityNodeInfo.RangeInfo rangeInfo;
        // Set-progress is always offered; the scroll actions are offered only when enabled and not
        // already at the matching limit.
        nodeInfo.addAccessibilityAction(ClickAccessibilityAction.SET_PROGRESS);
        AngleSliderWrapper angleSliderWrapper = this.slider;
        List<Float> values = angleSliderWrapper.getValues();
        float floatValue = values.get(i).floatValue();
        float valueFrom = angleSliderWrapper.getValueFrom();
        float valueTo = angleSliderWrapper.getValueTo();
        if (angleSliderWrapper.isEnabled()) {
            if (floatValue > valueFrom) {
                nodeInfo.addAction(8192);
            }
            if (floatValue < valueTo) {
                nodeInfo.addAction(4096);
            }
        }
        // Range type 1 is the float range type.
        rangeInfo = AccessibilityNodeInfo.RangeInfo.obtain(1, valueFrom, valueTo, floatValue);
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.info;
        accessibilityNodeInfo.setRangeInfo(rangeInfo);
        nodeInfo.setClassName(SeekBar.class.getName());
        StringBuilder sb = new StringBuilder();
        if (angleSliderWrapper.getContentDescription() != null) {
            sb.append(angleSliderWrapper.getContentDescription());
            sb.append(",");
        }
        // Whole values print without decimals and others with two, so 45.0 gives "45" and 12.5
        // gives "12.50". The format uses the default locale.
        String format = String.format((int) floatValue == floatValue ? "%.0f" : "%.2f", values.get(i));
        String string = angleSliderWrapper.getContext().getString(2131952027);
        // A single thumb gets one label; with several, the last and the first thumb each get their
        // own string, and middle thumbs get an empty one.
        String str = values.size() <= 1 ? string : i == angleSliderWrapper.getValues().size() + (-1) ? angleSliderWrapper.getContext().getString(2131952025) : i == 0 ? angleSliderWrapper.getContext().getString(2131952026) : "";
        Locale locale = Locale.US;
        sb.append(str + ", " + format);
        accessibilityNodeInfo.setContentDescription(sb.toString());
        Rect rect = this.bounds;
        // The node's bounds are the current thumb bounds, written into the shared rectangle.
        angleSliderWrapper.getThumbBounds(i, rect);
        accessibilityNodeInfo.setBoundsInParent(rect);
    }
}
