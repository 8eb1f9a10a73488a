/*
 * Supplies SurveyHost instances through the Provider2 interface: the constructor stores one
 * context object and five providers, and each get() takes one instance from every provider,
 * rejects nulls in a fixed order, then builds the host from them. Nothing is cached between calls,
 * so two get() calls can yield hosts holding different dependency instances whenever the providers
 * hand out new ones.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.data.survey.api.service.SurveyApiService;

/**
 * Builds a new SurveyHost on every get() call, fetching each dependency fresh from its
 * provider; get() does not use context.
 */
public final class SurveyResponseProvider implements Provider2 {


    public final AppointmentOptionalMapper context;
    public final Provider3<SurveyApiService> surveyApiServiceProvider;
    /**
     * Supplies the SurveyLoader that becomes the third SurveyHost constructor argument.
     */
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

        // All five providers are called before any null check, so every provider still runs even
        // if an earlier one returned null.
        SurveyApiService surveyApiService = surveyApiServiceProvider.get();
        SurveyLoader responseMapper = responseMapperProvider.get();
        ErrorMessageHandler responseAnswerMapper = responseAnswerMapperProvider.get();
        IsUserAuthorizedUseCase isUserAuthorizedUseCase = isUserAuthorizedUseCaseProvider.get();
        ViewStateStore userAuthStorage = userAuthStorageProvider.get();

        // Checks run in this order and stop at the first null, throwing an exception that names
        // that dependency, so no SurveyHost is built.
        Intrinsics.checkNotNullParameter(surveyApiService, "surveyApiService");
        Intrinsics.checkNotNullParameter(responseMapper, "responseMapper");
        Intrinsics.checkNotNullParameter(responseAnswerMapper, "responseAnswerMapper");
        Intrinsics.checkNotNullParameter(isUserAuthorizedUseCase, "isUserAuthorizedUseCase");
        Intrinsics.checkNotNullParameter(userAuthStorage, "userAuthStorage");

        // Argument order differs from fetch order, with userAuthStorage first; it must match the
        // SurveyHost constructor parameters.
        return new SurveyHost(userAuthStorage, surveyApiService, responseMapper, responseAnswerMapper, isUserAuthorizedUseCase);
    }
}
