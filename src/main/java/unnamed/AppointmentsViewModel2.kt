package unnamed

import androidx.lifecycle.LiveData
import io.reactivex.internal.observers.LambdaObserver
import java.util.concurrent.TimeUnit
import ru.syrivel.lk.common.ehrs.util.EhrBottomSheetCellArgument
import ru.syrivel.lk.common.sort.SortBottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments
import ru.syrivel.lk.domain.common.Tabs
import ru.syrivel.lk.domain.common.sort.SortTypeModel
import ru.syrivel.lk.domain.onboarding.dynamic.model.OnboardingDynamicScreen

/**
 * Tab selection is kept here; list, sort and filter calls are forwarded to appointmentsDelegate,
 * which onCleared disposes.
 */
class AppointmentsViewModel2(
        private val schedulers: AppointmentSourceProvider,
        private val appointmentsDelegate: AppointmentsListDelegate,
        private val sharedState: ServiceNameResolver,
        scheduleGateway: ServiceInfoUseCases,
        private val onboardingDynamicDelegate: DynamicOnboardingController,
        surveyListNeedUpdateStorage: RetryableResult,
        appointmentsListStateStorage: AppointmentScreen,
        showPast: Boolean
) : DisposableViewModel(), SortOptionsView {

    /**
     * Starts on Tabs.FUTURE; the init block switches to Tabs.PAST only when showPast is true.
     */
    private val selectedTab = ValueWrapper2<Tabs>(Tabs.FUTURE)
    val tabsLiveData = selectedTab.observable as ObservableState

    init {
        scheduleGateway.getScheduleDates()
                .YRCqs4nyxZgF(schedulers.appointmentSource())
                .aL2u3fEBzufTBCrjxExSp5UkhufQ4(schedulers.referralSource())
                .qT1dEAEPr3mj(SwitchConsumer2(1, this))
                .untilCleared()

        val viewStates = appointmentsListStateStorage.createViewState()
                .BxFPvgh2cvFknqktkqu7(schedulers.referralSource())
        appointmentsListStateStorage.hideLoading()
        // The 2000 ms window applies to view states before they reach DispatchingConsumer2.
        val timedViewStates = viewStates.mxa6r0Zve7E0ROGthnl1jyF8(2000L, TimeUnit.MILLISECONDS)
        // Each observer is created, subscribed, then passed to untilCleared, matching the chain at
        // the top of init.
        val viewStatesObserver = LambdaObserver<Any>(DispatchingConsumer2(0, this), ErrorLogConsumer2(0))
        timedViewStates.y61wN2d5JekZpCxk2eKuJ8mngVO2Y(viewStatesObserver)
        viewStatesObserver.untilCleared()

        val surveyUpdates = DerivedObservable(
                surveyListNeedUpdateStorage.getResult().BxFPvgh2cvFknqktkqu7(schedulers.referralSource()),
                TargetSdkProvider()
        )
        val surveyUpdatesObserver = LambdaObserver<Any>(DispatchingConsumer4(1, this), ErrorHandlerConsumer(1))
        surveyUpdates.y61wN2d5JekZpCxk2eKuJ8mngVO2Y(surveyUpdatesObserver)
        surveyUpdatesObserver.untilCleared()

        // Goes through selectTab rather than setting selectedTab directly, so the delegate's
        // tabSelector switches to PAST too.
        if (showPast) {
            selectTab(Tabs.PAST)
        }

        // Reported once per view model, after all subscriptions in init are set up.
        onboardingDynamicDelegate.handleScreen(OnboardingDynamicScreen.APPOINTMENTS)
    }

    override fun openSortOptions() {
        appointmentsDelegate.openSortOptions()
    }

    override fun getEhrFilterArguments(): BottomSheetListDialogArguments<EhrBottomSheetCellArgument> {
        return appointmentsDelegate.getEhrFilterArguments()
    }

    override fun onEhrFilterSelected(id: Long) {
        appointmentsDelegate.onEhrFilterSelected(id)
    }

    override fun createSortArguments(): BottomSheetListDialogArguments<SortBottomSheetCellArgument> {
        return appointmentsDelegate.createSortArguments()
    }

    override fun onSortChanged(model: SortTypeModel) {
        appointmentsDelegate.onSortChanged(model)
    }

    override fun getItemsLiveData(): LiveData<List<CellItem>> {
        return appointmentsDelegate.itemsLiveData
    }

    /**
     * The delegate is disposed explicitly; this class never passes it to untilCleared.
     */
    override fun onCleared() {
        super.onCleared()
        appointmentsDelegate.dispose2()
    }

    override fun onReload() {
        appointmentsDelegate.onReload()
    }

    /**
     * Updates the observable tab state and the delegate's selector together so both stay in step.
     */
    fun selectTab(tab: Tabs) {
        selectedTab.value = tab
        appointmentsDelegate.tabSelector.select(tab)
    }

    override fun getSummaryKind(): LiveData<SummaryItemKind> {
        return appointmentsDelegate.filtersLiveData
    }

    override fun onFilterClick() {
        appointmentsDelegate.onFilterClick()
    }

}
