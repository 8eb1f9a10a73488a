/*
 * Maps an integer id to one of twelve branches. Each get call pulls one dependency from the
 * factory, casts the module and that dependency to the types the id expects, and wraps the
 * dependency in a newly built object. Nothing is cached, so every call repeats the factory call
 * and the construction. The id, module and factory must agree, since a mismatched pair fails with
 * ClassCastException at the casts.
 */
package unnamed;

import android.content.Context;

import ru.syrivel.lk.appointments.search.di.AppointmentsSearchModule;
import ru.syrivel.lk.data.payments.api.services.PaymentsApiService;

// Creates the binding selected by id from its module and the dependency supplied by the factory.
public final class SwitchingProvider implements Provider2 {
  /**
   * Selects the branch in get; values 0 to 10 have their own case and any other value, negative
   * ones included, reaches the vaccinations branch.
   */
  public final int id;
  /**
   * Held as Object and cast per branch; in every branch except id 6 it is only null-checked, not
   * used to build the result.
   */
  public final Object module;
  /**
   * Source of the single dependency each branch consumes; get calls it once per invocation.
   */
  public final Provider3 factory;

  public SwitchingProvider(Object module, Provider3 factory, int id) {
    this.id = id;
    this.module = module;
    this.factory = factory;
  }

  /**
   * Copies the fields to locals, then switches on id. For example, id 0 casts module to
   * ViewHelpers, reads an AnalyzesService from the factory, null-checks both and returns a new
   * ServiceHolder7 holding that service.
   */
  @Override
  public Object get() {
    Provider3 factory = this.factory;
    Object module = this.module;
    switch (id) {
      case 0: {
        ViewHelpers viewHelpers = (ViewHelpers) module;
        AnalyzesService analyzesService = (AnalyzesService) factory.get();
        // Calling getClass on a null reference throws NullPointerException, so this rejects a
        // missing module before anything is built; the same pattern recurs in the other branches.
        viewHelpers.getClass();
        // Rejects a null dependency under the given parameter name; the name passed differs per
        // branch and does not always match the variable's type.
        NullChecks.checkNotNullParameter("analyzesGateway", analyzesService);
        return new ServiceHolder7(analyzesService);
      }

      case 1: {
        AppHelpers2 appHelpers2 = (AppHelpers2) module;
        AppointmentsRepository2 appointmentsRepository2 = (AppointmentsRepository2) factory.get();
        appHelpers2.getClass();
        NullChecks.checkNotNullParameter("gateway", appointmentsRepository2);
        return new AppointmentsListSource(appointmentsRepository2);
      }

      case 2: {
        BannerMapper bannerMapper = (BannerMapper) module;
        ServiceProxyFactory serviceProxyFactory = (ServiceProxyFactory) factory.get();
        bannerMapper.getClass();
        NullChecks.checkNotNullParameter("errorBodyConverter", serviceProxyFactory);
        return new AppointmentTypeMapper(serviceProxyFactory);
      }

      case 3: {
        AppointmentMappers appointmentMappers = (AppointmentMappers) module;
        TimeSlotBuilder timeSlotBuilder = (TimeSlotBuilder) factory.get();
        appointmentMappers.getClass();
        NullChecks.checkNotNullParameter("timeSlotBuilder", timeSlotBuilder);
        return new ResultHolder3(timeSlotBuilder);
      }

      // Consumes the same AppointmentsRepository2 type as id 1 but returns an
      // AppointmentsSearchRepository, so the two ids differ only in module type and result.
      case 4: {
        AppointmentsSearchModule appointmentsSearchModule =
            (AppointmentsSearchModule) module;
        AppointmentsRepository2 appointmentsRepository22 = (AppointmentsRepository2) factory.get();
        appointmentsSearchModule.getClass();
        NullChecks.checkNotNullParameter("gateway", appointmentsRepository22);
        return new AppointmentsSearchRepository(appointmentsRepository22);
      }

      case 5: {
        FormatHelper formatHelper = (FormatHelper) module;
        ObdProvider obdProvider = (ObdProvider) factory.get();
        formatHelper.getClass();
        NullChecks.checkNotNullParameter("phoneNumberFormatResolver", obdProvider);
        return new ServiceNameResolver(obdProvider);
      }

      case 6: {
        // Unlike the other branches, the module takes part here: cast to BaseFragment, it is
        // passed with the key "retrofit", the factory's RetrofitInstance and the
        // PaymentsApiService class to EhrIdFilter.fetchTyped, whose result is returned as is
        // rather than wrapped.
        PaymentsApiService paymentsApiService = (PaymentsApiService) EhrIdFilter
            .fetchTyped((BaseFragment) module, "retrofit", (RetrofitInstance) factory.get(),
                PaymentsApiService.class);
        // Checks the fetched service before it is returned as the binding.
        AppointmentHelpers.checkProvidesNonNull(paymentsApiService);
        return paymentsApiService;
      }

      case 7: {
        AnxietyTestDataModule anxietyTestDataModule = (AnxietyTestDataModule) module;
        Context context = (Context) factory.get();
        anxietyTestDataModule.getClass();
        NullChecks.checkNotNullParameter("context", context);
        return new FilesDirProvider(context);
      }

      case 8: {
        SurveySentResultMapper surveySentResultMapper = (SurveySentResultMapper) module;
        ServiceProxyFactory serviceProxyFactory2 = (ServiceProxyFactory) factory.get();
        surveySentResultMapper.getClass();
        NullChecks.checkNotNullParameter("errorBodyConverter", serviceProxyFactory2);
        return new SurveySentErrorMapper(serviceProxyFactory2);
      }

      case 9: {
        SpannableUtils spannableUtils = (SpannableUtils) module;
        ChatMessageListener chatMessageListener = (ChatMessageListener) factory.get();
        spannableUtils.getClass();
        NullChecks.checkNotNullParameter("gateway", chatMessageListener);
        return new ModelHolder7(chatMessageListener);
      }

      case 10: {
        AnimatorListener animatorListener = (AnimatorListener) module;
        ScheduleGatewayWrapper scheduleGatewayWrapper = (ScheduleGatewayWrapper) factory.get();
        animatorListener.getClass();
        NullChecks.checkNotNullParameter("serviceInfoUseCases", scheduleGatewayWrapper);
        return new DataSourceHolder(scheduleGatewayWrapper);
      }

      // Reached by id 11 and by any id outside 0 to 10, so an unknown id yields a SourceWrapper2
      // rather than an error, provided the casts succeed.
      default: {
        BundleFactory bundleFactory = (BundleFactory) module;
        VaccinationsRepository vaccinationsRepository = (VaccinationsRepository) factory.get();
        bundleFactory.getClass();
        NullChecks.checkNotNullParameter("vaccinationsGateway", vaccinationsRepository);
        return new SourceWrapper2(vaccinationsRepository);
      }
    }
  }
}
