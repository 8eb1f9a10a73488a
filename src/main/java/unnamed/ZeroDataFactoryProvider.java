/*
 * Supplies DefaultZeroDataFactory instances through the Provider2 interface. The constructor
 * stores five Provider3 sources. Each get() pulls one value from every source and passes them to a
 * new factory, so this class keeps no factory between calls.
 */
package unnamed;

import android.content.Context;

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory;

/**
 * Builds a new DefaultZeroDataFactory on each get().
 */
public final class ZeroDataFactoryProvider implements Provider2<DefaultZeroDataFactory> {
    /**
     * The five sources are read only in get(), never at construction.
     */
    public final Provider3<ServiceInfoUseCases> serviceInfoUseCaseProvider;
    public final Provider3<AppointmentSourceProvider> schedulersProvider;
    public final Provider3<ServiceNameResolver> serviceInfoDecoratorProvider;
    public final Provider3<Context> contextProvider;
    public final Provider3<SessionService> eventTrackerProvider;

    public ZeroDataFactoryProvider(Provider3<ServiceInfoUseCases> serviceInfoUseCaseProvider, Provider3<AppointmentSourceProvider> schedulersProvider, Provider3<ServiceNameResolver> serviceInfoDecoratorProvider, Provider3<Context> contextProvider, Provider3<SessionService> eventTrackerProvider) {
        this.serviceInfoUseCaseProvider = serviceInfoUseCaseProvider;
        this.schedulersProvider = schedulersProvider;
        this.serviceInfoDecoratorProvider = serviceInfoDecoratorProvider;
        this.contextProvider = contextProvider;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    @Override
    public final DefaultZeroDataFactory get() {
        // Every call asks each source again, so the new factory gets whatever the sources return
        // at that moment. The argument order follows DefaultZeroDataFactory's constructor.
        return new DefaultZeroDataFactory(serviceInfoUseCaseProvider.get(), schedulersProvider.get(), serviceInfoDecoratorProvider.get(), contextProvider.get(), eventTrackerProvider.get());
    }
}
