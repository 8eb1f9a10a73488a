/*
 * Builds one of five objects on demand, choosing the recipe by the caseId fixed at construction.
 * In every case, get casts target to a module type, reads one value from each of the three
 * providers in order, passes each through Intrinsics checks, and hands them to a new MonthBuilder,
 * ThreePartHolder, ServiceInfoRepository, EcoRepository or AttachmentPreviewViewModel. Case 0 also
 * merges two date ranges, preferring the one carried inside the arguments.
 */
package unnamed;

import renrerel.kotlin.datetime.DateTimeFormatter;

import ru.syrivel.lk.appointments.make.schedule.model.ScheduleDatesRangeData;
import ru.syrivel.lk.appointments.make.schedule.view.args.ScheduleArguments;
import ru.syrivel.lk.data.eco.api.services.EcoApiService;
import ru.syrivel.lk.data.serviceInfo.api.ServiceInfoApiService;
import ru.syrivel.lk.summary.common.di.SummaryModule;

public final class DependencyProvider3 implements Provider2 {
    /**
     * Selects the branch of get; 0 to 3 each pick their own recipe, and every other value falls to
     * the default branch.
     */
    public final int caseId;
    /**
     * Module object whose class depends on caseId; get only casts it and calls getClass on it, so
     * a wrong type throws ClassCastException.
     */
    public final Object target;
    /**
     * The three providers are used by position: their names fit case 0, while other cases pull
     * gateways, services, mappers or use cases from the same slots in the same order.
     */
    public final Provider3 argumentsProvider;
    public final Provider3 datesRangeProvider;
    public final Provider3 formatterProvider;

    public DependencyProvider3(Object target, Provider3 argumentsProvider,
                               Provider3 datesRangeProvider, Provider3 formatterProvider, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.argumentsProvider = argumentsProvider;
        this.datesRangeProvider = datesRangeProvider;
        this.formatterProvider = formatterProvider;
    }

    @Override
    public final Object get() {
        switch (caseId) {
            case 0:
                {
                    CardViewDelegate module = (CardViewDelegate) target;
                    ScheduleArguments arguments = (ScheduleArguments) argumentsProvider.get();
                    ScheduleDatesRangeData datesRange = (ScheduleDatesRangeData) datesRangeProvider.get();
                    DateTimeFormatter formatter = (DateTimeFormatter) formatterProvider.get();

                    // getClass is called only so that a null target throws NullPointerException;
                    // its result is discarded.
                    module.getClass();
                    Intrinsics.checkNotNullParameter("args", arguments);
                    Intrinsics.checkNotNullParameter("datesRange", datesRange);
                    Intrinsics.checkNotNullParameter("dateTimeFormatter", formatter);
                    // The range in the arguments takes precedence: if args.datesRange is set it is
                    // used, and only when it is null does the injected datesRange go to
                    // MonthBuilder.
                    ScheduleDatesRangeData data = arguments.datesRange;
                    if (data == null) {
                        data = datesRange;
                    }

                    return new MonthBuilder(data, formatter);
                }
            case 1:
                {
                    ProgressDialogHelper module = (ProgressDialogHelper) target;
                    GatewayRepository gateway = (GatewayRepository) argumentsProvider.get();
                    EhrRepository ehrsGateway = (EhrRepository) datesRangeProvider.get();
                    EhrSettingsChangeProducer settingsChangeProducer = (EhrSettingsChangeProducer) formatterProvider.get();
                    module.getClass();
                    Intrinsics.checkNotNullParameter("gateway", gateway);
                    Intrinsics.checkNotNullParameter("ehrsGateway", ehrsGateway);
                    Intrinsics.checkNotNullParameter("ehrSettingsChangeProducer", settingsChangeProducer);


                    return new ThreePartHolder(gateway, ehrsGateway, settingsChangeProducer);
                }
            case 2:
                {
                    CoreUtils module = (CoreUtils) target;
                    ServiceInfoApiService service = (ServiceInfoApiService) argumentsProvider.get();
                    ScheduleView storage = (ScheduleView) datesRangeProvider.get();
                    PaymentSettingsMapper responseMapper = (PaymentSettingsMapper) formatterProvider.get();
                    module.getClass();
                    Intrinsics.checkNotNullParameter("apiService", service);
                    Intrinsics.checkNotNullParameter("storage", storage);
                    Intrinsics.checkNotNullParameter("responseMapper", responseMapper);

                    return new ServiceInfoRepository(service, storage, responseMapper);
                }
            case 3:
                {
                    ViewReflector module = (ViewReflector) target;
                    EcoApiService service = (EcoApiService) argumentsProvider.get();
                    DataMapper mapper = (DataMapper) datesRangeProvider.get();
                    module.getClass();
                    Intrinsics.checkNotNullParameter("apiService", service);
                    Intrinsics.checkNotNullParameter("mapper", mapper);
                    // Here the third provider itself is checked, and its value is fetched only
                    // after the other checks, then checked again as returned from get before the
                    // cast.
                    Intrinsics.checkNotNullParameter("ecoStepStorage", formatterProvider);


                    Object storage = formatterProvider.get();
                    Intrinsics.checkParameterIsNotNull("ecoStepStorage.get()", storage);
                    EcoStepStorage ecoStepStorage = (EcoStepStorage) storage;
                    return new EcoRepository(service, mapper, ecoStepStorage);
                }
            // Handles caseId 4 and any other value outside 0 to 3.
            default: {

                SummaryModule module = (SummaryModule) target;
                AppointmentSourceProvider schedulers = (AppointmentSourceProvider) argumentsProvider.get();
                DownloadFileByDownloadManagerUseCase downloadManagerUseCase = (DownloadFileByDownloadManagerUseCase) datesRangeProvider.get();
                DirectDownloadFileUseCase directDownloadUseCase = (DirectDownloadFileUseCase) formatterProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter("schedulers", schedulers);
                Intrinsics.checkNotNullParameter("downloadFileByDownloadManagerUseCase", downloadManagerUseCase);
                Intrinsics.checkNotNullParameter("directDownloadFileUseCase", directDownloadUseCase);
                return new AttachmentPreviewViewModel(schedulers, downloadManagerUseCase, directDownloadUseCase);
            }
        }
    }
}
