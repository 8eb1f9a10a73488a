/*
 * Builds one of two repository objects on demand, chosen by the id fixed at construction: id 0
 * yields a DateFormatterRepository and any other id an AppointmentMapper3. Both take the error
 * body converter from the first provider. The second provider supplies a DateTimeFormatter or an
 * AppointmentMapper2, depending on id.
 */
package unnamed;

import renrerel.kotlin.datetime.DateTimeFormatter;

public final class ConverterSwitchingProvider implements Provider2 {
    /**
     * Selects the branch in get(). Only 0 is special; every other value falls to the default
     * branch.
     */
    public final int id;
    public final RetrofitHolder module;
    public final Provider3 errorConverterProvider;
    /**
     * Despite its name, its result is cast to AppointmentMapper2 when id is not 0, so the provider
     * passed here must match the id.
     */
    public final Provider3 dateTimeFormatterProvider;

    public ConverterSwitchingProvider(RetrofitHolder retrofitHolder, Provider3 provider, Provider3 provider2, int i) {
        this.id = i;
        this.module = retrofitHolder;
        this.errorConverterProvider = provider;
        this.dateTimeFormatterProvider = provider2;
    }

    @Override // unnamed.Provider2
    public final Object get() {
        Provider3 provider = this.dateTimeFormatterProvider;
        Provider3 provider2 = this.errorConverterProvider;
        RetrofitHolder retrofitHolder = this.module;
        // Each call fetches fresh values from both providers and creates a new object; nothing is
        // cached here.
        switch (this.id) {
            case 0:
                ErrorBodyConverter errorBodyConverter = (ErrorBodyConverter) provider2.get();
                DateTimeFormatter dateTimeFormatter = (DateTimeFormatter) provider.get();
                // getClass() only forces a NullPointerException when the module is null; the
                // module is otherwise unused.
                retrofitHolder.getClass();
                NullChecks.checkNotNullParameter("errorBodyConverter", errorBodyConverter);
                NullChecks.checkNotNullParameter("dateTimeFormatter", dateTimeFormatter);
                return new DateFormatterRepository(errorBodyConverter, dateTimeFormatter);
            default:
                ErrorBodyConverter errorBodyConverter2 = (ErrorBodyConverter) provider2.get();
                AppointmentMapper2 appointmentMapper2 = (AppointmentMapper2) provider.get();
                retrofitHolder.getClass();
                NullChecks.checkNotNullParameter("errorBodyConverter", errorBodyConverter2);
                NullChecks.checkNotNullParameter("surveyMetadataMapper", appointmentMapper2);
                return new AppointmentMapper3(errorBodyConverter2, appointmentMapper2);
        }
    }
}
