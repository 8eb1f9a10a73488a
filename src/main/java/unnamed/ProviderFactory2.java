/*
 * One provider class serves twelve different bindings, chosen by an index fixed at construction.
 * On each get() it casts the held target to the module type that index expects and pulls one
 * dependency from the delegate. It null-checks that dependency and most cases wrap it in a new
 * object. Index 3 instead derives navigation arguments from a fragment, and index 5 builds an API
 * service through ApiServiceFactory. This class keeps no cache of its own.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.syrivel.lk.appointments.make.doctors.search.view.adapter.DoctorsSearchCellsBuilder;
import ru.syrivel.lk.appointments.make.success.details.arguments.SuccessAppointmentDetailsArguments;
import ru.syrivel.lk.appointments.make.success.details.di.SuccessAppointmentDetailsModule$provideArguments$$inlined$getArgs$1;
import ru.syrivel.lk.appointments.make.success.details.view.SuccessAppointmentDetailsFragment;
import ru.syrivel.lk.data.chat.conversation.storage.ChatSurveyStorageImpl;
import ru.syrivel.lk.data.chat.list.api.services.ChatApiService;
import ru.syrivel.lk.decisions.search.di.DecisionsSearchModule;
import ru.syrivel.lk.domain.map.DepartmentsFullScreenMapInteractor;
import ru.syrivel.lk.referrals.details.di.ReferralDetailModule;

public final class ProviderFactory2 implements Provider {
    /**
     * Values 0 to 10 select specific bindings in get(). Every other value, negatives included,
     * falls through to the dashboard case.
     */
    public final int index;
    /**
     * Held as Object and cast separately in each case. If the target's type does not match what
     * the index expects, get() throws ClassCastException.
     */
    public final Object target;
    public final Provider2 delegateProvider;

    public ProviderFactory2(Object target, Provider2 delegateProvider, int i) {
        this.index = i;
        this.target = target;
        this.delegateProvider = delegateProvider;
    }

    @Override
    public final Object get() {
        int i = this.index;
        final Provider2 delegate = this.delegateProvider;
        Object target = this.target;
        // The index selects which dependency is built from the module and the delegate provider
        switch (i) {
            case 0:
                // The cast comes before delegate.get(), so a mismatched target fails before any
                // dependency is requested.
                final SinkFactory b = (SinkFactory) target;
                final BookingModeUseCase bookingModeUseCase = (BookingModeUseCase) delegate.get();
                // getClass() throws if the module is null. Beyond that check, the module
                // contributes nothing to the returned object.
                b.getClass();
                NullChecks.checkNotNullParameter("gateway", bookingModeUseCase);
                return new StateWrapper(bookingModeUseCase);
            case 1:
                final ViewUtils2 viewUtils2 = (ViewUtils2) target;
                final DepartmentsFullScreenMapInteractor departmentsFullScreenMapInteractor = (DepartmentsFullScreenMapInteractor) delegate.get();
                viewUtils2.getClass();
                NullChecks.checkNotNullParameter("interactor", departmentsFullScreenMapInteractor);
                return new LocationFragment(departmentsFullScreenMapInteractor);
            case 2:
                final FormatHelper formatHelper = (FormatHelper) target;
                final ResourcesManager resourcesManager = (ResourcesManager) delegate.get();
                formatHelper.getClass();
                NullChecks.checkNotNullParameter("resourcesManager", resourcesManager);
                return new DoctorsSearchCellsBuilder(resourcesManager);
            case 3:
                final CardViewDelegate cardViewDelegate = (CardViewDelegate) target;
                final SuccessAppointmentDetailsFragment fragment = (SuccessAppointmentDetailsFragment) delegate.get();
                cardViewDelegate.getClass();
                NullChecks.checkNotNullParameter("fragment", fragment);
                // The lazy uses LazyThreadSafetyMode.NONE and is forced at once with getValue(),
                // so it adds no deferral here. The same fragment is passed as both constructor
                // arguments of the args reader.
                final SuccessAppointmentDetailsArguments arguments = (SuccessAppointmentDetailsArguments) LazyKt.lazy(LazyThreadSafetyMode.NONE, new SuccessAppointmentDetailsModule$provideArguments$$inlined$getArgs$1(fragment, fragment)).getValue();
                ComponentRegistry.checkProvidesNonNull(arguments);
                return arguments;
            case 4:
                final AppointmentMappers appointmentMappers = (AppointmentMappers) target;
                final ChatDetailsRepository gateway = (ChatDetailsRepository) delegate.get();
                appointmentMappers.getClass();
                NullChecks.checkNotNullParameter("gateway", gateway);
                return new PayloadHolder3(gateway);
            case 5:
                // The module, the label "retrofit", the HTTP client from the delegate and the
                // ChatApiService interface class all go to ApiServiceFactory, and its result is
                // cast to ChatApiService.
                final ChatApiService chatApiService = (ChatApiService) ApiServiceFactory.create((ChatApiModule) target, "retrofit", (HttpClient) delegate.get(), ChatApiService.class);
                ComponentRegistry.checkProvidesNonNull(chatApiService);
                return chatApiService;
            case 6:
                final ComponentHolder componentHolder = (ComponentHolder) target;
                final PreferencesStore preferencesStore = (PreferencesStore) delegate.get();
                componentHolder.getClass();
                // The label "preferencesAdapter" appears only in the exception message when the
                // store is null. It does not match the local variable name.
                NullChecks.checkNotNullParameter("preferencesAdapter", preferencesStore);
                return new ChatSurveyStorageImpl(preferencesStore);
            case 7:
                final ResourcesOwner resourcesOwner = (ResourcesOwner) target;
                final Repository gateway2 = (Repository) delegate.get();
                resourcesOwner.getClass();
                NullChecks.checkNotNullParameter("gateway", gateway2);
                return new GatewayInteractor(gateway2);
            case 8:
                final DecisionsSearchModule decisionsSearchModule = (DecisionsSearchModule) target;
                final DecisionsApi decisionsApi = (DecisionsApi) delegate.get();
                decisionsSearchModule.getClass();
                NullChecks.checkNotNullParameter("gateway", decisionsApi);
                return new SearchForDecisionsUseCase(decisionsApi);
            case 9:
                final DimensionUtils dimensionUtils = (DimensionUtils) target;
                final ExaminationsApi examinationsApi = (ExaminationsApi) delegate.get();
                dimensionUtils.getClass();
                NullChecks.checkNotNullParameter("examinationsGateway", examinationsApi);
                return new ExaminationsInteractor(examinationsApi);
            case 10:
                final ReferralDetailModule referralDetailModule = (ReferralDetailModule) target;
                final ReferralsRepository gateway3 = (ReferralsRepository) delegate.get();
                referralDetailModule.getClass();
                NullChecks.checkNotNullParameter("gateway", gateway3);
                return new ItemHolder(gateway3);
            // Reached by index 11 and by any index not listed above. The module is cast to
            // DashboardModule and the delegate's value is cast to ChatServiceRef.
            default:
                final DashboardModule dashboardModule = (DashboardModule) target;
                final ChatServiceRef chatServiceRef = (ChatServiceRef) delegate.get();
                dashboardModule.getClass();
                NullChecks.checkNotNullParameter("summaryGateway", chatServiceRef);
                return new SummaryInteractor(chatServiceRef);
        }
    }
}
