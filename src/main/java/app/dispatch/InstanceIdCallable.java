/*
 * Builds a TokenRegistrar from the given messaging, store, helper, context and executor. First it
 * gets the process-wide TokenStore, or creates one. The store is cached through a WeakReference in
 * TokenStore.token, guarded by the TokenStore class lock. So concurrent calls share one store
 * while any registrar still holds it, and a new store is built once it has been collected.
 */
package app.dispatch;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class InstanceIdCallable implements Callable {

    public final Context context;
    public final ScheduledExecutorService executor;
    public final FirebaseMessaging messaging;
    public final DataStore store;
    public final AdController helper;

    public InstanceIdCallable(Context context, ScheduledThreadPoolExecutor executor,
                              FirebaseMessaging messaging, DataStore store,
                              AdController helper) {
        this.context = context;
        this.executor = executor;
        this.messaging = messaging;
        this.store = store;
        this.helper = helper;
    }

    @Override
    public final Object call() {
        Context context = this.context;
        ScheduledExecutorService executor = this.executor;
        FirebaseMessaging messaging = this.messaging;
        DataStore store = this.store;
        AdController infoHelper = this.helper;
        TokenStore tokenStore;
        // The class-level lock makes the check of the cached reference and its replacement one
        // step, so two threads cannot each create a store.
        synchronized (TokenStore.class) {
            WeakReference tokenStoreRef = TokenStore.token;
            tokenStore = tokenStoreRef != null ? (TokenStore) tokenStoreRef.get() : null;
            if (tokenStore == null) {
                // Mode 0 is Context.MODE_PRIVATE. The store and its saver are backed by this named
                // preferences file.
                SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.appid", 0);
                // The constructor only accepts a ScheduledThreadPoolExecutor, so this cast and the
                // later ones always hold.
                tokenStore = new TokenStore(prefs, (ScheduledThreadPoolExecutor) executor);
                synchronized (tokenStore) {
                    // saver is assigned under the store's own lock because peekToken is
                    // synchronized on the store and reads saver.
                    tokenStore.saver = PrefsStringSaver.create(prefs, (ScheduledThreadPoolExecutor) executor);
                }
                TokenStore.token = new WeakReference(tokenStore);
            }
        }
        // A new registrar is returned on each call, while the token store it gets is the shared
        // cached one.
        return new TokenRegistrar(messaging, store, tokenStore, infoHelper, context, (ScheduledThreadPoolExecutor) executor);
    }
}
