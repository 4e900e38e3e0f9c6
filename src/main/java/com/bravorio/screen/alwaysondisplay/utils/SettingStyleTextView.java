/*
 * A plain AppCompatTextView for XML inflation; passing 0 as the style attribute applies no theme
 * default text view style.
 */
package com.bravorio.screen.alwaysondisplay.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SettingStyleTextView extends AppCompatTextView {
    public SettingStyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
}
