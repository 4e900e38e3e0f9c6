/*
 * Coroutine body that refreshes the picker screen after its media list changes. It redraws every
 * row and shows the confirm view only when mediaList has items. invoke builds a new instance for
 * each call and runs it straight to the end, because the body never suspends.
 */
package app.gallery;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.feedback.iPicker.IPickerMultipleActivity;

public final class PickerRefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IPickerMultipleActivity activity;

    public PickerRefreshTask(IPickerMultipleActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PickerRefreshTask(this.activity, continuation);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows any failure passed in as the result before the code touches views.
        ResultKt.throwOnFailure(result);
        IPickerMultipleActivity activity = this.activity;
        RecyclerView.Adapter listAdapter = activity.adapter;
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
        if (activity.mediaList.isEmpty()) {
            activity.getBinding().confirmView.setVisibility(8);
        } else {
            activity.getBinding().confirmView.setVisibility(0);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create returns a new task bound to the same activity, so each launch runs on its own.
        return ((PickerRefreshTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
