/*
 * Coroutine body whose only work is reading MyMessagingService.notificationCounter, which runs
 * that class's static initialization if it has not yet run, then returning Unit.
 */
package app.service;

import kotlin.Unit;
import kotlin.ResultKt;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;


import com.jalnetor.edgealwaysdisplayproject.Services.MyMessagingService;

import java.util.concurrent.atomic.AtomicInteger;

public final class MessagingSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Arity 2 matches Function2, whose two arguments are the scope and the continuation.
        return new MessagingSyncJob(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, so the read only happens on
        // success.
        ResultKt.throwOnFailure(obj);
        AtomicInteger atomicInteger = MyMessagingService.notificationCounter;
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create, so no state carries over between runs; the
        // scope argument is ignored.
        return ((MessagingSyncJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public MessagingSyncJob(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
