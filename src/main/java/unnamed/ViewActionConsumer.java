/*
 * Routes RxJava Consumer callbacks to one of eight actions, chosen by the classId fixed at
 * construction. Each branch casts the captured receiver and the incoming value to the types it
 * expects. Branches update screen or loading state, forward errors and ids to view models, persist
 * login tokens, or clear a banner cache. Ids 0 through 6 have their own cases, and any other id
 * falls to the default.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import ru.syrivel.lk.appointments.make.doctors.choose.model.ChooseDoctorViewModel;
import ru.syrivel.lk.appointments.make.time.model.TimeChooseViewModel;
import ru.syrivel.lk.recommendations.screen.model.RecommendationsViewModel;
import ru.syrivel.lk.settings.model.SettingsViewModel;
import ru.syrivel.lk.domain.auth.login.model.LoginResultModel;
import ru.syrivel.lk.domain.common.ehrs.model.EhrId;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;
import ru.syrivel.lk.domain.dashboard.model.wrt.EcoResultModel;

/** Shared consumer that runs one of several actions, picked by {@code classId}, against the captured receiver. */
public final class ViewActionConsumer implements Consumer {
    /**
     * Selects the branch in accept. A receiver whose type does not match the chosen branch fails
     * at that branch's cast.
     */
    public final int classId;
    public final Object captured;

    @Override
    public final void accept(Object obj) {
        switch (this.classId) {
            case 0:
                AppointmentEventHandler appointmentEventHandler = (AppointmentEventHandler) this.captured;
                // The incoming value is ignored, and the empty screen state is posted.
                appointmentEventHandler.screenState.postValue(ScreenState11.Empty.INSTANCE);
                return;
            case 1:
                ChooseDoctorViewModel chooseDoctorViewModel = (ChooseDoctorViewModel) this.captured;
                ChooseDoctorViewModel.ViewStateData viewStateData = (ChooseDoctorViewModel.ViewStateData) obj;
                chooseDoctorViewModel.getStateSubject().onNext(viewStateData.getCells());
                // After the cells are emitted, a warning flag that resolves to true starts a fetch
                // of scheduled appointments on the io scheduler. The fetch's result is not
                // observed here.
                if (AppointmentHelpers.booleanOrFalse(viewStateData.getDisplayFirstAttemptWarning())) {
                    chooseDoctorViewModel.getFirstAppointmentAttemptUseCase().getIncreaseAttemptsUseCase().getRepository().getScheduledAppointments().subscribeOn(chooseDoctorViewModel.getSchedulerProvider().io()).subscribe();
                    return;
                }
                return;
            case 2:
                ((TimeChooseViewModel) this.captured).showError((Throwable) obj);
                return;
            case 3:
                SupportLoginRepositoryImpl supportLoginRepositoryImpl = (SupportLoginRepositoryImpl) this.captured;
                LoginResultModel ehrState = (LoginResultModel) obj;
                // Only the tokens state is persisted to the session store. Other states are ignored.
                if (ehrState instanceof LoginResultModel.MessageState2) {
                    LoginResultModel.MessageState2 tokensReceived = (LoginResultModel.MessageState2) ehrState;
                    supportLoginRepositoryImpl.getSessionStore().update(new AuthTokens2(tokensReceived.getAccessToken(), tokensReceived.getRefreshToken()));
                    return;
                }
                return;
            case 4:
                DashboardRepositoryImpl dashboardRepositoryImpl = (DashboardRepositoryImpl) this.captured;
                EcoResultModel ecoResultModel = (EcoResultModel) obj;
                // The eco result itself is not read. Its arrival only clears the banner cache.
                dashboardRepositoryImpl.getBannerCache().clear();
                return;
            // Case 6 is listed before case 5. Since every case returns, the order has no effect.
            case 6:
                ((RecommendationsViewModel) this.captured).handleEhrId(((EhrId) obj).getValue());
                return;
            case 5:
                ValueFunction valueFunction = (ValueFunction) this.captured;
                EhrModel ehrModel = (EhrModel) obj;
                // The received EHR model is handed straight to the captured function.
                valueFunction.invoke(ehrModel);
                return;
            default:
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.captured;
                // Any unlisted id, including 7 and above, ends the settings loading state. The
                // incoming value is ignored.
                settingsViewModel.setLoading(false);
                return;
        }
    }

    /**
     * The id and the receiver must be paired so that the receiver's type matches the branch the id
     * selects.
     */
    public ViewActionConsumer(int i, Object obj) {
        this.classId = i;
        this.captured = obj;
    }
}
