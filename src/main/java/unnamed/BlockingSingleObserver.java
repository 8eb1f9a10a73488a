/*
 * Lets a thread wait for a single terminal signal. The latch starts at one; success, error and
 * completion each store any result and count the latch down, so a thread in await() wakes after
 * the first signal.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class BlockingSingleObserver<T> extends CountDownLatch implements SingleObserver2<T>, CompletionObserver, ClIZZXyKTYFJuVkKGLX2Kkwi<T> {
    public Disposable upstream;
    public volatile boolean disposed;
    public Throwable error;
    public T value;

    public BlockingSingleObserver() {
        super(1);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        this.upstream = d;
        // If disposed was already set before the upstream arrived, the upstream is disposed at
        // once instead of being left running.
        if (this.disposed) {
            d.dispose();
        }
    }

    @Override
    public final void onError(Throwable e) {
        this.error = e;
        countDown();
    }

    @Override
    public final void onComplete() {
        countDown();
    }

    @Override
    public final void onSuccess(T value) {
        this.value = value;
        countDown();
    }
}
