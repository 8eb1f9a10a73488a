/*
 * Holds one state value for a tracker and sends each change to the registered listeners.
 * Subclasses supply readState, startTracking and stopTracking, while setState and removeListener
 * share one lock and new values go out on the task runner's main executor.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class ConstraintTracker<T> {
    public static final int DEFAULT_STATE;
    public final Context appContext;
    public final LinkedHashSet listeners = new LinkedHashSet();
    public final Object lock = new Object();
    public T state;
    public final TaskRunner taskExecutor;

    public abstract void startTracking();

    public abstract void stopTracking();

    static {
        DEFAULT_STATE = 0;
        LogTags.tagWithName("ConstraintTracker");
    }

    public ConstraintTracker(Context context, TaskRunner taskRunner) {
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskRunner;
    }

    public final void setState(T obj) {
        synchronized (this.lock) {
            // A value that is the same reference or equal by equals is ignored, so repeating a
            // state sends no callbacks.
            if (this.state != obj) {
                if (this.state == null || !this.state.equals(obj)) {
                    this.state = obj;
                    // Listeners are copied under the lock so that later additions or removals
                    // don't change this delivery.
                    ArrayList arrayList = new ArrayList(this.listeners);
                    ((hRIzu5cGzlD) this.taskExecutor).mainExecutor.execute(new Runnable() {
                        @Override
                        public final void run() {
                            for (ValueCallback listener : (List<ValueCallback>) arrayList) {
                                // Reads the field when the runnable runs, so listeners get
                                // whatever state is current at that moment.
                                listener.onValue(ConstraintTracker.this.state);
                            }
                        }
                    });
                }
            }
        }
    }

    public final void removeListener(StateListener listener) {
        synchronized (this.lock) {
            // Tracking stops only when a listener that was present is removed and the set becomes
            // empty.
            if (this.listeners.remove(listener) && this.listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public abstract T readState();
}
