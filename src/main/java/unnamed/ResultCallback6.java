package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Receives the finished result, wrapped in a Task, when work completes.
 */
public interface ResultCallback6<TResult> {
    void onComplete(Task<TResult> result);
}
