/*
 * Builds one of two mapper objects on demand from the held module and three providers, chosen by
 * the id given at construction: id 0 yields an AppointmentFullMapper and any other id a
 * DoctorScheduleMapper. Each get call reads its three providers afresh and returns a new instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DoctorSwitchingProvider implements Provider2 {
    public final int switchId;
    public final RetrofitHolder module;
    public final Provider3 firstProvider;
    public final Provider3 secondProvider;
    public final Provider3 thirdProvider;

    public DoctorSwitchingProvider(RetrofitHolder module, Provider3 first, Provider3 second, Provider3 third, int id) {
        this.switchId = id;
        this.module = module;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
    }

    @Override
    public final Object get() {
        switch (this.switchId) {
            case 0:
                RetrofitHolder module = this.module;
                ServiceProxyFactory factory = (ServiceProxyFactory) this.firstProvider.get();
                DoctorListResponseMapper doctorMapper = (DoctorListResponseMapper) this.secondProvider.get();
                AppointmentMapper2 appointmentMapper = (AppointmentMapper2) this.thirdProvider.get();
                // Throws NullPointerException when the module is null; the named checks then
                // reject any null provider value.
                module.getClass();
                Intrinsics.checkNotNullParameter(factory, "errorBodyConverter");
                Intrinsics.checkNotNullParameter(doctorMapper, "doctorListResponseMapper");
                Intrinsics.checkNotNullParameter(appointmentMapper, "surveyMetadataMapper");
                return new AppointmentFullMapper(factory, doctorMapper, appointmentMapper);
            default:
                RetrofitHolder module2 = this.module;
                // Any id other than 0 reads the second and third providers as different types than
                // case 0 does, so it must be paired with providers that supply those types.
                ServiceProxyFactory factory2 = (ServiceProxyFactory) this.firstProvider.get();
                DateTimeFormatter2 urlResolver = (DateTimeFormatter2) this.secondProvider.get();
                ResourceProvider resources = (ResourceProvider) this.thirdProvider.get();
                module2.getClass();
                Intrinsics.checkNotNullParameter(factory2, "errorBodyConverter");
                Intrinsics.checkNotNullParameter(urlResolver, "doctorPhotoUrlResolver");
                Intrinsics.checkNotNullParameter(resources, "resourcesManager");
                // The constructor takes resources first, then the converter and resolver, which is
                // not the order the providers are read in.
                return new DoctorScheduleMapper(resources, factory2, urlResolver);
        }
    }
}
