/*
 * Builds one of thirteen dependency bindings on demand: each get() call branches on the fixed
 * switchId, casts the stored module to that branch's module type, asks the provider for exactly
 * one dependency, and returns a new object wrapping it, an object taken from it, or the dependency
 * itself. Nothing is cached between calls, so the provider is queried again every time. A module
 * or dependency of the wrong type for the chosen branch shows up as a ClassCastException when
 * get() runs, not at construction.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.syrivel.lk.appointments.make.doctors.ChooseDoctorArguments;
import ru.syrivel.lk.appointments.make.doctors.all.di.AllDoctorsModule$provideDoctorsArgs$$inlined$getArgs$1;
import ru.syrivel.lk.appointments.make.doctors.all.view.AllDoctorsFragment;
import ru.syrivel.lk.data.common.initialization.system.room.ScandinaviaRoomDatabase;
import ru.syrivel.lk.data.examinations.api.services.ExaminationsApiService;
import ru.syrivel.lk.data.notifications.api.services.NotificationsApiService;
import ru.syrivel.lk.data.payments.api.services.PaymentConfigApiService;

// Dispatches to the binding selected by switchId, using the given module and dependency provider.
public final class SwitchingProvider27 implements BindingFactory {

    /**
     * Fixed at construction; 0 through 11 pick the matching case, and any other value, including
     * negatives, falls through to the vaccinations binding in default.
     */
    public final int switchId;
    public final Object module;
    public final InstanceProvider provider;

    /**
     * Parameters arrive as module, provider, switchId, unlike the field order, so callers must
     * pass the id last.
     */
    public SwitchingProvider27(Object module, InstanceProvider provider, int switchId) {
        this.switchId = switchId;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int id = switchId;
        InstanceProvider dependency = provider;
        Object moduleInstance = module;

        switch (id) {
            case 0: {
                AllDoctorsArgsModule module = (AllDoctorsArgsModule) moduleInstance;
                AllDoctorsFragment fragment = (AllDoctorsFragment) dependency.get();
                // Calling getClass on the module makes a null module fail with
                // NullPointerException here; the same step recurs in every case except 3.
                module.getClass();
                NullChecks.checkParameter("fragment", fragment);
                // The lazy is created and read on the spot and never shared, so thread-safety mode
                // NONE is enough; the fragment is given to the initializer as both of its
                // arguments, and the value it yields is the doctors arguments.
                Lazy lazy = LazyKt.lazy(
                        LazyThreadSafetyMode.NONE,
                        new AllDoctorsModule$provideDoctorsArgs$$inlined$getArgs$1(fragment, fragment)
                );
                ChooseDoctorArguments result = (ChooseDoctorArguments) lazy.getValue();
                ProvisionChecks.checkNotNull(result);
                return result;
            }
            case 1: {
                ChatDetailsModule module = (ChatDetailsModule) moduleInstance;
                ChatDetailsRepository gateway = (ChatDetailsRepository) dependency.get();
                module.getClass();
                NullChecks.checkParameter("gateway", gateway);
                // Cases built with a constructor, like this one, return a new object on every
                // call, wrapping whatever the provider handed back.
                ChatDetailsUseCase result = new ChatDetailsUseCase(gateway);
                return result;
            }
            case 2: {
                ResourceMapperModule module = (ResourceMapperModule) moduleInstance;
                ResourceProvider resourcesManager = (ResourceProvider) dependency.get();
                module.getClass();
                NullChecks.checkParameter("resourcesManager", resourcesManager);
                ResourceMapper result = new ResourceMapper(resourcesManager);
                return result;
            }
            case 3: {
                ExaminationsApiModule module = (ExaminationsApiModule) moduleInstance;
                RetrofitClient retrofitModifiableDefaultRetrofit = (RetrofitClient) dependency.get();
                // Unlike cases 7 and 9, the service is made through RetrofitServices.create, which
                // receives the module and a parameter name along with the client and service
                // class; the module is not dereferenced first in this case.
                ExaminationsApiService result = (ExaminationsApiService) RetrofitServices.create(
                        module, "retrofit", retrofitModifiableDefaultRetrofit, ExaminationsApiService.class
                );
                ProvisionChecks.checkNotNull(result);
                return result;
            }
            case 4: {
                RoomDatabaseModule module = (RoomDatabaseModule) moduleInstance;
                StorageSystem storageSystem = (StorageSystem) dependency.get();
                module.getClass();
                NullChecks.checkParameter("storageSystem", storageSystem);
                // No new object is built: the binding hands out the database already held by the
                // storage system, so callers share that instance whenever the provider returns the
                // same storage system.
                ScandinaviaRoomDatabase result = storageSystem.database;
                ProvisionChecks.checkNotNull(result);
                return result;
            }
            case 5: {
                ResourceFormatterModule module = (ResourceFormatterModule) moduleInstance;
                ResourceProvider resourcesManager = (ResourceProvider) dependency.get();
                module.getClass();
                NullChecks.checkParameter("resourcesManager", resourcesManager);
                ResourceFormatter result = new ResourceFormatter(resourcesManager);
                return result;
            }
            case 6: {
                AttachmentsModule module = (AttachmentsModule) moduleInstance;
                AttachmentsGateway gateway = (AttachmentsGateway) dependency.get();
                module.getClass();
                NullChecks.checkParameter("gateway", gateway);
                AttachmentsUseCase result = new AttachmentsUseCase(gateway);
                return result;
            }
            case 7: {
                NotificationsApiModule module = (NotificationsApiModule) moduleInstance;
                RetrofitClient retrofitPushNotDefault = (RetrofitClient) dependency.get();
                module.getClass();
                NullChecks.checkParameter("retrofit", retrofitPushNotDefault);
                // The same RetrofitClient type serves cases 3, 7 and 9; which configured client
                // arrives depends only on the provider passed to the constructor.
                NotificationsApiService result = retrofitPushNotDefault.create(
                        NotificationsApiService.class
                );
                ProvisionChecks.checkNotNull(result);
                return result;
            }
            case 8: {
                MainFeaturesModule module = (MainFeaturesModule) moduleInstance;
                TimedRequestSource gateway = (TimedRequestSource) dependency.get();
                module.getClass();
                // A null dependency here is reported under the name getLoyaltyProgramUseCase, not
                // gateway.
                NullChecks.checkParameter("getLoyaltyProgramUseCase", gateway);
                LoyaltyProgramHolder result = new LoyaltyProgramHolder(gateway);
                return result;
            }
            case 9: {
                PaymentConfigApiModule module = (PaymentConfigApiModule) moduleInstance;
                RetrofitClient retrofitModifiableDefaultRetrofit = (RetrofitClient) dependency.get();
                module.getClass();
                NullChecks.checkParameter("retrofit", retrofitModifiableDefaultRetrofit);
                PaymentConfigApiService result =
                        retrofitModifiableDefaultRetrofit.create(PaymentConfigApiService.class);
                ProvisionChecks.checkNotNull(result);
                return result;
            }
            case 10: {
                MainFeaturesModule module = (MainFeaturesModule) moduleInstance;
                AppointmentScheduler gateway = (AppointmentScheduler) dependency.get();
                module.getClass();
                NullChecks.checkParameter("gateway", gateway);
                AppointmentSchedulerUseCase result = new AppointmentSchedulerUseCase(gateway);
                return result;
            }
            case 11: {
                MainFeaturesModule module = (MainFeaturesModule) moduleInstance;
                SurveyRepository gateway = (SurveyRepository) dependency.get();
                module.getClass();
                NullChecks.checkParameter("gateway", gateway);
                // The repository is returned as is, so this binding only adds a null check over
                // what the provider gives.
                return gateway;
            }
            // Reached for every switchId other than 0 through 11, for example 12 or -1.
            default: {
                VaccinationsModule module = (VaccinationsModule) moduleInstance;
                VaccinationsRepository vaccinationsGateway = (VaccinationsRepository) dependency.get();
                module.getClass();
                NullChecks.checkParameter("vaccinationsGateway", vaccinationsGateway);
                VaccinationsUseCase result = new VaccinationsUseCase(vaccinationsGateway);
                return result;
            }
        }
    }
}
