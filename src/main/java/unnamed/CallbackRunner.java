/*
 * Runs one of two deferred jobs, chosen by mode and fixed by which constructor built it. Mode 0
 * hands a holder's current value to a callback. Mode 1 resolves a feature-flag string and passes
 * it, through an AtomicReference, to a thread waiting on that reference. target and argument carry
 * each job's two inputs, and run casts them back according to mode.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackRunner implements Runnable {
    public final int mode;
    public final Object target;
    public final Object argument;

    public CallbackRunner(ListenerHolderWrapper listenerHolderWrapper, ListenerHolderWrapper.Callback callback) {
        this.mode = 0;
        this.target = listenerHolderWrapper;
        this.argument = callback;
    }

    /**
     * The slots are reversed here: the logger goes into argument and the reference into target, so
     * run can synchronize and notify on the reference itself.
     */
    public CallbackRunner(EventLogger eventLogger, AtomicReference atomicReference) {
        this.mode = 1;
        this.argument = eventLogger;
        this.target = atomicReference;
    }

    @Override
    public final void run() {
        ListenerHolderWrapper.Callback callback;
        switch (this.mode) {
            case 0:
                ListenerHolderWrapper listenerHolderWrapper = (ListenerHolderWrapper) this.target;
                callback = (ListenerHolderWrapper.Callback) this.argument;
                Object obj = listenerHolderWrapper.value;
                // A null value counts as empty, so onEmpty is called instead of onValue.
                if (obj == null) {
                    callback.onEmpty();
                    return;
                }
                try {
                    callback.onValue(obj);
                    return;
                } catch (RuntimeException e) {
                    callback.onEmpty();
                    throw e;
                }
            default:
                // notify needs the reference's monitor to be held, and the value is set before
                // notify so a woken waiter finds it.
                synchronized (this.target) {
                    try {
                        AtomicReference atomicReference = (AtomicReference) this.target;
                        EventLogger eventLogger = (EventLogger) this.argument;
                        FlagStore writer = eventLogger.sink.writer;
                        String hashCode = eventLogger.sink.getRemote().getHashCodeRemote();
                        FeatureFlag flag = AppConfig.flagCache;
                        String value;
                        // With no remote hash code, no stored value is looked up and the flag
                        // resolves from null.
                        if (hashCode == null) {
                            value = (String) flag.resolve(null);
                        } else {
                            value = (String) flag.resolve(writer.config.getStoredFeatureFlagValueFor(hashCode, flag.key));
                        }
                        atomicReference.set(value);
                        this.target.notify();
                    } catch (Throwable th) {
                        this.target.notify();
                        throw th;
                    }
                }
                return;
        }
    }
}
