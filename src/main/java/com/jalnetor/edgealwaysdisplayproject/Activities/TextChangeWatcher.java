/*
 * Adapts Android's `TextWatcher` to several screens, each identified by the `type` given at
 * construction, and casts `owner` to that screen's class only inside `onTextChanged`. Type 0
 * copies `ClockEditActivity`'s input into the write-text model and rebuilds the preview. Type 1
 * keeps the border text, shape and font on the shared `MyApp.currentEdgeModel` for
 * `DetailEmojisActivity`. Types 2 and 4 treat the changed text as a tab label and swap a
 * colour-picker or palette fragment into a container. Any other type enables `FeedbackActivity`'s
 * send button by text length. The other two callbacks only null-check for types 0 and 1.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import adapter.FontListAdapter;
import app.colorpicker.ColorSelectionHandler;
// import app.colorpicker.ColorChangeHandler;
import app.gradient.ColorChangeListener;
import app.gradient.GradientFragment;
import colorpicker.ColorPickerFragment;
import colorpicker.ColorsFragment;
import com.custom.colorpicker.ColorPickerActivity;
// import com.custom.colorpicker.MyActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.FeedbackActivity;
import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel;
import com.jalnetor.edgealwaysdisplayproject.Models.OverlayConfig;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import config.ColorConfig;

import java.util.ArrayList;

public final class TextChangeWatcher implements TextWatcher {
    /**
     * Must match `owner`'s runtime class: 0 `ClockEditActivity`, 1 `DetailEmojisActivity`, 2
     * `ColorPickerActivity`, 4 `GradientFragment`, anything else `FeedbackActivity`. A mismatch
     * throws `ClassCastException` on the first text change.
     */
    public final int type;
    /**
     * Held as `Object` so one watcher class can serve activities and a fragment; it is cast in
     * each branch, not at construction.
     */
    public final Object owner;

    public TextChangeWatcher(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(editable, "s");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(editable, "editable");
                return;
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Fallback colour for both palette branches. -1 is passed on unchanged when the owner's
        // colour config is null, its list is null, or its first entry is null.
        int color = -1;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                final ClockEditActivity clockEditActivity = (ClockEditActivity) this.owner;
                // The title is adjusted on every keystroke, before the model text is replaced.
                clockEditActivity.adjustTitleText();
                OverlayConfig writeTextModel = MyApp.currentAodModel.getWriteTextModel();
                EditText editText = clockEditActivity.textInput;
                // Reads the `EditText` rather than `charSequence`. If `textInput` is null,
                // `String.valueOf` stores the four-letter string "null" as the clock text.
                writeTextModel.text = String.valueOf(editText != null ? editText.getText() : null);
                clockEditActivity.buildWriteTextClock();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                EditText editText2 = ((DetailEmojisActivity) this.owner).textInput;
                // Empty input resets the edge to a plain line. Border text is cleared, shape
                // becomes "line", the tapped category is restored from the shown one, emoji
                // position is set to 0 and drawable colouring is turned on. The activity then
                // saves and returns `RESULT_OK` (-1). A null `textInput` gives "null", length 4,
                // so it never counts as empty.
                if (String.valueOf(editText2 != null ? editText2.getText() : null).length() == 0) {
                    MyApp.currentEdgeModel.setBORDER_TEXT("");
                    MyApp.currentEdgeModel.setBORDER_SHAPE("line");
                    final EdgeModel edgeModel = MyApp.currentEdgeModel;
                    edgeModel.setTappedCategory(edgeModel.getShowCategory());
                    MyApp.currentEdgeModel.setShowEmojiPosition(0);
                    MyApp.currentEdgeModel.setDRAWABLE_COLOR(true);
                    final DetailEmojisActivity detailEmojisActivity = (DetailEmojisActivity) this.owner;
                    detailEmojisActivity.saveAndRefresh();
                    detailEmojisActivity.setResult(-1);
                    return;
                }
                // Non-empty text is written into the model on every keystroke, whatever the
                // current shape.
                EdgeModel currentEdgeModel = MyApp.currentEdgeModel;
                EditText editText3 = ((DetailEmojisActivity) this.owner).textInput;
                currentEdgeModel.setBORDER_TEXT(String.valueOf(editText3 != null ? editText3.getText() : null));
                // If the shape is already "text", only a save is needed; font, result and adapter
                // highlight stay as they are, so further typing keeps the chosen font.
                if (Intrinsics.areEqual(MyApp.currentEdgeModel.getBORDER_SHAPE(), "text")) {
                    ((DetailEmojisActivity) this.owner).saveAndRefresh();
                    return;
                }
                // Switching to "text" from another shape selects the first entry of `fontFiles`.
                // An empty list throws `IndexOutOfBoundsException` here, outside the try block
                // below.
                MyApp.currentEdgeModel.setBORDER_SHAPE("text");
                MyApp.currentEdgeModel.setBORDER_TEXT_FONT((String) ((DetailEmojisActivity) this.owner).fontFiles.get(0));
                ((DetailEmojisActivity) this.owner).saveAndRefresh();
                ((DetailEmojisActivity) this.owner).setResult(-1);
                // Moves the font list's highlight to row 0 to match the font just chosen. Any
                // exception inside, such as a `ClassCastException` when the adapter is not a
                // `FontListAdapter`, is logged and swallowed.
                try {
                    RecyclerView recyclerView = ((DetailEmojisActivity) this.owner).emojiList;
                    if ((recyclerView != null ? recyclerView.getAdapter() : null) != null) {
                        RecyclerView recyclerView2 = ((DetailEmojisActivity) this.owner).emojiList;
                        FontListAdapter fontListAdapter = (FontListAdapter) (recyclerView2 != null ? recyclerView2.getAdapter() : null);
                        if (fontListAdapter != null) {
                            // The old row is notified before `selectedPosition` is overwritten,
                            // otherwise it would not be redrawn unselected. For example, from 3:
                            // row 3 refreshes, `selectedPosition` becomes 0, then row 0 refreshes.
                            fontListAdapter.notifyItemChanged(fontListAdapter.selectedPosition);
                            fontListAdapter.selectedPosition = 0;
                            fontListAdapter.notifyItemChanged(0);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    Log.d("TAG", "onTextChanged: " + e.getMessage());
                    return;
                }
            case 2:
                // The new text is compared with the activity's own `titleText` and
                // `palettesLabel`; any other text does nothing. A null `charSequence` becomes
                // "null".
                String text = String.valueOf(charSequence);
                ColorPickerActivity colorPickerActivity = (ColorPickerActivity) this.owner;
                String str = colorPickerActivity.titleText;
                if (text.equals(str)) {
                    FragmentManager fragmentManager = colorPickerActivity.getSupportFragmentManager();
                    // Calling `getClass()` throws `NullPointerException` if the fragment manager
                    // is null, before a transaction is begun.
                    fragmentManager.getClass();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    View view = colorPickerActivity.fragmentContainer;
                    if (view != null) {
                        int id = view.getId();
                        // The picker opens on the colour at `selectedIndex` in `colorList`; an
                        // index outside the list throws before anything is committed.
                        Object selectedColor = colorPickerActivity.colorList.get(colorPickerActivity.selectedIndex);
                        Intrinsics.checkNotNullExpressionValue(selectedColor, "get(...)");
                        // `replace` removes whatever fragment occupies the container, so picker
                        // and palette swap rather than stack. `commit` applies the change
                        // asynchronously.
                        transaction.replace(id, new ColorPickerFragment(((Number) selectedColor).intValue(), true, new ColorSelectionHandler(colorPickerActivity, 1)));
                        transaction.commit();
                        return;
                    }
                    // A null container raises Kotlin's uninitialized-property error naming
                    // `fragmentContainerView`; the `throw` after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentContainerView");
                    throw null;
                }
                if (text.equals(colorPickerActivity.palettesLabel)) {
                    FragmentManager fragmentManager2 = colorPickerActivity.getSupportFragmentManager();
                    fragmentManager2.getClass();
                    FragmentTransaction transaction2 = fragmentManager2.beginTransaction();
                    View view2 = colorPickerActivity.fragmentContainer;
                    if (view2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentContainerView");
                        throw null;
                    }
                    int id2 = view2.getId();
                    // The palette starts from the first saved colour in `viewModel`, or -1 when
                    // there is none.
                    ColorConfig colorConfig = colorPickerActivity.viewModel;
                    if (colorConfig != null) {
                        ArrayList arrayList = colorConfig.colors;
                        // Only index 0 is read, so colours [5, 9] give 5. An empty but non-null
                        // list throws `IndexOutOfBoundsException`.
                        color = (arrayList == null || ((Integer) arrayList.get(0)) == null) ? -1 : ((Integer) arrayList.get(0)).intValue();
                    }
                    // The palette reports through `ColorSelectionHandler` type 2, the picker above
                    // through type 1.
                    transaction2.replace(id2, new ColorsFragment(color, new ColorSelectionHandler(colorPickerActivity, 2)));
                    transaction2.commit();
                    return;
                }
                return;
            /* MyActivity is out of the build (README).
            // Same flow as type 2, but with fixed labels.
            case 3:
                String text2 = String.valueOf(charSequence);
                MyActivity myActivity = (MyActivity) this.owner;
                if (text2.equals("Color Picker")) {
                    Y_2 fragmentManager3 = myActivity.u();
                    fragmentManager3.getClass();
                    a_2 transaction3 = new a_2(fragmentManager3);
                    View view3 = myActivity.fragmentContainerView;
                    if (view3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentContainerView");
                        throw null;
                    }
                    int id3 = view3.getId();
                    Object selectedColor2 = myActivity.selectedColors.get(myActivity.selectedIndex);
                    Intrinsics.checkNotNullExpressionValue(selectedColor2, "get(...)");
                    transaction3.d(new ColorPickerFragment(((Number) selectedColor2).intValue(), true, new ColorSelectionHandler(myActivity, 1)), id3);
                    transaction3.f(false);
                    return;
                }
                if (text2.equals("Colors Pallets")) {
                    Y_2 fragmentManager4 = myActivity.u();
                    fragmentManager4.getClass();
                    a_2 transaction4 = new a_2(fragmentManager4);
                    View view4 = myActivity.fragmentContainerView;
                    if (view4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentContainerView");
                        throw null;
                    }
                    int id4 = view4.getId();
                    ColorConfig colorConfig2 = myActivity.pickerDetails;
                    // Unlike types 2 and 4, a null pickerDetails throws here instead of falling
                    // back to -1.
                    Intrinsics.checkNotNull(colorConfig2);
                    ArrayList arrayList2 = colorConfig2.colors;
                    color = (arrayList2 == null || ((Integer) arrayList2.get(0)) == null) ? -1 : ((Integer) arrayList2.get(0)).intValue();
                    transaction4.d(new ColorsFragment(color, new ColorSelectionHandler(myActivity, 2)), id4);
                    transaction4.f(false);
                    return;
                }
                return;
            */
            // Same flow inside a fragment. The child fragment manager keeps the picker nested in
            // GradientFragment.
            case 4:
                // Unlike type 2, this matches the fixed labels "Color Picker" and "Colors Pallets"
                // instead of strings read from the owner.
                String text3 = String.valueOf(charSequence);
                final GradientFragment gradientFragment = (GradientFragment) this.owner;
                if (text3.equals("Color Picker")) {
                    FragmentManager childFragmentManager = gradientFragment.getChildFragmentManager();
                    childFragmentManager.getClass();
                    FragmentTransaction transaction5 = childFragmentManager.beginTransaction();
                    View view5 = gradientFragment.fragmentContainerView;
                    if (view5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentContainerView");
                        throw null;
                    }
                    int id5 = view5.getId();
                    // The picker opens on the gradient colour at `selectedIndex`; an out-of-range
                    // index throws before the commit.
                    Object selectedColor3 = gradientFragment.gradientColors.get(gradientFragment.selectedIndex);
                    Intrinsics.checkNotNullExpressionValue(selectedColor3, "get(...)");
                    transaction5.replace(id5, new ColorPickerFragment(((Number) selectedColor3).intValue(), true, new ColorChangeListener(gradientFragment, 1)));
                    transaction5.commit();
                    return;
                }
                if (text3.equals("Colors Pallets")) {
                    FragmentManager childFragmentManager2 = gradientFragment.getChildFragmentManager();
                    childFragmentManager2.getClass();
                    FragmentTransaction transaction6 = childFragmentManager2.beginTransaction();
                    View view6 = gradientFragment.fragmentContainerView;
                    if (view6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentContainerView");
                        throw null;
                    }
                    int id6 = view6.getId();
                    // Same fallback as type 2: the first colour of `state`, or -1 if `state`, its
                    // list or the entry is null.
                    ColorConfig colorConfig3 = gradientFragment.state;
                    if (colorConfig3 != null) {
                        ArrayList arrayList3 = colorConfig3.colors;
                        color = (arrayList3 == null || ((Integer) arrayList3.get(0)) == null) ? -1 : ((Integer) arrayList3.get(0)).intValue();
                    }
                    // Palette picks report through `ColorChangeListener` type 2, picker picks
                    // through type 1, both back to this fragment.
                    transaction6.replace(id6, new ColorsFragment(color, new ColorChangeListener(gradientFragment, 2)));
                    transaction6.commit();
                    return;
                }
                return;
            default:
                // Every type not handled above lands here, so `owner` must be a
                // `FeedbackActivity`.
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.owner;
                // As in the clock-edit listeners, the flag is passed to the logger and then
                // cleared, so only the first keystroke after it is set passes true.
                ViewUtils.logButtonClick(feedbackActivity.isInitialized);
                feedbackActivity.isInitialized = false;
                // Sending needs more than 40 characters. At 40 the button stays disabled at half
                // alpha, at 41 it is enabled at full alpha, and a null `charSequence` counts as 0.
                if ((charSequence != null ? charSequence.length() : 0) <= 40) {
                    feedbackActivity.getBinding().sendButton.setEnabled(false);
                    feedbackActivity.getBinding().sendButton.setAlpha(0.5f);
                    return;
                } else {
                    feedbackActivity.getBinding().sendButton.setEnabled(true);
                    feedbackActivity.getBinding().sendButton.setAlpha(1.0f);
                    return;
                }
        }
    }

    private final void skipAfterFirst(Editable editable) {
    }

    private final void skipAfterSecond(Editable editable) {
    }

    private final void skipAfterThird(Editable editable) {
    }

    private final void skipAfterFourth(Editable editable) {
    }

    private final void skipBeforeFirst(int start, int before, int count, CharSequence charSequence) {
    }

    private final void skipBeforeSecond(int start, int before, int count, CharSequence charSequence) {
    }

    private final void skipBeforeThird(int start, int before, int count, CharSequence charSequence) {
    }

    private final void skipBeforeFourth(int start, int before, int count, CharSequence charSequence) {
    }
}
