/*
 * A factory that builds a new RecommendationsPresenter on every get call from four injected
 * providers. It asks each provider for its value and checks each value for null. It then passes
 * the values to the presenter constructor.
 */
package unnamed;

public final class RecommendationsPresenterProvider implements InstanceFactory {
    public final AddMedCardMapper module;
    public final InstanceProvider<AppointmentSourceProvider> errorMessageFactory;
    public final InstanceProvider<NothingFoundZeroData> idleStateFactory;
    public final InstanceProvider<IdlePageStateFactory> reminderMessageFactory;
    public final InstanceProvider<ExceptionMessageMapper> schedulers;

    public RecommendationsPresenterProvider(AddMedCardMapper addMedCardMapper, InstanceProvider provider3, NothingFoundZeroDataProvider provider32, IdlePageStateFactoryProvider provider33, ExceptionMessageMapperProvider provider34) {
        this.module = addMedCardMapper;
        this.errorMessageFactory = provider3;
        this.idleStateFactory = provider32;
        this.reminderMessageFactory = provider33;
        this.schedulers = provider34;
    }

    @Override
    public final Object get() {
        // All four providers are queried before any null check runs.
        AppointmentSourceProvider appointmentSourceProvider = this.errorMessageFactory.get();
        NothingFoundZeroData nothingFoundZeroData = this.idleStateFactory.get();
        IdlePageStateFactory idlePageStateFactory = this.reminderMessageFactory.get();
        ExceptionMessageMapper exceptionMessageMapper = this.schedulers.get();
        // The getClass call only serves to throw if module is null; its result is unused.
        this.module.getClass();
        // The check labels name the values in a thrown error: the AppointmentSourceProvider as
        // schedulers, NothingFoundZeroData as zeroDataFactory, IdlePageStateFactory as
        // idleStateFactory, and ExceptionMessageMapper as errorMessageFactory.
        NullChecks.checkNotNullParameter("schedulers", appointmentSourceProvider);
        NullChecks.checkNotNullParameter("zeroDataFactory", nothingFoundZeroData);
        NullChecks.checkNotNullParameter("idleStateFactory", idlePageStateFactory);
        NullChecks.checkNotNullParameter("errorMessageFactory", exceptionMessageMapper);
        // The argument order differs from the fetch order: the exception mapper goes third and the
        // idle page state factory fourth.
        return new RecommendationsPresenter(appointmentSourceProvider, nothingFoundZeroData, exceptionMessageMapper, idlePageStateFactory);
    }
}
