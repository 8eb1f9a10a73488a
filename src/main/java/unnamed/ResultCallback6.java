package unnamed;

/**
 * Receives the finished result, wrapped in a PrefsListener, when work completes.
 */
public interface ResultCallback6<TResult> {
    void onComplete(PrefsListener<TResult> result);
}
