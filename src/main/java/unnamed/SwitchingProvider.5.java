/*
 * Single provider whose fixed case index picks which object it builds on each get call. Every
 * branch casts the stored delegate to a module type and pulls two dependencies from the two
 * providers. It then builds the result from those dependencies. The providers are queried again on
 * every call, so the result is created anew each time unless the module method in case 4 returns a
 * shared instance.
 */
package unnamed;

import ru.syrivel.lk.appointments.make.covid.common.choose.arguments.CommonChooseCovidServiceArguments;
import ru.syrivel.lk.appointments.make.doctors.ChooseDoctorArguments;
import ru.syrivel.lk.common.di.data.NetworkModule;
import ru.syrivel.lk.data.appointments.survey.api.service.AppointmentQuestionnaireResultApiService;
import ru.syrivel.lk.domain.common.patientType.PatientType;
import ru.syrivel.lk.download.delegate.DownloadFileFragmentDelegate;
import ru.syrivel.lk.summary.common.di.SummaryModule;
import ru.syrivel.lk.summary.common.view.SummaryFragment;

public final class SwitchingProvider implements Provider2 {
    /**
     * Supplies the first dependency of the chosen branch; its expected type depends on the case
     * index.
     */
    public final Provider3 firstProvider;
    /**
     * Module object that the chosen branch casts to its own type; a mismatch throws
     * ClassCastException when get runs, not when the provider is built.
     */
    public final Object delegate;
    /**
     * Fixed at construction; 0 to 4 select a branch, and any other value, including negatives,
     * falls to the default branch.
     */
    public final int caseIndex;
    /**
     * Supplies the second dependency of the chosen branch.
     */
    public final Provider3 secondProvider;

    public SwitchingProvider(Object delegate, Provider3 firstProvider, Provider3 secondProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.delegate = delegate;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        int caseIndex = this.caseIndex;
        Provider3 secondProvider = this.secondProvider;
        Provider3 firstProvider = this.firstProvider;
        Object delegate = this.delegate;
        // Both providers are read before the argument checks, so a failing provider throws before
        // any null check runs.
        switch (caseIndex) {
            case 0:
                String plugin = "gateway";
                AppointmentOptionalMapper appointmentOptionalMapper = (AppointmentOptionalMapper) delegate;
                AppointmentSlotsRepository2 gateway = (AppointmentSlotsRepository2) firstProvider.get();
                CommonChooseCovidServiceArguments commonChooseCovidServiceArguments = (CommonChooseCovidServiceArguments) secondProvider.get();
                // Calling getClass on the delegate makes a null module throw NullPointerException
                // before anything is built.
                appointmentOptionalMapper.getClass();
                ArgChecks.checkNotNull(plugin, gateway);
                ArgChecks.checkNotNull("arguments", commonChooseCovidServiceArguments);
                // The online flag and patient type are both taken from the arguments, while the
                // gateway comes from the first provider.
                boolean actualOnlineAppointment = commonChooseCovidServiceArguments.isOnlineType();
                PatientType patientType = commonChooseCovidServiceArguments.patientData.analyticsEvent;
                return new AppointmentCategoryArgs(commonChooseCovidServiceArguments.mode, patientType, gateway, actualOnlineAppointment);
            case 1:
                ViewHelpers2 viewHelpers2 = (ViewHelpers2) delegate;
                ChooseDoctorArguments chooseDoctorArguments = (ChooseDoctorArguments) firstProvider.get();
                AppointmentsLoader appointmentsLoader = (AppointmentsLoader) secondProvider.get();
                viewHelpers2.getClass();
                ArgChecks.checkNotNull("arguments", chooseDoctorArguments);
                ArgChecks.checkNotNull("gateway", appointmentsLoader);
                PatientType doctorPatientType = chooseDoctorArguments.patientData.analyticsEvent;
                return new AppointmentSearchParams(chooseDoctorArguments.mode, appointmentsLoader, doctorPatientType);
            case 2:
                String plugin3 = "responseMapper";
                String[] plugins = {"apiService"};
                RetrofitHolder retrofitHolder = (RetrofitHolder) delegate;
                SurveyResultMapper2 responseMapper = (SurveyResultMapper2) firstProvider.get();
                AppointmentQuestionnaireResultApiService appointmentQuestionnaireResultApiService = (AppointmentQuestionnaireResultApiService) secondProvider.get();
                retrofitHolder.getClass();
                ArgChecks.checkNotNull(plugin3, responseMapper);
                ArgChecks.checkNotNull(plugins[0], appointmentQuestionnaireResultApiService);
                // The constructor takes the API service first and the mapper second, the reverse
                // of the order the providers are read in.
                return new AppointmentRecordSource(appointmentQuestionnaireResultApiService, responseMapper);
            case 3:
                String plugin4 = "dashboardBannerImageUrlResolver";
                RetrofitHolder retrofitHolder2 = (RetrofitHolder) delegate;
                ServiceProxyFactory errorBodyConverter = (ServiceProxyFactory) firstProvider.get();
                BannerImageUrlBuilder bannerImageUrlBuilder = (BannerImageUrlBuilder) secondProvider.get();
                retrofitHolder2.getClass();
                ArgChecks.checkNotNull("errorBodyConverter", errorBodyConverter);
                ArgChecks.checkNotNull(plugin4, bannerImageUrlBuilder);
                return new DashboardBannerMapper(errorBodyConverter, bannerImageUrlBuilder);
            case 4:
                // Unlike the other branches, this one does no null checks and delegates
                // construction to a static module method.
                NetworkModule networkModule = (NetworkModule) delegate;
                JsonConverter jsonConverter = (JsonConverter) firstProvider.get();
                NavControllerHolder navControllerHolder = (NavControllerHolder) secondProvider.get();
                networkModule.getClass();
                return NetworkModule.provideAppVersionLockErrorInterceptor(jsonConverter, navControllerHolder);
            default:
                // Reached for every index other than 0 to 4, so a wrong index silently builds a
                // download delegate instead of failing.
                String plugin6 = "fragment";
                SummaryModule summaryModule = (SummaryModule) delegate;
                SummaryFragment summaryFragment = (SummaryFragment) firstProvider.get();
                DownloadDelegate downloadDelegate = (DownloadDelegate) secondProvider.get();
                summaryModule.getClass();
                ArgChecks.checkNotNull(plugin6, summaryFragment);
                ArgChecks.checkNotNull("downloadFileDelegate", downloadDelegate);
                return new DownloadFileFragmentDelegate<>(summaryFragment, downloadDelegate);
        }
    }
}
