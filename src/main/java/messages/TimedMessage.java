package messages;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows a message as a toast and runs the callback once its time is over.
 */
public final class TimedMessage {
    public TimedMessage(Context context, String message, int durationMillis, Runnable onHidden) {
        Toast.makeText(context, message, durationMillis > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        new Handler(Looper.getMainLooper()).postDelayed(onHidden, durationMillis);
    }
}
