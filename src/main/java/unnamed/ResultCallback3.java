/*
 * Declares a single-method callback that takes an RxJava Disposable.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface ResultCallback3 {
    void onResult(Disposable disposable);
}
