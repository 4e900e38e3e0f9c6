package app.service;

import B5.Unit;
import B5.a_2;

import C5.y_2;

import E5.Continuation;

import G5.SuspendLambda;

import M5.Function2;

import X5.CoroutineScope;

import com.jalnetor.edgealwaysdisplayproject.Services.MyMessagingService;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Coroutine body of arity 2 whose only work is the static calls in invokeSuspend.
 */
public final class MessagingSyncJob extends SuspendLambda implements Function2 {
    @Override
    public final Continuation f(Continuation continuation, Object obj) {
        return new MessagingSyncJob(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2.e(obj);
        AtomicInteger atomicInteger = MyMessagingService.counter;
        y_2.C();
        return Unit.INSTANCE;
    }

    @Override // M5.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through f, so no state carries over between runs; the
        // scope argument is ignored.
        return ((MessagingSyncJob) f((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    public MessagingSyncJob(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
