package unnamed;

/**
 * Receives values and a completion signal.
 * @param <T> the value type
 */
public interface ValueObserver<T> {
    public void onNext(T t);
    /**
     * Signals that the source has finished delivering values.
     */
    public void onComplete();
}
