/*
 * Builds a DecisionsRepositoryImpl from eleven injected providers. The constructor only stores the
 * providers. The work happens in get(), which asks each provider for its value and passes the
 * results into the repository constructor, so every call creates a new repository.
 */
package unnamed;

import renrerel.kotlin.datetime.DateTimeFormatter;

import ru.syrivel.lk.data.decisions.api.services.DecisionsApiService;

public final class DecisionsReportProvider implements Provider2 {

    public final Provider3<DecisionsApiService> apiService;
    public final Provider3<Directories> directories;
    public final Provider3<ViewStateStore> userAuthStorage;
    public final Provider3<DownloadCompleteObserver> downloadOperator;
    public final CoreUtils context;
    public final Provider3<EhrListResponseHandler> mapper;
    public final Provider3<DateTimeFormatter> dateTimeFormatter;
    public final Provider3<ApiEndpointGateway> apiEndpointGateway;
    public final Provider3<UserAgentBuilder> userAgentBuilder;
    public final Provider3<ShortInfoResponseMapper> shortInfoResponseMapper;
    public final Provider3<SelectedEhrStorage> selectedEhrIdStorage;
    public final Provider3<SurveyDecisionUseCase> fullDecisionResponseMapper;

    /**
     * Several parameters are raw Provider3, so their element types are not checked here; a
     * provider of the wrong type fails only inside get(), with a ClassCastException when its
     * result is assigned to a typed local.
     */
    public DecisionsReportProvider(CoreUtils context,
                                   Provider3 directories,
                                   Provider3 apiService,
                                   UserAuthStorageProvider userAuthStorage,
                                   Provider3 downloadOperator,
                                   Provider3 mapper,
                                   Provider3 dateTimeFormatter,
                                   ApiEndpointGatewayProvider apiEndpointGateway,
                                   Provider3 userAgentBuilder,
                                   Provider3 shortInfoResponseMapper,
                                   Provider3 selectedEhrIdStorage,
                                   Provider3 fullDecisionResponseMapper) {
        this.context = context;
        this.directories = directories;
        this.apiService = apiService;
        // The UserAuthStorageProvider argument is stored as a Provider3, so get() reaches it only
        // through that interface's get().
        this.userAuthStorage = userAuthStorage;
        this.downloadOperator = downloadOperator;
        this.mapper = mapper;
        this.dateTimeFormatter = dateTimeFormatter;
        // The ApiEndpointGatewayProvider argument, like the user auth one, is kept only through
        // its Provider3 view.
        this.apiEndpointGateway = apiEndpointGateway;
        this.userAgentBuilder = userAgentBuilder;
        this.shortInfoResponseMapper = shortInfoResponseMapper;
        this.selectedEhrIdStorage = selectedEhrIdStorage;
        this.fullDecisionResponseMapper = fullDecisionResponseMapper;
    }

    /**
     * Each call resolves all eleven providers, in the order written, before building the
     * repository, and then returns that repository as a plain Object.
     */
    @Override
    public Object get() {

        Directories directoriesRef = directories.get();
        DecisionsApiService apiServiceRef = apiService.get();
        ViewStateStore userAuthStorageRef = userAuthStorage.get();
        DownloadCompleteObserver downloadOperatorRef = downloadOperator.get();
        EhrListResponseHandler mapperRef = mapper.get();
        DateTimeFormatter dateTimeFormatterPtr = dateTimeFormatter.get();
        ApiEndpointGateway apiEndpointGatewayPtr = apiEndpointGateway.get();
        UserAgentBuilder userAgentBuilderPtr = userAgentBuilder.get();
        ShortInfoResponseMapper shortInfoResponseMapperPtr = shortInfoResponseMapper.get();
        SelectedEhrStorage selectedEhrIdStoragePtr = selectedEhrIdStorage.get();
        SurveyDecisionUseCase fullDecisionResponseMapperPtr = fullDecisionResponseMapper.get();

        // The arguments are positional and follow DecisionsRepositoryImpl's constructor order, not
        // this class's field order, so this list must change only together with that constructor.
        return new DecisionsRepositoryImpl(
                dateTimeFormatterPtr,
                downloadOperatorRef,
                directoriesRef,
                userAuthStorageRef,
                userAgentBuilderPtr,
                selectedEhrIdStoragePtr,
                apiServiceRef,
                shortInfoResponseMapperPtr,
                mapperRef,
                fullDecisionResponseMapperPtr,
                apiEndpointGatewayPtr
        );
    }

}
