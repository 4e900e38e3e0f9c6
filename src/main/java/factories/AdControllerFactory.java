package factories;

import com.jalnetor.edgealwaysdisplayproject.R;

import app.ads.AdManager;
import kotlin.jvm.functions.Function0;

/**
 * Lazy initialisers of the settings screens: kinds 3 (edge settings) and 4 (language) build the
 * screen's ad manager; kind 5 gives the onboarding page layouts.
 */
public final class AdControllerFactory implements Function0<Object> {
    public final int kind;

    public AdControllerFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 5:
                return new int[]{R.layout.onboarding_page_1, R.layout.onboarding_page_2, R.layout.onboarding_page_3};
            default:
                return new AdManager();
        }
    }
}
