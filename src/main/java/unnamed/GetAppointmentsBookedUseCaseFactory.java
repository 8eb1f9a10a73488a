package unnamed;

/**
 * Builds a new ValueHolder30 over the counter source on each get().
 */
public final class GetAppointmentsBookedUseCaseFactory implements Provider3<ValueHolder30> {
    public final Provider3<CounterSource> counterSourceProvider;

    public GetAppointmentsBookedUseCaseFactory(Provider3<CounterSource> counterSourceProvider) {
        this.counterSourceProvider = counterSourceProvider;
    }

    @Override
    public final ValueHolder30 get() {
        return new ValueHolder30(counterSourceProvider.get());
    }
}
