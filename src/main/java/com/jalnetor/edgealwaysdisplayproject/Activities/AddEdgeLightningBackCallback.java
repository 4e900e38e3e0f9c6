/*
 * Implements a one-argument Kotlin function whose branch is fixed by kind at construction. invoke
 * ignores its argument and returns Unit in every branch. Kind 0 only shows the activity's exit
 * dialog. Kind 1 builds an intent for CreateEdgeThemeActivity with the extra "data" set to
 * "notch". Any other kind builds one for DetailEmojisActivity without extras. Both intents are
 * handed to the activity's overlayPermissionLauncher.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks of the edge lighting editor: kind 0 handles the back press, the other kinds open
 * the theme or emoji screen once the permission request has returned.
 */
public final class AddEdgeLightningBackCallback implements Function1 {
   public final int kind;
   public final AddEdgeLightningActivity activity;

   public AddEdgeLightningBackCallback(AddEdgeLightningActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      AddEdgeLightningActivity activity = this.activity;
      switch (this.kind) {
         case 0: {
            int flag = AddEdgeLightningActivity.DEFAULT_FLAG;
            activity.showExitDialog();
            return unit;
         }
         case 1: {
            int flag = AddEdgeLightningActivity.DEFAULT_FLAG;
            // Any exception thrown by the launcher is swallowed, and the same screen is started
            // with startActivity instead, so it still opens, though outside the launcher.
            try {
               Intent intent = new Intent(activity, CreateEdgeThemeActivity.class);
               intent.putExtra("data", "notch");
               activity.overlayPermissionLauncher.launch(intent);
            } catch (Exception e) {
               Intent intent = new Intent(activity, CreateEdgeThemeActivity.class);
               intent.putExtra("data", "notch");
               activity.startActivity(intent);
            }
            return unit;
         }
         default: {
            int flag = AddEdgeLightningActivity.DEFAULT_FLAG;
            try {
               Intent intent = new Intent(activity, DetailEmojisActivity.class);
               activity.overlayPermissionLauncher.launch(intent);
            } catch (Exception e) {
               activity.startActivity(new Intent(activity, DetailEmojisActivity.class));
            }
            return unit;
         }
      }
   }
}
