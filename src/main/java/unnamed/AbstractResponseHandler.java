package unnamed;

import android.os.Looper;

import java.util.ArrayDeque;
import java.util.Queue;

public abstract class AbstractResponseHandler {

    // Depending on the constructor: a value holder, an error body converter, a name or a pool queue.
    public final Object pool;

    /**
     * A non-null initial value is delivered right away, on the calling thread, before the
     * constructor returns.
     */
    public AbstractResponseHandler(ValueHolder pool, Object obj) {
        this.pool = pool;
        if (obj != null) {
            pool.deliver(obj);
        }
    }

    public AbstractResponseHandler(ErrorBodyConverter2 errorBodyConverter) {
        Checks.checkNotNullParameter("errorBodyConverter", errorBodyConverter);
        this.pool = errorBodyConverter;
    }

    public AbstractResponseHandler(String name) {
        this.pool = name;
    }

    public AbstractResponseHandler() {
        char[] chars = ResourceConstants.chars;
        this.pool = new ArrayDeque(20);
    }

    public abstract Object handleBody(ApiResponse2 apiError);

    /**
     * Default for error bodies: subclasses that expect an error body must override this, or the
     * response fails with this exception.
     */
    public Object handleErrorBody(ErrorBody errorBody) {
        Checks.checkNotNullParameter("errorBody", errorBody);
        throw new IllegalStateException("Server returned unhandled error body. Check response logs");
    }

    public abstract Poolable newPoolable();

    /**
     * Reuses a pooled item when one is queued; an empty pool falls back to a fresh instance.
     */
    public final Poolable acquireItem() {
        Poolable item = (Poolable) ((Queue) pool).poll();
        return item == null ? newPoolable() : item;
    }

    /**
     * Valid only for handlers built with a ValueHolder; on any other constructor the cast throws.
     */
    public final Object getDelegate() {
        return ((ValueHolder) pool).get();
    }

    // Delivers directly on the main thread, otherwise hands the value over asynchronously.
    public final void postResult(Object result) {
        // Null results are dropped without notifying the holder.
        if (result == null) return;
        try {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                if (Checks.areEqual(Looper.myLooper(), mainLooper)) {
                    ((ValueHolder) pool).deliver(result);
                } else {
                    ((ValueHolder) pool).deliverAsync(result);
                }
            }
        } catch (Exception e) {
            ((ValueHolder) pool).deliverAsync(result);
        }
    }

    public abstract float getProgress(Object target);

    // The pool keeps at most 20 items.
    public final void releaseItem(Poolable item) {
        // When the pool is already full, the released item is not kept.
        if (((Queue) pool).size() < 20) {
            ((Queue) pool).offer(item);
        }
    }

    public abstract void setProgress(Object target, float progress);

    public final NullableValue adaptResponse(ApiResponse response) {
        Checks.checkNotNullParameter("response", response);
        Object obj;
        // A successful response whose payload sets the error flag is still routed through the
        // error converter.
        if (response.isSuccessful() && response.error != null) {
            ApiResponse2 apiError = (ApiResponse2) response.error;
            obj = AppointmentHelpers.booleanOrFalse(apiError.getError())
                    ? handleErrorBody(((ErrorBodyConverter2) pool).convertApiError(apiError))
                    : handleBody(apiError);
        } else {
            ErrorBody body = ((ErrorBodyConverter2) pool)
                    .convert(response.errorBody);
            // An error body the converter cannot turn into an ErrorBody yields an empty
            // NullableValue rather than an exception.
            obj = body != null ? handleErrorBody(body) : null;
        }
        return new NullableValue<>(obj);
    }
}
