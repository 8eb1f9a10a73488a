/*
 * A single provider object that builds one of several dependencies, chosen by an integer id fixed
 * at construction. Each get call fetches the main dependency from the delegate and casts the
 * stored input to the module type that branch expects. It then builds, looks up or passes through
 * the value. Nothing is cached between calls, so branches that construct objects create new ones
 * each time, and any id other than 0 to 11 takes the SurveyApiService branch.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.syrivel.lk.appointments.make.confirm.di.ConfirmAppointmentModule$provideConfirmArguments$$inlined$getArgs$1;
import ru.syrivel.lk.appointments.make.confirm.view.ConfirmAppointmentFragment;
import ru.syrivel.lk.appointments.make.confirm.view.args.ConfirmAppointmentArguments;
import ru.syrivel.lk.common.medicalinfo.survey.MedicalInfoSurveyDialogArguments;
import ru.syrivel.lk.data.auth.logout.api.LogoutApiService;
import ru.syrivel.lk.data.common.initialization.system.room.ScandinaviaRoomDatabase;
import ru.syrivel.lk.data.survey.api.service.SurveyApiService;
import ru.syrivel.lk.decisions.details.survey.di.DecisionMedicalStuffSurveyModule$provideArgs$$inlined$getArgs$1;
import ru.syrivel.lk.decisions.details.survey.view.DecisionMedicalStuffSurveyDialogFragment;
import ru.syrivel.lk.push.util.observer.PushStateObserverImpl;

public final class SwitchingProvider11 implements Provider2 {
    /**
     * Picks the branch taken in get and never changes after construction.
     */
    public final int switchId;
    /**
     * Holds the module object for the branch, or a second provider for id 7; a mismatch between id
     * and input shows up as a ClassCastException inside get.
     */
    public final Object input;
    /**
     * Supplies the dependency each branch consumes and is queried again on every get call.
     */
    public final Provider3 delegate;

    /**
     * Stores its arguments without checking them, so a bad combination fails only when get runs.
     */
    public SwitchingProvider11(Object input, Provider3 delegate, int switchId) {
        this.switchId = switchId;
        this.input = input;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        switch (switchId) {
            case 0:
                CommonHelper helper = (CommonHelper) input;
                ConfirmAppointmentFragment fragment = (ConfirmAppointmentFragment) delegate.get();

                // The discarded getClass call throws NullPointerException when the module object
                // is null, which serves as the module's null check.
                helper.getClass();

                ParameterChecks.checkNotNull("fragment", fragment);
                // NONE mode skips synchronization, which is enough here because the lazy is read
                // on the next line and never leaves this call.
                Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ConfirmAppointmentModule$provideConfirmArguments$$inlined$getArgs$1(fragment, fragment));
                ConfirmAppointmentArguments args = (ConfirmAppointmentArguments) lazy.getValue();
                ProvidesChecks.checkProvidesNonNull(args);
                return args;
            case 1:
                FormatHelper formatHelper = (FormatHelper) input;
                Context context = (Context) delegate.get();
                formatHelper.getClass();
                ParameterChecks.checkNotNull("context", context);
                return new PushStateObserverImpl(context);
            case 2:
                // Has no separate module null check; ApiServiceFactory receives the input as an
                // ApiHolder, the name "retrofit", the client from the delegate and the service
                // interface.
                LogoutApiService logoutService = (LogoutApiService) ApiServiceFactory.createService((ApiHolder) input,
                        "retrofit", (RetrofitClient) delegate.get(), LogoutApiService.class);
                ProvidesChecks.checkProvidesNonNull(logoutService);
                return logoutService;
            case 3:
                CoreUtils coreUtils = (CoreUtils) input;
                KeyStorage keyStorage = (KeyStorage) delegate.get();
                coreUtils.getClass();
                ParameterChecks.checkNotNull("keyStorage", keyStorage);
                // API 23 and above get MarshmallowCipher and older devices get LegacyCipher, so
                // SDK 22, for example, takes the legacy branch.
                return Build.VERSION.SDK_INT >= 23 ? new MarshmallowCipher(keyStorage) : new LegacyCipher(keyStorage);
            case 4:
                RetrofitHolder retrofitHolder = (RetrofitHolder) input;
                ServiceProxyFactory errorBodyConverter = (ServiceProxyFactory) delegate.get();
                retrofitHolder.getClass();
                ParameterChecks.checkNotNull("errorBodyConverter", errorBodyConverter);
                return new ErrorBodyHandler(errorBodyConverter);
            case 5:
                ColorSpaceUtils colorSpaceUtils = (ColorSpaceUtils) input;
                ScandinaviaRoomDatabase database = (ScandinaviaRoomDatabase) delegate.get();
                colorSpaceUtils.getClass();
                ParameterChecks.checkNotNull("room", database);
                // Returns the DAO from the database the delegate supplies; no new database is
                // opened here.
                SettingsDao settingsDao = database.settingsDao();
                ProvidesChecks.checkProvidesNonNull(settingsDao);
                return settingsDao;
            case 6:
                Holder2 holder = (Holder2) input;
                PaymentSource2 paymentGateway = (PaymentSource2) delegate.get();
                holder.getClass();
                ParameterChecks.checkNotNull("gateway", paymentGateway);
                return new CartPayment(paymentGateway);
            case 7:
                // Unlike the other branches, input is itself a provider and is called on each get,
                // so both dependencies are fetched fresh every time.
                return new ServiceInfoRepository((ScheduleGatewayWrapper) delegate.get(), (ServiceNameResolver) ((Provider3) input).get());
            case 8:
                ViewUtils utils = (ViewUtils) input;
                DecisionMedicalStuffSurveyDialogFragment fragment1 = (DecisionMedicalStuffSurveyDialogFragment) delegate.get();

                utils.getClass();
                ParameterChecks.checkNotNull("fragment", fragment1);
                // Follows the same lazy argument lookup as id 0, this time for the survey dialog
                // fragment.
                final Lazy lazy1 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DecisionMedicalStuffSurveyModule$provideArgs$$inlined$getArgs$1(fragment1, fragment1));
                MedicalInfoSurveyDialogArguments args1 = (MedicalInfoSurveyDialogArguments) lazy1.getValue();
                ProvidesChecks.checkProvidesNonNull(args1);
                return args1;
            case 9:
                FragmentNavUtils navUtils = (FragmentNavUtils) input;
                AppointmentScheduler scheduler = (AppointmentScheduler) delegate.get();
                navUtils.getClass();
                ParameterChecks.checkNotNull("gateway", scheduler);
                return new StateHolder9(scheduler);
            case 10:
                MultipleEhrsDialogHelper dialogHelper = (MultipleEhrsDialogHelper) input;
                CombinedCapability eventBus = (CombinedCapability) delegate.get();
                dialogHelper.getClass();
                ParameterChecks.checkNotNull("eventBus", eventBus);
                // Returns the delegate's object unchanged after the null check, so this id only
                // re-exposes an existing CombinedCapability.
                return eventBus;
            case 11:
                SummaryModule summaryModule = (SummaryModule) input;
                SummaryAttachmentRepository summaryGateway = (SummaryAttachmentRepository) delegate.get();
                summaryModule.getClass();
                ParameterChecks.checkNotNull("summaryGateway", summaryGateway);
                return new CallbackHolder(summaryGateway);
            // Covers id 12 and any other unmatched id, creating a SurveyApiService from the
            // Retrofit client on each call.
            default:
                FragmentNavUtils surveyNavUtils = (FragmentNavUtils) input;
                RetrofitClient retrofit = (RetrofitClient) delegate.get();
                surveyNavUtils.getClass();
                ParameterChecks.checkNotNull("retrofit", retrofit);
                SurveyApiService surveyService = retrofit.create(SurveyApiService.class);
                ProvidesChecks.checkProvidesNonNull(surveyService);
                return surveyService;
        }
    }

    // Provider for id 7: the delegate supplies the gateway, the input supplies the name resolver.
    public SwitchingProvider11(GatewayProvider gatewayProvider, Provider3 provider) {
        // Fixing the id at 7 routes get to the only branch that reads input as a Provider3.
        switchId = 7;
        delegate = gatewayProvider;
        input = provider;
    }
}
