/*
 * Handles clicks for DetailEmojisActivity; the action code given at construction selects the
 * branch in onClick. Most actions switch a category tab: they reset tab styles, highlight the
 * clicked view, write a show category to MyApp.currentEdgeModel, call setupCategory with a
 * matching code and set the visibility of the options panel. Other actions close the activity,
 * store the typed border text with its font, or move the gap seek bar by one step. State is shared
 * through the activity's fields and the global currentEdgeModel.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import adapter.FontListAdapter;

import java.util.Objects;

public final class DetailEmojisClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 6 have their own cases in onClick, and every other value falls to the default tab
     * case.
     */
    public final int action;
    public final DetailEmojisActivity activity;

    public DetailEmojisClickListener(DetailEmojisActivity detailEmojisActivity, int i) {
        this.action = i;
        this.activity = detailEmojisActivity;
    }

    @Override
    public final void onClick(View view) {
        DetailEmojisActivity this_apply;
        switch (this.action) {
            case 0:
                this_apply = this.activity;
                int i = DetailEmojisActivity.DEFAULT_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                // The clicked view is disabled while the tab switch runs and is enabled again at
                // the end of the case.
                view.setEnabled(false);
                EditText editText = this_apply.textInput;
                if (editText != null) {
                    editText.setEnabled(true);
                }
                this_apply.resetTabStyles();
                // The cast on the next line throws ClassCastException unless the clicked view is a
                // TextView. The rounded background marks this tab after resetTabStyles has
                // restyled the others.
                view.setBackground(ViewUtils.getDrawableSafe(this_apply, R.drawable.roundedbutton_2row));
                ((TextView) view).setTextColor(this_apply.getColor(R.color.white));
                // This tab stores show category 3 and passes 5 to setupCategory. The other tab
                // cases pair 0 with 1, 1 with 2 and 2 with 3.
                MyApp.currentEdgeModel.setShowCategory(3);
                this_apply.setupCategory(5);
                View optionsLayout = this_apply.optionsLayout;
                if (optionsLayout != null) {
                    // Visibility 8 is View.GONE, so the options panel is hidden for this tab.
                    optionsLayout.setVisibility(8);
                }
                view.setEnabled(true);
                return;
            case 1:
                this_apply = this.activity;
                int i2 = DetailEmojisActivity.DEFAULT_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply, "this$0");
                // Closes the activity without saving anything.
                this_apply.finish();
                return;
            case 2:
                this_apply = this.activity;
                int i3 = DetailEmojisActivity.DEFAULT_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                view.setEnabled(false);
                EditText input = this_apply.textInput;
                // An empty field shows a short toast and re-enables the button without changing
                // the model.
                if (String.valueOf(input != null ? input.getText() : null).length() == 0) {
                    Toast.makeText(this_apply, (int) R.string.enterTextMessage, 0).show();
                    view.setEnabled(true);
                } else {
                    EditText input2 = this_apply.textInput;
                    MyApp.currentEdgeModel.setBORDER_TEXT(String.valueOf(input2 != null ? input2.getText() : null));
                    // The border text is already stored at this point. A first switch to the text
                    // shape also resets the font to the first entry of fontFiles, and get(0)
                    // throws IndexOutOfBoundsException if that list is empty.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(MyApp.currentEdgeModel.getBORDER_SHAPE(), "text")) {
                        MyApp.currentEdgeModel.setBORDER_SHAPE("text");
                        MyApp.currentEdgeModel.setBORDER_TEXT_FONT((String) this_apply.fontFiles.get(0));
                        this_apply.updateTextFont();
                        this_apply.saveAndRefresh();
                        // -1 is Activity.RESULT_OK, which is set only on this first switch to the
                        // text shape.
                        this_apply.setResult(-1);
                        RecyclerView recyclerView = this_apply.emojiList;
                        RecyclerView.Adapter adapter = recyclerView != null ? recyclerView.getAdapter() : null;
                        // requireNonNull throws NullPointerException when emojiList is null or has
                        // no adapter. The adapter must be a FontListAdapter, or the cast fails.
                        Objects.requireNonNull(adapter);
                        FontListAdapter fontListAdapter = (FontListAdapter) adapter;
                        // The old row is notified, the selection moves to 0 and then the new row
                        // is notified, so both rows rebind. With selectedPosition 3, rows 3 and 0
                        // are refreshed.
                        fontListAdapter.notifyItemChanged(fontListAdapter.selectedPosition);
                        fontListAdapter.selectedPosition = 0;
                        fontListAdapter.notifyItemChanged(fontListAdapter.selectedPosition);
                    } else {
                        // When the shape is already text, only the font and the saved model are
                        // refreshed. The font choice and the list selection stay as they were.
                        this_apply.updateTextFont();
                        this_apply.saveAndRefresh();
                    }
                    view.setEnabled(true);
                }
                return;
            case 3:
                this_apply = this.activity;
                int i4 = DetailEmojisActivity.DEFAULT_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                view.setEnabled(false);
                ProgressBar progressBar = this_apply.gapSeekBar;
                if (progressBar != null) {
                    // setProgress clamps to the bar's range, so a press at the minimum leaves the
                    // progress unchanged.
                    progressBar.setProgress(progressBar.getProgress() - 1);
                }
                view.setEnabled(true);
                return;
            case 4:
                this_apply = this.activity;
                int i5 = DetailEmojisActivity.DEFAULT_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                view.setEnabled(false);
                ProgressBar progressBar2 = this_apply.gapSeekBar;
                if (progressBar2 != null) {
                    progressBar2.setProgress(progressBar2.getProgress() + 1);
                }
                view.setEnabled(true);
                return;
            case 5:
                this_apply = this.activity;
                int i6 = DetailEmojisActivity.DEFAULT_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                view.setEnabled(false);
                EditText editText2 = this_apply.textInput;
                if (editText2 != null) {
                    editText2.setEnabled(true);
                }
                this_apply.resetTabStyles();
                view.setBackground(ViewUtils.getDrawableSafe(this_apply, R.drawable.roundedbutton_2row));
                ((TextView) view).setTextColor(this_apply.getColor(R.color.white));
                // This tab stores show category 0 and calls setupCategory(1).
                MyApp.currentEdgeModel.setShowCategory(0);
                this_apply.setupCategory(1);
                View optionsLayout2 = this_apply.optionsLayout;
                if (optionsLayout2 != null) {
                    optionsLayout2.setVisibility(8);
                }
                view.setEnabled(true);
                return;
            case 6:
                this_apply = this.activity;
                int i7 = DetailEmojisActivity.DEFAULT_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                view.setEnabled(false);
                // When loadNotchData reports a tickCount of 4, a dialog is shown instead of
                // switching tabs. The text input and the tab styles are left untouched in that
                // case.
                if (EdgeSettingsKt.loadNotchData(this_apply).tickCount == 4) {
                    Dialog dialog = new Dialog(this_apply);
                    // Feature 1 is Window.FEATURE_NO_TITLE. requestWindowFeature must run before
                    // setContentView, or Android throws.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.layoutterms);
                    TextView title = (TextView) dialog.findViewById(R.id.tvTitle);
                    title.setText(R.string.noEdge);
                    ((TextView) dialog.findViewById(R.id.mesg)).setText(R.string.telBlockerError);
                    TextView okay = (TextView) dialog.findViewById(R.id.tvOkay);
                    okay.setText(R.string.getPro);
                    TextView cancel = (TextView) dialog.findViewById(R.id.tvCancel);
                    // The cancel button is hidden, so the okay button, which gets a
                    // DialogDismissClickListener with code 4, is the only button left.
                    cancel.setVisibility(8);
                    cancel.setText(R.string.exit);
                    okay.setOnClickListener(new DialogDismissClickListener(dialog, 4));
                    dialog.show();
                    // The window is resized after show(). -1 and -2 are MATCH_PARENT width and
                    // WRAP_CONTENT height.
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setLayout(-1, -2);
                    }
                    Window window2 = dialog.getWindow();
                    if (window2 != null) {
                        // ColorDrawable(0) is fully transparent, so only the layout's own
                        // background shows.
                        window2.setBackgroundDrawable(new ColorDrawable(0));
                    }
                    title.setEnabled(false);
                } else {
                    EditText editText3 = this_apply.textInput;
                    if (editText3 != null) {
                        editText3.setEnabled(true);
                    }
                    this_apply.resetTabStyles();
                    view.setBackground(ViewUtils.getDrawableSafe(this_apply, R.drawable.roundedbutton_2row));
                    ((TextView) view).setTextColor(this_apply.getColor(R.color.white));
                    // This is the only tab that makes the options panel visible (0 is
                    // View.VISIBLE). It stores show category 1 and calls setupCategory(2).
                    MyApp.currentEdgeModel.setShowCategory(1);
                    this_apply.setupCategory(2);
                    View optionsLayout3 = this_apply.optionsLayout;
                    if (optionsLayout3 != null) {
                        optionsLayout3.setVisibility(0);
                    }
                }
                // This runs after both branches, so the button is re-enabled whether or not the
                // dialog appeared.
                view.setEnabled(true);
                return;
            default:
                this_apply = this.activity;
                int i8 = DetailEmojisActivity.DEFAULT_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                view.setEnabled(false);
                EditText editText4 = this_apply.textInput;
                if (editText4 != null) {
                    editText4.setEnabled(true);
                }
                this_apply.resetTabStyles();
                view.setBackground(ViewUtils.getDrawableSafe(this_apply, R.drawable.roundedbutton_2row));
                ((TextView) view).setTextColor(this_apply.getColor(R.color.white));
                MyApp.currentEdgeModel.setShowCategory(2);
                this_apply.setupCategory(3);
                View optionsLayout4 = this_apply.optionsLayout;
                if (optionsLayout4 != null) {
                    optionsLayout4.setVisibility(8);
                }
                view.setEnabled(true);
                return;
        }
    }
}
