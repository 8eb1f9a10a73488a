/*
 * Builds one of three view models in get, chosen by the switchId fixed at construction. Case 0
 * builds a CovidServiceSearchViewModel. Case 1 builds a RegistrationStep3ViewModel through
 * RegistrationDocumentsPassportModule. Every other id builds an ExaminationsListViewModelDelegate.
 * The module and the five provider slots have a different meaning in each branch. Each get call
 * pulls all five providers again, then checks the results and builds the model.
 */
package unnamed;

import ru.syrivel.lk.auth.registration.adddocuments.di.RegistrationDocumentsPassportModule;
import ru.syrivel.lk.auth.registration.adddocuments.view.RegistrationDocumentsPassportFragment;
import ru.syrivel.lk.common.search.common.FindButtonFlagController;
import ru.syrivel.lk.examinations.list.di.ExaminationsListModule;

public final class SwitchingProvider implements Provider2 {
    /**
     * Any value other than 0 or 1 reaches the default branch.
     */
    public final int switchId;
    /**
     * Cast to a different module type in each branch; a module of the wrong type makes get throw
     * ClassCastException.
     */
    public final Object module;
    /**
     * The five slots must be filled in the order each branch reads them; a mismatched type fails
     * only at get time.
     */
    public final Provider3 provider1;
    public final Provider3 provider2;
    public final Provider3 provider3;
    public final Provider3 provider4;
    public final Provider3 provider5;

    public SwitchingProvider(Object module, Provider3 provider1, Provider3 provider2, Provider3 provider3, Provider3 provider4, Provider3 provider5, int switchId) {
        this.switchId = switchId;
        this.module = module;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
    }

    @Override
    public final Object get() {
        switch (this.switchId) {
            case 0: {
                AnxietyTestInfoModule testInfoModule = (AnxietyTestInfoModule) this.module;
                PatientSearchDelegate searchDelegate = (PatientSearchDelegate) this.provider1.get();
                SearchCovidVaccinationRequest getCovidServiceListForDoctorUseCase = (SearchCovidVaccinationRequest) this.provider2.get();
                ExceptionMessageMapper errorMessageFactory = (ExceptionMessageMapper) this.provider3.get();
                AppointmentSourceProvider schedulers = (AppointmentSourceProvider) this.provider4.get();
                FindButtonFlagController toolbarConfigurationDelegate = (FindButtonFlagController) this.provider5.get();
                // Only forces a NullPointerException if the module is null; the module is not
                // otherwise used in this branch.
                testInfoModule.getClass();
                ParameterChecks.checkNotNull("searchDelegate", searchDelegate);
                ParameterChecks.checkNotNull("getCovidServiceListForDoctorUseCase", getCovidServiceListForDoctorUseCase);
                ParameterChecks.checkNotNull("errorMessageFactory", errorMessageFactory);
                ParameterChecks.checkNotNull("schedulers", schedulers);
                ParameterChecks.checkNotNull("toolbarConfigurationDelegate", toolbarConfigurationDelegate);
                // The constructor takes the dependencies from provider1, provider4, provider3,
                // provider2 and provider5, in that order.
                return new CovidServiceSearchViewModel(searchDelegate, schedulers, errorMessageFactory, getCovidServiceListForDoctorUseCase, toolbarConfigurationDelegate);
            }
            case 1: {
                RegistrationDocumentsPassportModule passportModule = (RegistrationDocumentsPassportModule) this.module;
                RegistrationDocumentsPassportFragment fragment = (RegistrationDocumentsPassportFragment) this.provider1.get();
                AppointmentSourceProvider schedulers = (AppointmentSourceProvider) this.provider2.get();
                ResourceProvider resourceProvider = (ResourceProvider) this.provider3.get();
                RegistrationStep3UseCase registrationUseCase = (RegistrationStep3UseCase) this.provider4.get();
                MediaStoreSaver mediaStoreSaver = (MediaStoreSaver) this.provider5.get();
                // The view model comes from a static method, so the module instance is only
                // checked for null.
                passportModule.getClass();
                RegistrationStep3ViewModel provideViewModel = RegistrationDocumentsPassportModule.provideViewModel(fragment, schedulers, resourceProvider, registrationUseCase, mediaStoreSaver);
                // The returned view model is checked for null before being returned.
                AppointmentHelpers.checkProvidesNonNull(provideViewModel);
                return provideViewModel;
            }
            default: {
                ExaminationsListModule examinationsModule = (ExaminationsListModule) this.module;
                ResourceProvider resourcesManager = (ResourceProvider) this.provider1.get();
                SessionService eventTracker = (SessionService) this.provider2.get();
                PagedEhrDelegate pagedEhrDelegate = (PagedEhrDelegate) this.provider3.get();
                ScheduleFormatters examinationsCellsBuilder = (ScheduleFormatters) this.provider4.get();
                GetExaminationsListUseCase getExaminationsListUseCase = (GetExaminationsListUseCase) this.provider5.get();
                // As in the other branches, this only checks that the module is non-null.
                examinationsModule.getClass();
                ParameterChecks.checkNotNull("resourcesManager", resourcesManager);
                ParameterChecks.checkNotNull("eventTracker", eventTracker);
                ParameterChecks.checkNotNull("pagedEhrDelegate", pagedEhrDelegate);
                ParameterChecks.checkNotNull("examinationsCellsBuilder", examinationsCellsBuilder);
                ParameterChecks.checkNotNull("getExaminationsListUseCase", getExaminationsListUseCase);
                // The constructor takes the dependencies from provider2, provider3, provider1,
                // provider4 and provider5, in that order.
                return new ExaminationsListViewModelDelegate(eventTracker, pagedEhrDelegate, resourcesManager, examinationsCellsBuilder, getExaminationsListUseCase);
            }
        }
    }
}
