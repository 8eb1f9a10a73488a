/*
 * Builds either a date model mapper or a date formatter source, chosen by the index fixed at
 * construction. Both share the error body converter from the first provider. Each get() call reads
 * both providers, null-checks the resources component and the two dependencies, and returns a new
 * instance.
 */
package unnamed;

import renrerel.kotlin.datetime.DateTimeFormatter;

public final class DoctorViewProvider implements DependencyFactory {
    public final int index;
    public final ResourcesComponent delegate;
    public final DependencyProvider firstProvider;
    public final DependencyProvider secondProvider;

    public DoctorViewProvider(ResourcesComponent resourcesComponent, DependencyProvider provider, DependencyProvider provider2, int i) {
        this.index = i;
        this.delegate = resourcesComponent;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    @Override
    public final Object get() {
        // Index 0 builds the mapper, and any other value, negatives included, builds the formatter
        // source.
        int i = this.index;
        ResourcesComponent resourcesComponent = this.delegate;
        DependencyProvider provider = this.secondProvider;
        // provider2 is the first provider, which yields the error body converter. provider is the
        // second, which yields the photo URL resolver or the date-time formatter depending on the
        // branch.
        DependencyProvider provider2 = this.firstProvider;
        switch (i) {
            case 0:
                ErrorBodyConverter errorBodyConverter = (ErrorBodyConverter) provider2.get();
                DoctorPhotoUrlResolver doctorPhotoUrlResolver = (DoctorPhotoUrlResolver) provider.get();
                resourcesComponent.getClass();
                NullChecks.checkNotNullParameter("errorBodyConverter", errorBodyConverter);
                NullChecks.checkNotNullParameter("doctorPhotoUrlResolver", doctorPhotoUrlResolver);
                return new DateModelMapper(errorBodyConverter, doctorPhotoUrlResolver);
            default:
                ErrorBodyConverter errorBodyConverter2 = (ErrorBodyConverter) provider2.get();
                DateTimeFormatter dateTimeFormatter = (DateTimeFormatter) provider.get();
                resourcesComponent.getClass();
                NullChecks.checkNotNullParameter("errorBodyConverter", errorBodyConverter2);
                NullChecks.checkNotNullParameter("dateTimeFormatter", dateTimeFormatter);
                return new DateFormatterSource(errorBodyConverter2, dateTimeFormatter);
        }
    }
}
