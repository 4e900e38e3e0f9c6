/*
 * Text watcher attached to an EditText inside a TextInputLayout; only afterTextChanged does
 * anything. On each change it calls the layout's u method, then n and v with the text when the
 * layout's m and u flags are set. It then compares the field's current line count with the last
 * one it saw, and restores the minimum height when lines were removed.
 */
package app.animation;

import viewcompat.ViewCompatHelper;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

public final class TextInputWatcher implements TextWatcher {
    public final TextInputLayout layout;
    public final EditText editText;
    /**
     * Seeded from the field at construction, so the first edit is compared against the real
     * starting line count.
     */
    public int lastLineCount;

    public TextInputWatcher(TextInputLayout layout, EditText editText) {
        this.layout = layout;
        this.editText = editText;
        this.lastLineCount = editText.getLineCount();
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        TextInputLayout textInputLayout = this.layout;
        textInputLayout.u(!textInputLayout.C0, false);
        if (textInputLayout.m) {
            textInputLayout.n(editable);
        }
        if (textInputLayout.u) {
            textInputLayout.v(editable);
        }
        EditText editText = this.editText;
        int lineCount = editText.getLineCount();
        int previousLineCount = this.lastLineCount;
        // For example, going from 3 lines to 2 resets the minimum height to v0 if it differs,
        // while going from 2 to 3 only records the new count.
        if (lineCount != previousLineCount) {
            // When lines were removed, restore the layout's minimum height on the field.
            if (lineCount < previousLineCount) {
                WeakHashMap weakHashMap = ViewCompatHelper.viewMap;
                int minHeight = editText.getMinimumHeight();
                int targetMinHeight = textInputLayout.v0;
                if (minHeight != targetMinHeight) {
                    editText.setMinimumHeight(targetMinHeight);
                }
            }
            this.lastLineCount = lineCount;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
