/*
 * Single-method callback invoked with a StatusProvider result.
 */
package unnamed;

public interface ResultCallback10<R extends StatusProvider, T> {
    void onResult(StatusProvider status);
}
