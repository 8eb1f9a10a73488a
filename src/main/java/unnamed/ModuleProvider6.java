/*
 * Builds one of three objects, chosen by an id fixed at construction, from inputs pulled out of up
 * to four providers on each get call. Id 0 yields a screen-state handler, id 1 a
 * registration-documents error view model, and any other id a doctors remote source.
 */
package unnamed;

import ru.syrivel.lk.auth.registration.adddocuments.di.RegistrationDocumentsErrorModule;
import ru.syrivel.lk.auth.registration.adddocuments.view.RegistrationDocumentsErrorFragment;
import ru.syrivel.lk.data.doctors.api.service.DoctorsApiService;

/**
 * Фабрика зависимостей, выбирающая создаваемый объект по идентификатору
 */
public final class ModuleProvider6 implements DependencyFactory {
    /**
     * Selects the branch in get: 0, 1, or the default for every other value.
     */
    public final int id;
    public final Object module;
    /**
     * What each provider supplies depends on the id; results are cast to the branch's expected
     * type, so a mismatch throws ClassCastException.
     */
    public final DependencyProvider firstProvider;
    public final DependencyProvider secondProvider;
    public final DependencyProvider thirdProvider;
    public final DependencyProvider fourthProvider;

    public ModuleProvider6(Object module, DependencyProvider firstProvider, DependencyProvider secondProvider,
            DependencyProvider thirdProvider, DependencyProvider fourthProvider, int id) {
        this.id = id;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0: {
                // All four providers are queried on every call, and a new handler is constructed
                // each time.
                SchedulerProvider schedulers = (SchedulerProvider) firstProvider.get();
                ZeroDataFactory zeroDataFactory = (ZeroDataFactory) secondProvider.get();
                ErrorMessageFactory errorMessageFactory = (ErrorMessageFactory) thirdProvider.get();
                IdleStateFactory idleStateFactory = (IdleStateFactory) fourthProvider.get();
                return new ScreenStateHandler(schedulers, zeroDataFactory, errorMessageFactory, idleStateFactory);
            }
            case 1: {
                RegistrationDocumentsErrorFragment fragment = (RegistrationDocumentsErrorFragment) firstProvider.get();
                // Only the fragment is resolved here; the other three providers go to the module
                // method unresolved.
                RegistrationDocumentsErrorViewModel viewModel = RegistrationDocumentsErrorModule.provideViewModel(fragment,
                        secondProvider, thirdProvider, fourthProvider);
                // Checks the module result against null before it is returned.
                ProvidesChecks.checkNotNullFromProvides(viewModel);
                return viewModel;
            }
            // Any id other than 0 or 1, including negatives, builds a doctors remote source.
            default: {
                DoctorsApiService service = (DoctorsApiService) firstProvider.get();
                DoctorsResponseMapper doctorsResponseMapper = (DoctorsResponseMapper) secondProvider.get();
                SpecialitiesResponseMapper specialitiesResponseMapper = (SpecialitiesResponseMapper) thirdProvider.get();
                DoctorDescriptionMapper doctorDescriptionMapper = (DoctorDescriptionMapper) fourthProvider.get();
                return new DoctorsRemoteSource(service, doctorsResponseMapper, specialitiesResponseMapper,
                        doctorDescriptionMapper);
            }
        }
    }
}
