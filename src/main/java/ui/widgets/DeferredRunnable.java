/*
 * Packages a deferred action with one int argument for several target types, chosen by kind, so it
 * can be posted and run later. The constructors fix kind for RecyclerView (1), init-callback lists
 * (5) and AngleSliderWrapper (0). The general constructor takes kind explicitly. run casts target
 * to the type its kind expects, so kind and target must match.
 */
package ui.widgets;

import F.CallbackHolder;
import K.ResultCallback;
import d0.InitListener;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.material.datepicker.l_2;
import com.jaredrummler.android.colorpicker.ColorPanelView;

import java.util.ArrayList;
import java.util.List;

public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * The int handed to the action: a virtual view id, a position, a result, a notification id, a
     * color, or for kind 5 a success flag.
     */
    public int value;

    /**
     * The argument order is value first, then kind, then target.
     */
    public DeferredRunnable(int i, int i2, Object obj) {
        this.kind = i2;
        this.value = i;
        this.target = obj;
    }

    public DeferredRunnable(RecyclerView recyclerView, int i) {
        this.kind = 1;
        this.value = i;
        this.target = recyclerView;
    }

    public DeferredRunnable(List list, int i, Throwable th) {
        this.kind = 5;
        com.bumptech.glide.c_2.p(list, "initCallbacks cannot be null");
        // The list is copied, so later changes to the caller's list do not change who gets
        // notified.
        this.target = new ArrayList(list);
        this.value = i;
    }

    public DeferredRunnable(AngleSliderWrapper angleSliderWrapper) {
        this.kind = 0;
        this.target = angleSliderWrapper;
        // Value starts at -1. It is not final, so it can be set before the runnable runs.
        this.value = -1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((AngleSliderWrapper) this.target).accessibilityHelper.sendEventForVirtualView(this.value, 4);
                return;
            case 1:
                ((RecyclerView) this.target).e0(this.value);
                return;
            case 2:
                ResultCallback resultCallback = (ResultCallback) ((CallbackHolder) this.target).callback;
                // With no callback set, nothing happens.
                if (resultCallback != null) {
                    resultCallback.onResult(this.value);
                    return;
                }
                return;
            case 3:
                ((SystemForegroundService) this.target).g.cancel(this.value);
                return;
            case 4:
                ((l_2) this.target).j.e0(this.value);
                return;
            case 5:
                ArrayList arrayList = (ArrayList) this.target;
                int size = arrayList.size();
                int i = this.value;
                // Only 1 means success: value 1 calls onInitSucceeded on each listener, while 0 or
                // any other value calls onInitFailed.
                if (i == 1) {
                    for (int i2 = 0; i2 < size; i2++) {
                        ((InitListener) arrayList.get(i2)).onInitSucceeded();
                    }
                    return;
                }
                for (int i3 = 0; i3 < size; i3++) {
                    ((InitListener) arrayList.get(i3)).onInitFailed();
                }
                return;
            default:
                ((ColorPanelView) this.target).setColor(this.value);
                return;
        }
    }
}
