/*
 * Dagger-style provider that builds one of five objects from a module object and one upstream
 * provider, chosen by the switch id fixed at construction. Each branch casts the module to its
 * expected type and takes its dependency from the provider. It null-checks them and returns either
 * a new object or one the module provides.
 */
package unnamed;

import renrerel.kotlin.datetime.DateTimeFormatter;

import ru.syrivel.lk.data.auth.registration.api.services.RegistrationApiService;
import ru.syrivel.lk.recommendations.diagnosis.landing.di.TargetAppointmentsLandingModule;
import ru.syrivel.lk.recommendations.diagnosis.landing.view.TargetAppointmentsLandingFragment;

public final class SwitchingProvider24 implements Provider2 {
    public final int switchId;
    public final Object module;
    public final Provider3 provider;

    public SwitchingProvider24(Object module, Provider3 provider, int i) {
        this.switchId = i;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        TargetAppointmentsLandingModule targetAppointmentsLandingModule;
        TargetAppointmentsLandingFragment targetAppointmentsLandingFragment;
        int i = this.switchId;
        Provider3 provider3 = this.provider;
        Object obj = this.module;
        // Id 0 builds a DateTimeLabelFormatter, 1 a RegistrationApiService, 2 an
        // AppointmentRepositoryWrapper and 3 a CellsBuilder. Any other id yields the landing view
        // model.
        switch (i) {
            case 0:
                DateTimeLabelModule doubleValue = (DateTimeLabelModule) obj;
                DateTimeFormatter dateTimeFormatter = (DateTimeFormatter) provider3.get();
                // The getClass call only forces a NullPointerException when the module is null.
                doubleValue.getClass();
                NullChecks.checkNotNullParameter("dateTimeFormatter", dateTimeFormatter);
                return new DateTimeLabelFormatter(dateTimeFormatter);
            case 1:
                // The module, the name "retrofit", the Retrofit from the provider and the service
                // class go to EhrIdFilter.fetchTyped, and the result must not be null.
                RegistrationApiService registrationApiService = (RegistrationApiService) EhrIdFilter.fetchTyped((NetworkModule) obj, "retrofit", (Retrofit) provider3.get(), RegistrationApiService.class);
                AppointmentHelpers.checkProvidesNonNull(registrationApiService);
                return registrationApiService;
            case 2:
                AnimatorListener animatorListener = (AnimatorListener) obj;
                PinAuthRepository dashboardGateway = (PinAuthRepository) provider3.get();
                animatorListener.getClass();
                NullChecks.checkNotNullParameter("dashboardGateway", dashboardGateway);
                return new AppointmentRepositoryWrapper(dashboardGateway);
            case 3:
                ((CommonUtils3) obj).getClass();
                // Here the provider itself is checked before get, and the value it returns is
                // checked after.
                NullChecks.checkNotNullParameter("dateTimeFormatter", provider3);
                Object formatterValue = provider3.get();
                NullChecks.checkNotNullExpressionValue("dateTimeFormatter.get()", formatterValue);
                return new CellsBuilder((DateTimeFormatter) formatterValue);
            // Every id other than 0 to 3, negatives included, lands here, where the module must be
            // a TargetAppointmentsLandingModule.
            default:
                targetAppointmentsLandingModule = (TargetAppointmentsLandingModule) obj;
                targetAppointmentsLandingFragment = (TargetAppointmentsLandingFragment) provider3.get();
                targetAppointmentsLandingModule.getClass();
                StatefulViewModel provideViewModel = TargetAppointmentsLandingModule.provideViewModel(targetAppointmentsLandingFragment);
                AppointmentHelpers.checkProvidesNonNull(provideViewModel);
                return provideViewModel;
        }
    }
}
