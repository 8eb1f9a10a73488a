/*
 * Builds a new AppointmentsRepository3 on every get() call by resolving eighteen dependencies,
 * each from its own Provider2 held in a field, and passing them to the repository constructor. The
 * module field builds nothing here; it is only dereferenced, so a null module fails with a
 * NullPointerException. All providers are resolved first. Then each result is passed with its name
 * to NullChecks.checkNotNullParameter, and construction happens only after every check. Whether
 * repeated calls share dependency instances depends on what each Provider2 returns.
 */
package unnamed;

import renrerel.kotlin.datetime.DateTimeFormatter;

import ru.syrivel.lk.data.appointments.scheduled.api.services.AppointmentsApiService;

public final class AppointmentsRepositoryFactory implements Provider {
    /**
     * Module object kept only for the null check in get(); none of its methods are called here.
     */
    public final DownloadModule appointmentsModule;
    public final Provider2<Directories> directories;
    public final Provider2<ViewStateStore> userAuthStorage;
    public final Provider2<DownloadCompleteObserver> downloadOperator;
    public final Provider2<AppointmentsApiService> apiService;
    public final Provider2<DateTimeFormatter> dateTimeFormatter;
    public final Provider2<ApiEndpointGateway> apiEndpointGateway;
    public final Provider2<UserAgentBuilder> userAgentBuilder;
    public final Provider2<ResettableCounter> attemptsStorage;
    public final Provider2<ScheduledAppointmentsMapper> appointmentsListMapper;
    public final Provider2<SelectedAppointment> selectedEhrIdStorage;
    public final Provider2<AppointmentFullMapper> fullAppointmentResponseMapper;
    public final Provider2<ErrorBodyMapper2> cancellingResponseMapper;
    public final Provider2<AppointmentMapper3> shortAppointmentResponseMapper;
    public final Provider2<AppointmentsListFutureMapper> appointmentsListFutureResponseMapper;
    public final Provider2<BannerVisibilityFilter> appointmentsListPastResponseMapper;
    public final Provider2<DataResponseMapper> userCheckInResponseMapper;
    public final Provider2<PollingTimeout> intervalWorker;
    public final Provider2<ResultErrorMapper> moveAppointmentResponseMapper;
    /**
     * Stores the module and the eighteen providers without resolving them, so no dependency is
     * created until get() runs. The userAuthStorage and apiEndpointGateway parameters are declared
     * with other types than their fields and are assigned directly.
     */
    public AppointmentsRepositoryFactory(DownloadModule appointmentsModule, Provider2 directories, DependencyProvider5 userAuthStorage, Provider2 downloadOperator, Provider2 apiService, Provider2 dateTimeFormatter, ErrorConverterSupplier apiEndpointGateway, Provider2 userAgentBuilder, Provider2 attemptsStorage, Provider2 appointmentsListMapper, Provider2 selectedEhrIdStorage, Provider2 fullAppointmentResponseMapper, Provider2 cancellingResponseMapper, Provider2 shortAppointmentResponseMapper, Provider2 appointmentsListFutureResponseMapper, Provider2 appointmentsListPastResponseMapper, Provider2 userCheckInResponseMapper, Provider2 intervalWorker, Provider2 moveAppointmentResponseMapper) {
        this.appointmentsModule = appointmentsModule;
        this.directories = directories;
        this.userAuthStorage = userAuthStorage;
        this.downloadOperator = downloadOperator;
        this.apiService = apiService;
        this.dateTimeFormatter = dateTimeFormatter;
        this.apiEndpointGateway = apiEndpointGateway;
        this.userAgentBuilder = userAgentBuilder;
        this.attemptsStorage = attemptsStorage;
        this.appointmentsListMapper = appointmentsListMapper;
        this.selectedEhrIdStorage = selectedEhrIdStorage;
        this.fullAppointmentResponseMapper = fullAppointmentResponseMapper;
        this.cancellingResponseMapper = cancellingResponseMapper;
        this.shortAppointmentResponseMapper = shortAppointmentResponseMapper;
        this.appointmentsListFutureResponseMapper = appointmentsListFutureResponseMapper;
        this.appointmentsListPastResponseMapper = appointmentsListPastResponseMapper;
        this.userCheckInResponseMapper = userCheckInResponseMapper;
        this.intervalWorker = intervalWorker;
        this.moveAppointmentResponseMapper = moveAppointmentResponseMapper;
    }

    /**
     * Returns Object, so callers receive the repository untyped and cast it to the type they need.
     */
    @Override // unnamed.Provider
    public final Object get() {
        // Every provider is called in field order; a provider that throws stops the method before
        // any null check or construction.
        Directories directories = this.directories.get();
        ViewStateStore userAuthStorage = this.userAuthStorage.get();
        DownloadCompleteObserver downloadOperator = this.downloadOperator.get();
        AppointmentsApiService apiService = this.apiService.get();
        DateTimeFormatter dateTimeFormatter = this.dateTimeFormatter.get();
        ApiEndpointGateway apiEndpointGateway = this.apiEndpointGateway.get();
        UserAgentBuilder userAgentBuilder = this.userAgentBuilder.get();
        ResettableCounter attemptsStorage = this.attemptsStorage.get();
        ScheduledAppointmentsMapper appointmentsListMapper = this.appointmentsListMapper.get();
        SelectedAppointment selectedEhrIdStorage = this.selectedEhrIdStorage.get();
        AppointmentFullMapper fullAppointmentResponseMapper = this.fullAppointmentResponseMapper.get();
        ErrorBodyMapper2 cancellingResponseMapper = this.cancellingResponseMapper.get();
        AppointmentMapper3 shortAppointmentResponseMapper = this.shortAppointmentResponseMapper.get();
        AppointmentsListFutureMapper appointmentsListFutureResponseMapper = this.appointmentsListFutureResponseMapper.get();
        BannerVisibilityFilter appointmentsListPastResponseMapper = this.appointmentsListPastResponseMapper.get();
        DataResponseMapper userCheckInResponseMapper = this.userCheckInResponseMapper.get();
        PollingTimeout intervalWorker = this.intervalWorker.get();
        ResultErrorMapper moveAppointmentResponseMapper = this.moveAppointmentResponseMapper.get();
        // Calling getClass() on a null module throws NullPointerException, so this line rejects a
        // missing module before the parameter checks.
        this.appointmentsModule.getClass();
        // The string passed with each value matches the field and local name of that dependency,
        // so keep the two in step when renaming.
        NullChecks.checkNotNullParameter("directories", directories);
        NullChecks.checkNotNullParameter("userAuthStorage", userAuthStorage);
        NullChecks.checkNotNullParameter("downloadOperator", downloadOperator);
        NullChecks.checkNotNullParameter("apiService", apiService);
        NullChecks.checkNotNullParameter("dateTimeFormatter", dateTimeFormatter);
        NullChecks.checkNotNullParameter("apiEndpointGateway", apiEndpointGateway);
        NullChecks.checkNotNullParameter("userAgentBuilder", userAgentBuilder);
        NullChecks.checkNotNullParameter("attemptsStorage", attemptsStorage);
        NullChecks.checkNotNullParameter("appointmentsListMapper", appointmentsListMapper);
        NullChecks.checkNotNullParameter("selectedEhrIdStorage", selectedEhrIdStorage);
        NullChecks.checkNotNullParameter("fullAppointmentResponseMapper", fullAppointmentResponseMapper);
        NullChecks.checkNotNullParameter("cancellingResponseMapper", cancellingResponseMapper);
        NullChecks.checkNotNullParameter("shortAppointmentResponseMapper", shortAppointmentResponseMapper);
        NullChecks.checkNotNullParameter("appointmentsListFutureResponseMapper", appointmentsListFutureResponseMapper);
        NullChecks.checkNotNullParameter("appointmentsListPastResponseMapper", appointmentsListPastResponseMapper);
        NullChecks.checkNotNullParameter("userCheckInResponseMapper", userCheckInResponseMapper);
        NullChecks.checkNotNullParameter("intervalWorker", intervalWorker);
        NullChecks.checkNotNullParameter("moveAppointmentResponseMapper", moveAppointmentResponseMapper);
        // The argument order here follows the repository constructor, not the field order:
        // dateTimeFormatter, the fifth field, is passed first, and the mappers come after
        // intervalWorker and apiService. To add a dependency, add a field, a constructor
        // parameter, a get() call, a check and an argument in the matching slot.
        return new AppointmentsRepository3(dateTimeFormatter, downloadOperator, directories, intervalWorker, apiService, cancellingResponseMapper, appointmentsListFutureResponseMapper, appointmentsListPastResponseMapper, appointmentsListMapper, fullAppointmentResponseMapper, moveAppointmentResponseMapper, shortAppointmentResponseMapper, userCheckInResponseMapper, attemptsStorage, userAuthStorage, userAgentBuilder, selectedEhrIdStorage, apiEndpointGateway);
    }
}
