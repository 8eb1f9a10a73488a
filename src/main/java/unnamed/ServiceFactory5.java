/*
 * Which mapper is built depends on type. Each get call resolves both providers again and returns a
 * new object. The second provider always supplies a DateTimeFormatter. The first supplies an
 * ErrorBodyConverter for type 0 and a ResourceProvider otherwise.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import renrerel.kotlin.datetime.DateTimeFormatter;

import ru.syrivel.lk.referrals.details.view.builder.ReferralDetailCellsBuilder;

/**
 * Creates one of several mappers, selected by {@code type}, from two providers.
 */
public final class ServiceFactory5 implements Provider2 {

    public final int type;
    public final Object module;
    public final Provider3 firstProvider;
    public final Provider3 secondProvider;

    public ServiceFactory5(Object module, Provider3 firstProvider, Provider3 secondProvider, int type) {
        this.type = type;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        int i = this.type;
        Provider3 secondProvider = this.secondProvider;
        Provider3 firstProvider = this.firstProvider;
        // Type 2 and any other value besides 0 and 1 build the referral cells builder.
        switch (i) {
            case 0:
                return new AppointmentMapper((ErrorBodyConverter) firstProvider.get(), (DateTimeFormatter) secondProvider.get());
            case 1:
                {
                    // Kotlin's check throws a NullPointerException naming the parameter if a
                    // provider is null.
                    Intrinsics.checkNotNullParameter(firstProvider, "resourcesManager");
                    Intrinsics.checkNotNullParameter(secondProvider, "dateTimeFormatter");
                    DateTimeFormatter dateTimeFormatter = (DateTimeFormatter) secondProvider.get();
                    // Fails fast if the provider yields null rather than passing null into the
                    // mapper.
                    Intrinsics.checkNotNullExpressionValue(dateTimeFormatter, "dateTimeFormatter.get()");
                    // The formatter is resolved before the resources here, and the constructor
                    // takes them in that order, the reverse of the provider order.
                    return new PaymentsInvoiceMapper(dateTimeFormatter, (ResourceProvider) firstProvider.get());
                }
            default:
                {
                    // The resources are resolved before the formatter here, unlike type 1.
                    ResourceProvider resources = (ResourceProvider) firstProvider.get();
                    DateTimeFormatter dateTimeFormatter = (DateTimeFormatter) secondProvider.get();
                    return new ReferralDetailCellsBuilder(dateTimeFormatter, resources);
                }
        }
    }
}
