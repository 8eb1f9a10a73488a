package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Provides a mechanism for receiving push-based notification of a single value, an exception, or a
 * signal that there can't be an item.
 *
 * @param <T> the value type
 */
public interface SingleObserver<T>
{

	/**
	 * Called once the single upstream Disposable is available.
	 *
	 * @param d the Disposable instance of the upstream
	 */
	void onSubscribe(Disposable d);

	/**
	 * Called once the source signals success with a value.
	 *
	 * @param t the value
	 */
	void onSuccess(T t);

	/**
	 * Called once if the source signals an exception.
	 *
	 * @param e the exception
	 */
	void onError(Throwable e);

	/**
	 * Called once if the source completes without a value.
	 */
	void onComplete();
}
