/*
 * Each instance yields one dependency, picked by variant. get() casts module to the type that case
 * expects and pulls its single input from dependencyProvider. It then checks that input is
 * non-null and either wraps it in a new object or reads a value out of it. The integer and the
 * module must match the same case, or the cast throws ClassCastException. get() stores nothing, so
 * each call builds its result again and calls dependencyProvider again.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.syrivel.lk.appointments.make.confirm.sms.di.ConfirmAppointmentSmsCodeModule;
import ru.syrivel.lk.appointments.make.confirm.sms.di.ConfirmSmsCodeArgsSupplier;
import ru.syrivel.lk.appointments.make.confirm.sms.view.ConfirmAppointmentSmsCodeDialogArguments;
import ru.syrivel.lk.appointments.make.confirm.sms.view.ConfirmAppointmentSmsCodeDialogFragment;
import ru.syrivel.lk.common.di.data.NetworkModule;
import ru.syrivel.lk.data.auth.logout.api.LogoutApiService;
import ru.syrivel.lk.faq.start.arguments.FaqStartArguments;
import ru.syrivel.lk.faq.start.di.FaqStartModule;
import ru.syrivel.lk.faq.start.di.ProvideFaqArgumentsGetArgs;
import ru.syrivel.lk.faq.start.view.FaqStartFragment;
import ru.syrivel.lk.loyaltyprogram.view.adapter.LoyaltyProgramCellsBuilder;
import ru.syrivel.lk.referrals.operationdoctors.arguments.OperationDoctorsArguments;
import ru.syrivel.lk.referrals.operationdoctors.di.ArgumentsSupplier;
import ru.syrivel.lk.referrals.operationdoctors.di.OperationDoctorsModule;
import ru.syrivel.lk.referrals.operationdoctors.view.OperationDoctorsFragment;

public final class DoctorsSearchRouter implements Provider2 {
    // Selects which dependency get() builds.
    public final int variant;
    /**
     * Its type depends on variant: a module cast in the matching case, a value passed straight to
     * EhrIdFilter.fetchTyped in case 2, or a second Provider3 in case 5.
     */
    public final Object module;
    /**
     * Queried exactly once per get() call for the one input the chosen case needs.
     */
    public final Provider3 dependencyProvider;

    /**
     * The integer is not checked here, so any value outside 0 to 12 reaches the default branch. In
     * that branch module must be a CollectionArrays and the provider must yield a Context.
     */
    public DoctorsSearchRouter(Object obj, Provider3 provider3, int i) {
        this.variant = i;
        this.module = obj;
        this.dependencyProvider = provider3;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                ConfirmAppointmentSmsCodeModule confirmAppointmentSmsCodeModule = (ConfirmAppointmentSmsCodeModule) this.module;
                ConfirmAppointmentSmsCodeDialogFragment fragment = (ConfirmAppointmentSmsCodeDialogFragment) this.dependencyProvider.get();
                // The result is discarded. The call only makes a null module throw
                // NullPointerException before anything is built.
                confirmAppointmentSmsCodeModule.getClass();
                // Kotlin's runtime check throws if the provider returned null, naming the
                // parameter "fragment" in the message. The later cases repeat this with their own
                // names.
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                // LazyThreadSafetyMode.NONE skips locking. The value is read on the next line, so
                // the supplier runs right away inside this call and nothing is deferred past
                // get().
                Lazy lazyOf = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ConfirmSmsCodeArgsSupplier(fragment, fragment)::currentValue);
                ConfirmAppointmentSmsCodeDialogArguments obj2 = (ConfirmAppointmentSmsCodeDialogArguments) lazyOf.getValue();
                // The arguments object goes through AppointmentHelpers.checkProvidesNonNull before
                // it is returned. Cases 2, 8 and 11 do the same.
                AppointmentHelpers.checkProvidesNonNull(obj2);
                return obj2;
            case 1:
                RetrofitHolder retrofitHolder = (RetrofitHolder) this.module;
                Loader loader = (Loader) this.dependencyProvider.get();
                retrofitHolder.getClass();
                Intrinsics.checkNotNullParameter(loader, "gateway");
                return new GetQuestionnaireResultUseCase(loader);
            case 2:
                // Here module is not cast. It goes, together with the "retrofit" label, the
                // Retrofit instance and the LogoutApiService class, to EhrIdFilter.fetchTyped, and
                // the result is cast to LogoutApiService.
                LogoutApiService logoutApiService = (LogoutApiService) EhrIdFilter.fetchTyped(this.module, "retrofit", (retrofit2.Retrofit) this.dependencyProvider.get(), LogoutApiService.class);
                AppointmentHelpers.checkProvidesNonNull(logoutApiService);
                return logoutApiService;
            case 3:
                NetworkModule networkModule = (NetworkModule) this.module;
                retrofit2.Retrofit retrofit = (retrofit2.Retrofit) this.dependencyProvider.get();
                networkModule.getClass();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                // Unlike case 2, the Retrofit instance is wrapped in a new ServiceProxyFactory
                // rather than used to fetch a service.
                return new ServiceProxyFactory(retrofit);
            case 4:
                ColorSpaceUtils colorSpaceUtils = (ColorSpaceUtils) this.module;
                SettingsStore settingsStore = (SettingsStore) this.dependencyProvider.get();
                colorSpaceUtils.getClass();
                Intrinsics.checkNotNullParameter(settingsStore, "preferencesAdapter");
                return new ReferralsCounter(settingsStore);
            case 5:
                // Both fields act as providers here: dependencyProvider yields an
                // AppointmentSourceProvider and module yields a FeatureToggleUseCase. Neither
                // result gets a null check, unlike the other cases.
                Provider3 provider3 = this.dependencyProvider;
                Provider3 gatewayProvider3 = (Provider3) this.module;
                return new ru.syrivel.lk.common.search.common.FindButtonFlagController((AppointmentSourceProvider) provider3.get(), (FeatureToggleUseCase) gatewayProvider3.get());
            case 6:
                ProgressDialogHelper progressDialogHelper = (ProgressDialogHelper) this.module;
                Repository repository = (Repository) this.dependencyProvider.get();
                progressDialogHelper.getClass();
                Intrinsics.checkNotNullParameter(repository, "gateway");
                return new RepositoryHolder5(repository);
            case 7:
                ViewReflector viewReflector = (ViewReflector) this.module;
                SettingsHolder settingsHolder = (SettingsHolder) this.dependencyProvider.get();
                viewReflector.getClass();
                Intrinsics.checkNotNullParameter(settingsHolder, "getCurrentApiEndpointUseCase");
                return new VrtPhaseImageUrlProvider(settingsHolder);
            case 8:
                FaqStartModule faqStartModule = (FaqStartModule) this.module;
                FaqStartFragment fragment2 = (FaqStartFragment) this.dependencyProvider.get();
                faqStartModule.getClass();
                Intrinsics.checkNotNullParameter(fragment2, "fragment");
                // Same steps as case 0, except the ProvideFaqArgumentsGetArgs instance itself is
                // passed as the initializer instead of a method reference.
                Lazy lazyOf2 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProvideFaqArgumentsGetArgs(fragment2, fragment2));
                FaqStartArguments obj3 = (FaqStartArguments) lazyOf2.getValue();
                AppointmentHelpers.checkProvidesNonNull(obj3);
                return obj3;
            case 9:
                SpannableHelper spannableHelper = (SpannableHelper) this.module;
                ExceptionMessageMapper exceptionMessageMapper = (ExceptionMessageMapper) this.dependencyProvider.get();
                spannableHelper.getClass();
                Intrinsics.checkNotNullParameter(exceptionMessageMapper, "errorMessageFactory");
                return new LoyaltyProgramCellsBuilder(exceptionMessageMapper);
            case 10:
                CommonHelpers commonHelpers = (CommonHelpers) this.module;
                AnxietyTestGateway anxietyTestGateway = (AnxietyTestGateway) this.dependencyProvider.get();
                commonHelpers.getClass();
                Intrinsics.checkNotNullParameter(anxietyTestGateway, "gateway");
                return new ValueHolder10(anxietyTestGateway);
            case 11:
                OperationDoctorsModule operationDoctorsModule = (OperationDoctorsModule) this.module;
                OperationDoctorsFragment fragment3 = (OperationDoctorsFragment) this.dependencyProvider.get();
                operationDoctorsModule.getClass();
                Intrinsics.checkNotNullParameter(fragment3, "fragment");
                // Same steps as cases 0 and 8, with ArgumentsSupplier as the initializer for the
                // operation-doctors arguments.
                Lazy lazyOf3 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ArgumentsSupplier(fragment3, fragment3));
                OperationDoctorsArguments obj4 = (OperationDoctorsArguments) lazyOf3.getValue();
                AppointmentHelpers.checkProvidesNonNull(obj4);
                return obj4;
            case 12:
                AnxietyTestDataModule anxietyTestDataModule = (AnxietyTestDataModule) this.module;
                SummaryAttachmentRepository summaryAttachmentRepository = (SummaryAttachmentRepository) this.dependencyProvider.get();
                anxietyTestDataModule.getClass();
                Intrinsics.checkNotNullParameter(summaryAttachmentRepository, "summaryGateway");
                return new ValueHolder23(summaryAttachmentRepository);
            // Covers variant 13 and every other value not matched above, including negatives.
            default:
                CollectionArrays collectionArrays = (CollectionArrays) this.module;
                Context context = (Context) this.dependencyProvider.get();
                collectionArrays.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                return new MediaStoreSaver(context);
        }
    }

    /**
     * Fixes variant at 5, the only case that reads module as a provider. The GatewayProvider3 is
     * stored in module, and case 5 later casts it to Provider3.
     */
    public DoctorsSearchRouter(Provider3 provider3, GatewayProvider3 gatewayProvider3) {
        this.variant = 5;
        this.dependencyProvider = provider3;
        this.module = gatewayProvider3;
    }
}
