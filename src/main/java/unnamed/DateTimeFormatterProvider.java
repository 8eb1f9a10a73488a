/*
 * Provider whose product depends on kind: 0 gives a new DateTimeFormatter, any other value gives a
 * new EventBusHolder around a ResultListener. Every get builds a new object.
 */
package unnamed;

import renrerel.kotlin.datetime.DateTimeFormatter;

public final class DateTimeFormatterProvider implements Provider2 {
    // Selects which object get() creates.
    public final int kind;
    public final Object dependency;

    public DateTimeFormatterProvider(int i, Object obj) {
        this.kind = i;
        this.dependency = obj;
    }

    @Override // unnamed.Provider2
    public final Object get() {
        switch (this.kind) {
            case 0:
                ((AnxietyTestDataModule) this.dependency).getClass();
                return new DateTimeFormatter();
            default:
                // For any non-zero kind the dependency must be a Provider3 whose get returns a
                // ResultListener, or the cast fails.
                return new EventBusHolder((ResultListener) ((Provider3) this.dependency).get());
        }
    }
}
