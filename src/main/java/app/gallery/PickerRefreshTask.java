package app.gallery;

import B5.x_2;

import M5.p_2;

import X5.w_2;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.feedback.iPicker.IPickerMultipleActivity;

/**
 * Coroutine body that refreshes the picker list and shows the confirm view only when media exist.
 */
public final class PickerRefreshTask extends G5.i implements p_2 {
    public final IPickerMultipleActivity activity;

    public PickerRefreshTask(IPickerMultipleActivity activity, E5.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }


    @Override
    public final E5.d_2 f(E5.d_2 continuation, Object value) {
        return new PickerRefreshTask(this.activity, continuation);
    }


    @Override
    public final Object i(Object result) {
        B5.a_2.e(result);
        IPickerMultipleActivity activity = this.activity;
        RecyclerView.Adapter listAdapter = activity.adapter;
        if (listAdapter != null) {
            // The whole list is rebound, since no changed range is tracked here.
            listAdapter.notifyDataSetChanged();
        }
        // No media hides the confirm view (8 is View.GONE); otherwise it is made visible (0).
        if (activity.mediaList.isEmpty()) {
            activity.getBinding().confirmView.setVisibility(8);
        } else {
            activity.getBinding().confirmView.setVisibility(0);
        }
        return x_2.a;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PickerRefreshTask) f((E5.d_2) continuation, (w_2) scope)).i(x_2.a);
    }
}
