package enums;

/** How ColorPickerLauncher shows the picker: as ColorPickerActivity or as ColorPickerDialog. */
public enum PickerMode {
    ACTIVITY,
    DIALOG
}
