/*
 * Builds a new SurveyDecisionUseCase on each get call from the current values of five providers.
 * Each value is first passed with its name to Intrinsics.checkNotNullParameter.
 */
package unnamed;

public final class PresenterFactory implements Provider2 {
    public final RetrofitHolder module;
    public final Provider3<MedicalInfoMapper3> propertyMapperProvider;
    public final Provider3<ServiceProxyFactory> errorBodyConverterProvider;
    public final Provider3<DateTimeFormatter2> doctorPhotoUrlResolverProvider;
    public final Provider3<MedicalInfoViewMapper> medicalInfoViewResponseMapperProvider;
    public final Provider3<TriggerValuesKt> surveyTriggerResponseMapperProvider;

    /**
     * Raw Provider3 arguments are assigned to the typed fields, so a provider of the wrong type
     * fails only when its value is used.
     */
    public PresenterFactory(RetrofitHolder module, Provider3 propertyMapperProvider, Provider3 errorBodyConverterProvider, Provider3 doctorPhotoUrlResolverProvider, Provider3 medicalInfoViewResponseMapperProvider, Provider3 surveyTriggerResponseMapperProvider) {
        this.module = module;
        this.propertyMapperProvider = propertyMapperProvider;
        this.errorBodyConverterProvider = errorBodyConverterProvider;
        this.doctorPhotoUrlResolverProvider = doctorPhotoUrlResolverProvider;
        this.medicalInfoViewResponseMapperProvider = medicalInfoViewResponseMapperProvider;
        this.surveyTriggerResponseMapperProvider = surveyTriggerResponseMapperProvider;
    }

    @Override
    public final Object get() {
        // All five providers are queried before any value is checked, so each get() fetches every
        // dependency.
        MedicalInfoMapper3 propertyMapper = propertyMapperProvider.get();
        ServiceProxyFactory errorBodyConverter = errorBodyConverterProvider.get();
        DateTimeFormatter2 doctorPhotoUrlResolver = doctorPhotoUrlResolverProvider.get();
        MedicalInfoViewMapper medicalInfoViewResponseMapper = medicalInfoViewResponseMapperProvider.get();
        TriggerValuesKt surveyTriggerResponseMapper = surveyTriggerResponseMapperProvider.get();

        Intrinsics.checkNotNullParameter("propertyMapper", (Object) propertyMapper);
        Intrinsics.checkNotNullParameter("errorBodyConverter", (Object) errorBodyConverter);
        Intrinsics.checkNotNullParameter("doctorPhotoUrlResolver", (Object) doctorPhotoUrlResolver);
        Intrinsics.checkNotNullParameter("medicalInfoViewResponseMapper", (Object) medicalInfoViewResponseMapper);
        Intrinsics.checkNotNullParameter("surveyTriggerResponseMapper", (Object) surveyTriggerResponseMapper);

        // Argument order here differs from the fetch order; keep it matched to
        // SurveyDecisionUseCase's parameter list.
        return new SurveyDecisionUseCase(errorBodyConverter, propertyMapper, medicalInfoViewResponseMapper, doctorPhotoUrlResolver, surveyTriggerResponseMapper);
    }
}
