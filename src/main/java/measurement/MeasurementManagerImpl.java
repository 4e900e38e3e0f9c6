/*
 * Implements the measurement calls by running coroutines over the u0.b_2 delegate. The status,
 * source and trigger calls each check their non-null argument with h_2.e, pass a coroutine bound
 * to this object to x_2.c along with x_2.a(F_2.a), and wrap that result with
 * com.bumptech.glide.d_2.d to return a d_2.
 */
package measurement;

import N5.h_2;

import Q3.d_2;

import X5.F_2;
import X5.x_2;

import android.net.Uri;
import android.view.InputEvent;

public final class MeasurementManagerImpl extends MeasurementManager {

    /**
     * The status, source and trigger calls all work through this delegate; create builds it only
     * at extension version 5 or later.
     */
    public final u0.b_2 delegate;

    public MeasurementManagerImpl(u0.b_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public d_2 getMeasurementApiStatus() {
        return com.bumptech.glide.d_2.d(x_2.c(x_2.a(F_2.a), new MeasurementApiStatusCoroutine(this, null)));
    }

    public d_2 deleteRegistrations(u0.a_2 deletionRequest) {
        h_2.e(deletionRequest, "deletionRequest");
        throw null;
    }

    @Override
    public d_2 registerSource(Uri attributionSource, InputEvent event) {
        h_2.e(attributionSource, "attributionSource");
        return com.bumptech.glide.d_2.d(x_2.c(x_2.a(F_2.a), new RegisterSourceCoroutine(this, attributionSource, event, null)));
    }

    @Override
    public d_2 registerTrigger(Uri trigger) {
        h_2.e(trigger, "trigger");
        return com.bumptech.glide.d_2.d(x_2.c(x_2.a(F_2.a), new RegisterTriggerCoroutine(this, trigger, null)));
    }

    public d_2 registerWebSource(u0.c_2 request) {
        h_2.e(request, "request");
        throw null;
    }

    public d_2 registerWebTrigger(u0.d_2 request) {
        h_2.e(request, "request");
        throw null;
    }
}
