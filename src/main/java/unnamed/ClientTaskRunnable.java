/*
 * Runs one of two deferred actions, chosen by type. With 0, a supplier's result is delivered to a
 * callback, and any exception goes to the callback's error path. Any other value passes both
 * objects to a static Client method.
 */
package unnamed;

import com.melbevex.sdk.internal.Client;

public final class ClientTaskRunnable implements Runnable {

    public final int type;
    public final Object first;
    public final Object second;

    public ClientTaskRunnable(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                ResultSupplier2 supplier = (ResultSupplier2) first;
                ResultCallback callback = (ResultCallback) second;
                // If the supplier is null, this throws before the try, so a null supplier never
                // reaches onError.
                supplier.getClass();
                try {
                    // Exceptions from onSuccess itself are also caught and sent to onError.
                    callback.onSuccess(supplier.get());
                } catch (Exception error) {
                    callback.onError(error);
                }
                break;
            }
            default:
                Client.aL2u3fEBzufTBCrjxExSp5UkhufQ4((Client) first, (Client) second);
                break;
        }
    }
}
