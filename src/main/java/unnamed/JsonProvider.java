/*
 * Provider that builds a new object on every get, chosen by index. Index 0 returns the result of a
 * DateFormatBuilder set to the pattern yyyy-MM-dd'T'HH:mm:ss; any other index returns a new
 * BooleanSubject.
 */
package unnamed;

import ru.syrivel.lk.common.di.data.NetworkModule;

public final class JsonProvider implements Provider2 {
    public final int index;
    public final Object source;

    public JsonProvider(final int i, final Object o) {
        this.index = i;
        this.source = o;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            default: {
                ((ColorSpaceUtils)this.source).getClass();
                return new BooleanSubject();
            }
            case 0: {
                ((NetworkModule)this.source).getClass();
                final DateFormatBuilder builder = new DateFormatBuilder();
                builder.datePattern = "yyyy-MM-dd'T'HH:mm:ss";
                return builder.build();
            }
        }
    }
}
