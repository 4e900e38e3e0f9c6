/*
 * Handles a click on one language row. It is built with the owning GalleryAdapter, the row
 * position, the holder and the row's LocaleItem. A tap on a row other than the current selection
 * hides the outline, resets the root background, moves the isLocal flag from the old item to this
 * one and rebinds all rows. Next it casts the adapter's inflater field to
 * LanguageSelectionActivity. If that is non-null, it logs a Firebase screen event, records the
 * pick and enables Continue. Last, it stores the new selection index.
 */
package adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;


import binding.LanguageItemBinding;
import listeners.LanguageSelectionListener;
import app.picker.ui.GalleryAdapter;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.LanguageSelectionActivity;
import com.jalnetor.edgealwaysdisplayproject.Models.LocaleItem;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class LanguageClickListener implements View.OnClickListener {
    public final GalleryAdapter owner;
    /**
     * Row index captured when the listener was made; it is compared with, and then stored into,
     * the adapter's selectedPosition.
     */
    public final int position;
    public final LanguageViewHolder holder;
    public final LocaleItem model;

    public LanguageClickListener(GalleryAdapter owner, int position, LanguageViewHolder holder, LocaleItem model) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        GalleryAdapter galleryAdapter = this.owner;
        Intrinsics.checkNotNullParameter(galleryAdapter, "this$0");
        LanguageViewHolder languageHolder = this.holder;
        Intrinsics.checkNotNullParameter(languageHolder, "$holder");
        LocaleItem selectedModel = this.model;
        Intrinsics.checkNotNullParameter(selectedModel, "$model");
        // A tap on the row that is already selected does nothing, so it logs no repeat event.
        if (galleryAdapter.selectedPosition != this.position) {
            LanguageItemBinding clickHandler = languageHolder.binding;
            View clickBlocker = clickHandler.viewSelectedOutline;
            Intrinsics.checkNotNullExpressionValue(clickBlocker, "view");
            ViewUtils.hide(clickBlocker);
            Object background = galleryAdapter.clickHandler;
            // The adapter's clickHandler field is used as a Context to look up the background
            // drawable.
            Resources resources = ((Context) background).getResources();
            Drawable backgroundDrawable = resources.getDrawable(2131231034, null);
            clickHandler.root.setBackground(backgroundDrawable);
            ((LocaleItem) ((ArrayList) galleryAdapter.items).get(galleryAdapter.selectedPosition)).isLocal = false;
            // The old selection's isLocal is cleared just above and this item's is set, which
            // moves the flag to the chosen row. The list slot is then replaced with the same item.
            selectedModel.isLocal = true;
            ((ArrayList) galleryAdapter.items).set(this.position, selectedModel);
            // A full rebind refreshes every row, including the one selected before.
            galleryAdapter.notifyDataSetChanged();
            Object selectionListener = galleryAdapter.inflater;
            LanguageSelectionListener languageSelectionListener = (LanguageSelectionListener) selectionListener;
            if (languageSelectionListener != null) {
                Object analytics = languageSelectionListener;
                LanguageSelectionActivity languageSelectionActivity = (LanguageSelectionActivity) analytics;
                // Whether the isFromSplash extra is present, not its value, decides which event
                // name is logged.
                if (languageSelectionActivity.getIntent().hasExtra("isFromSplash")) {
                    Log.d("click", "onLanguageClick: splash ");
                    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(languageSelectionActivity);
                    Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
                    ViewUtils.logScreenEvent(instance, "1stLang_selct");

                } else {
                    Log.d("click", "onLanguageClick: setting ");
                    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(languageSelectionActivity);
                    Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");

                    ViewUtils.logScreenEvent(instance, "setngLang_selct");
                }
                // The activity's isInitialized value is passed to logButtonClick before being set
                // to false, so the next pick passes false unless the field is set again.
                boolean firstSelection = languageSelectionActivity.isInitialized;
                ViewUtils.logButtonClick(firstSelection);
                languageSelectionActivity.isInitialized = false;
                // The activity keeps the picked LocaleItem in savedLanguage.
                languageSelectionActivity.savedLanguage = selectedModel;
                // After any pick, Continue becomes clickable, enabled and fully opaque.
                languageSelectionActivity.getBinding().continueButton.setClickable(true);
                languageSelectionActivity.getBinding().continueButton.setEnabled(true);
                languageSelectionActivity.getBinding().continueButton.setAlpha(1.0f);
            }
            // selectedPosition is updated last because the steps above still need the old index to
            // clear the previous item.
            galleryAdapter.selectedPosition = this.position;
        }
    }
}
