package androidx.work;

import android.content.Context;

import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Stand-in for RxWorker of work-rxjava2 (androidx.work:work-rxjava2). Maven Central serves that library only in versions
 * built for a newer WorkManager than the build's work-runtime 2.7.1 (they call TaskExecutor.getSerialTaskExecutor(), which
 * 2.7.1 lacks, so every worker failed with NoSuchMethodError), not in 2.7.1. Own code, the members the app's workers use:
 * the Single of createWork() runs on the worker's background executor, and its result or error completes the work; a
 * stopped worker drops it.
 */
public abstract class RxWorker extends ListenableWorker {

    private Disposable running;

    public RxWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    public abstract Single<Result> createWork();

    protected Scheduler getBackgroundScheduler() {
        return Schedulers.from(getBackgroundExecutor());
    }

    @Override
    public ListenableFuture<Result> startWork() {
        SettableFuture<Result> result = SettableFuture.create();
        running = createWork()
                .subscribeOn(getBackgroundScheduler())
                .observeOn(Schedulers.from(getTaskExecutor().getBackgroundExecutor()))
                .subscribe(result::set, result::setException);
        return result;
    }

    @Override
    public void onStopped() {
        super.onStopped();
        Disposable disposable = running;
        if (disposable != null) disposable.dispose();
    }
}
