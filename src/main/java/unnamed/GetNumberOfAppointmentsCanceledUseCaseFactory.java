/*
 * Resolves the counter source only when get() runs, not at construction, and wraps it in a use
 * case.
 */
package unnamed;

/**
 * Builds a new AppointmentsCanceledUseCase over the counter source on each get().
 */
public final class GetNumberOfAppointmentsCanceledUseCaseFactory implements Provider3<AppointmentsCanceledUseCase> {
    public final Provider3<CounterSource> counterSourceProvider;

    public GetNumberOfAppointmentsCanceledUseCaseFactory(Provider3<CounterSource> counterSourceProvider) {
        this.counterSourceProvider = counterSourceProvider;
    }

    @Override
    public final AppointmentsCanceledUseCase get() {
        // No caching: two get() calls return two distinct use case objects.
        return new AppointmentsCanceledUseCase(counterSourceProvider.get());
    }
}
