/*
 * Provider whose id picks what each get() builds: id 0 a doctor-choice interactor and id 1 a
 * doctor-choice data source, both from ChooseDoctorArguments params and an
 * AppointmentSlotsRepository2; id 2 a time-choice interactor from TimeChooseArguments params and a
 * ScheduleRepository; any other id a payment config repository. The two providers keep fixed
 * roles, argument-like value first and gateway second, while module and both provider results are
 * cast to types that depend on id. The constructor arguments must therefore match the id, or get()
 * fails with ClassCastException.
 */
package unnamed;

import ru.syrivel.lk.appointments.make.doctors.ChooseDoctorArguments;
import ru.syrivel.lk.appointments.make.time.view.args.TimeChooseArguments;
import ru.syrivel.lk.data.payments.api.services.PaymentConfigApiService;

public final class ServiceFactory2 implements Provider2 {
    // Selects which dependency get() builds.
    public final int id;
    /**
     * Yields arguments for ids 0 to 2 and a TitlePairTransformer config mapper for every other id.
     */
    public final Provider3 argumentsProvider;
    public final Object module;
    /**
     * Yields the repository or API service the built object depends on.
     */
    public final Provider3 gatewayProvider;

    public ServiceFactory2(Object obj, Provider3 argumentsProvider, Provider3 provider3, int i) {
        this.id = i;
        this.module = obj;
        this.argumentsProvider = argumentsProvider;
        this.gatewayProvider = provider3;
    }

    @Override
    public final Object get() {
        // Each call reads both providers and builds a new instance; nothing is cached between
        // calls.
        switch (this.id) {
            case 0: {
                SinkFactory sinkFactory = (SinkFactory) this.module;
                ChooseDoctorArguments arguments = (ChooseDoctorArguments) this.argumentsProvider.get();
                AppointmentSlotsRepository2 gateway = (AppointmentSlotsRepository2) this.gatewayProvider.get();
                // getClass() is called only so a null module throws NullPointerException here; the
                // module is not otherwise used.
                sinkFactory.getClass();
                Intrinsics.checkNotNullParameter("arguments", arguments);
                Intrinsics.checkNotNullParameter("gateway", gateway);
                return new ChooseDoctorInteractor(arguments.params, gateway);
            }
            case 1: {
                SurveySentResultMapper surveySentResultMapper = (SurveySentResultMapper) this.module;
                ChooseDoctorArguments arguments = (ChooseDoctorArguments) this.argumentsProvider.get();
                AppointmentSlotsRepository2 gateway = (AppointmentSlotsRepository2) this.gatewayProvider.get();
                surveySentResultMapper.getClass();
                Intrinsics.checkNotNullParameter("arguments", arguments);
                Intrinsics.checkNotNullParameter("gateway", gateway);
                return new ChooseDoctorDataSource(arguments.params, gateway);
            }
            case 2: {
                AppointmentMappers appointmentMappers = (AppointmentMappers) this.module;
                TimeChooseArguments arguments = (TimeChooseArguments) this.argumentsProvider.get();
                ScheduleRepository gateway = (ScheduleRepository) this.gatewayProvider.get();
                appointmentMappers.getClass();
                Intrinsics.checkNotNullParameter("arguments", arguments);
                Intrinsics.checkNotNullParameter("gateway", gateway);
                return new TimeChooseInteractor(arguments.params, gateway);
            }
            // Reached by every id outside 0 to 2, including negative values.
            default: {
                AppHelpers2 appHelpers = (AppHelpers2) this.module;
                TitlePairTransformer configMapper = (TitlePairTransformer) this.argumentsProvider.get();
                PaymentConfigApiService apiService = (PaymentConfigApiService) this.gatewayProvider.get();
                appHelpers.getClass();
                Intrinsics.checkNotNullParameter("configMapper", configMapper);
                Intrinsics.checkNotNullParameter("apiService", apiService);
                return new PaymentConfigRepository(configMapper, apiService);
            }
        }
    }
}
