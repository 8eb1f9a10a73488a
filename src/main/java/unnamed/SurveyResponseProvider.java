package unnamed;

import ru.syrivel.lk.data.survey.api.service.SurveyApiService;

/**
 * Builds a new SurveyHost on every get() call, fetching each dependency fresh from its
 * provider; get() does not use context.
 */
public final class SurveyResponseProvider implements Provider2 {


    public final AppointmentOptionalMapper context;
    public final Provider3<SurveyApiService> surveyApiServiceProvider;
    public final Provider3<SurveyLoader> responseMapperProvider;
    public final Provider3<ErrorMessageHandler> responseAnswerMapperProvider;
    public final Provider3<IsUserAuthorizedUseCase> isUserAuthorizedUseCaseProvider;
    public final Provider3<ViewStateStore> userAuthStorageProvider;

    public SurveyResponseProvider(AppointmentOptionalMapper context, Provider3 surveyApiServiceProvider, Provider3 responseMapperProvider, Provider3 responseAnswerMapperProvider, Provider3 isUserAuthorizedUseCaseProvider, Provider3 userAuthStorageProvider){
        this.context = context;
        this.surveyApiServiceProvider = surveyApiServiceProvider;
        this.responseMapperProvider = responseMapperProvider;
        this.responseAnswerMapperProvider = responseAnswerMapperProvider;
        this.isUserAuthorizedUseCaseProvider = isUserAuthorizedUseCaseProvider;
        this.userAuthStorageProvider = userAuthStorageProvider;
    }

    @Override
    public final Object get(){

        SurveyApiService surveyApiService = surveyApiServiceProvider.get();
        SurveyLoader responseMapper = responseMapperProvider.get();
        ErrorMessageHandler responseAnswerMapper = responseAnswerMapperProvider.get();
        IsUserAuthorizedUseCase isUserAuthorizedUseCase = isUserAuthorizedUseCaseProvider.get();
        ViewStateStore userAuthStorage = userAuthStorageProvider.get();

        // Each value goes to the same helper together with its name before construction; keep each
        // name matching its variable.
        Pvk6qLVSVxIpgENJS5QieSWaeF3.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("surveyApiService", surveyApiService);
        Pvk6qLVSVxIpgENJS5QieSWaeF3.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("responseMapper", responseMapper);
        Pvk6qLVSVxIpgENJS5QieSWaeF3.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("responseAnswerMapper", responseAnswerMapper);
        Pvk6qLVSVxIpgENJS5QieSWaeF3.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("isUserAuthorizedUseCase", isUserAuthorizedUseCase);
        Pvk6qLVSVxIpgENJS5QieSWaeF3.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("userAuthStorage", userAuthStorage);

        // Argument order differs from fetch order, with userAuthStorage first; it must match the
        // SurveyHost constructor parameters.
        return new SurveyHost(userAuthStorage, surveyApiService, responseMapper, responseAnswerMapper, isUserAuthorizedUseCase);
    }
}
