package com.jalnetor.edgealwaysdisplayproject.Activities;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Coroutine started from EdgeHomeActivity; posts an update task to its view
public final class PostEdgeHomeUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EdgeHomeActivity activity;

    public PostEdgeHomeUpdateJob(EdgeHomeActivity edgeHomeActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = edgeHomeActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PostEdgeHomeUpdateJob(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int i = EdgeHomeActivity.DEFAULT_MODE;
        final EdgeHomeActivity context = this.activity;
        // View.post queues AnimationRunnable on the UI thread, so it runs after this job returns
        // rather than inline. post's return value is ignored.
        context.getRecyclerView().post(new AnimationRunnable(context, 1));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PostEdgeHomeUpdateJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
