// Stand-in for SegmentedButtonGroup (served by no registry here): a row of SegmentedButtons with one selected position; a change of position (a tap or setPosition) goes to its OnPositionChangedListener.
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SegmentedButtonGroup extends LinearLayout {
    private final List<SegmentedButton> buttons = new ArrayList<>();
    private int position;
    private int selectionAnimationDuration;
    private OnPositionChangedListener onPositionChangedListener;

    public SegmentedButtonGroup(Context context) {
        this(context, null);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof SegmentedButton) {
            SegmentedButton button = (SegmentedButton) child;
            button.group = this;
            buttons.add(index < 0 || index > buttons.size() ? buttons.size() : index, button);
            updateSelection();
        }
    }

    public List<SegmentedButton> getButtons() {
        return Collections.unmodifiableList(buttons);
    }

    public int getPosition() {
        return position;
    }

    /** Selects the button at position; the listener hears of it when the position changes. */
    public void setPosition(int position, boolean animate) {
        if (position < 0 || position >= buttons.size() || position == this.position) {
            return;
        }
        this.position = position;
        updateSelection();
        if (onPositionChangedListener != null) {
            onPositionChangedListener.onPositionChanged(position);
        }
    }

    /**
     * In this stub the duration is only stored, and setPosition's animate flag changes nothing:
     * the selection switches at once. The library animates the selection instead.
     */
    public void setSelectionAnimationDuration(int selectionAnimationDuration) {
        this.selectionAnimationDuration = selectionAnimationDuration;
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        this.onPositionChangedListener = listener;
    }

    private void updateSelection() {
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setSelected(i == position);
        }
    }

    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }
}
