/*
 * Holds the two deferred actions of the language selection screen behind one Function0, chosen by
 * kind. Kind 0 inflates language_selection and returns a LanguageSelectionBinding, or throws a
 * NullPointerException naming the first view it cannot find. Any other kind ends first-run
 * language selection: it calls proceedToSplash, clears the first-language flag, uses two EDGE_PREF
 * preferences to pick onboarding, notch theme setup or the home screen, and then finishes the
 * activity. InterstitialCallback and LanguageSelectionClickListener run this second kind after an
 * ad, or straight away when there is no ad.
 */
package app.language;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import databinding.LanguageSelectionBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.jalnetor.edgealwaysdisplayproject.Activities.CreateEdgeThemeActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.EdgeHomeActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.LanguageSelectionActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.OnBoardingActivity;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;

public final class LanguageSelectionAction implements Function0 {
    public final int kind;
    public final LanguageSelectionActivity activity;

    public LanguageSelectionAction(LanguageSelectionActivity languageSelectionActivity, int i2) {
        this.kind = i2;
        this.activity = languageSelectionActivity;
    }

    @Override
    public final Object invoke() {
        LanguageSelectionActivity languageSelectionActivity = this.activity;
        int i2 = this.kind;
        switch (i2) {
            case 0:
                // Inflates the screen layout and binds its views
                int i6 = LanguageSelectionActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(languageSelectionActivity, "this$0");
                // Inflated with no parent and attachToRoot set to false, so the returned root is
                // the layout's own top view, which is later cast to ConstraintLayout.
                View inflate = languageSelectionActivity.getLayoutInflater().inflate(R.layout.language_selection, null, false);
                // i7 always holds the id being looked up, so when a lookup returns null the
                // exception below names exactly that view; for example, a layout without ivBack
                // fails with ivBack's resource name.
                int i7 = R.id.ad_frame_layout;
                FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.ad_frame_layout);
                if (frameLayout != null) {
                    i7 = R.id.btnDone;
                    TextView textView = (TextView) inflate.findViewById(R.id.btnDone);
                    if (textView != null) {
                        i7 = R.id.ivBack;
                        ImageView imageView = (ImageView) inflate.findViewById(R.id.ivBack);
                        if (imageView != null) {
                            i7 = R.id.recyclerView;
                            RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
                            if (recyclerView != null) {
                                i7 = R.id.title_bar;
                                // The title bar is kept as contentLayout, which the first-run
                                // entry pads.
                                ConstraintLayout titleBar = (ConstraintLayout) inflate.findViewById(R.id.title_bar);
                                if (titleBar != null) {
                                    i7 = R.id.titleText;
                                    TextView textView2 = (TextView) inflate.findViewById(R.id.titleText);
                                    if (textView2 != null) {
                                        // Reached only when all six views were found; the root
                                        // must be a ConstraintLayout, or this cast throws
                                        // ClassCastException.
                                        return new LanguageSelectionBinding((ConstraintLayout) inflate, frameLayout, textView, imageView, recyclerView, titleBar, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
                // Every failed lookup falls through the nested ifs to this line.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i7)));
            default:
                // Leaves the language screen for the next screen of the first-run flow
                int i8 = LanguageSelectionActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(languageSelectionActivity, "this$0");
                // Set to 1 before leaving; the premium branch of InterstitialCallback sets the
                // same field to 3.
                MyApp.lastSelectedIndex = 1;
                languageSelectionActivity.proceedToSplash();
                EdgeSettingsKt.clearFirstLanguageSelection(languageSelectionActivity);
                // The preference file is opened with mode 0 (MODE_PRIVATE); a missing onboarding
                // key reads as false, so users who never finished onboarding are sent there first.
                if (!languageSelectionActivity.getSharedPreferences("EDGE_PREF", 0).getBoolean("DATA_PREF_OnBoardingScreen", false)) {
                    Intent intent = new Intent(languageSelectionActivity, (Class<?>) OnBoardingActivity.class);
                    // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so if the target is already in
                    // the task, the activities above it are cleared instead of a new copy being
                    // stacked on top.
                    intent.addFlags(67108864);
                    languageSelectionActivity.startActivity(intent);
                } else if (languageSelectionActivity.getSharedPreferences("EDGE_PREF", 0).getBoolean("DATA_PREF_NOTCHSETTINGS", true)) {
                    Intent intent2 = new Intent(languageSelectionActivity, (Class<?>) CreateEdgeThemeActivity.class);
                    intent2.putExtra("data", "notch");
                    intent2.putExtra("isfirst", true);
                    intent2.addFlags(67108864);
                    languageSelectionActivity.startActivity(intent2);
                } else {
                    Intent intent3 = new Intent(languageSelectionActivity, (Class<?>) EdgeHomeActivity.class);
                    intent3.addFlags(67108864);
                    languageSelectionActivity.startActivity(intent3);
                }
                // Whichever branch ran, the language screen finishes after starting the next
                // activity.
                languageSelectionActivity.finish();
                return Unit.INSTANCE;
        }
    }
}
