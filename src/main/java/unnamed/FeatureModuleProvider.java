/*
 * Builds one object per get() call by picking one of fifteen recipes with caseIndex. Each recipe
 * casts module to the type that recipe expects and fetches its single input from
 * resourcesProvider. It then null-checks that input and either wraps it in a new use case, mapper,
 * repository or holder, or reads an arguments object from a fragment through a lazy delegate. The
 * three fields are set once in the constructor and never reassigned, so one instance always yields
 * the same kind of object. A module or provider value of the wrong type fails with
 * ClassCastException at the cast.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyThreadSafetyMode;

import ru.syrivel.lk.appointments.details.arguments.AppointmentDetailArguments;
import ru.syrivel.lk.appointments.details.di.AppointmentDetailModule$provideAppointmentArgs$$inlined$getArgs$1;
import ru.syrivel.lk.appointments.details.view.AppointmentDetailFragment;
import ru.syrivel.lk.appointments.make.covid.common.search.arguments.CommonSearchCovidServiceArguments;
import ru.syrivel.lk.appointments.make.covid.vaccination.search.di.SearchCovidVaccinationModule$provideArguments$$inlined$getArgs$1;
import ru.syrivel.lk.appointments.make.covid.vaccination.search.view.SearchCovidVaccinationFragment;
import ru.syrivel.lk.auth.password.change.sms.di.PasswordChangeSmsCodeModule$providePasswordChangeSmsCodeArgs$$inlined$getArgs$1;
import ru.syrivel.lk.auth.password.change.sms.view.PasswordChangeSmsCodeDialogArguments;
import ru.syrivel.lk.auth.password.change.sms.view.PasswordChangeSmsCodeDialogFragment;
import ru.syrivel.lk.examinations.detail.arguments.ExaminationDetailArguments;
import ru.syrivel.lk.examinations.detail.di.ExaminationDetailModule$provideExaminationArgs$$inlined$getArgs$1;
import ru.syrivel.lk.examinations.detail.view.ExaminationDetailFragment;
import ru.syrivel.lk.loyaltyprogram.arguments.LoyaltyProgramArguments;
import ru.syrivel.lk.loyaltyprogram.di.LoyaltyProgramModule$provideLoyaltyProgramArgs$$inlined$getArgs$1;
import ru.syrivel.lk.loyaltyprogram.view.LoyaltyProgramFragment;
import ru.syrivel.lk.recommendations.general.screen.di.GeneralRecommendationModule;
import ru.syrivel.lk.referrals.operationdoctors.di.OperationDoctorsModule;
import ru.syrivel.lk.summary.common.di.SummaryModule;

public final class FeatureModuleProvider implements Provider2 {
    /**
     * Values 0 through 13 have their own case, and every other int, negative or larger, falls to
     * the default summary branch.
     */
    public final int caseIndex;
    /**
     * Its runtime type must match the branch chosen by caseIndex, because each case casts it
     * without an instanceof test; in the argument branches it is only null-checked and otherwise
     * unused.
     */
    public final Object module;
    /**
     * Supplies the branch's single input; most cases call get() on it straight away, while case 12
     * first null-checks the provider itself.
     */
    public final Provider3 resourcesProvider;

    /**
     * Stores all three arguments as given; nothing here ties obj and provider3 to i, so a mismatch
     * shows up only when get() casts them.
     */
    public FeatureModuleProvider(Object obj, Provider3 provider3, int i) {
        this.caseIndex = i;
        this.module = obj;
        this.resourcesProvider = provider3;
    }

    // caseIndex selects which module method this provider stands for
    @Override
    public final Object get() {
        // Nothing is cached here: every call asks resourcesProvider again and, in the constructing
        // branches, builds a new object, so repeated calls return separate instances.
        int i = this.caseIndex;
        Provider3 provider3 = this.resourcesProvider;
        Object obj = this.module;
        switch (i) {
            case 0:
                ContextExtensions contextExtensions = (ContextExtensions) obj;
                AnalyzesService analyzesService = (AnalyzesService) provider3.get();
                // The getClass() result is discarded; the call throws NullPointerException when
                // the module is null, and every case repeats this pattern.
                contextExtensions.getClass();
                // Kotlin's checkNotNullParameter throws when the value is null and puts the given
                // name in the message, so a null dependency fails here rather than inside the use
                // case.
                Intrinsics.checkNotNullParameter(analyzesService, "gateway");
                return new GetAnalyzesListUseCase(analyzesService);
            case 1:
                ViewExtensionsKt viewExtensionsKt = (ViewExtensionsKt) obj;
                AppointmentDetailFragment appointmentDetailFragment = (AppointmentDetailFragment) provider3.get();
                viewExtensionsKt.getClass();
                Intrinsics.checkNotNullParameter(appointmentDetailFragment, "fragment");
                // LazyThreadSafetyMode.NONE skips synchronization, and getValue() runs at once on
                // a Lazy created in this call, so the initializer runs once per get() and nothing
                // is deferred or shared between calls.
                AppointmentDetailArguments value = (AppointmentDetailArguments) kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new AppointmentDetailModule$provideAppointmentArgs$$inlined$getArgs$1(appointmentDetailFragment, appointmentDetailFragment)).getValue();
                // Cases 3, 4, 10 and 11 follow the same read, check, return sequence with their
                // own fragment and argument types.
                AppointmentHelpers.checkProvidesNonNull(value);
                return value;
            case 2:
                BookingModeModule bookingModeModule = (BookingModeModule) obj;
                ServiceProxyFactory errorBodyConverter = (ServiceProxyFactory) provider3.get();
                bookingModeModule.getClass();
                Intrinsics.checkNotNullParameter(errorBodyConverter, "errorBodyConverter");
                return new BookingModeMapper(errorBodyConverter);
            case 3:
                AnxietyTestInfoModule anxietyTestInfoModule = (AnxietyTestInfoModule) obj;
                SearchCovidVaccinationFragment searchCovidVaccinationFragment = (SearchCovidVaccinationFragment) provider3.get();
                anxietyTestInfoModule.getClass();
                Intrinsics.checkNotNullParameter(searchCovidVaccinationFragment, "fragment");
                CommonSearchCovidServiceArguments value2 = (CommonSearchCovidServiceArguments) kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new SearchCovidVaccinationModule$provideArguments$$inlined$getArgs$1(searchCovidVaccinationFragment, searchCovidVaccinationFragment)).getValue();
                AppointmentHelpers.checkProvidesNonNull(value2);
                return value2;
            case 4:
                BundleFactory bundleFactory = (BundleFactory) obj;
                PasswordChangeSmsCodeDialogFragment passwordChangeSmsCodeDialogFragment = (PasswordChangeSmsCodeDialogFragment) provider3.get();
                bundleFactory.getClass();
                Intrinsics.checkNotNullParameter(passwordChangeSmsCodeDialogFragment, "fragment");
                PasswordChangeSmsCodeDialogArguments value3 = (PasswordChangeSmsCodeDialogArguments) kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new PasswordChangeSmsCodeModule$providePasswordChangeSmsCodeArgs$$inlined$getArgs$1(passwordChangeSmsCodeDialogFragment, passwordChangeSmsCodeDialogFragment)).getValue();
                AppointmentHelpers.checkProvidesNonNull(value3);
                return value3;
            case 5:
                AppointmentHelpers appointmentHelpers = (AppointmentHelpers) obj;
                ItemsGateway itemsGateway = (ItemsGateway) provider3.get();
                appointmentHelpers.getClass();
                Intrinsics.checkNotNullParameter(itemsGateway, "gateway");
                return new ChatListUseCase(itemsGateway);
            case 6:
                FormatHelper formatHelper = (FormatHelper) obj;
                ResourceProvider resourceProvider = (ResourceProvider) provider3.get();
                formatHelper.getClass();
                Intrinsics.checkNotNullParameter(resourceProvider, "resourcesManager");
                return new ExceptionMessageMapper(resourceProvider);
            case 7:
                CoreUtils coreUtils = (CoreUtils) obj;
                ReviewSource reviewSource = (ReviewSource) provider3.get();
                coreUtils.getClass();
                Intrinsics.checkNotNullParameter(reviewSource, "initializationStateStorage");
                return new InitializationStateHolder(reviewSource);
            case 8:
                RetrofitHolder retrofitHolder = (RetrofitHolder) obj;
                ServiceProxyFactory serviceProxyFactory = (ServiceProxyFactory) provider3.get();
                retrofitHolder.getClass();
                Intrinsics.checkNotNullParameter(serviceProxyFactory, "errorBodyConverter");
                return new DownloadResultMapper(serviceProxyFactory);
            case 9:
                ColorSpaceUtils colorSpaceUtils = (ColorSpaceUtils) obj;
                VaccinationsApi vaccinationsApi = (VaccinationsApi) provider3.get();
                colorSpaceUtils.getClass();
                Intrinsics.checkNotNullParameter(vaccinationsApi, "dao");
                return new RecommendationRepository(vaccinationsApi);
            case 10:
                // This is the same module type as case 0, yet it yields fragment arguments rather
                // than a GetAnalyzesListUseCase.
                ContextExtensions contextExtensions2 = (ContextExtensions) obj;
                ExaminationDetailFragment examinationDetailFragment = (ExaminationDetailFragment) provider3.get();
                contextExtensions2.getClass();
                Intrinsics.checkNotNullParameter(examinationDetailFragment, "fragment");
                ExaminationDetailArguments value4 = (ExaminationDetailArguments) kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ExaminationDetailModule$provideExaminationArgs$$inlined$getArgs$1(examinationDetailFragment, examinationDetailFragment)).getValue();
                AppointmentHelpers.checkProvidesNonNull(value4);
                return value4;
            case 11:
                SpannableHelper spannableHelper = (SpannableHelper) obj;
                LoyaltyProgramFragment loyaltyProgramFragment = (LoyaltyProgramFragment) provider3.get();
                spannableHelper.getClass();
                Intrinsics.checkNotNullParameter(loyaltyProgramFragment, "fragment");
                LoyaltyProgramArguments value5 = (LoyaltyProgramArguments) kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new LoyaltyProgramModule$provideLoyaltyProgramArgs$$inlined$getArgs$1(loyaltyProgramFragment, loyaltyProgramFragment)).getValue();
                AppointmentHelpers.checkProvidesNonNull(value5);
                return value5;
            case 12:
                GeneralRecommendationModule generalRecommendationModule = (GeneralRecommendationModule) obj;
                generalRecommendationModule.getClass();
                // Unlike the other branches, this one null-checks the Provider object itself, then
                // checks the value from get() separately, so a null provider and a null result
                // fail with different messages.
                Intrinsics.checkNotNullParameter(provider3, "resourcesManager");
                Object obj2 = provider3.get();
                Intrinsics.checkNotNullExpressionValue(obj2, "resourcesManager.get()");
                // The cast follows the null check, so a null from get() is reported by name rather
                // than passed on.
                ResourceProvider resourceProvider2 = (ResourceProvider) obj2;
                return new TargetGroupHolder(resourceProvider2);
            case 13:
                OperationDoctorsModule operationDoctorsModule = (OperationDoctorsModule) obj;
                AppointmentSlotsRepository2 appointmentSlotsRepository2 = (AppointmentSlotsRepository2) provider3.get();
                operationDoctorsModule.getClass();
                Intrinsics.checkNotNullParameter(appointmentSlotsRepository2, "gateway");
                return new ValueWrapper6(appointmentSlotsRepository2);
            default:
                // Any caseIndex outside 0 to 13 lands here; for example 14 or -1 casts module to
                // SummaryModule and returns a new GetSummaryUseCase, or throws ClassCastException
                // if module is another type.
                SummaryModule summaryModule = (SummaryModule) obj;
                SummaryAttachmentRepository summaryAttachmentRepository = (SummaryAttachmentRepository) provider3.get();
                summaryModule.getClass();
                Intrinsics.checkNotNullParameter(summaryAttachmentRepository, "summaryGateway");
                return new GetSummaryUseCase(summaryAttachmentRepository);
        }
    }
}
