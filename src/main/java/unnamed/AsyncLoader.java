/*
 * Tracks loader state flags and a load id, and cancels the current background task. cancelLoad
 * casts the instance to ContextBase, so it works only when the object is that subclass and reads
 * its task fields.
 */
package unnamed;

import android.content.Context;

import androidx.loader.content.ModernAsyncTask;

public class AsyncLoader<D> {
    public boolean abandoned = false;
    public boolean contentChanged = false;
    public boolean reset = true;
    public boolean startedLoading = false;
    public OnLoadCompleteListener<D> listener;
    public int loadId;

    public AsyncLoader(Context context) {
        context.getApplicationContext();
    }

    /**
     * Does nothing without a task. If a cancellation is already in flight, the new task is simply
     * dropped. Otherwise it is flagged cancelled and kept as the cancelling task only if its
     * future accepted the cancel.
     */
    public final void cancelLoad() {
        ContextBase loader = (ContextBase) this;
        if (loader.task != null) {
            // A cancel before loading started is recorded as changed content.
            if (!loader.startedLoading) {
                loader.contentChanged = true;
            }
            if (loader.cancellingTask != null) {
                loader.task.getClass();
                loader.task = null;
            } else {
                loader.task.getClass();
                // Flag the running task as cancelled and keep it until its cancellation completes.
                ModernAsyncTask modernAsyncTask = loader.task;
                modernAsyncTask.YGrmlw8EP2RkMqduGsSae.set(true);
                // cancel(false) does not interrupt a running thread. A false result means the task
                // already finished, so nothing is kept.
                if (modernAsyncTask.aum4cuEdsXhUXrukbQHtp3.cancel(false)) {
                    loader.cancellingTask = loader.task;
                }
                loader.task = null;
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(64);
        ViewReflector.appendObjectIdentity(builder, this);
        // The string is the identity text followed by " id=", the load id and a closing brace.
        return StringBuilderHelper.appendAndBuild(builder.append(" id="), loadId, "}");
    }

    public static interface OnLoadCompleteListener<D> {
    }
}
