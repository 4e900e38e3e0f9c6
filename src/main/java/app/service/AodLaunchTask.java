/*
 * Coroutine body that opens TransparentActivity from the wallpaper service by wrapping an activity
 * intent in a PendingIntent and sending it at once. invoke builds a fresh copy through create and
 * runs invokeSuspend directly, which never suspends and always returns Unit. Any exception from
 * building or sending the intent is printed and swallowed.
 */
package app.service;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import android.app.PendingIntent;
import android.content.Intent;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.TransparentActivity;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.Services.WallpaperServiceMain;

public final class AodLaunchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ WallpaperServiceMain $service;

    public AodLaunchTask(WallpaperServiceMain wallpaperServiceMain, Continuation continuation) {
        super(2, continuation);
        this.$service = wallpaperServiceMain;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AodLaunchTask(this.$service, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            MyApp app = MyApp.instance;
            Intent intent = new Intent(MyApp.instance, (Class<?>) TransparentActivity.class);
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which an activity start from a non-activity
            // context such as a service requires.
            intent.addFlags(268435456);
            // 201326592 is FLAG_IMMUTABLE plus FLAG_UPDATE_CURRENT (67108864 + 134217728); with
            // request code 0, repeated calls reuse and update the same PendingIntent.
            PendingIntent pendingIntentActivity = PendingIntent.getActivity(this.$service, 0, intent, 201326592);
            pendingIntentActivity.send();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AodLaunchTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
