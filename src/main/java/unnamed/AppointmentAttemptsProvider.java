/*
 * Builds one of two objects per get call from a module and two providers, picked by $r8$classId. A
 * value of 0 yields a ReceiptsSingleFactory from two attempt use cases. Any other value yields a
 * FormattedDateHolder from a resources manager and a date formatter. The module is used only for a
 * getClass call, which fails on null.
 */
package unnamed;

import renrerel.kotlin.datetime.DateTimeFormatter;

public final class AppointmentAttemptsProvider implements Provider2 {
    public final int $r8$classId;
    public final Object module;
    public final Provider3 firstProvider;
    public final Provider3 secondProvider;

    public AppointmentAttemptsProvider(Object obj, Provider3 x17, Provider3 x172, int i) {
        this.$r8$classId = i;
        this.module = obj;
        this.firstProvider = x17;
        this.secondProvider = x172;
    }

    @Override // unnamed.Provider2
    public final Object get() {
        switch (this.$r8$classId) {
            case 0:
                ColorSpaceUtils coreMapperModule = (ColorSpaceUtils) this.module;
                // Both providers are queried before either result is null-checked, so the second
                // is still called when the first returns null.
                HasAppointmentAttemptsUseCase hasAppointmentAttemptsUseCase = (HasAppointmentAttemptsUseCase) this.firstProvider.get();
                IncreaseAttemptsUseCase increaseAppointmentAttemptsCountUseCase = (IncreaseAttemptsUseCase) this.secondProvider.get();
                coreMapperModule.getClass();
                NullChecks.checkNotNullParameter("hasAppointmentAttemptsUseCase", hasAppointmentAttemptsUseCase);
                NullChecks.checkNotNullParameter("increaseAppointmentAttemptsCountUseCase", increaseAppointmentAttemptsCountUseCase);
                return new ReceiptsSingleFactory(hasAppointmentAttemptsUseCase, increaseAppointmentAttemptsCountUseCase);
            // Any $r8$classId other than 0 lands here.
            default:
                AppHelpers appHelpers = (AppHelpers) this.module;
                ResourcesManager resourcesManager = (ResourcesManager) this.firstProvider.get();
                DateTimeFormatter dateTimeFormatter = (DateTimeFormatter) this.secondProvider.get();
                appHelpers.getClass();
                NullChecks.checkNotNullParameter("resourcesManager", resourcesManager);
                NullChecks.checkNotNullParameter("dateTimeFormatter", dateTimeFormatter);
                // The constructor takes the formatter first and the resources manager second, the
                // reverse of the fetch order above.
                return new FormattedDateHolder(dateTimeFormatter, resourcesManager);
        }
    }
}
