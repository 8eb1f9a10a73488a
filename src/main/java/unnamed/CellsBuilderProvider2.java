/*
 * Serves one of five dependency bindings chosen by classId. Each get() call pulls values from the
 * held providers, casts them and builds a new object, with nothing cached between calls. Binding 0
 * also reads a third dependency from module, so module must be a Provider3 for that case. The
 * three-argument constructor fixes classId to 0 for exactly that use.
 */
package unnamed;

import ru.syrivel.lk.appointments.make.doctors.choose.view.adapter.builder.ChooseDoctorsCellsBuilder;
import ru.syrivel.lk.data.addmedcard.api.services.AddMedCardApiService;

public final class CellsBuilderProvider2 implements Provider2 {
    // Selects which of the bindings below this provider serves
    public final int classId;
    /**
     * Only binding 0 reads this, casting it to Provider3; the other bindings leave it unread.
     */
    public final Object module;
    public final Provider3 firstProvider;
    public final Provider3 secondProvider;

    public CellsBuilderProvider2(Object obj, Provider3 provider3, Provider3 provider32, int i) {
        this.classId = i;
        this.module = obj;
        this.firstProvider = provider3;
        this.secondProvider = provider32;
    }

    @Override // unnamed.Provider2
    public final Object get() {
        switch (this.classId) {
            case 0:
                return new ViewModelFactoryUseCases((CachedDataStoreProvider) this.firstProvider.get(), (IsUserAuthorizedUseCase) this.secondProvider.get(), (AppointmentSourceProvider) ((Provider3) this.module).get());
            case 1:
                return new ChooseDoctorsCellsBuilder((ResourceProvider) this.firstProvider.get(), (AppointmentTypeChecker) this.secondProvider.get());
            case 2:
                return new BottomNavigationIntentMapper((AppointmentSourceProvider) this.firstProvider.get(), (IsUserAuthorizedUseCase) this.secondProvider.get());
            case 3:
                return new AddMedCardDataSource((AddMedCardApiService) this.firstProvider.get(), (CachedDatabaseProvider) this.secondProvider.get());
            // Any classId outside 0 to 3, negatives included, lands here.
            default: {
                SubsequentIdResolverProvider resultTypeMapper = (SubsequentIdResolverProvider) this.firstProvider.get();
                ExecutorProvider errorBodyConverter = (ExecutorProvider) this.secondProvider.get();
                // The second provider's value is passed first, which reverses the order in which
                // the two are fetched.
                return new ResultCallAdapterFactory(errorBodyConverter, resultTypeMapper);
            }
        }
    }

    // Binding 0 with a provider standing in for the module
    public CellsBuilderProvider2(Provider3 provider3, IsUserAuthorizedUseCaseProvider isUserAuthorizedUseCaseProvider, Provider3 provider32) {
        // Binds the injected authorization provider to secondProvider and the last provider to
        // module, as binding 0 expects.
        this.classId = 0;
        this.firstProvider = provider3;
        this.secondProvider = isUserAuthorizedUseCaseProvider;
        this.module = provider32;
    }
}
