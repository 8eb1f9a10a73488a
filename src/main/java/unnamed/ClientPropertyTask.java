/*
 * Runnable that, when run, fetches the dispatcher from the owning EventLogger's holder, connects
 * and prepares it, then dispatches a PropertyWriteTask carrying the shared AtomicReference, the
 * key/value pair and a new session from createSession(false).
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ClientPropertyTask implements Runnable {
    public final EventLogger owner;
    public final AtomicReference reference;
    public final String key;
    public final String value;

    public ClientPropertyTask(EventLogger eventLogger, AtomicReference atomicReference, String str, String str2) {
        this.owner = eventLogger;
        this.reference = atomicReference;
        this.key = str;
        this.value = str2;
    }

    @Override
    public final void run() {
        // The dispatcher is fetched at run time, not at construction, so the task uses whatever
        // the holder returns when it executes.
        ActivityDispatcher dispatcher = this.owner.dispatcherHolder.getDispatcher();
        AtomicReference atomicReference = this.reference;
        String str = this.key;
        String str2 = this.value;
        dispatcher.connect();
        dispatcher.prepare();
        PropertyWriteTask propertyWriteTask = new PropertyWriteTask(dispatcher, atomicReference, str, str2, dispatcher.createSession(false));
        dispatcher.dispatch(propertyWriteTask);
    }
}
