/*
 * Builds one of two objects, selected by caseIndex. When it is 0, it builds a
 * SearchCovidVaccinationRequest from a gateway and search arguments. For any other value it builds
 * a PaymentsInvoiceMapper from a date-time formatter and a resource provider. The module object
 * and both providers are fixed at construction, and each get call pulls fresh values from them.
 */
package unnamed;

import renrerel.kotlin.datetime.DateTimeFormatter;

import ru.syrivel.lk.appointments.make.covid.common.search.arguments.CommonSearchCovidServiceArguments;
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel;
import ru.syrivel.lk.domain.common.patientType.PatientType;

public final class CovidSearchProvider implements Provider2 {

    public final int caseIndex;

    /**
     * Cast to AnxietyTestInfoModule in case 0 and to CommonHelpers otherwise. If the type does not
     * match the chosen branch, get throws ClassCastException.
     */
    public final Object gatewayHolder;

    /**
     * In case 0 this provider must yield an AppointmentSlotsRepository2, despite its name. In the
     * other branch it must yield a ResourceProvider.
     */
    public final Provider3 resourcesManagerProvider;

    /**
     * In case 0 this provider must yield CommonSearchCovidServiceArguments. In the other branch it
     * must yield a DateTimeFormatter.
     */
    public final Provider3 dateTimeFormatterProvider;

    public CovidSearchProvider(Object module, Provider3 provider, Provider3 provider2, int caseIndex) {
        this.caseIndex = caseIndex;
        this.gatewayHolder = module;
        this.resourcesManagerProvider = provider;
        this.dateTimeFormatterProvider = provider2;
    }

    @Override
    public final Object get() {
        AppointmentSlotsRepository2 appointmentSlotsRepository2;
        CommonSearchCovidServiceArguments commonSearchCovidServiceInfoArguments;
        switch (this.caseIndex) {
            case 0:
                AnxietyTestInfoModule anxietyTestInfoModule = (AnxietyTestInfoModule) this.gatewayHolder;
                appointmentSlotsRepository2 = (AppointmentSlotsRepository2)this.resourcesManagerProvider.get();
                commonSearchCovidServiceInfoArguments = (CommonSearchCovidServiceArguments)this.dateTimeFormatterProvider.get();
                // getClass throws NullPointerException when the module is null. Its result is
                // otherwise unused.
                anxietyTestInfoModule.getClass();
                Intrinsics.checkNotNullParameter("gateway", appointmentSlotsRepository2);
                Intrinsics.checkNotNullParameter("arguments", commonSearchCovidServiceInfoArguments);
                // The online flag, patient type and category are read from the arguments, and the
                // request keeps only these plus the gateway.
                boolean isOnlineCategory = commonSearchCovidServiceInfoArguments.isOnlineCategory();
                PatientType patientType = commonSearchCovidServiceInfoArguments.patientData.patientType;
                AppointmentCategoryTypeModel appointmentCategoryTypeModel = commonSearchCovidServiceInfoArguments.categoryType;
                return new SearchCovidVaccinationRequest(appointmentCategoryTypeModel, patientType, appointmentSlotsRepository2, isOnlineCategory);
            default:
                CommonHelpers commonHelpers = (CommonHelpers) gatewayHolder;
                Provider3 provider3 = resourcesManagerProvider;
                Provider3 provider32 = dateTimeFormatterProvider;
                commonHelpers.getClass();
                Intrinsics.checkNotNullParameter("resourcesManager", provider3);
                Intrinsics.checkNotNullParameter("dateTimeFormatter", provider32);
                // Unlike case 0, the formatter is fetched before the resources provider.
                Object obj = provider32.get();
                Intrinsics.checkParameterIsNotNull("dateTimeFormatter.get()", obj);
                DateTimeFormatter dateTimeFormatter = (DateTimeFormatter) obj;
                Object obj2 = provider3.get();
                Intrinsics.checkParameterIsNotNull("resourcesManager.get()", obj2);
                ResourceProvider resourceProvider = (ResourceProvider) obj2;
                return new PaymentsInvoiceMapper(dateTimeFormatter, resourceProvider);
        }
    }
}
