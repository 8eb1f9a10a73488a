/*
 * Acts as one factory for several unrelated dependencies, choosing which to create by the index
 * fixed at construction. Each call to get reads one value from the wrapped provider and casts the
 * module object to the type that branch expects. It then null-checks the provided value and either
 * builds a new object around it or derives fragment arguments from it. The module and provider
 * must match the index, or the casts throw ClassCastException.
 */
package unnamed;

import android.content.Context;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.syrivel.lk.appointments.make.success.screen.arguments.SuccessAppointmentArguments;
import ru.syrivel.lk.appointments.make.success.screen.di.SuccessAppointmentModule;
import ru.syrivel.lk.appointments.make.success.screen.di.SuccessAppointmentModule$provideArguments$$inlined$getArgs$1;
import ru.syrivel.lk.appointments.make.success.screen.view.SuccessAppointmentFragment;
import ru.syrivel.lk.appointments.survey.survey.arguments.AppointmentSurveyArguments;
import ru.syrivel.lk.appointments.survey.survey.di.AppointmentsSurveyModule$provideAppointmentsSurveyArgs$$inlined$getArgs$1;
import ru.syrivel.lk.appointments.survey.survey.view.AppointmentSurveyFragment;
import ru.syrivel.lk.data.departments.api.services.DepartmentApiService;

public final class AppointmentsProviderFactory implements ValueFactory {
    /**
     * Selects the branch in get: 0 to 4 pick named cases, and any other value, including a
     * negative one, falls to the default branch.
     */
    public final int index;
    /**
     * Held as Object because each branch casts it to a different module type.
     */
    public final Object module;
    public final ValueSource provider;

    public AppointmentsProviderFactory(Object module, ValueSource provider, int index) {
        this.index = index;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                SuccessAppointmentModule successAppointmentModule = (SuccessAppointmentModule) this.module;
                SuccessAppointmentFragment successAppointmentFragment = (SuccessAppointmentFragment) this.provider.get();
                // Calling getClass on a null module throws NullPointerException, so a missing
                // module fails here before any work is done.
                successAppointmentModule.getClass();
                NullChecks.checkNotNullParameter("fragment", successAppointmentFragment);
                SuccessAppointmentModule$provideArguments$$inlined$getArgs$1 successAppointmentModule$provideArguments$$inlined$getArgs$1 = new SuccessAppointmentModule$provideArguments$$inlined$getArgs$1(successAppointmentFragment, successAppointmentFragment);
                LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.NONE;
                // The unsynchronized lazy holder is read at once, so the arguments are resolved
                // from the fragment during this call and the holder itself is not kept.
                SuccessAppointmentArguments value = (SuccessAppointmentArguments) LazyKt.lazy(lazyThreadSafetyMode, successAppointmentModule$provideArguments$$inlined$getArgs$1).getValue();
                AppointmentHelpers.checkProvidesNonNull(value);
                return value;
            case 1:
                // Follows the same steps as case 0, but for the survey fragment and its arguments.
                DimensionUtils dimensionUtils = (DimensionUtils) this.module;
                AppointmentSurveyFragment appointmentSurveyFragment = (AppointmentSurveyFragment) this.provider.get();
                dimensionUtils.getClass();
                NullChecks.checkNotNullParameter("fragment", appointmentSurveyFragment);
                AppointmentsSurveyModule$provideAppointmentsSurveyArgs$$inlined$getArgs$1 appointmentsSurveyModule$provideAppointmentsSurveyArgs$$inlined$getArgs$1 = new AppointmentsSurveyModule$provideAppointmentsSurveyArgs$$inlined$getArgs$1(appointmentSurveyFragment, appointmentSurveyFragment);
                LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
                AppointmentSurveyArguments value2 = (AppointmentSurveyArguments) LazyKt.lazy(mode, appointmentsSurveyModule$provideAppointmentsSurveyArgs$$inlined$getArgs$1).getValue();
                AppointmentHelpers.checkProvidesNonNull(value2);
                return value2;
            case 2:
                ContextModule contextModule = (ContextModule) this.module;
                Context context = (Context) this.provider.get();
                contextModule.getClass();
                NullChecks.checkNotNullParameter("context", context);
                return new ContextResources(context);
            case 3:
                // Creates the department API service from the provided HTTP client through
                // ApiServiceFactory, passing the literal "retrofit" and the service interface
                // class.
                DepartmentApiService service = (DepartmentApiService) ApiServiceFactory.createService((DepartmentApiModule) this.module,
                        "retrofit", (HttpClient) this.provider.get(), DepartmentApiService.class);
                AppointmentHelpers.checkProvidesNonNull(service);
                return service;
            case 4:
                CoreUtils coreUtils = (CoreUtils) this.module;
                ApiUrlBuilder apiUrlBuilder = (ApiUrlBuilder) this.provider.get();
                coreUtils.getClass();
                NullChecks.checkNotNullParameter("getFullApiUrlUseCase", apiUrlBuilder);
                return new ApiUrlResolver(apiUrlBuilder);
            // Reached for every index outside 0 to 4, and wraps the provided repository in a new
            // ItemWrapper.
            default:
                CoreUtils coreUtils2 = (CoreUtils) this.module;
                RecordsRepository recordsRepository = (RecordsRepository) this.provider.get();
                coreUtils2.getClass();
                NullChecks.checkNotNullParameter("gateway", recordsRepository);
                return new ItemWrapper(recordsRepository);
        }
    }
}
