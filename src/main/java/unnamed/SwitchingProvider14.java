/*
 * Creates one of three objects on each get call, chosen by the switch id fixed at construction: a
 * date formatter holder, an appointment type checker, or a passphrase store. In every branch the
 * component is cast to the matching module type. Each branch queries the first provider and then
 * the second and null-checks both results before building the object directly.
 */
package unnamed;

import renrerel.kotlin.datetime.DateTimeFormatter;

import ru.syrivel.lk.appointments.make.doctors.search.view.arguments.SearchDoctorArguments;

public final class SwitchingProvider14 implements InstanceSource {
    public final DependencyProvider secondProvider;
    public final DependencyProvider firstProvider;

    public final Object component;
    public final int switchId;

    public SwitchingProvider14(Object obj, DependencyProvider firstProvider, DependencyProvider secondProvider, int i) {
        this.switchId = i;
        this.component = obj;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        // Ids 0 and 1 select the first two branches. Every other id falls to the passphrase store
        // branch, not only 2.
        switch (this.switchId) {
            case 0:
                CommonHelpers commonHelpers = (CommonHelpers) this.component;
                ResourcesManager resourcesManager = (ResourcesManager) this.firstProvider.get();
                DateTimeFormatter dateTimeFormatter = (DateTimeFormatter) this.secondProvider.get();
                // getClass only forces a null check on the module; none of its methods are called.
                commonHelpers.getClass();
                NullChecks.checkNotNullParameter("resourcesManager", resourcesManager);
                NullChecks.checkNotNullParameter("dateTimeFormatter", dateTimeFormatter);
                // The constructor takes the formatter first and the resources manager second, the
                // reverse of the order in which the providers are queried.
                return new DateFormatterHolder(dateTimeFormatter, resourcesManager);
            case 1:
                FormatHelper formatHelper = (FormatHelper) this.component;
                SearchDoctorArguments searchDoctorArguments = (SearchDoctorArguments) this.firstProvider.get();
                WishMessageHolder wishMessageHolder = (WishMessageHolder) this.secondProvider.get();
                formatHelper.getClass();
                NullChecks.checkNotNullParameter("arguments", searchDoctorArguments);
                NullChecks.checkNotNullParameter("ab", wishMessageHolder);
                // Only the searchParameters field of the arguments is passed on, not the whole
                // arguments object.
                return new AppointmentTypeChecker(searchDoctorArguments.searchParameters, wishMessageHolder);
            default:
                DownloadModule module = (DownloadModule) this.component;
                Directories directories = (Directories) this.firstProvider.get();
                UserKeyCipher userKeyCipher = (UserKeyCipher) this.secondProvider.get();
                module.getClass();
                NullChecks.checkNotNullParameter("directories", directories);
                NullChecks.checkNotNullParameter("userKeyCipher", userKeyCipher);
                return new PassphraseStore(directories, userKeyCipher);
        }
    }
}
