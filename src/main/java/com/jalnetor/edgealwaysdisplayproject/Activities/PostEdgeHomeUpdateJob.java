package com.jalnetor.edgealwaysdisplayproject.Activities;

// Coroutine started from EdgeHomeActivity; posts an update task to its view
public final class PostEdgeHomeUpdateJob extends G5.i implements M5.p_2 {
    public final EdgeHomeActivity activity;

    public PostEdgeHomeUpdateJob(EdgeHomeActivity edgeHomeActivity, E5.d_2 continuation) {
        super(2, continuation);
        this.activity = edgeHomeActivity;
    }

    @Override
    public final E5.d_2 f(E5.d_2 continuation, Object obj) {
        return new PostEdgeHomeUpdateJob(this.activity, continuation);
    }

    @Override
    public final Object i(Object obj) {
        B5.a_2.e(obj);
        int i = EdgeHomeActivity.DEFAULT_MODE;
        final EdgeHomeActivity context = this.activity;
        // View.post queues EdgeHomeRunnable on the UI thread, so it runs after this job returns
        // rather than inline. post's return value is ignored.
        context.getRecyclerView().post(new EdgeHomeRunnable(context, 1));
        return B5.x_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PostEdgeHomeUpdateJob) f((E5.d_2) obj2, (X5.w_2) obj)).i(B5.x_2.a);
    }
}
