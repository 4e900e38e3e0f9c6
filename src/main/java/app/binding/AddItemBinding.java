package app.binding;

import com.jalnetor.edgealwaysdisplayproject.MyApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * MyApp's connectivity callback: when the network comes back, the reserve ads and the app-open ad
 * are loaded again.
 */
public final class AddItemBinding implements Function1<Object, Object> {
    public final MyApp app;

    public AddItemBinding(MyApp app) {
        this.app = app;
    }

    @Override
    public Object invoke(Object online) {
        if (Boolean.TRUE.equals(online)) {
            if (MyApp.appSettings != null) {
                MyApp.appSettings.reload();
            }
            if (MyApp.activityTracker != null) {
                MyApp.activityTracker.loadAd();
            }
        }
        return Unit.INSTANCE;
    }
}
