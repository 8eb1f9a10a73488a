/*
 * Wraps a dispose handle in the Future interface so that cancelling disposes the handle, while the
 * other methods report a future that is never done or cancelled and has no result.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DisposableFuture implements Future<Object> {

    public final DisposeHandle disposable;

    public DisposableFuture(DisposeHandle disposable) {
        this.disposable = disposable;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Disposes on every call whatever the flag says, and the false that follows is fixed.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return false;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        // Neither get overload blocks: both return null at once, and the timeout and unit are
        // ignored.
        return null;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return null;
    }
}
