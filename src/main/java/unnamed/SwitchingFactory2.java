/*
 * Provider that makes a new object on each get(): index 0 gives a DiagnosticSearchItemsQueue, and
 * any other value gives an AnalyticsEventTrackerImpl.
 */
package unnamed;

import ru.syrivel.lk.common.analytics.AnalyticsEventTrackerImpl;

public final class SwitchingFactory2 implements Provider {
    public final int index;
    public final Object module;

    public SwitchingFactory2(int index, Object module) {
        this.index = index;
        this.module = module;
    }

    @Override
    public Object get() {
        // The module is cast and dereferenced but never passed on, so a null or mismatched module
        // throws before construction.
        switch (index) {
            case 0:
                ((ViewHelpers$Companion) module).getClass();
                return new DiagnosticSearchItemsQueue();
            default:
                ((FormatHelper) module).getClass();
                return new AnalyticsEventTrackerImpl();
        }
    }
}
