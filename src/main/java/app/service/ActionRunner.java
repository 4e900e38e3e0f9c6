/*
 * Runs one of seven fixed actions, chosen by the task id given at construction, so one Runnable
 * class can serve several small jobs. Ids 0 to 5 each pick their own branch, and any other id
 * falls to the last one. Every Throwable, checked or not, is rethrown unchanged through
 * sneakyThrow, so run needs no throws clause.
 */
package app.service;

import com.applovin.impl.yp;
import com.jalnetor.edgealwaysdisplayproject.Services.MainControlService;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final /* synthetic */ class ActionRunner implements Runnable {
    public final /* synthetic */ int taskId;

    public /* synthetic */ ActionRunner(int taskId) {
        this.taskId = taskId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            int id = this.taskId;
            if (id == 0) {
                // Reading the static field makes sure the class is initialized.
                boolean running = MainControlService.isRunning;
                // Blocks the calling thread for 2000 ms after the read; an interrupt during the
                // wait comes out as InterruptedException through the catch below.
                Thread.sleep(2000L);
            } else if (id == 1) {
                int receiverValue = AlarmManagerSchedulerBroadcastReceiver.a;
            } else if (id == 2) {
                yp.c();
            } else if (id == 3) {
                com.vungle.ads.l_2.d();
            } else if (id == 4) {
                com.vungle.ads.internal.executor.l_2.c();
            } else if (id == 5) {
                com.vungle.ads.internal.executor.l_2.b();
            } else {
                com.vungle.ads.internal.executor.l_2.a();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
