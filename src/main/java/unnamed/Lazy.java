/*
 * Lazy declares no members; its nested Callback2 receives a Result2.
 */
package unnamed;

public interface Lazy<T> {

    public interface Callback2<T> {
        void onResult(Result2<T> result);
    }
}
