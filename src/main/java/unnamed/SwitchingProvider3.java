/*
 * Builds one of two objects on request, chosen by an integer id fixed at construction. For id 0 it
 * returns a RecommendationsPresenter; for any other id it returns a ReferralDetailSections. Each
 * get() asks all four providers for a value, null-checks each one by parameter name, and
 * constructs a new object, so this class keeps nothing between calls. The module object is cast to
 * the type the chosen branch expects and is only checked for null.
 */
package unnamed;

public final class SwitchingProvider3 implements Provider2 {

   /**
    * Selects the branch in get(): 0 builds the presenter, and every other value builds the
    * sections.
    */
   public final int switchId;

   /**
    * Cast in get() to CommonHelpers for id 0 and to ColorSpaceUtils otherwise, so a module that
    * does not match the id causes a ClassCastException.
    */
   public final Object module;

   /**
    * The four providers are used by position: in the default branch they supply the endpoint use
    * cases in this order, despite their field names.
    */
   public final Provider3 schedulersProvider;

   public final Provider3 zeroDataFactoryProvider;

   public final Provider3 errorMessageFactoryProvider;

   public final Provider3 idleStateFactoryProvider;

   /**
    * Only stores the id and dependencies; nothing is validated until get() runs.
    */
   public SwitchingProvider3(Object module,
         Provider3 schedulersProvider,
         Provider2 zeroDataFactoryProvider,
         Provider3 errorMessageFactoryProvider,
         Provider3 idleStateFactoryProvider,
         int switchId) {
      this.switchId = switchId;
      this.module = module;
      this.schedulersProvider = schedulersProvider;
      this.zeroDataFactoryProvider = zeroDataFactoryProvider;
      this.errorMessageFactoryProvider = errorMessageFactoryProvider;
      this.idleStateFactoryProvider = idleStateFactoryProvider;
   }

   @Override
   public final Object get() {
      int id = this.switchId;
      Provider3 idleStateFactoryProvider = this.idleStateFactoryProvider;
      Provider3 errorMessageFactoryProvider = this.errorMessageFactoryProvider;
      Provider3 zeroDataFactoryProvider = this.zeroDataFactoryProvider;
      Provider3 schedulersProvider = this.schedulersProvider;
      Object module = this.module;
      // For example, switchId 0 takes case 0, while 1, 2 or -1 all fall through to default.
      switch (id) {
         case 0:
            CommonHelpers commonHelpers = (CommonHelpers) module;
            AppointmentSourceProvider schedulers = (AppointmentSourceProvider) schedulersProvider.get();
            NothingFoundZeroData zeroDataFactory = (NothingFoundZeroData) zeroDataFactoryProvider.get();
            ExceptionMessageMapper errorMessageFactory = (ExceptionMessageMapper) errorMessageFactoryProvider.get();
            IdleStateFactory idleStateFactory = (IdleStateFactory) idleStateFactoryProvider.get();

            // Its result is discarded; the call only throws NullPointerException when the module
            // is null.
            commonHelpers.getClass();
            // These checks run after all four providers have been queried, so an exception thrown
            // by a provider surfaces before any null check.
            NullChecks.checkParameterNotNull("schedulers", schedulers);
            NullChecks.checkParameterNotNull("zeroDataFactory", zeroDataFactory);
            NullChecks.checkParameterNotNull("errorMessageFactory", errorMessageFactory);
            NullChecks.checkParameterNotNull("idleStateFactory", idleStateFactory);

            RecommendationsPresenter presenter = 
                  new RecommendationsPresenter(schedulers, zeroDataFactory, errorMessageFactory, idleStateFactory);
            return presenter;
         default:
            ColorSpaceUtils colorSpaceUtils = (ColorSpaceUtils) module;
            // The same four slots as case 0 are read, but the values are cast to endpoint use-case
            // types.
            DependencyHolder getApiEndpointsUseCase = (DependencyHolder) schedulersProvider.get();
            SettingsHolder getCurrentApiEndpointUseCase = (SettingsHolder) zeroDataFactoryProvider.get();
            SetCurrentApiEndpointUseCase setCurrentApiEndpointUseCase =
                  (SetCurrentApiEndpointUseCase) errorMessageFactoryProvider.get();
            HolderWrapper observeCurrentApiEndpointUseCase = (HolderWrapper) idleStateFactoryProvider.get();

            colorSpaceUtils.getClass();
            NullChecks.checkParameterNotNull("getApiEndpointsUseCase", getApiEndpointsUseCase);
            NullChecks.checkParameterNotNull("getCurrentApiEndpointUseCase",
                  getCurrentApiEndpointUseCase);
            NullChecks.checkParameterNotNull("setCurrentApiEndpointUseCase",
                  setCurrentApiEndpointUseCase);
            NullChecks.checkParameterNotNull("observeCurrentApiEndpointUseCase",
                  observeCurrentApiEndpointUseCase);

            ReferralDetailSections sections = new ReferralDetailSections(getApiEndpointsUseCase,
                  getCurrentApiEndpointUseCase,
                  setCurrentApiEndpointUseCase,
                  observeCurrentApiEndpointUseCase);
            return sections;
      }
   }
}
