/*
 * Handles clicks in the edge lighting editor, with the branch fixed by kind when the listener is
 * built. Kinds 0 to 2 pick the sweep, radial or linear animation, kind 3 shows the exit dialog,
 * and kinds 4 to 9 step the border size, top radius and bottom radius bars down or up by one. Kind
 * 10 restores the three values the activity holds, kind 11 opens a colour picker, and any kind
 * above 11 toggles the reversed animation. Model edits go to the shared MyApp.currentEdgeModel and
 * are stored through saveAndPushModel. Every kind except 3 disables the clicked view for its work
 * and enables it again before returning.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.utils.GradientType;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import callbacks.ActivityCallback;
import app.colorpicker.ColorPickerLauncher;
import databinding.AddEdgeLightningBinding;
import enums.ColorType;
import enums.PickerMode;

/**
 * Click handler shared by the buttons of the edge lighting editor; the kind selects the button.
 */
public final class AddEdgeLightningClickListener implements View.OnClickListener {
   /**
    * kind picks the switch branch; activity is the editor whose binding, fields and model methods
    * the branches use.
    */
   public final int kind;
   public final AddEdgeLightningActivity activity;

   public AddEdgeLightningClickListener(AddEdgeLightningActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // progress stays null unless the bar is found a second time through getBinding(); it is then
      // the current progress plus or minus one.
      Integer progress = null;
      AddEdgeLightningActivity activity = this.activity;
      switch (this.kind) {
         // Kinds 0, 1 and 2 differ only in the GradientType written to ANIM (Sweep, Radial,
         // Linear). The model is changed first, then updateAnimationBackgrounds, saveAndPushModel
         // and showContent run in that order on the changed model.
         case 0: {
            int flag = AddEdgeLightningActivity.DEFAULT_FLAG;
            // A pending click is logged once and cleared; when clickPending is already false
            // nothing is logged.
            if (activity.clickPending) {
               Log.d("click", "btnClick");
               activity.clickPending = false;
            }
            view.setEnabled(false);
            MyApp.currentEdgeModel.setANIM(GradientType.Sweep);
            activity.updateAnimationBackgrounds();
            activity.saveAndPushModel();
            activity.showContent();
            view.setEnabled(true);
            return;
         }
         case 1: {
            int flag = AddEdgeLightningActivity.DEFAULT_FLAG;
            if (activity.clickPending) {
               Log.d("click", "btnClick");
               activity.clickPending = false;
            }
            view.setEnabled(false);
            MyApp.currentEdgeModel.setANIM(GradientType.Radial);
            activity.updateAnimationBackgrounds();
            activity.saveAndPushModel();
            activity.showContent();
            view.setEnabled(true);
            return;
         }
         case 2: {
            int flag = AddEdgeLightningActivity.DEFAULT_FLAG;
            if (activity.clickPending) {
               Log.d("click", "btnClick");
               activity.clickPending = false;
            }
            view.setEnabled(false);
            MyApp.currentEdgeModel.setANIM(GradientType.Linear);
            activity.updateAnimationBackgrounds();
            activity.saveAndPushModel();
            activity.showContent();
            view.setEnabled(true);
            return;
         }
         // The exit button leaves the view enabled and writes nothing; it does the same as kind 0
         // of AddEdgeLightningBackCallback.
         case 3: {
            int flag = AddEdgeLightningActivity.DEFAULT_FLAG;
            activity.showExitDialog();
            return;
         }
         // Kinds 4 and 5 step borderSizeBar by one without touching the model or calling
         // saveAndPushModel here; only the bar's progress changes. For example, progress 10
         // becomes 9 for kind 4 and 11 for kind 5.
         case 4: {
            int flag = AddEdgeLightningActivity.DEFAULT_FLAG;
            view.setEnabled(false);
            AddEdgeLightningBinding binding = activity.getBinding();
            if (binding != null) {
               ProgressBar bar = binding.borderSizeBar;
               if (bar != null) {
                  AddEdgeLightningBinding currentBinding = activity.getBinding();
                  if (currentBinding != null) {
                     ProgressBar currentBar = currentBinding.borderSizeBar;
                     if (currentBar != null) {
                        progress = currentBar.getProgress() - 1;
                     }
                  }
                  // ProgressBar.setProgress keeps the value within the bar's minimum and maximum,
                  // so stepping past either end leaves the bar at that end.
                  bar.setProgress(progress.intValue());
               }
            }
            activity.showContent();
            view.setEnabled(true);
            // Unlike kinds 0 to 2, this branch logs "btnClick" on every press, and a second time
            // when a click was pending.
            Log.d("click", "btnClick");
            if (activity.clickPending) {
               Log.d("click", "btnClick");
               activity.clickPending = false;
            }
            return;
         }
         case 5: {
            int flag = AddEdgeLightningActivity.DEFAULT_FLAG;
            view.setEnabled(false);
            AddEdgeLightningBinding binding = activity.getBinding();
            if (binding != null) {
               ProgressBar bar = binding.borderSizeBar;
               if (bar != null) {
                  AddEdgeLightningBinding currentBinding = activity.getBinding();
                  if (currentBinding != null) {
                     ProgressBar currentBar = currentBinding.borderSizeBar;
                     if (currentBar != null) {
                        progress = currentBar.getProgress() + 1;
                     }
                  }
                  bar.setProgress(progress.intValue());
               }
            }
            activity.showContent();
            view.setEnabled(true);
            Log.d("click", "btnClick");
            if (activity.clickPending) {
               Log.d("click", "btnClick");
               activity.clickPending = false;
            }
            return;
         }
         // Kinds 6 and 7 step topRadiusBar, and kinds 8 and 9 step bottomRadiusBar, by one in the
         // same way as the border size bar, but they also set the activity result.
         case 6: {
            int flag = AddEdgeLightningActivity.DEFAULT_FLAG;
            view.setEnabled(false);
            AddEdgeLightningBinding binding = activity.getBinding();
            if (binding != null) {
               ProgressBar bar = binding.topRadiusBar;
               if (bar != null) {
                  AddEdgeLightningBinding currentBinding = activity.getBinding();
                  if (currentBinding != null) {
                     ProgressBar currentBar = currentBinding.topRadiusBar;
                     if (currentBar != null) {
                        progress = currentBar.getProgress() - 1;
                     }
                  }
                  bar.setProgress(progress.intValue());
               }
            }
            activity.showContent();
            // -1 is Activity.RESULT_OK, so a caller that started this editor for a result receives
            // success once a radius is changed here.
            activity.setResult(-1);
            view.setEnabled(true);
            // logButtonClick is given the flag as it was, and the flag is then cleared whatever
            // its value, so only the first such click passes true.
            ViewUtils.logButtonClick(activity.clickPending);
            activity.clickPending = false;
            return;
         }
         case 7: {
            int flag = AddEdgeLightningActivity.DEFAULT_FLAG;
            view.setEnabled(false);
            AddEdgeLightningBinding binding = activity.getBinding();
            if (binding != null) {
               ProgressBar bar = binding.topRadiusBar;
               if (bar != null) {
                  AddEdgeLightningBinding currentBinding = activity.getBinding();
                  if (currentBinding != null) {
                     ProgressBar currentBar = currentBinding.topRadiusBar;
                     if (currentBar != null) {
                        progress = currentBar.getProgress() + 1;
                     }
                  }
                  bar.setProgress(progress.intValue());
               }
            }
            activity.showContent();
            activity.setResult(-1);
            view.setEnabled(true);
            ViewUtils.logButtonClick(activity.clickPending);
            activity.clickPending = false;
            return;
         }
         case 8: {
            int flag = AddEdgeLightningActivity.DEFAULT_FLAG;
            view.setEnabled(false);
            AddEdgeLightningBinding binding = activity.getBinding();
            if (binding != null) {
               ProgressBar bar = binding.bottomRadiusBar;
               if (bar != null) {
                  AddEdgeLightningBinding currentBinding = activity.getBinding();
                  if (currentBinding != null) {
                     ProgressBar currentBar = currentBinding.bottomRadiusBar;
                     if (currentBar != null) {
                        progress = currentBar.getProgress() - 1;
                     }
                  }
                  bar.setProgress(progress.intValue());
               }
            }
            activity.showContent();
            activity.setResult(-1);
            view.setEnabled(true);
            ViewUtils.logButtonClick(activity.clickPending);
            activity.clickPending = false;
            return;
         }
         case 9: {
            int flag = AddEdgeLightningActivity.DEFAULT_FLAG;
            view.setEnabled(false);
            AddEdgeLightningBinding binding = activity.getBinding();
            if (binding != null) {
               ProgressBar bar = binding.bottomRadiusBar;
               if (bar != null) {
                  AddEdgeLightningBinding currentBinding = activity.getBinding();
                  if (currentBinding != null) {
                     ProgressBar currentBar = currentBinding.bottomRadiusBar;
                     if (currentBar != null) {
                        progress = currentBar.getProgress() + 1;
                     }
                  }
                  bar.setProgress(progress.intValue());
               }
            }
            activity.showContent();
            activity.setResult(-1);
            view.setEnabled(true);
            ViewUtils.logButtonClick(activity.clickPending);
            activity.clickPending = false;
            return;
         }
         // Kind 10 copies the activity's borderSize, borderTopRadius and borderBottomRadius into
         // the model and saves and pushes it. Only then does it move the three bars to the model's
         // values, so the bars show what was stored. For example, with borderSize 5 the border
         // size bar ends at 5 even if it had been dragged elsewhere.
         case 10: {
            int flag = AddEdgeLightningActivity.DEFAULT_FLAG;
            if (activity.clickPending) {
               activity.clickPending = false;
            }
            view.setEnabled(false);
            MyApp.currentEdgeModel.setBORDER_SIZE(activity.borderSize);
            MyApp.currentEdgeModel.setBORDER_TOP_RADIUS(activity.borderTopRadius);
            MyApp.currentEdgeModel.setBORDER_BOTTOM_RADIUS(activity.borderBottomRadius);
            activity.saveAndPushModel();
            // Each bar is looked up through a fresh getBinding() call and skipped when the binding
            // or the bar is null, so a missing bar does not stop the others from being set.
            AddEdgeLightningBinding binding = activity.getBinding();
            if (binding != null) {
               ProgressBar bar = binding.borderSizeBar;
               if (bar != null) {
                  bar.setProgress(MyApp.currentEdgeModel.getBORDER_SIZE());
               }
            }
            AddEdgeLightningBinding topBinding = activity.getBinding();
            if (topBinding != null) {
               ProgressBar bar = topBinding.topRadiusBar;
               if (bar != null) {
                  bar.setProgress(MyApp.currentEdgeModel.getBORDER_TOP_RADIUS());
               }
            }
            AddEdgeLightningBinding bottomBinding = activity.getBinding();
            if (bottomBinding != null) {
               ProgressBar bar = bottomBinding.bottomRadiusBar;
               if (bar != null) {
                  bar.setProgress(MyApp.currentEdgeModel.getBORDER_BOTTOM_RADIUS());
               }
            }
            view.setEnabled(true);
            return;
         }
         // Kind 11 configures a ColorPickerLauncher in activity mode with the plain style,
         // gradientIndex -1 and labels read from string resources. It then shows the picker, with
         // an ActivityCallback of kind 21 as its dialogListener.
         case 11: {
            int flag = AddEdgeLightningActivity.DEFAULT_FLAG;
            if (activity.clickPending) {
               activity.clickPending = false;
            }
            view.setEnabled(false);
            try {
               ColorPickerLauncher launcher = new ColorPickerLauncher(activity);
               launcher.pickerMode = PickerMode.ACTIVITY;
               launcher.pickerStyle = ColorType.PLAIN;
               // The launcher's selectedIndex is the colour the picker starts from: the tapped
               // swatch's, or -1 (white) while none is tapped.
               launcher.selectedIndex = activity.selectedIndex < 0 ? -1 : activity.getColorList().get(activity.selectedIndex);
               launcher.gradientIndex = -1;
               launcher.titleText = activity.getString(2131951792);
               launcher.hintText = activity.getString(2131951791);
               launcher.cancelText = activity.getString(2131951793);
               launcher.okText = activity.getString(2131951951);
               launcher.gradientLabel = activity.getString(2131951850);
               launcher.solidLabel = activity.getString(2131951742);
               launcher.linearLabel = activity.getString(2131951729);
               launcher.radialLabel = activity.getString(2131951986);
               launcher.sweepLabel = activity.getString(2131952208);
               launcher.stopsLabel = activity.getString(2131952278);
               launcher.dialogListener = new ActivityCallback(activity, 21);
               launcher.show();
            } catch (Exception e) {
               String message = e.getMessage();
               System.out.println(message);
            }
            view.setEnabled(true);
            return;
         }
         // Every kind above 11 lands here and flips BORDER_ANIM_REVERSE, so two presses return the
         // model to its first state; each press is saved and pushed.
         default: {
            int flag = AddEdgeLightningActivity.DEFAULT_FLAG;
            if (activity.clickPending) {
               Log.d("click", "btnClick");
               activity.clickPending = false;
            }
            view.setEnabled(false);
            EdgeModel model = MyApp.currentEdgeModel;
            model.setBORDER_ANIM_REVERSE(!model.getBORDER_ANIM_REVERSE());
            activity.updateAnimationBackgrounds();
            activity.saveAndPushModel();
            activity.showContent();
            view.setEnabled(true);
            return;
         }
      }
   }
}
