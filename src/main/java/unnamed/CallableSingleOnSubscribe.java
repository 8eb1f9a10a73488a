/*
 * Runs the callable on subscription and emits its return value as the Single's result. Only an
 * EmptyResultSetException is passed to onError; any other exception leaves subscribe through its
 * throws clause.
 */
package unnamed;

import androidx.room.EmptyResultSetException;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.concurrent.Callable;

public final class CallableSingleOnSubscribe implements SingleOnSubscribe<Object> {
    public final Callable callable;

    public CallableSingleOnSubscribe(Callable callable) {
        this.callable = callable;
    }

    @Override
    public final void subscribe(SingleEmitter<Object> emitter) throws Exception {
        try {
            Object result = this.callable.call();
            emitter.onSuccess(result);
        } catch (EmptyResultSetException e) {
            emitter.onError(e);
        }
    }
}
