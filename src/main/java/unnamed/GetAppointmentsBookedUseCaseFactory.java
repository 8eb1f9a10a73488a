package unnamed;

/**
 * Builds a new GetAppointmentsBookedUseCase over the counter source on each get().
 */
public final class GetAppointmentsBookedUseCaseFactory implements Provider3<GetAppointmentsBookedUseCase> {
    public final Provider3<CounterSource> counterSourceProvider;

    public GetAppointmentsBookedUseCaseFactory(Provider3<CounterSource> counterSourceProvider) {
        this.counterSourceProvider = counterSourceProvider;
    }

    @Override
    public final GetAppointmentsBookedUseCase get() {
        return new GetAppointmentsBookedUseCase(counterSourceProvider.get());
    }
}
