/*
 * Turns each connectivity broadcast into a call on one stored callback, chosen by its runtime
 * type. A one-argument function receives whether the active network currently offers internet; a
 * no-argument one is simply run.
 */
package app.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Receives CONNECTIVITY_CHANGE and tells its callback: a Function1 gets the online state, a
 * Function0 is simply run.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final Object callback;

    public ConnectivityReceiver(Function1 callback) {
        this.callback = callback;
    }

    public ConnectivityReceiver(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Function1 is checked first, so an object implementing both is treated as Function1; any
        // other callback is ignored.
        if (callback instanceof Function1) {
            ((Function1) callback).invoke(isOnline(context));
        } else if (callback instanceof Function0) {
            ((Function0) callback).invoke();
        }
    }

    private static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // When offline, getActiveNetwork gives null and the capabilities come back null, so the
        // result is false.
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
