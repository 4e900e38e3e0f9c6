package app.startup;

import android.util.Log;

import com.jalnetor.edgealwaysdisplayproject.MyApp;

/**
 * The app's crash handler: logs the uncaught throwable, then hands it to the handler that was
 * installed before (MyApp.defaultExceptionHandler), which ends the process as usual.
 */
public final class ShowDialogCoroutine implements Thread.UncaughtExceptionHandler {
    public final MyApp app;

    public ShowDialogCoroutine(MyApp app) {
        this.app = app;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("MyApp", "Uncaught exception in " + thread.getName(), throwable);
        Thread.UncaughtExceptionHandler previous = app.defaultExceptionHandler;
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
