/*
 * Runs one of many unrelated jobs, chosen by the integer kind, against a single target object that
 * each branch casts to the type it expects. A kind paired with a target of another type fails at
 * that cast with ClassCastException. No state is shared between branches beyond target and kind.
 * Some branches keep themselves going: kind 6 reposts itself on each animation frame, kind 21
 * resubmits itself to its executor when a task throws, and kind 22 loops until its thread is
 * interrupted. The else branch reads the ids of invalidated tables through readInvalidatedTables
 * under the database's close read lock and then passes those ids to each registered observer.
 */
package app.animation

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.os.BatteryManager
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.viewpager.widget.ViewPager
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.bumptech.glide.k_2
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import java.lang.ref.ReferenceQueue
import java.util.ArrayDeque
import java.util.Collections
import java.util.Date
import java.util.HashSet
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level
import kotlinx.coroutines.launch
import app.ads.TaskContinuation
import app.ads2.TaskCallbackHandler
import app.background.EdgeBorderView
import app.background.BorderView
import app.background.EdgeBorderView2
import app.service.EdgeWallpaperEngine
import app.sheet.SheetSettleHelper
import app.sqlite.SimpleSqlQuery
import app.sheet.SheetStateCallback
import app.sheet.ScheduledCheckManager
import app.sheet.ListFlingScroller
import app.ads2.FutureListener
import app.ads2.ConstraintController
import app.ads2.WorkManagerHolder
import app.ads2.GalleryPresenter
import app.ads2.ReferencedObject
import app.ads2.InvalidationTrackerRef
import app.ads2.ObserverWrapper
import app.ads2.TaskSource
import app.ads2.ItemBinder
import app.ads2.ItemBinderImpl
import app.ads2.ViewHolderBinder
import app.ads2.ViewHolderBinderImpl
import app.ads2.BinderHolder
import app.ads2.DelegateHolder
import app.ads2.ConsentDialog
import app.ads2.PlaceholderView
import app.ads2.TransferRequest
import app.ads2.TransferConstants
import app.ads2.TaskQueue
import app.ads2.TraceLogger

/**
 * Because kind is fixed at construction, an instance performs the same job on every run.
 */
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {

    // Reads the ids of the tables marked as invalidated and resets the marks when any were found.
    fun readInvalidatedTables(): HashSet<Int> {
        // A set drops repeated ids, and an empty set tells the caller that no table was marked.
        val hashSet = HashSet<Int>()
        val workInfoSpec = "SELECT * FROM room_table_modification_log WHERE invalidated = 1;"
        // Column 0 of each result row is taken as the table id, so this relies on the id being the
        // first column of room_table_modification_log.
        val cursor = (target as InvalidationTrackerRef).database.query(SimpleSqlQuery(workInfoSpec))
        try {
            while (cursor.moveToNext()) {
                hashSet.add(cursor.getInt(0))
            }
        } finally {
            // The cursor is closed in finally, so an exception while iterating still releases it
            // before the reset below is skipped.
            cursor.close()
        }
        // The reset statement runs only when at least one id was read, so a pass that finds
        // nothing issues no write.
        if (hashSet.isNotEmpty()) {
            (target as InvalidationTrackerRef).cleanupStatement.executeUpdateDelete()
        }
        return hashSet
    }

    override fun run() {
        when (kind) {
            0 -> {
                // The view reached through d.i is clicked, then jumpDrawablesToCurrentState ends
                // any drawable transition the click started.
                val actualView = (target as TextInputLayout).d.i
                actualView.performClick()
                actualView.jumpDrawablesToCurrentState()
            }

            1 -> {
                val edgeBorderView = target as EdgeBorderView
                val context = edgeBorderView.mContext
                if (context != null) {
                    val sharedPreferences = context.getSharedPreferences("EDGE_PREF", 0)
                    // The battery block runs only when DATA_PREF_OVERLAYUPDATE is true in
                    // EDGE_PREF. The flag is cleared first, so later runs skip the read until
                    // something sets it again.
                    if (sharedPreferences != null && sharedPreferences.getBoolean("DATA_PREF_OVERLAYUPDATE", false)) {
                        edgeBorderView.mContext!!.getSharedPreferences("EDGE_PREF", 0).edit().putBoolean(
                            "DATA_PREF_OVERLAYUPDATE",
                            false
                        ).apply()
                        val batteryManager =
                            edgeBorderView.mContext!!.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                        // The property value is read as an int and stored as a float in scale.
                        // batteryOk is true only when a context is present and
                        // ViewUtils.isProgressBelow accepts this level.
                        val level = batteryManager.getIntProperty(4).toFloat()
                        edgeBorderView.scale = level
                        val context2 = edgeBorderView.mContext
                        edgeBorderView.batteryOk = context2 != null && ViewUtils.isProgressBelow(context2, level)
                    }
                }
                // contextRunner is launched whether or not the battery block ran. This catch only
                // covers an exception thrown by launch itself, not one raised later inside the
                // coroutine.
                try {
                    edgeBorderView.coroutineScope.launch {
                        edgeBorderView.contextRunner()
                    }
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }
            }

            2 -> {
                val borderView = target as BorderView
                borderView.coroutineScope.launch {
                    borderView.stateRunner()
                }
            }

            // Exceptions from refresh are printed and swallowed, so whoever posted this runnable
            // never sees them.
            3 -> {
                try {
                    (target as EdgeBorderView2).refresh()
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }

            }

            4 -> {
                val engine = target as EdgeWallpaperEngine
                // batteryUpdate runs in the scope of the engine's service, not in a scope of the
                // engine itself.
                engine.service.coroutineScope.launch {
                    engine.batteryUpdate()
                }
            }

            5 -> {
                val scheduledCheckManager = target as ScheduledCheckManager
                // Nothing happens unless canConnect() returns true.
                if (!(!scheduledCheckManager.canConnect())) {
                    val info = scheduledCheckManager.checkStore.getCheckTimeInfo()
                    // When the stored next check time is still in the future, the manager
                    // reschedules instead of fetching. For example, a clock at 1000 ms with
                    // nextCheckTime at 5000 ms reschedules, while at 5000 ms or later Date.before
                    // is false and both fetches start.
                    if (Date(scheduledCheckManager.clock.currentTimeMillis()).before(info.nextCheckTime)) {
                        scheduledCheckManager.reschedule()
                    } else {
                        val taskSource = scheduledCheckManager.taskSource as TaskSource
                        // Both tasks go into the array so that whenAllComplete waits for each of
                        // them to finish, whether it succeeds or fails, before TaskContinuation
                        // receives task and task2.
                        val array = arrayOfNulls<Task<*>>(2)

                        val task = taskSource.fetchPrimary().also {
                            array[0] = it
                        }
                        val task2 = taskSource.fetchSecondary().also {
                            array[1] = it
                        }
                        val whenAllComplete = Tasks.whenAllComplete(*array)
                        val continuation: TaskContinuation = TaskContinuation(
                            scheduledCheckManager, task, task2, 5
                        )
                        val continueWithTask = whenAllComplete.continueWithTask(
                            scheduledCheckManager.executor, continuation
                        )
                        // The task that TaskContinuation returns is waited on again with
                        // whenAllComplete, so TaskCallbackHandler kind 6 is called on the
                        // manager's executor even when that task fails.
                        Tasks.whenAllComplete(continueWithTask)
                            .continueWith(
                                scheduledCheckManager.executor,
                                TaskCallbackHandler(
                                    6,
                                    scheduledCheckManager,
                                    continueWithTask
                                )
                            )
                    }
                }
            }

            6 -> {
                val listFlingScroller = target as ListFlingScroller
                // Nothing happens once animating is false. The else branch below clears it when
                // scrolling stops.
                if (listFlingScroller.animating) {
                    // needsReset restarts the ramp: startTime and deltaTime are set to now, and
                    // stopTime becomes -1, so the stop check below treats the scroll as not yet
                    // stopping.
                    if (listFlingScroller.needsReset) {
                        listFlingScroller.needsReset = false
                        val a2 = listFlingScroller.scrollState
                        a2.startTime = AnimationUtils.currentAnimationTimeMillis()
                        a2.stopTime = -1L
                        a2.deltaTime = a2.startTime
                        a2.stopValue = 0.5f
                    }
                    // Scrolling goes on while no stop time is set (stopTime <= 0) or the current
                    // time is at most rampDown ms past stopTime, and canScroll() agrees. For
                    // example, stopTime 1000 with rampDown 500 keeps it running through time 1500.
                    if ((listFlingScroller.scrollState.stopTime <= 0L || AnimationUtils.currentAnimationTimeMillis() <= listFlingScroller.scrollState.stopTime + listFlingScroller.scrollState.rampDown) && (listFlingScroller.canScroll()
                            )
                    ) {
                        val fVar = listFlingScroller.listView
                        val recyclerView = listFlingScroller.targetView
                        // When needsCancel is set, one synthetic MotionEvent with action 3 at the
                        // current uptime is sent to the target view before scrolling. The event is
                        // recycled at once because obtain takes it from a pool.
                        if (listFlingScroller.needsCancel) {
                            listFlingScroller.needsCancel = false
                            val eventTime = SystemClock.uptimeMillis()
                            val obtain = MotionEvent.obtain(
                                eventTime, eventTime, 3, 0.0f, 0.0f, 0
                            )
                            recyclerView.onTouchEvent(obtain)
                            obtain.recycle()
                        }
                        val a3 = listFlingScroller.scrollState
                        // A deltaTime of zero means the ramp was never started. A reset above
                        // always sets it to the current animation time.
                        if (a3.deltaTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis()
                        val a4 = a3.getValueAt(currentAnimationTimeMillis)
                        // Elapsed ms are measured from the previous frame, and deltaTime then
                        // moves to now, so each frame counts only its own interval.
                        val j2 = currentAnimationTimeMillis - a3.deltaTime
                        a3.deltaTime = currentAnimationTimeMillis
                        // The distance is elapsed ms times 4a(1-a) times targetVelocity, where a
                        // comes from getValueAt. For example, 16 ms with a = 0.5 gives a factor of
                        // 1, so a velocity of 2.0 scrolls by 32. When a is 0 or 1 the factor is 0,
                        // and toInt truncates toward zero.
                        fVar.scrollListBy(
                            (j2 * (a4 * 4.0f + -4.0f * a4 * a4) * a3.targetVelocity).toInt()
                        )
                        // Reposting on the target view's next animation frame repeats this step
                        // every frame until the condition above fails.
                        recyclerView.postOnAnimation(this)
                    } else {
                        listFlingScroller.animating = false
                    }
                }
            }

            7 -> {
                (target as SheetStateCallback).setState(0)
            }

            8 -> {
                val constraintTrackingWorker = target as ConstraintTrackingWorker
                // The delegate's class name comes from the worker's input data. A null or empty
                // name ends the work at once with Failure through f.i.
                val string =
                    constraintTrackingWorker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                if (TextUtils.isEmpty(string)) {
                    Logger.get().c(ConstraintTrackingWorker.h, "No worker to delegate to.")
                    val failure = ListenableWorker.Result.Failure()
                    constraintTrackingWorker.f.i(failure)
                } else {
                    // The worker factory builds the delegate from the context, the name and b. A
                    // null result also ends with Failure.
                    constraintTrackingWorker.g = constraintTrackingWorker.getWorkerFactory().a(
                        constraintTrackingWorker.getApplicationContext(), string, constraintTrackingWorker.b
                    )
                    if (constraintTrackingWorker.g == null) {
                        Logger.get().b(ConstraintTrackingWorker.h, "No worker to delegate to.")
                        val failure = ListenableWorker.Result.Failure()
                        constraintTrackingWorker.f.i(failure)
                    } else {
                        // The work spec is looked up by this worker's id. When none is found there
                        // are no constraints to check, so the result is Failure.
                        val workSpec =
                            WorkManagerHolder.getInstance(constraintTrackingWorker.getApplicationContext()).workDatabase.workSpecDao().getWorkSpec(constraintTrackingWorker.getId().toString())
                        if (workSpec == null) {
                            val failure = ListenableWorker.Result.Failure()
                            constraintTrackingWorker.f.i(failure)
                        } else {
                            val constraintController = ConstraintController(
                                constraintTrackingWorker.getApplicationContext(), constraintTrackingWorker.getTaskExecutor(), constraintTrackingWorker
                            )
                            // The controller tracks only this single spec, so areAllConstraintsMet
                            // checks just this worker's constraints.
                            constraintController.replace(Collections.singletonList(workSpec))
                            if (constraintController.areAllConstraintsMet(constraintTrackingWorker.getId().toString())) {
                                Logger.get()
                                    .b(ConstraintTrackingWorker.h, "Constraints met for delegate $string")
                                try {
                                    // The delegate's future is handed to FutureListener kind 14 on
                                    // the background executor. The return skips the Retry result
                                    // set below.
                                    val startWork = constraintTrackingWorker.g.startWork()
                                    startWork.addListener(
                                        FutureListener(
                                            constraintTrackingWorker, false, startWork, 14
                                        ), constraintTrackingWorker.getBackgroundExecutor()
                                    )
                                    return
                                } catch (th: Throwable) {
                                    val logger = Logger.get()
                                    val tAG = ConstraintTrackingWorker.h
                                    logger.b(
                                        tAG,
                                        "Delegated worker $string threw exception in startWork.",
                                        th
                                    )
                                    // When startWork throws, d is read under lock c: true gives
                                    // Retry, false gives Failure, and the work ends either way.
                                    synchronized(constraintTrackingWorker.c) {
                                        if (constraintTrackingWorker.d) {
                                            Logger.get().b(tAG, "Constraints were unmet, Retrying.")
                                            constraintTrackingWorker.f.i(ListenableWorker.Result.Retry())
                                        } else {
                                            constraintTrackingWorker.f.i(ListenableWorker.Result.Failure())
                                        }
                                        return
                                    }
                                }
                            }
                            // Reached only when the constraints are not met, so the work asks to
                            // be retried.
                            Logger.get().b(
                                ConstraintTrackingWorker.h, "Constraints not met for delegate $string. Requesting retry."
                            )
                            constraintTrackingWorker.f.i(ListenableWorker.Result.Retry())
                        }
                    }
                }
            }

            9 -> {
                @Suppress("UNCHECKED_CAST")
                val liveData = target as LiveData<Any?>
                // Under lock a, the value in f is taken and f is reset to LiveData.k. A second run
                // before a new value is stored therefore sees k. The taken value is passed to d
                // outside the lock.
                val pendingValue = synchronized(liveData.a) {
                    val value = liveData.f
                    liveData.f = LiveData.k
                    value
                }
                liveData.d(pendingValue)
            }

            10 -> {
                val viewPager = target as ViewPager
                viewPager.setScrollState(0)
                viewPager.populate()
            }

            11 -> {
                val binderHolder = target as BinderHolder
                val animator = binderHolder.controller
                // A new ItemBinderImpl is built around the controller and added to the dialog's
                // pending deque. runNext is called only when current is null; otherwise the binder
                // stays in pending.
                val queueConsumer: ItemBinder = ItemBinderImpl(animator)
                val consentDialog = animator.queue as ConsentDialog
                queueConsumer.owner = consentDialog
                @Suppress("UNCHECKED_CAST")
                (consentDialog.pending as ArrayDeque<ItemBinder>).add(queueConsumer)
                if (consentDialog.current == null) {
                    consentDialog.runNext()
                }
            }

            12 -> {
                val glideTarget = target as k_2
                glideTarget.d.d(glideTarget)
            }

            13 -> {
                val mediaView = target as MediaView
                mediaView.removeAllViews()
                mediaView.mAdComponentViewApi = null
                // The old child views and component API are dropped first. A new media view API is
                // then loaded for the stored context, attached, and only then initialized with the
                // saved constructor params.
                mediaView.mMediaViewApi =
                    DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext()).createMediaViewApi()
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi)
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView)
            }

            14 -> {
                val settleHelper = target as SheetSettleHelper
                // isPosted is cleared on every run, before any of the branches below returns.
                settleHelper.isPosted = false
                val behavior = settleHelper.behavior as BottomSheetBehavior<*>
                val dragHelper = behavior.M
                // While drag helper M is still settling, settling continues toward targetState.
                // Otherwise C receives targetState only when L equals 2, and any other L does
                // nothing.
                if (dragHelper != null && dragHelper.isSettling()) {
                    settleHelper.continueSettling(settleHelper.targetState)
                    return
                } else if (behavior.L == 2) {
                    behavior.C(settleHelper.targetState)
                    return
                } else {
                    return
                }
            }

            15 -> {
                val delegateHolder2 = target as DelegateHolder
                val animator = delegateHolder2.controller
                // Same queueing as kind 11, but with a ViewHolderBinderImpl: it is added to
                // pending, and runNext starts only when nothing is current.
                val queueConsumer: ViewHolderBinder = ViewHolderBinderImpl(animator)
                val consentDialog = animator.queue as ConsentDialog
                queueConsumer.owner = consentDialog
                @Suppress("UNCHECKED_CAST")
                (consentDialog.pending as ArrayDeque<ViewHolderBinder>).add(queueConsumer)
                if (consentDialog.current == null) {
                    consentDialog.runNext()
                }
            }

            16 -> {
                val placeholderView = target as PlaceholderView
                placeholderView.pendingState = null
                placeholderView.drawableStateChanged()
            }

            17 -> {
                val autoComplete = target as SearchView.SearchAutoComplete
                // The soft keyboard is requested only while h is true. h is cleared afterwards, so
                // later runs do nothing until h is set again.
                if (autoComplete.h) {
                    (autoComplete.getContext().getSystemService("input_method") as InputMethodManager).showSoftInput(
                        autoComplete, 0
                    )
                    autoComplete.h = false
                }
            }

            18 -> {
                // showOverflowMenu is reached only when both b and its v are non-null.
                val actionMenuView = (target as Toolbar).b
                if (actionMenuView != null) {
                    val actionMenuPresenter = actionMenuView.v
                    if ((actionMenuPresenter != null)) {
                        actionMenuPresenter.showOverflowMenu()
                    }
                }
            }

            19 -> {
                val transferRequest = target as TransferRequest
                val client = transferRequest.client
                // The client is set to state 0 and logs the failed result with the values 24 and 6
                // before that same result is delivered to the request.
                client.setState(0)
                val transferResult2 = TransferConstants.FAILED_RESULT
                client.logResult(24, 6, transferResult2)
                transferRequest.deliverResult(transferResult2)
            }

            20 -> {
                // The target exception is wrapped and thrown on whichever thread runs this
                // runnable.
                throw RuntimeException(target as Exception)
            }

            21 -> {
                // Runs queued tasks until none is left; a failing task hands this runnable back to the executor.
                do {
                    val taskQueue = target as TaskQueue
                    // The next task is taken while holding the queue's monitor, and a null task
                    // ends the run.
                    val queuedTask = synchronized(taskQueue) {
                        taskQueue.nextTask()
                    } ?: return
                    // queuedTask.queue must be non-null here, or !! throws before the task runs.
                    val taskRecord = queuedTask.queue!!
                    val taskQueue3 = target as TaskQueue
                    // Timing is taken only when FINE logging is enabled, so j stays -1 when
                    // nothing is logged.
                    val isLoggable = TaskQueue.logger.isLoggable(Level.FINE)
                    var j = -1L
                    if (isLoggable) {
                        j = System.nanoTime()
                        TraceLogger.log(queuedTask, taskRecord, "starting")
                    }
                    try {
                        TaskQueue.runTask(taskQueue3, queuedTask)
                    } catch (th: Throwable) {
                        try {
                            (taskQueue3.backend.executor as ThreadPoolExecutor).execute(this)
                            throw th
                        } finally {
                            if (isLoggable) {
                                TraceLogger.log(
                                    queuedTask, taskRecord, "failed a run in " +
                                            TraceLogger.formatDuration(System.nanoTime() - j)
                                )
                            }
                        }
                    }
                    if (isLoggable) {
                        TraceLogger.log(
                            queuedTask, taskRecord, "finished run in " +
                                    TraceLogger.formatDuration(System.nanoTime() - j)
                        )
                    }
                } while (true)
            }

            22 -> {
                val galleryPresenter = target as GalleryPresenter
                // remove() blocks until a reference is enqueued, and each one is passed to
                // removeReference. An interrupt re-sets the thread's flag and ends the loop.
                do {
                    try {
                        galleryPresenter.removeReference(
                            (galleryPresenter.referenceQueue as ReferenceQueue<*>).remove() as ReferencedObject
                        )
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                        return
                    }
                } while (true)
            }

            else -> {
                val invalidationTrackerRef = target as InvalidationTrackerRef
                // The query and the reset run while the read lock of the database's closeLock is
                // held, and finally releases it on every path, early returns included.
                val lock = invalidationTrackerRef.database.closeLock.readLock()
                var set: Set<Int>? = null
                try {
                    lock.lock()
                    // Each early return leaves set null, so no observer is notified. This happens
                    // when the tracker is not ready, no refresh is pending, or the writable
                    // database is already inside a transaction.
                    if (!invalidationTrackerRef.isReady()) {
                        return
                    }
                    // compareAndSet clears pendingRefresh as it reads it, so one pending request
                    // triggers at most one read.
                    if (!invalidationTrackerRef.pendingRefresh.compareAndSet(true, false)) {
                        return
                    }
                    if ((invalidationTrackerRef.database.openHelper.getWritableDatabase().delegate as SQLiteDatabase)
                            .inTransaction()
                    ) {
                        return
                    }
                    val databaseWrapper = invalidationTrackerRef.database
                    // Without useTransaction, the read and reset run directly. Otherwise they run
                    // in a transaction that is marked successful only if readInvalidatedTables
                    // returns normally, so a thrown exception rolls back the reset.
                    if (!databaseWrapper.useTransaction) {
                        set = readInvalidatedTables()
                    } else {
                        val writableDatabase = databaseWrapper.openHelper.getWritableDatabase()
                        writableDatabase.beginTransaction()
                        try {
                            set = readInvalidatedTables()
                            writableDatabase.setTransactionSuccessful()
                        } finally {
                            writableDatabase.endTransaction()
                        }
                    }
                } catch (e: IllegalStateException) {
                    // A closed or failing database is logged rather than thrown, and set stays
                    // null, so no observer is notified.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                } catch (e: SQLiteException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                } finally {
                    lock.unlock()
                }
                // Observers are visited only when at least one table id was read; each one is told
                // which of its tables changed.
                if (set != null && set.isNotEmpty()) {
                    // The observer map is walked while holding its own monitor, so the set of
                    // observers stays fixed during the walk.
                    synchronized(invalidationTrackerRef.observerMap) {
                        val iterator = invalidationTrackerRef.observerMap.iterator()
                        while (iterator.hasNext()) {
                            ((iterator.next() as Map.Entry<*, *>).value as ObserverWrapper).notifyByTableInvalidStatus(set)
                        }
                    }
                }
            }
        }
    }
}
