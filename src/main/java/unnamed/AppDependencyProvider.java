/*
 * Builds one dependency per get call, choosing among fifteen recipes by the integer given at
 * construction. Each recipe casts the stored owner to a module type and pulls one input from the
 * stored provider. It then checks that input by name and does one of three things: creates an API
 * service through a client, reads fragment arguments, or wraps the input in an object. Nothing is
 * cached here, so every get call asks the provider again and, in most cases, builds a new
 * instance.
 */
package unnamed;

import android.content.Context;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.syrivel.lk.appointments.list.arguments.AppointmentsListSwitchTabToPastArguments;
import ru.syrivel.lk.appointments.list.di.AppointmentsListModule$provideAppointmentsListArgs$$inlined$nullableArguments$1;
import ru.syrivel.lk.appointments.list.view.AppointmentsListFragment;
import ru.syrivel.lk.appointments.make.covid.analysis.search.di.SearchCovidAnalysisModule$provideArguments$$inlined$getArgs$1;
import ru.syrivel.lk.appointments.make.covid.analysis.search.view.SearchCovidAnalysisFragment;
import ru.syrivel.lk.appointments.make.covid.common.search.arguments.CommonSearchCovidServiceArguments;
import ru.syrivel.lk.data.auth.login.api.services.LoginApiService;
import ru.syrivel.lk.data.onboarding.api.AnnouncementBannerApiService;

public final class AppDependencyProvider implements Provider2 {
    /**
     * Selects the branch of get. Values 0 to 13 pick their own case, and any other value,
     * including a negative one, falls to the default that builds an ErrorMessageHandler.
     */
    public final int $r8$classId;
    /**
     * Module object whose expected type differs per case; a mismatch with $r8$classId only
     * surfaces as a ClassCastException when get runs.
     */
    public final Object owner;
    /**
     * Supplies the single input each case needs and is queried once per get call.
     */
    public final Provider3 provider;

    public AppDependencyProvider(Object obj, Provider3 x17, int i) {
        this.$r8$classId = i;
        this.owner = obj;
        this.provider = x17;
    }

    @Override // unnamed.Provider2
    public final Object get() {
        switch (this.$r8$classId) {
            case 0:
                // In every case the owner is used only for the getClass call below and contributes
                // nothing to the result.
                CollectionArrays collectionArrays0 = (CollectionArrays) this.owner;
                RetrofitClient retrofit = (RetrofitClient) this.provider.get();
                // getClass throws NullPointerException on a null owner, so a missing module fails
                // here before the input is checked.
                collectionArrays0.getClass();
                NullChecks.checkNotNullParameter("retrofit", retrofit);
                // Instantiates the API interface through the client's create method, passing the
                // interface's Class object.
                AnnouncementBannerApiService announcementBannerApiService = (AnnouncementBannerApiService) retrofit.create(AnnouncementBannerApiService.class);
                // The created service goes through AppointmentHelpers.checkProvidesNonNull before
                // being returned; cases 2 and 4 do the same with their results.
                AppointmentHelpers.checkProvidesNonNull(announcementBannerApiService);
                return announcementBannerApiService;
            case 1:
                AppHelpers2 appHelpers2 = (AppHelpers2) this.owner;
                // The provided fragment is passed twice to the argument initializer below.
                AppointmentsListFragment fragment = (AppointmentsListFragment) this.provider.get();
                appHelpers2.getClass();
                NullChecks.checkNotNullParameter("fragment", fragment);
                // The lazy wrapper uses LazyThreadSafetyMode.NONE, which takes no lock, and
                // getValue is called at once, so the initializer runs here on the calling thread
                // and the wrapper is then dropped. Unlike case 2, no checkProvidesNonNull follows,
                // so whatever the initializer yields is returned as is.
                return (AppointmentsListSwitchTabToPastArguments) LazyKt.lazy(LazyThreadSafetyMode.NONE,
                        new AppointmentsListModule$provideAppointmentsListArgs$$inlined$nullableArguments$1(fragment, fragment)).getValue();
            case 2:
                CollectionArrays collectionArrays = (CollectionArrays) this.owner;
                SearchCovidAnalysisFragment searchCovidAnalysisFragment = (SearchCovidAnalysisFragment) this.provider.get();
                collectionArrays.getClass();
                NullChecks.checkNotNullParameter("fragment", searchCovidAnalysisFragment);
                // Same immediate lazy read as case 1, but for the search fragment's arguments.
                CommonSearchCovidServiceArguments commonSearchCovidServiceArguments = (CommonSearchCovidServiceArguments) LazyKt.lazy(LazyThreadSafetyMode.NONE,
                        new SearchCovidAnalysisModule$provideArguments$$inlined$getArgs$1(searchCovidAnalysisFragment, searchCovidAnalysisFragment)).getValue();
                AppointmentHelpers.checkProvidesNonNull(commonSearchCovidServiceArguments);
                return commonSearchCovidServiceArguments;
            case 3:
                AppointmentMappers appointmentMappers = (AppointmentMappers) this.owner;
                DoctorsGateway doctorsGateway = (DoctorsGateway) this.provider.get();
                appointmentMappers.getClass();
                NullChecks.checkNotNullParameter("doctorsGateway", doctorsGateway);
                return new GetDoctorDescriptionUseCase(doctorsGateway);
            case 4:
                // Same steps as case 0, delegated to EhrIdFilter.fetchTyped, which gets the owner,
                // the parameter name, the client and the interface class.
                LoginApiService loginApiService = (LoginApiService) EhrIdFilter.fetchTyped((ServiceHost) this.owner, "retrofit", (RetrofitClient) this.provider.get(), LoginApiService.class);
                AppointmentHelpers.checkProvidesNonNull(loginApiService);
                return loginApiService;
            case 5:
                CoreUtils coreUtils = (CoreUtils) this.owner;
                ApiUrlBuilder buildFullApiUrlUseCase = (ApiUrlBuilder) this.provider.get();
                coreUtils.getClass();
                NullChecks.checkNotNullParameter("buildFullApiUrlUseCase", buildFullApiUrlUseCase);
                return new MedicalAttachmentDownloadMapper(buildFullApiUrlUseCase);
            case 6:
                RetrofitHolder retrofitHolder = (RetrofitHolder) this.owner;
                ServiceProxyFactory errorBodyConverter = (ServiceProxyFactory) this.provider.get();
                retrofitHolder.getClass();
                NullChecks.checkNotNullParameter("errorBodyConverter", errorBodyConverter);
                // Case 6 and the default both take a ServiceProxyFactory, but this one builds a
                // ResultCallAdapter.
                return new ResultCallAdapter(errorBodyConverter);
            case 7:
                ColorSpaceUtils colorSpaceUtils = (ColorSpaceUtils) this.owner;
                VaccinationsApi dao = (VaccinationsApi) this.provider.get();
                colorSpaceUtils.getClass();
                NullChecks.checkNotNullParameter("dao", dao);
                return new TestCountLoader(dao);
            case 8:
                Holder2 holder2 = (Holder2) this.owner;
                PaymentSource2 gateway = (PaymentSource2) this.provider.get();
                holder2.getClass();
                NullChecks.checkNotNullParameter("gateway", gateway);
                return new ValueHolder8(gateway);
            case 9:
                CommonUtils3 commonUtils3 = (CommonUtils3) this.owner;
                UserAgentBuilder userAgentBuilder = (UserAgentBuilder) this.provider.get();
                commonUtils3.getClass();
                NullChecks.checkNotNullParameter("userAgentBuilder", userAgentBuilder);
                return new MainDiagnosisPhotoDelegate(userAgentBuilder);
            case 10:
                DepartmentMapper departmentMapper = (DepartmentMapper) this.owner;
                LabeledResultSource gateway2 = (LabeledResultSource) this.provider.get();
                departmentMapper.getClass();
                NullChecks.checkNotNullParameter("gateway", gateway2);
                return new OnboardingVersionUseCase(gateway2);
            case 11:
                CollectionArrays collectionArrays2 = (CollectionArrays) this.owner;
                SearchStateProvider pinCodeGateway = (SearchStateProvider) this.provider.get();
                collectionArrays2.getClass();
                NullChecks.checkNotNullParameter("pinCodeGateway", pinCodeGateway);
                return new MessageSourceHolder(pinCodeGateway);
            case 12:
                MultipleEhrsDialogHelper multipleEhrsDialogHelper = (MultipleEhrsDialogHelper) this.owner;
                CombinedCapability eventBus = (CombinedCapability) this.provider.get();
                multipleEhrsDialogHelper.getClass();
                NullChecks.checkNotNullParameter("eventBus", eventBus);
                // Returns the provided instance itself after the null check; no new object is
                // made.
                return eventBus;
            case 13:
                CommonHelpers commonHelpers = (CommonHelpers) this.owner;
                Context context = (Context) this.provider.get();
                commonHelpers.getClass();
                NullChecks.checkNotNullParameter("context", context);
                // Each call creates a new MediaStoreSaver bound to whatever Context the provider
                // returns.
                return new MediaStoreSaver(context);
            default:
                // Reached for every $r8$classId outside 0 to 13.
                FragmentNavUtils fragmentNavUtils = (FragmentNavUtils) this.owner;
                ServiceProxyFactory errorBodyConverter2 = (ServiceProxyFactory) this.provider.get();
                fragmentNavUtils.getClass();
                NullChecks.checkNotNullParameter("errorBodyConverter", errorBodyConverter2);
                return new ErrorMessageHandler(errorBodyConverter2);
        }
    }
}
