package unnamed;

/**
 * Receives one value of type T and returns nothing to the caller.
 */
public interface ValueCallback<T> {
    void onValue(T t);
}
