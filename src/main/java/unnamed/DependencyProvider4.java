/*
 * Builds one of three dependencies on demand, chosen by an integer kind that is fixed at
 * construction: an announcement banner repository, an app rating view-model delegate, or a survey
 * repository. Each get() call pulls fresh values from the three suppliers and constructs a new
 * object, so nothing is cached here. The argument field changes role with the kind: it is either a
 * module object that is only null-checked, or a supplier of a dispatcher provider.
 */
package unnamed;

import ru.syrivel.lk.apprating.common.AppRatingViewModelDelegate;
import ru.syrivel.lk.data.onboarding.api.AnnouncementBannerApiService;

public final class DependencyProvider4 implements Provider2 {
   /**
    * 0 selects the banner repository, 1 the rating delegate, and any other value the survey
    * repository.
    */
   public final int kindOfClass;
   public final Object argument;
   public final Provider3 serviceSupplier;
   public final Provider3 storageSupplier;
   public final Provider3 mapperSupplier;

   public DependencyProvider4(Object argument, Provider3 serviceSupplier, Provider3 storageSupplier,
                              Provider3 mapperSupplier, int kindOfClass){
      this.kindOfClass = kindOfClass;
      this.argument = argument;
      this.serviceSupplier = serviceSupplier;
      this.storageSupplier = storageSupplier;
      this.mapperSupplier = mapperSupplier;
   }

   @Override
   public final Object get() {
      int kindOfClass = this.kindOfClass;
      Object argument = this.argument;
      Provider3 serviceSupplier = this.serviceSupplier;
      Provider3 storageSupplier = this.storageSupplier;
      Provider3 mapperSupplier = this.mapperSupplier;
      // kindOfClass selects which dependency is built
      switch (kindOfClass) {
         case 0: {
            CollectionArrays collectionArrays = (CollectionArrays) argument;
            AnnouncementBannerApiService apiService = (AnnouncementBannerApiService) serviceSupplier.get();
            BannerStorage bannerStorage = (BannerStorage) storageSupplier.get();
            ResultStateMapper mapper = (ResultStateMapper) mapperSupplier.get();
            // getClass() serves as a null check: a null module throws NullPointerException before
            // any repository is built.
            collectionArrays.getClass();
            ParameterChecks.checkNotNull("apiService", apiService);
            ParameterChecks.checkNotNull("bannerStorage", bannerStorage);
            ParameterChecks.checkNotNull("mapper", mapper);
            return new AnnouncementBannerRepositoryImpl(apiService, bannerStorage, mapper);
         }
         // Here argument is itself a supplier and is called as well. Unlike the other kinds, the
         // supplier results go straight to the constructor without the named null checks.
         case 1:
            AppRatingViewModelDelegate viewModel = new AppRatingViewModelDelegate(
                    (AppointmentSourceProvider) serviceSupplier.get(),
                    (ThrowableMapper) storageSupplier.get(),
                    (GetNonNullMainEhrUseCase) mapperSupplier.get(),
                    (DispatcherProvider) ((Provider3) argument).get()
            );
            return viewModel;
         // Reached for every kind except 0 and 1, for example 2 or -1. It follows case 0, but with
         // the survey types.
         default: {
            SurveyDataModule surveyDataModule = (SurveyDataModule) argument;
            ServiceProxyFactory errorBodyConverter = (ServiceProxyFactory) serviceSupplier.get();
            DateTimeFormatter2 doctorPhotoUrlResolver = (DateTimeFormatter2) storageSupplier.get();
            AppointmentMapper2 surveyMetadataMapper = (AppointmentMapper2) mapperSupplier.get();
            surveyDataModule.getClass();
            ParameterChecks.checkNotNull("errorBodyConverter", errorBodyConverter);
            ParameterChecks.checkNotNull("doctorPhotoUrlResolver", doctorPhotoUrlResolver);
            ParameterChecks.checkNotNull("surveyMetadataMapper", surveyMetadataMapper);
            return new SurveyRepositoryImpl(errorBodyConverter, doctorPhotoUrlResolver, surveyMetadataMapper);
         }
      }
   }

   /**
    * Fixes the kind at 1, so get() always builds the rating delegate. The argument must therefore
    * also be castable to Provider3 for that branch.
    */
   public DependencyProvider4(Provider3 serviceSupplier, ThrowableMapperSupplier storageSupplier,
                              MainEhrUseCaseSupplier mapperSupplier, DispatcherSupplier argument){
      this.kindOfClass = 1;
      this.serviceSupplier = serviceSupplier;
      this.storageSupplier = storageSupplier;
      this.mapperSupplier = mapperSupplier;
      this.argument = argument;
   }
}
