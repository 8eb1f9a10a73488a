/*
 * Handle that undoes one Socket.IO emitter subscription. Destroy removes only the stored listener
 * for the stored event key, so other listeners on that event stay registered.
 */
package unnamed;

import io.socket.emitter.Emitter;

public final class RegistrationDisposable implements Destroyable {

    public final Emitter registry;
    public final String key;
    public final Emitter.Listener entry;

    public RegistrationDisposable(Emitter registry, String key, Emitter.Listener entry) {
        this.registry = registry;
        this.key = key;
        this.entry = entry;
    }

    @Override
    public void destroy() {
        registry.off(key, entry);
    }
}
