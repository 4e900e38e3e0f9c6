/*
 * Single callback class that implements many task, query and factory interfaces; the int type
 * given to the constructor picks the branch each method runs. apply has three branches: it
 * serialises a session event to bytes, reads transport contexts from SQLite, or checks whether a
 * cursor has rows. dispatch forwards stage events, create builds component instances, and
 * describeContext returns strings about the app and device. The two then methods and onComplete
 * handle task results. Where a method switches on type, any code without its own case takes the
 * default branch, so one instance is meaningful only for the methods its code targets.
 */
package app.animation;

import app.ads.IntCallback;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import binding.ItemBinding;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import components.InstanceFactory;
import components.TypeKey;
import dialogs.ConsentDialog;
import errors.ExceptionCallback;
import mapping.Mapper;
import persistence.CursorFunction;
import persistence.QueryFunction;
import priority.PriorityMapper;
import providers.ProviderHandler;
import providers.ValueProvider;
import app.dispatch.AdController;
import app.dispatch.TypeRegistry;
import sessions.SessionEvent;
import stages.StageCallbacks;
import stages.StageNotifier;
import stages.StageSource;
import storage.StoreHandle;
import support.FirebaseAppProvider;
import tokens.TokenResult;
import transport.TransportContexts;
import useragent.AgentPublisher;
import useragent.VersionEntry;
import useragent.VersionRegistry;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/** One callback object for several interfaces; {@link #type} selects what each method does. */
public final class MultiTaskHandler implements ContextDescriber, StageNotifier, Continuation, Mapper, QueryFunction, InstanceFactory, OnCompleteListener, SuccessContinuation, CursorFunction, ProviderHandler, ExceptionCallback {
    /**
     * Set at construction and never validated, so an unexpected code gets each method's default
     * behaviour.
     */
    public final int type;

    public MultiTaskHandler(int type) {
        this.type = type;
    }

    /**
     * Does nothing for any type; onError below is empty as well.
     */
    @Override
    public void handle(ValueProvider provider) {

    }

    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            case 9: {
                SessionEvent content = (SessionEvent) obj;
                ItemBinding binding = TypeRegistry.registry;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    // An IOException is ignored, so the returned array holds whatever was written
                    // before the failure, which may be nothing.
                    binding.encode(content, byteArrayOutputStream);
                } catch (IOException e) {
                }
                return byteArrayOutputStream.toByteArray();
            }
            case 27: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                // The join with events keeps only contexts that have at least one event row, and
                // distinct merges a context with many events into a single row.
                Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    ArrayList arrayList = new ArrayList();
                    while (cursor.moveToNext()) {
                        ConsentDialog builder = TransportContexts.builder();
                        builder.setName(cursor.getString(1));
                        // Column indices follow the SELECT list: 1 is backend_name, 2 is priority
                        // and 3 is extras. _id at index 0 is selected but not read.
                        builder.priority = PriorityMapper.fromValue(cursor.getInt(2));
                        String string = cursor.getString(3);
                        // extras is stored as a Base64 string, and flag 0 is Base64.DEFAULT. A
                        // null column stays null rather than becoming an empty array.
                        builder.extras = string == null ? null : Base64.decode(string, 0);
                        arrayList.add(builder.build());
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed both after the normal return and when building an entry
                    // throws.
                    cursor.close();
                }
            }
            default:
                // Every other type treats the argument as a Cursor and returns true when it has at
                // least one row. For example, a count of 0 gives false.
                return ((Cursor) obj).getCount() > 0;
        }
    }

    @Override
    public void dispatch(StageCallbacks callbacks, StageSource source) {
        // Codes 1 to 4 map to started, ended, cancelled and paused. Every other code, including 0,
        // calls onResumed.
        switch (this.type) {
            case 1:
                callbacks.onStarted(source);
                return;
            case 2:
                callbacks.onEnded(source);
                return;
            case 3:
                callbacks.onCancelled(source);
                return;
            case 4:
                callbacks.onPaused();
                return;
            default:
                callbacks.onResumed();
                return;
        }
    }

    @Override
    public Object create(AdController controller) {
        switch (this.type) {
            case 10: {
                Set set = controller.getAll(TypeKey.of(VersionEntry.class));
                // Lazily create the shared registry instance.
                VersionRegistry registry = VersionRegistry.instance;
                // Double-checked creation: the first read skips the lock once the registry exists.
                // The second read inside the lock stops two threads that both saw null from each
                // building their own instance.
                if (registry == null) {
                    synchronized (VersionRegistry.class) {
                        registry = VersionRegistry.instance;
                        if (registry == null) {
                            registry = new VersionRegistry(0);
                            VersionRegistry.instance = registry;
                        }
                    }
                }
                return new AgentPublisher(set, registry);
            }
            // These codes pass the controller straight to static factory methods of the registrar
            // classes and return the result unchanged.
            case 13:
                return FirebaseSessionsRegistrar.f(controller);
            case 14:
                return FirebaseSessionsRegistrar.e(controller);
            case 15:
                return FirebaseSessionsRegistrar.d(controller);
            case 16:
                return FirebaseSessionsRegistrar.c(controller);
            case 17:
                return FirebaseSessionsRegistrar.a(controller);
            case 18:
                return FirebaseSessionsRegistrar.b(controller);
            case 25:
                return AbtRegistrar.a(controller);
            // Every other code ignores the controller and returns ExecutorsRegistrar.a.get(), cast
            // to ScheduledExecutorService.
            default:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
        }
    }

    @Override
    public void onError(Exception exception) {
    }

    public String describeContext(Context context) {
        switch (this.type) {
            case 19: {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                // Types 19 and 20 return the target and minimum SDK levels as decimal strings, for
                // example "34". They return an empty string when no ApplicationInfo is available.
                return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
            }
            case 20: {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
            }
            case 21:
                // Features are tested in a fixed order, so a device reporting both television and
                // watch is labelled "tv". A device with none of the four features gets an empty
                // string.
                return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
            default: {
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                // For the default type, the installer package name is passed through
                // FirebaseCommonRegistrar.a. An app with no recorded installer gets an empty
                // string.
                return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
            }
        }
    }

    @Override
    public Object then(Task task) {
        switch (this.type) {
            case 6:
                // The task is never inspected: type 6 always yields 403, and every other type
                // yields -1.
                return 403;
            default:
                return -1;
        }
    }

    @Override
    public Task then(Object obj) {
        TokenResult result = (TokenResult) obj;
        // Whatever the input, this returns a task that is already complete with a null result.
        return Tasks.forResult(null);
    }

    @Override
    public void onComplete(Task task) {
        // Only a successful task with a non-empty result continues. A failed task, a null result
        // or an empty result ends the call with no effect.
        if (task.isSuccessful()) {
            CharSequence result = (CharSequence) task.getResult();
            if (result != null && result.length() != 0) {
                StoreHandle store = FirebaseMessaging.l;
                FirebaseMessaging firebaseMessaging;
                synchronized (FirebaseMessaging.class) {
                    firebaseMessaging = FirebaseMessaging.getInstance(FirebaseAppProvider.getApp());
                }
                IntCallback callback = new IntCallback();
                // A new IntCallback is attached through onSuccessTask on the instance's field h,
                // and the returned task is not kept.
                firebaseMessaging.h.onSuccessTask(callback);
            }
        }
    }
}
