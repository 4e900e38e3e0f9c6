/*
 * Exposes a Chip to accessibility services as two virtual views: the chip body (0) and, when
 * present, its close icon (1). Touch points, visible-view lists, node contents and actions are all
 * decided per virtual id, and all of them read state from the wrapped chip. Clicks on view 0 go to
 * the chip's own performClick. Clicks on view 1 run the chip's close-icon listener. Keyboard focus
 * on the close icon is written back to the chip so that its drawable state can reflect it.
 */
package app.chip.internal;

import accessibility.ClickAccessibilityAction;
import accessibility.NodeInfoCompat;

import touch.TouchHelper;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

// Virtual view 0 is the chip body, virtual view 1 is its close icon.
public final class ChipAccessHelper extends TouchHelper {
    /**
     * Chip whose state fills the nodes and receives the actions; it is held apart from the host
     * passed to the superclass.
     */
    public final Chip chip;

    public ChipAccessHelper(Chip chip, Chip host) {
        super(host);
        this.chip = chip;
    }

    /**
     * Only action 16 is handled, and only for ids 0 and 1; any other action or id returns false so
     * the caller can fall back to other handling.
     */
    @Override
    public final boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle bundle) {
        boolean handled = false;
        if (action != 16) {
            return false;
        }
        // A local copy is used because every branch below reads or acts on the chip.
        Chip chip2 = this.chip;
        if (virtualViewId == 0) {
            return chip2.performClick();
        }
        if (virtualViewId != 1) {
            return false;
        }
        // Plays the sound effect before running the listener, so it plays even when no close
        // listener is set.
        chip2.playSoundEffect(0);
        // The result is true only when a close-icon listener existed and ran; with no listener the
        // method reports the click as unhandled.
        View.OnClickListener onClickListener = chip2.onCloseIconClickListener;
        if (onClickListener != null) {
            onClickListener.onClick(chip2);
            handled = true;
        }
        // The event for virtual view 1 goes out only when the chip's touch helper is enabled, and
        // it goes out whether or not a listener ran.
        if (chip2.touchHelperEnabled) {
            chip2.touchHelper.sendEventForVirtualView(1, 1);
        }
        return handled;
    }

    /**
     * Copies the chip's checkable, clickable, class name and text onto the host node, so the node
     * reflects the chip's state at the time it is built.
     */
    @Override
    public final void onPopulateNodeForHost(NodeInfoCompat nodeInfoCompat) {
        Chip chip2 = this.chip;
        boolean checkable = chip2.isCheckable();
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfoCompat.nodeInfo;
        accessibilityNodeInfo.setCheckable(checkable);
        accessibilityNodeInfo.setClickable(chip2.isClickable());
        nodeInfoCompat.setClassName(chip2.getAccessibilityClassName());
        accessibilityNodeInfo.setText(chip2.getText());
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, NodeInfoCompat nodeInfoCompat) {
        Chip chip2 = this.chip;
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfoCompat.nodeInfo;
        // Any id other than 1, including the body id 0, gets an empty description and
        // Chip.EMPTY_BOUNDS and returns early.
        if (virtualViewId != 1) {
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(Chip.EMPTY_BOUNDS);
            return;
        }
        // An explicit close-icon description wins; otherwise one is built from the chip text.
        CharSequence closeIconContentDescription = chip2.getCloseIconContentDescription();
        if (closeIconContentDescription != null) {
            accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
        } else {
            CharSequence text = chip2.getText();
            // Null or empty chip text becomes "" before it is formatted into the string resource,
            // and trim() then strips leading and trailing whitespace from the result.
            if (TextUtils.isEmpty(text)) {
                text = "";
            }
            accessibilityNodeInfo.setContentDescription(chip2.getContext().getString(R.string.mtrl_chip_close_icon_content_description, new Object[]{text}).trim());
        }
        accessibilityNodeInfo.setBoundsInParent(Chip.b(chip2));
        // The click action is added so that services can reach onPerformActionForVirtualView with
        // id 1.
        nodeInfoCompat.addAction(ClickAccessibilityAction.CLICK);
        // The close icon's enabled state follows the whole chip's enabled state.
        accessibilityNodeInfo.setEnabled(chip2.isEnabled());
    }

    /**
     * Only the close icon (id 1) tracks focus; refreshDrawableState makes the chip pick up the new
     * closeIconFocused value.
     */
    @Override
    public final void onVirtualViewKeyboardFocusChanged(int virtualViewId, boolean hasFocus) {
        if (virtualViewId == 1) {
            Chip chip2 = this.chip;
            chip2.closeIconFocused = hasFocus;
            chip2.refreshDrawableState();
        }
    }

    /**
     * Never reports "no view": a point maps to 1 only if the chip has a close icon and the point
     * lies inside the region Chip.a returns, otherwise to the body.
     */
    @Override
    public final int getVirtualViewAt(float x, float y) {
        return (!this.chip.hasCloseIcon() || !Chip.a(this.chip).contains(x, y)) ? 0 : 1;
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList arrayList) {
        // The body is always listed first.
        arrayList.add(0);
        Chip chip2 = this.chip;
        if (chip2.hasCloseIcon()) {
            ChipContent content = chip2.g;
            // The close icon is listed only when four conditions hold: hasCloseIcon, a non-null
            // ChipContent, closeIconVisible set, and a close-icon listener registered.
            if (content != null && content.closeIconVisible && chip2.onCloseIconClickListener != null) {
                arrayList.add(1);
            }
        }
    }
}
