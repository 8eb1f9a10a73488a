/*
 * One class serves three bindings; switchId picks what get() builds from a module and three
 * providers resolved on each call. Case 0 constructs a ScheduledAppointmentsMapper. Case 1 asks
 * ConfigurableTestResultsStepModule for a test results view model. Any other id asks
 * ChangeEmailDialogModule for a change email view model.
 */
package unnamed;

import ru.syrivel.lk.configurabletest.configurabletestresultsstep.di.ConfigurableTestResultsStepModule;
import ru.syrivel.lk.configurabletest.configurabletestresultsstep.view.ConfigurableTestResultsStepFragment;
import ru.syrivel.lk.email.change.di.ChangeEmailDialogModule;
import ru.syrivel.lk.email.change.view.ChangeEmailDialogFragment;

public final class SwitchingProvider13 implements Provider2 {
    public final Object module;
    /**
     * Selects the branch in get(); the constructor does not check it, and any value besides 0 and
     * 1 falls to the default branch.
     */
    public final int switchId;
    /**
     * The three providers are stored unresolved and queried on every get() call, so each call may
     * yield new dependency instances.
     */
    public final Provider3 firstProvider;
    public final Provider3 secondProvider;
    public final Provider3 thirdProvider;

    public SwitchingProvider13(Object obj, Provider3 provider, Provider3 provider2, Provider3 provider3, int i) {
        this.switchId = i;
        this.module = obj;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    @Override
    public final Object get() {
        int i = switchId;
        Provider3 provider3 = thirdProvider;
        Provider3 provider2 = secondProvider;
        Provider3 provider = firstProvider;
        Object module = this.module;
        // Every branch casts the module and the providers' results to fixed types, so wiring a
        // provider of another type fails with ClassCastException at get(), not at construction.
        switch (i) {
            case 0:
                RetrofitHolder retrofitHolder = (RetrofitHolder) module;
                ServiceProxyFactory errorBodyConverter = (ServiceProxyFactory) provider.get();
                DateTimeFormatter2 doctorPhotoUrlResolver = (DateTimeFormatter2) provider2.get();
                AppointmentMapper2 surveyMetadataMapper = (AppointmentMapper2) provider3.get();

                // getClass() serves only to throw NullPointerException when the module is null.
                retrofitHolder.getClass();
                Intrinsics.checkNotNullParameter("errorBodyConverter", errorBodyConverter);
                Intrinsics.checkNotNullParameter("doctorPhotoUrlResolver", doctorPhotoUrlResolver);
                Intrinsics.checkNotNullParameter("surveyMetadataMapper", surveyMetadataMapper);

                // A new mapper is created on every call; nothing is cached.
                return new ScheduledAppointmentsMapper(errorBodyConverter, doctorPhotoUrlResolver, surveyMetadataMapper);

            case 1:
                ConfigurableTestResultsStepModule configurableTestResultsStepModule = (ConfigurableTestResultsStepModule) module;
                ConfigurableTestResultsStepFragment configurableTestResultsStepFragment = (ConfigurableTestResultsStepFragment) provider.get();
                SessionService sessionService = (SessionService) provider2.get();
                UserAgentBuilder userAgentBuilder = (UserAgentBuilder) provider3.get();

                configurableTestResultsStepModule.getClass();
                RecommendationTestTitles testResultsViewModel = ConfigurableTestResultsStepModule.provideConfigurableTestResultsStepViewModel(configurableTestResultsStepFragment, sessionService, userAgentBuilder);
                // The module's result is passed to AppointmentHelpers.checkProvidesNonNull before
                // it is returned.
                AppointmentHelpers.checkProvidesNonNull(testResultsViewModel);
                return testResultsViewModel;
            // For example, switchId 2 and -1 both land here and build a ChangeEmailViewModel.
            default:
                ChangeEmailDialogModule changeEmailDialogModule = (ChangeEmailDialogModule) module;
                ChangeEmailDialogFragment changeEmailDialogFragment = (ChangeEmailDialogFragment) provider.get();
                AppointmentSourceProvider appointmentSourceProvider = (AppointmentSourceProvider) provider2.get();
                ChangeEmailDependency changeEmailDependency = (ChangeEmailDependency) provider3.get();

                changeEmailDialogModule.getClass();
                ChangeEmailViewModel changeEmailViewModel = ChangeEmailDialogModule.provideChangeEmailViewModel(changeEmailDialogFragment, appointmentSourceProvider, changeEmailDependency);
                AppointmentHelpers.checkProvidesNonNull(changeEmailViewModel);
                return changeEmailViewModel;
        }
    }
}
