package com.custom.colorpicker.temp;

/** Told each colour ColorPickerViewHorizontal takes, by touch (fromUser) or by setInitialColor. */
public interface ColorObserver {
    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
