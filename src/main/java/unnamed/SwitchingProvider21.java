/*
 * One provider class that serves four bindings, chosen by id. Each case casts the stored module
 * and the two providers' results to the types that binding needs, null-checks them, and builds a
 * new object. Ids 0, 1 and 2 select a booking-parameter, doctor-mapper or banner-mapper binding;
 * every other id falls into the default vision-test view-model case.
 */
package unnamed;

import ru.syrivel.lk.appointments.make.covid.common.search.arguments.CommonSearchCovidServiceArguments;
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel;
import ru.syrivel.lk.domain.common.patientType.PatientType;
import ru.syrivel.lk.visiontest.visiontestfirststep.di.VisionTestFirstStepModule;
import ru.syrivel.lk.visiontest.visiontestfirststep.view.VisionTestFirstStepFragment;

public final class SwitchingProvider21 implements rkXoThSWNz9VS {
	public final Object module;
	public final Provider3 firstProvider;
	public final Provider3 secondProvider;
	public final int id;

	/**
	 * The id fixes the branch for this instance's lifetime. The module and both providers must
	 * match the types that branch casts them to, or get() fails with a ClassCastException.
	 */
	public SwitchingProvider21(Object module, Provider3 firstProvider, Provider3 secondProvider, int id) {
		this.id = id;
		this.module = module;
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
	}

	@Override
	public final Object get() {
		int id = this.id;
		Provider3 secondProvider = this.secondProvider;
		Provider3 firstProvider = this.firstProvider;
		Object module = this.module;
		// Both providers are resolved before the null checks in every case.
		switch (id) {
			case 0:
				AnxietyTestInfoModule anxietyTestInfoModule = (AnxietyTestInfoModule) module;
				CommonSearchCovidServiceArguments commonSearchCovidServiceArguments =
						(CommonSearchCovidServiceArguments) firstProvider.get();
				AppointmentSlotsRepository2 appointmentSlotsRepository2 = (AppointmentSlotsRepository2) secondProvider.get();
				// getClass() on the module throws a NullPointerException when the module is null.
				anxietyTestInfoModule.getClass();
				CharacterUtilities.checkNotNullParameter("arguments", commonSearchCovidServiceArguments);
				CharacterUtilities.checkNotNullParameter("gateway", appointmentSlotsRepository2);
				// The booking parameters come from three pieces of the search arguments: the
				// online flag, the patient type held in patientData.firstAnalyticsEvent, and the
				// category type. The slots gateway is added to them.
				boolean isOnline = commonSearchCovidServiceArguments.isOnline();
				PatientType patientType = commonSearchCovidServiceArguments.patientData.firstAnalyticsEvent;
				AppointmentCategoryTypeModel appointmentCategoryTypeModel =
						commonSearchCovidServiceArguments.categoryType;
				return new AppointmentBookingParams(appointmentCategoryTypeModel, patientType, appointmentSlotsRepository2,
						isOnline);
			case 1:
				RetrofitHolder retrofitHolder = (RetrofitHolder) module;
				ServiceProxyFactory serviceProxyFactory = (ServiceProxyFactory) firstProvider.get();
				DateTimeFormatter2 dateTimeFormatter2 = (DateTimeFormatter2) secondProvider.get();
				// The module only serves as a null check; the mapper is built from the two
				// resolved dependencies alone.
				retrofitHolder.getClass();
				CharacterUtilities.checkNotNullParameter("errorBodyConverter", serviceProxyFactory);
				CharacterUtilities.checkNotNullParameter("doctorPhotoUrlResolver", dateTimeFormatter2);
				return new DoctorMapper(serviceProxyFactory, dateTimeFormatter2);
			case 2:
				AppointmentHelpers appointmentHelpers = (AppointmentHelpers) module;
				ServiceProxyFactory serviceProxyFactory2 = (ServiceProxyFactory) firstProvider.get();
				DashboardBannerMapper dashboardBannerMapper = (DashboardBannerMapper) secondProvider.get();
				// The module serves only as a null check here as well.
				appointmentHelpers.getClass();
				CharacterUtilities.checkNotNullParameter("errorConverter", serviceProxyFactory2);
				CharacterUtilities.checkNotNullParameter("dashboardGetBannersResponseMapper", dashboardBannerMapper);
				return new BannerGroupMapper2(serviceProxyFactory2, dashboardBannerMapper);
			// Unknown ids land here too; id 7, for example, casts the module to
			// VisionTestFirstStepModule.
			default:
				VisionTestFirstStepModule visionTestFirstStepModule = (VisionTestFirstStepModule) module;
				VisionTestFirstStepFragment visionTestFirstStepFragment = (VisionTestFirstStepFragment) firstProvider.get();
				SessionService sessionService = (SessionService) secondProvider.get();
				visionTestFirstStepModule.getClass();
				// provideViewModel is static, so the module instance takes no part beyond the
				// getClass() check above.
				TapCountViewModel tapCountViewModel =
						VisionTestFirstStepModule.provideViewModel(visionTestFirstStepFragment, sessionService);
				AppointmentHelpers.requireProvided(tapCountViewModel);
				return tapCountViewModel;
		}
	}
}
