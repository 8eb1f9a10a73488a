/*
 * View model for an appointments screen. It hands list, sort, filter and bottom-sheet calls to
 * appointmentsDelegate and keeps the selected tab in a wrapper whose observable is exposed as
 * tabsLiveData. Construction sets up three subscriptions: schedule dates, debounced view states
 * and survey-update signals, and passes each one to untilCleared. If showPast is set, the past tab
 * is then selected, and the onboarding delegate is told the appointments screen is shown.
 */
package unnamed

import androidx.lifecycle.LiveData
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import java.util.concurrent.TimeUnit
import ru.syrivel.lk.common.ehrs.util.EhrBottomSheetCellArgument
import ru.syrivel.lk.common.sort.SortBottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments
import ru.syrivel.lk.domain.common.Tabs
import ru.syrivel.lk.domain.common.sort.SortTypeModel
import ru.syrivel.lk.domain.onboarding.dynamic.model.OnboardingDynamicScreen

class AppointmentsViewModel2(
        private val schedulers: AppointmentSourceProvider,
        val appointmentsDelegate: AppointmentsListDelegate,
        val sharedState: ServiceNameResolver,
        scheduleGateway: ScheduleGatewayWrapper,
        val onboardingDynamicDelegate: DynamicOnboardingController,
        surveyListNeedUpdateStorage: RetryableResult,
        appointmentsListStateStorage: AppointmentScreen,
        showPast: Boolean
) : DisposableViewModel(), SortOptionsView {

    /**
     * Starts at FUTURE, so without showPast the future tab is the initial one.
     */
    private val selectedTab = ValueWrapper2<Tabs>(Tabs.FUTURE)
    val tabsLiveData = selectedTab.observable

    init {
        // Upstream work runs on referralSource because of subscribeOn, and results are delivered
        // on appointmentSource because of observeOn.
        scheduleGateway.getScheduleDates()
                .observeOn(schedulers.appointmentSource)
                .subscribeOn(schedulers.referralSource)
                .subscribe(SwitchConsumer2(1, this))
                .untilCleared()

        val viewStates = appointmentsListStateStorage.createViewState()
                .subscribeOn(schedulers.referralSource)
        appointmentsListStateStorage.hideLoading()
        // A view state passes only after 2000 ms with no newer one. For example, states at 0 ms
        // and 500 ms yield only the second, at 2500 ms.
        val timedViewStates = viewStates.debounce(2000L, TimeUnit.MILLISECONDS)
        // Errors go to ErrorLogConsumer2, and completion and subscription use empty handlers. The
        // observer is itself the disposable passed to untilCleared on the next lines.
        val viewStatesObserver = LambdaObserver<Any>(DispatchingConsumer2(0, this), ErrorLogConsumer2(0), Functions.EMPTY_ACTION, Functions.emptyConsumer())
        timedViewStates.subscribe(viewStatesObserver)
        viewStatesObserver.untilCleared()

        // Only true values (an update is needed) pass.
        val surveyUpdates = surveyListNeedUpdateStorage.result.subscribeOn(schedulers.referralSource).filter { it }
        // Same observer setup as the view states, with ErrorHandlerConsumer for errors.
        val surveyUpdatesObserver = LambdaObserver<Any>(DispatchingConsumer4(1, this), ErrorHandlerConsumer(1), Functions.EMPTY_ACTION, Functions.emptyConsumer())
        surveyUpdates.subscribe(surveyUpdatesObserver)
        surveyUpdatesObserver.untilCleared()

        // selectTab runs after the subscriptions are set up, so the wrapper and the delegate's tab
        // selector both start on PAST.
        if (showPast) {
            selectTab(Tabs.PAST)
        }

        onboardingDynamicDelegate.handleScreen(OnboardingDynamicScreen.APPOINTMENTS)
    }

    override fun bindErrors() {
        appointmentsDelegate.bindErrors()
    }

    override fun createBottomSheetArguments(): BottomSheetListDialogArguments<EhrBottomSheetCellArgument> {
        return appointmentsDelegate.createBottomSheetArguments()
    }

    override fun selectItemById(id: Long) {
        appointmentsDelegate.selectItemById(id)
    }

    override fun createSortArguments(): BottomSheetListDialogArguments<SortBottomSheetCellArgument> {
        return appointmentsDelegate.createSortArguments()
    }

    override fun onSortTypeSelected(model: SortTypeModel) {
        appointmentsDelegate.onSortTypeSelected(model)
    }

    override fun observeItems(): LiveData<List<Countable>> {
        return appointmentsDelegate.itemsLiveData
    }

    override fun onCleared() {
        super.onCleared()
        // The delegate is disposed explicitly after the base cleanup.
        appointmentsDelegate.dispose()
    }

    override fun refresh() {
        appointmentsDelegate.refresh()
    }

    /**
     * Updates both the exposed tab value and the delegate's tab selector, keeping the two in step.
     */
    fun selectTab(tab: Tabs) {
        selectedTab.value = tab
        appointmentsDelegate.tabSelector.setTab(tab)
    }

    override fun observeFilters(): LiveData<SummaryItemKind> {
        return appointmentsDelegate.filtersLiveData
    }

    override fun showLoading() {
        appointmentsDelegate.showLoading()
    }

}
