/*
 * Builds one of eleven dependencies on demand, chosen by the switchId fixed at construction. Each
 * get call casts the stored module to the type its case expects and pulls one input from the
 * wrapped provider. It then wraps that input in a new object, returns it unchanged, or extracts
 * fragment arguments from it through a Kotlin Lazy. Nothing is cached here, so every get call
 * reruns its case and asks the provider again. A module or provider value of the wrong type fails
 * with a ClassCastException at the cast.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.LazyThreadSafetyMode;

import ru.syrivel.lk.auth.registration.sms.di.RegistrationSmsCodeModule$provideRegistrationSmsCodeArgs$$inlined$getArgs$1;
import ru.syrivel.lk.auth.registration.sms.view.RegistrationSmsCodeDialogArguments;
import ru.syrivel.lk.auth.registration.sms.view.RegistrationSmsCodeDialogFragment;
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory;
import ru.syrivel.lk.data.common.api.service.ConfigApiService;
import ru.syrivel.lk.fullscreenstories.screen.arguments.FullScreenStoriesArguments;
import ru.syrivel.lk.fullscreenstories.screen.di.FullScreenStoriesModule$provideArguments$$inlined$getArgs$1;
import ru.syrivel.lk.fullscreenstories.screen.view.FullScreenStoriesFragment;
import ru.syrivel.lk.pediatrics.growth.detail.di.PediatricsGrowthDetailModule$provideArguments$$inlined$getNullableArgs$1;
import ru.syrivel.lk.pediatrics.growth.detail.view.PediatricsGrowthDetailArgument;
import ru.syrivel.lk.pediatrics.growth.detail.view.PediatricsGrowthDetailFragment;
import ru.syrivel.lk.pediatrics.vaccination.di.PediatricsVaccinationModule;
import ru.syrivel.lk.pincode.fingerprint.di.AddFingerprintModule;
import ru.syrivel.lk.pincode.fingerprint.di.AddFingerprintModule$provideFingerprintArgs$$inlined$getArgs$1;
import ru.syrivel.lk.pincode.fingerprint.view.AddFingerprintArguments;
import ru.syrivel.lk.pincode.fingerprint.view.AddFingerprintFragment;

public final class SwitchingProvider30 implements Provider2 {
    /**
     * Selects the branch in get: values 0 to 9 have their own cases, and any other value, negative
     * ones included, builds the add-fingerprint arguments.
     */
    public final int switchId;
    /**
     * Typed as Object and cast in each case, so it must match the module type of the case that
     * switchId selects.
     */
    public final Object module;
    /**
     * Source of the single input each case consumes; it is called exactly once per get.
     */
    public final Provider3 provider;

    public SwitchingProvider30(Object module, Provider3 provider, int switchId) {
        this.switchId = switchId;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch(this.switchId) {
            case 0:
                CommonUtils3 utils=(CommonUtils3)this.module;
                RegistrationSmsCodeDialogFragment fragment=(RegistrationSmsCodeDialogFragment)this.provider.get();
                (utils).getClass();
                // Kotlin's parameter check throws when the fragment is null, and its message
                // carries the label given here.
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                // NONE skips synchronization, which is enough because the lazy is read on the next
                // line, so the arguments are extracted right away on the calling thread rather
                // than deferred.
                LazyThreadSafetyMode mode=LazyThreadSafetyMode.NONE;
                Lazy lazy=LazyKt.lazy(mode, new RegistrationSmsCodeModule$provideRegistrationSmsCodeArgs$$inlined$getArgs$1(fragment, fragment));
                Object value = (RegistrationSmsCodeDialogArguments)lazy.getValue();
                // The extracted arguments pass through checkProvidesNonNull before being returned,
                // as they also do in cases 3, 7 and the default.
                AppointmentHelpers.checkProvidesNonNull(value);
                return value;
            case 1:
                AppointmentMappers mappers=(AppointmentMappers)this.module;
                DefaultZeroDataFactory defaultZeroDataFactory=(DefaultZeroDataFactory)this.provider.get();
                (mappers).getClass();
                Intrinsics.checkNotNullParameter(defaultZeroDataFactory, "defaultZeroDataFactory");
                // The zero-data factory comes back as the same instance the provider gave; this
                // case adds only the null checks.
                return defaultZeroDataFactory;
            case 2:
                FormatHelper helper=(FormatHelper)this.module;
                UserAgentBuilder userAgentBuilder=(UserAgentBuilder)this.provider.get();
                (helper).getClass();
                Intrinsics.checkNotNullParameter(userAgentBuilder, "userAgentBuilder");
                // A new DoctorPhotoLoader is built on every call, each wrapping the current
                // userAgentBuilder.
                return new DoctorPhotoLoader(userAgentBuilder);
            case 3:
                ConfigApiModule configApiModule = (ConfigApiModule) this.module;
                ZwBUB4nXjFaBunbGwu retrofit = (ZwBUB4nXjFaBunbGwu) this.provider.get();
                // The module, the label retrofit, the provided ZwBUB4nXjFaBunbGwu and the
                // ConfigApiService class go to EhrIdFilter.fetchTyped, and its result is cast to
                // ConfigApiService.
                ConfigApiService configApiService = (ConfigApiService) EhrIdFilter.fetchTyped(configApiModule, "retrofit", retrofit, ConfigApiService.class);
                AppointmentHelpers.checkProvidesNonNull(configApiService);
                return configApiService;
            case 4:
                RetrofitHolder holder=(RetrofitHolder)this.module;
                ServiceProxyFactory serviceProxyFactory=(ServiceProxyFactory)this.provider.get();
                holder.getClass();
                // The check label is errorBodyConverter, not the local name, so a null input is
                // reported under that name.
                Intrinsics.checkNotNullParameter(serviceProxyFactory, "errorBodyConverter");
                return new AppointmentResponseMapper(serviceProxyFactory);
            case 5:
                AnxietyTestDataModule anxietyTestDataModule=(AnxietyTestDataModule)this.module;
                RecommendedTestsRepository recommendedTestsRepository=(RecommendedTestsRepository)this.provider.get();
                anxietyTestDataModule.getClass();
                // As in case 4, the label differs from the local name: a null repository is
                // reported as generalRecommendationGateway.
                Intrinsics.checkNotNullParameter(recommendedTestsRepository, "generalRecommendationGateway");
                return new PaymentHolder(recommendedTestsRepository);
            case 6:
                ViewReflector reflector=(ViewReflector)this.module;
                EcoStepSource ecoStepSource=(EcoStepSource)this.provider.get();
                reflector.getClass();
                // A null source is reported under the label gateway.
                Intrinsics.checkNotNullParameter(ecoStepSource, "gateway");
                return new EcoStepInteractor(ecoStepSource);
            case 7:
                AppointmentHelpers helpers=(AppointmentHelpers)this.module;
                FullScreenStoriesFragment fullScreenStoriesFragment=(FullScreenStoriesFragment)this.provider.get();
                helpers.getClass();
                Intrinsics.checkNotNullParameter(fullScreenStoriesFragment, "fragment");
                // The mode, lazy and value variables declared in case 0 are in scope here because
                // a switch body is one block, but each must be assigned before it is read.
                mode=LazyThreadSafetyMode.NONE;
                lazy=LazyKt.lazy(mode, new FullScreenStoriesModule$provideArguments$$inlined$getArgs$1(fullScreenStoriesFragment, fullScreenStoriesFragment));
                value=(FullScreenStoriesArguments)lazy.getValue();
                AppointmentHelpers.checkProvidesNonNull(value);
                return value;
            case 8:
                CoreUtils coreUtils=(CoreUtils)this.module;
                PediatricsGrowthDetailFragment pediatricsGrowthDetailFragment=(PediatricsGrowthDetailFragment)this.provider.get();
                (coreUtils).getClass();
                Intrinsics.checkNotNullParameter(pediatricsGrowthDetailFragment, "fragment");
                mode=LazyThreadSafetyMode.NONE;
                lazy=LazyKt.lazy(mode, new PediatricsGrowthDetailModule$provideArguments$$inlined$getNullableArgs$1(pediatricsGrowthDetailFragment, pediatricsGrowthDetailFragment));
                // Unlike the other argument cases, this one has no checkProvidesNonNull call, so
                // whatever the lazy yields, null included, is returned.
                value=(PediatricsGrowthDetailArgument)lazy.getValue();
                return value;
            case 9:
                PediatricsVaccinationModule pediatricsVaccinationModule=(PediatricsVaccinationModule)this.module;
                Context context=(Context)this.provider.get();
                pediatricsVaccinationModule.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                // A new MediaStoreSaver is built around the provided Context on each call.
                return new MediaStoreSaver(context);
            default:
                // Reached by every switchId outside 0 to 9; it follows the same lazy extraction as
                // cases 0 and 7.
                AddFingerprintModule addFingerprintModule=(AddFingerprintModule)this.module;
                AddFingerprintFragment addFingerprintFragment=(AddFingerprintFragment)this.provider.get();
                addFingerprintModule.getClass();
                Intrinsics.checkNotNullParameter(addFingerprintFragment, "fragment");
                mode=LazyThreadSafetyMode.NONE;
                lazy=LazyKt.lazy(mode, new AddFingerprintModule$provideFingerprintArgs$$inlined$getArgs$1(addFingerprintFragment, addFingerprintFragment));
                value=(AddFingerprintArguments)lazy.getValue();
                AppointmentHelpers.checkProvidesNonNull(value);
                return value;
        }
    }
}
