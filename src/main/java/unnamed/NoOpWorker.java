/*
 * Initializable worker whose initialization step does nothing; it only passes its holder to the
 * base class.
 */
package unnamed;

public final class NoOpWorker extends InitializableBase {

    public NoOpWorker(LogForwarder holder) {
        super(holder);
    }

    @Override
    public final void onInitialize() {
    }
}
