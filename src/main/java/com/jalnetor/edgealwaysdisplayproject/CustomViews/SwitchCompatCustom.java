/*
 * A SwitchCompat that installs a TouchListener, built with argument 1, as its touch listener when
 * it is created.
 */
package com.jalnetor.edgealwaysdisplayproject.CustomViews;

import listeners.TouchListener;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

public class SwitchCompatCustom extends SwitchCompat {
    public SwitchCompatCustom(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(new TouchListener(1));
    }
}
