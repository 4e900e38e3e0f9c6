package app.service;

import B5.Unit;
import B5.a_2;

import E5.Continuation;

import G5.SuspendLambda;

import M5.Function2;

import X5.CoroutineScope;

import android.app.PendingIntent;
import android.content.Intent;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.TransparentActivity;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.Services.WallpaperServiceMain;

public final class AodLaunchTask extends SuspendLambda implements Function2 {
    public final /* synthetic */ WallpaperServiceMain $service;

    public AodLaunchTask(WallpaperServiceMain wallpaperServiceMain, Continuation continuation) {
        super(2, continuation);
        this.$service = wallpaperServiceMain;
    }

    @Override
    public final Continuation f(Continuation continuation, Object obj) {
        return new AodLaunchTask(this.$service, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2.e(obj);
        try {
            MyApp app = MyApp.instance;
            Intent intent = new Intent(MyApp.instance, (Class<?>) TransparentActivity.class);
            // FLAG_ACTIVITY_NEW_TASK, needed because the activity is started from a service rather
            // than from an activity.
            intent.addFlags(268435456);
            // FLAG_IMMUTABLE combined with FLAG_UPDATE_CURRENT; an explicit mutability flag is
            // required for PendingIntents from API 31.
            PendingIntent pendingIntentActivity = PendingIntent.getActivity(this.$service, 0, intent, 201326592);
            pendingIntentActivity.send();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    @Override // M5.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AodLaunchTask) f((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
