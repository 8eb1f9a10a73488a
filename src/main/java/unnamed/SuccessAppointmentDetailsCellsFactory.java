/*
 * Provider that, on each get(), reads the success-screen arguments, a resource provider and a
 * date-time formatter from its three providers and builds a new
 * SuccessAppointmentDetailsCellsBuilder from them. module is held only for the getClass() call,
 * which throws NullPointerException when module is null. The three values pass through not-null
 * parameter checks before the builder is constructed.
 */
package unnamed;

import renrerel.kotlin.datetime.DateTimeFormatter;

import ru.syrivel.lk.appointments.make.success.details.arguments.SuccessAppointmentDetailsArguments;
import ru.syrivel.lk.appointments.make.success.details.view.adapter.SuccessAppointmentDetailsCellsBuilder;

public final class SuccessAppointmentDetailsCellsFactory implements Provider2 {
    public final Provider3<SuccessAppointmentDetailsArguments> argumentsProvider;
    public final Provider3<DateTimeFormatter> formatterProvider;
    public final Object module;
    public final Provider3<ResourceProvider> resourcesProvider;

    public SuccessAppointmentDetailsCellsFactory(Object module, Provider3<SuccessAppointmentDetailsArguments> provider, Provider3<ResourceProvider> provider2, Provider3<DateTimeFormatter> provider3) {
        this.module = module;
        this.argumentsProvider = provider;
        this.resourcesProvider = provider2;
        this.formatterProvider = provider3;
    }

    @Override
    public final Object get() {
        SuccessAppointmentDetailsArguments successAppointmentDetailsArguments = this.argumentsProvider.get();
        ResourceProvider resourceProvider = this.resourcesProvider.get();
        DateTimeFormatter dateTimeFormatter = this.formatterProvider.get();
        this.module.getClass();
        Intrinsics.checkNotNullParameter("arguments", successAppointmentDetailsArguments);
        Intrinsics.checkNotNullParameter("resourcesManager", resourceProvider);
        Intrinsics.checkNotNullParameter("dateTimeFormatter", dateTimeFormatter);
        // The builder takes its values in a different order (formatter, resources, arguments) from
        // the providers, so a reorder here must follow the builder's signature.
        return new SuccessAppointmentDetailsCellsBuilder(dateTimeFormatter, resourceProvider, successAppointmentDetailsArguments);
    }
}
