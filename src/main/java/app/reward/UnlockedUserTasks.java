/*
 * Gates work on the user being unlocked. Each public method checks UserManager.isUserUnlocked, and
 * only then submits an UnlockedTaskCallable to the given executor, built around this object with
 * mode 0 or 1. That callable receives this object, so it can reach the stores, the pending key set
 * and the context through the public fields.
 */
package app.reward;

import android.content.Context;
import android.os.UserManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.Executor;

import provider.ValueProvider;

import utils.NamedStoreProvider;

/**
 * Runs its work on the executor only once the user is unlocked and
 * credential encrypted storage can be accessed.
 */
public final class UnlockedUserTasks implements ColorScrollRunnable, TaskTrigger {
    public final ValueProvider store;
    public final ValueProvider fallbackStore;
    public final Set pendingKeys;
    public final Executor executor;
    public final Context context;


    public UnlockedUserTasks(
            Context context,
            String name,
            Set pendingKeys,
            ValueProvider fallbackStore,
            Executor executor) {
        // Unlike the other fields, store is not passed in; it is built here from the context and
        // the name.
        this.store = new NamedStoreProvider(context, name);
        this.pendingKeys = pendingKeys;
        this.executor = executor;
        this.fallbackStore = fallbackStore;
        this.context = context;
    }

    /**
     * While the user is still locked, this returns an already-completed task holding an empty
     * string and queues nothing. Otherwise the returned task completes with whatever the mode-0
     * callable produces on the executor.
     */
    public final Task runWhenUserUnlocked() {
        UserManager userManager = this.context.getSystemService(UserManager.class);
        if (!userManager.isUserUnlocked()) {
            return Tasks.forResult("");
        }
        UnlockedTaskCallable byteArrayCallable = new UnlockedTaskCallable(this, 0);
        Task triggerSyncs = Tasks.call(executor, byteArrayCallable);
        return triggerSyncs;
    }

    /**
     * Returns without queuing anything when no keys are pending or the user is locked. Otherwise
     * it submits the mode-1 callable and returns at once, without waiting for or handing back its
     * task.
     */
    public final void triggerUnlockedTasks() {
        if (pendingKeys.size() <= 0) {
            Tasks.forResult(null);
            return;
        }

        UserManager userManager = this.context.getSystemService(UserManager.class);
        if (!userManager.isUserUnlocked()) {
            Tasks.forResult(null);
            return;
        }

        UnlockedTaskCallable byteArrayCallable = new UnlockedTaskCallable(this, 1);
        Tasks.call(executor, byteArrayCallable);
    }

}
