/*
 * Abstract entry point for measurement calls, each returning a d_2. create logs the AdServices
 * extension version and returns a MeasurementManagerImpl around a u0.b_2 only at version 5 or
 * later; otherwise it returns null, which callers must check.
 */
package measurement;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.InputEvent;

import Q3.d_2;

import N5.h_2;

public abstract class MeasurementManager {

    public abstract d_2 getMeasurementApiStatus();

    public abstract d_2 registerSource(Uri attributionSource, InputEvent inputEvent);

    public abstract d_2 registerTrigger(Uri trigger);

    public static final MeasurementManagerImpl create(Context context) {
        h_2.e(context, "context");
        StringBuilder sb = new StringBuilder("AdServicesInfo.version=");
        int sdkInt = Build.VERSION.SDK_INT;
        q0.a_2 adServicesInfo = q0.a_2.a;
        // Below SDK 30 the version is taken as 0 without asking adServicesInfo.
        sb.append(sdkInt >= 30 ? adServicesInfo.a() : 0);
        Log.d("MeasurementManager", sb.toString());
        int version = sdkInt >= 30 ? adServicesInfo.a() : 0;
        // Measurement needs AdServices extension version 5 or later.
        u0.b_2 manager = version >= 5 ? new u0.b_2(context) : null;
        if (manager != null) {
            return new MeasurementManagerImpl(manager);
        }
        return null;
    }
}
