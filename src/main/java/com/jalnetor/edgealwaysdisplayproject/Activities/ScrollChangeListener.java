/*
 * Reacts only to vertical scrolling of the editor it is attached to. When scrollY differs from
 * oldScrollY, it reports the activity's isInitialized and isLoading flags through ViewUtils, then
 * sets isInitialized false and isLoading true, so any later report passes the changed values. Kind
 * 0 uses the "homThme_EdtScrol" event and logs the button click first; other kinds report
 * "homAOD_EdtScrol" first.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.view.View;

import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

/**
 * Logs the first vertical scroll of the edge theme editor (kind 0) or the clock editor (other kinds).
 */
public final class ScrollChangeListener implements View.OnScrollChangeListener {
   public final int kind;
   public final BaseActivity activity;

   public ScrollChangeListener(BaseActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
      BaseActivity activity = this.activity;
      switch (this.kind) {
         case 0: {
            int flag = AddEdgeLightningActivity.DEFAULT_FLAG;
            if (scrollY != oldScrollY) {
               ViewUtils.logButtonClick(activity.isInitialized);
               activity.isInitialized = false;
               ViewUtils.logScrollEvent(activity, "homThme_EdtScrol", activity.isLoading);
               activity.isLoading = true;
            }
            return;
         }
         default: {
            // A purely horizontal scroll leaves scrollY equal to oldScrollY and reports nothing.
            if (scrollY != oldScrollY) {
               ViewUtils.logScrollEvent(activity, "homAOD_EdtScrol", activity.isLoading);
               activity.isLoading = true;
               ViewUtils.logButtonClick(activity.isInitialized);
               activity.isInitialized = false;
            }
            return;
         }
      }
   }
}
