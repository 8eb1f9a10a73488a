/*
 * Dependency provider that picks one of three factory recipes by index and pulls two dependencies
 * from its providers on each get() call to build a new object. The target is cast to the module
 * type each case expects, and each case null-checks both dependencies with Kotlin intrinsics
 * before construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.appointments.make.time.view.args.TimeChooseArguments;

public final class SwitchingProvider25 implements Provider2 {
    public final int index;
    public final Object target;
    public final Provider3 firstProvider;
    public final Provider3 secondProvider;

    /**
     * index selects the recipe: 0, 1, or any other value for the default branch.
     */
    public SwitchingProvider25(Object target, Provider3 firstProvider, Provider3 secondProvider, int index) {
        this.index = index;
        this.target = target;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        int index = this.index;
        Provider3 second = secondProvider;
        Provider3 first = firstProvider;
        Object target = this.target;
        // A fresh instance is built on every get(); nothing is cached here.
        switch (index) {
            case 0:
                AppointmentMappers mappers = (AppointmentMappers) target;
                TimeChooseArguments arguments = (TimeChooseArguments) first.get();
                ScheduleRepository repository = (ScheduleRepository) second.get();
                // Throws NullPointerException if the module target is null, before the argument
                // checks run.
                mappers.getClass();
                Intrinsics.checkNotNullParameter(arguments, "arguments");
                Intrinsics.checkNotNullParameter(repository, "gateway");
                // Only the arguments' mode is passed on, not the whole arguments object.
                return new GetScheduleByDoctorTypeUseCase(arguments.getMode(), repository);
            case 1:
                CoreUtils utils = (CoreUtils) target;
                CacheFileProvider directories = (CacheFileProvider) first.get();
                KeyStoreCipher keyStoreCipher = (KeyStoreCipher) second.get();
                utils.getClass();
                Intrinsics.checkNotNullParameter(directories, "directories");
                Intrinsics.checkNotNullParameter(keyStoreCipher, "masterKeyCipher");
                return new KeyStorage(directories, keyStoreCipher);
            // Any index other than 0 or 1 lands here, so the target must then be a RetrofitHolder
            // or the cast fails.
            default:
                RetrofitHolder holder = (RetrofitHolder) target;
                ServiceProxyFactory converter = (ServiceProxyFactory) first.get();
                RegistrationResultFactory mapper = (RegistrationResultFactory) second.get();
                holder.getClass();
                Intrinsics.checkNotNullParameter(converter, "responseErrorBodyConverter");
                Intrinsics.checkNotNullParameter(mapper, "appTextMapper");
                return new PaymentSettingsMapper(converter, mapper);
        }
    }
}
