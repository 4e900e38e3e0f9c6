package app.common;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.jalnetor.edgealwaysdisplayproject.Activities.AlwaysHomeActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.AlwaysHomeTask;

/**
 * Called when an off-thread inflate finishes. Kind 12: the AOD home takes the view as its content,
 * finds its views and posts its setup (AlwaysHomeTask 1) through the handler.
 */
public final class InflateFinishedCallback implements AsyncLayoutInflater.OnInflateFinishedListener {
    public final int kind;
    public final Object host;
    public final Handler handler;

    public InflateFinishedCallback(int kind, Object host, Handler handler) {
        this.kind = kind;
        this.host = host;
        this.handler = handler;
    }

    @Override
    public void onInflateFinished(View view, int resid, ViewGroup parent) {
        AlwaysHomeActivity activity = (AlwaysHomeActivity) host;
        activity.setContentView(view);
        activity.initViews();
        handler.post(new AlwaysHomeTask(activity, 1));
    }
}
