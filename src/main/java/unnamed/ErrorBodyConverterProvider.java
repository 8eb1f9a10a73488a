/*
 * Supplies one of two mappers on each get call, both wrapping an ErrorBodyConverter freshly
 * fetched from dependencyProvider; index picks the mapper type.
 */
package unnamed;

public final class ErrorBodyConverterProvider implements Factory {
    public final Provider dependencyProvider;
    /**
     * Fixed at construction; it selects the branch in get.
     */
    public final int index;
    public final ResourcesComponent resources;

    public ErrorBodyConverterProvider(ResourcesComponent resources, Provider dependencyProvider, int index) {
        this.index = index;
        this.resources = resources;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public final Object get() {
        // Index 0 yields ErrorBodyMapper, and any other value, negatives included, yields
        // ResponseBodyMapper; resources.getClass() throws NullPointerException if resources is
        // null.
        switch (index){
            case (0):
                ErrorBodyConverter errorBodyConverter = (ErrorBodyConverter)dependencyProvider.get();
                resources.getClass();
                NullChecks.checkNotNullParameter("errorBodyConverter", errorBodyConverter);
                return new ErrorBodyMapper(errorBodyConverter);
            default:
                errorBodyConverter = (ErrorBodyConverter)dependencyProvider.get();
                resources.getClass();
                NullChecks.checkNotNullParameter("errorBodyConverter", errorBodyConverter);
                return new ResponseBodyMapper(errorBodyConverter);
        }
    }
}
