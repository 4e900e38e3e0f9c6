/*
 * Forwards a single colour or a gradient from the picker to the launcher's matching listener. Each
 * pick reads the launcher field at call time, so a listener set or cleared later takes effect.
 */
package callbacks;

import app.colorpicker.ColorPickerLauncher;

import model.GradientDetails;

/** Hands what the dialog-mode picker (GradientFragment) picks to the launcher's listeners. */
public final class AddItemBinding {
    public final ColorPickerLauncher launcher;

    public AddItemBinding(ColorPickerLauncher launcher) {
        this.launcher = launcher;
    }

    public void onColorPicked(int color) {
        // A null listener drops the pick without any error.
        if (launcher.dialogListener != null) {
            launcher.dialogListener.onColorSelected(color);
        }
    }

    public void onGradientPicked(GradientDetails gradientDetails) {
        if (launcher.gradientListener != null) {
            launcher.gradientListener.saveColorList(gradientDetails);
        }
    }
}
