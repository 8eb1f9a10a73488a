/*
 * Provider that builds a fresh object chosen by a fixed switch id. Ids 0 and 1 each pick their own
 * case, and every other id picks the third.
 */
package unnamed;

public final class SimpleSwitchingProvider implements Provider {
    public final int switchId;
    public final Object module;

    public SimpleSwitchingProvider(int switchId, Object module) {
        this.switchId = switchId;
        this.module = module;
    }

    @Override
    public final Object get() {
        int switchId = this.switchId;
        Object module = this.module;
        // Each case casts module to the type it expects, so a mismatched module throws
        // ClassCastException. The getClass call only rejects a null module with
        // NullPointerException.
        switch (switchId) {
            case 0:
                ((SinkFactory) module).getClass();
                return new NoOpMarkerTwo();
            case 1:
                ((AnxietyTestInfoModule) module).getClass();
                return new EmptyHolder4();
            default:
                ((FormatHelper) module).getClass();
                return new EmptyChildCellsProvider();
        }
    }
}
