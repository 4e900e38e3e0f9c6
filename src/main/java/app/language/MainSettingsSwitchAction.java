/*
 * Opens one of three settings screens from the main settings activity when invoked as a
 * one-argument Kotlin function, with the index fixed at construction choosing the screen: 0
 * language selection, 1 SettingsAlwaysOnDisplayActivity, anything else EdgeSettingsActivity.
 * MainSettingsAction index 2 hands an index-0 instance to the activity's adHelper instead of
 * invoking it directly.
 */
package app.language;

import android.content.Intent;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.EdgeSettingsActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.LanguageSelectionActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.MainSettingsActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.SettingsAlwaysOnDisplayActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MainSettingsSwitchAction implements Function1 {
    public final int index;
    public final MainSettingsActivity activity;

    public MainSettingsSwitchAction(MainSettingsActivity mainSettingsActivity, int i) {
        this.index = i;
        this.activity = mainSettingsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        Unit unit = Unit.INSTANCE;
        int i = this.index;
        MainSettingsActivity mainSettingsActivity = this.activity;
        switch (i) {
            case 0: {
                int flag = MainSettingsActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(mainSettingsActivity, "this$0");
                // Sends the text currently shown in the binding's languageName view as the extra
                // appliedLanguageName, so the activity's binding must already be set when this
                // runs.
                Intent intent = new Intent(mainSettingsActivity, (Class<?>) LanguageSelectionActivity.class).putExtra("appliedLanguageName", mainSettingsActivity.getBinding().languageName.getText().toString());
                mainSettingsActivity.startActivity(intent);
                return unit;
            }
            case 1: {
                int flag = MainSettingsActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(mainSettingsActivity, "this$0");
                Intent intent2 = new Intent(mainSettingsActivity, (Class<?>) SettingsAlwaysOnDisplayActivity.class);
                mainSettingsActivity.startActivity(intent2);
                return unit;
            }
            default: {
                int flag = MainSettingsActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(mainSettingsActivity, "this$0");
                Intent intent3 = new Intent(mainSettingsActivity, (Class<?>) EdgeSettingsActivity.class);
                mainSettingsActivity.startActivity(intent3);
                return unit;
            }
        }
    }
}
