/*
 * Accessibility delegate for a TextInputLayout that fills in node info from the layout's state:
 * spoken text, hint, maximum length, error and label links. initializeNodeInfo first lets the
 * platform delegate fill in defaults. It then overwrites fields in a fixed order and finally
 * passes the node to d.b().n. handleEvent likewise runs the base handling before forwarding the
 * event to d.b().o.
 */
package app.animation;

import accessibility.NodeInfoCompat;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;

import viewcompat.AccessibilityDelegateBase;

public final class TextInputAccessibilityDelegate extends AccessibilityDelegateBase {
    public final TextInputLayout layout;

    public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
        this.layout = textInputLayout;
    }

    @Override
    public final void initializeNodeInfo(View view, NodeInfoCompat nodeInfoCompat) {
        String hintText;
        // Defaults are filled first so that the setters below override them instead of being
        // overwritten by them.
        this.platformDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfoCompat.info);
        TextInputLayout textInputLayout = this.layout;
        EditText editText = textInputLayout.getEditText();
        Editable editableText = editText != null ? editText.getText() : null;
        CharSequence hint = textInputLayout.getHint();
        CharSequence error = textInputLayout.getError();
        CharSequence placeholderText = textInputLayout.getPlaceholderText();
        int counterMaxLength = textInputLayout.getCounterMaxLength();
        CharSequence counterOverflowDescription = textInputLayout.getCounterOverflowDescription();
        boolean isEmpty = TextUtils.isEmpty(editableText);
        boolean hasText = !isEmpty;
        boolean hasHint = true ^ TextUtils.isEmpty(hint);
        boolean showPlaceholderWithHint = !textInputLayout.w0;
        // The placeholder is appended after the hint only when the layout's w0 flag is false.
        boolean errorEmpty = TextUtils.isEmpty(error);
        boolean hasError = !errorEmpty;
        boolean hasCounterOverflow = !TextUtils.isEmpty(counterOverflowDescription);
        boolean showError = hasError || hasCounterOverflow;
        if (hasHint) {
            hintText = hint.toString();
        } else {
            hintText = "";
        }
        LeadingSection leadingSection = textInputLayout.c;
        View labelView = leadingSection.labelView;
        // 0 is View.VISIBLE. A visible leading label is linked as a label and read before the
        // field; otherwise traversal follows the leading icon view.
        if (labelView.getVisibility() == 0) {
            nodeInfoCompat.info.setLabelFor(labelView);
            nodeInfoCompat.info.setTraversalAfter(labelView);
        } else {
            nodeInfoCompat.info.setTraversalAfter(leadingSection.iconView);
        }
        // Text priority is typed text, then the hint, then the placeholder. For example, an empty
        // field with hint "Name", placeholder "required" and w0 false is read as "Name, required".
        if (hasText) {
            nodeInfoCompat.info.setText(editableText);
        } else if (!TextUtils.isEmpty(hintText)) {
            nodeInfoCompat.info.setText(hintText);
            if (showPlaceholderWithHint && placeholderText != null) {
                nodeInfoCompat.info.setText(hintText + ", " + placeholderText);
            }
        } else if (placeholderText != null) {
            nodeInfoCompat.info.setText(placeholderText);
        }
        // showingHintText is true exactly when the field is empty, which tells services they are
        // hearing the hint rather than typed text.
        if (!TextUtils.isEmpty(hintText)) {
            nodeInfoCompat.info.setHintText(hintText);
            nodeInfoCompat.info.setShowingHintText(isEmpty);
        }
        // The maximum length is reported only when the text is exactly at the counter limit. With
        // a limit of 10, ten characters give 10, while three characters or null text give -1.
        if (editableText == null || editableText.length() != counterMaxLength) {
            counterMaxLength = -1;
        }
        nodeInfoCompat.info.setMaxTextLength(counterMaxLength);
        // A set error takes priority over the counter overflow description; the overflow text is
        // used only when the error is empty.
        if (showError) {
            AccessibilityNodeInfo accessibilityNodeInfo = nodeInfoCompat.info;
            if (!hasError) {
                error = counterOverflowDescription;
            }
            accessibilityNodeInfo.setError(error);
        }
        // A second setLabelFor call replaces the link made from the leading label, so this text
        // view wins when it exists.
        AppCompatTextView appCompatTextView = textInputLayout.l.y;
        if (appCompatTextView != null) {
            nodeInfoCompat.info.setLabelFor(appCompatTextView);
        }
        textInputLayout.d.b().n(nodeInfoCompat);
    }

    @Override
    public final void handleEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.handleEvent(view, accessibilityEvent);
        this.layout.d.b().o(accessibilityEvent);
    }
}
