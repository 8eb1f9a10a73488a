package ru.syrivel.lk.referrals.list.model

import androidx.lifecycle.LiveData
import io.reactivex.Single
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleFlatMap
import renrerel.kotlin.rx.subscribeFlowable
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.util.formatSpecialities
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.domain.onboarding.dynamic.model.OnboardingDynamicScreen
import ru.syrivel.lk.referrals.list.view.builder.ReferralsCellsBuilder
import unnamed.AttemptCallback
import unnamed.AttemptMapper
import unnamed.BaseViewModel
import unnamed.CallbackSingle
import unnamed.CellsUpdate
import unnamed.DoctorReferralsCell
import unnamed.EmptyStateCell
import unnamed.EventHolder
import unnamed.GetReferralsUseCases
import unnamed.GetSelectedEhrUseCase
import unnamed.HolderValueConsumer
import unnamed.IsFirstReferralsAttemptObserver
import unnamed.IsFirstReferralsAttemptUseCases
import unnamed.ListCell
import unnamed.ListState
import unnamed.LoadData
import unnamed.StateHolder
import unnamed.NotificationsCountEventBusProducer
import unnamed.ObserveSelectedEhrUseCase
import unnamed.OnboardingDynamicDelegate
import unnamed.PagingViewModel
import unnamed.ReferralEventDelegate
import unnamed.ReferralsPageObserver
import unnamed.ReferralsPagingDelegate
import unnamed.ReferralsResult
import unnamed.ReferralsRouter
import unnamed.SchedulersProvider
import unnamed.StateLiveData
import unnamed.StateValueConsumer
import unnamed.SubscriptionHandle

class ReferralsListViewModel(
    val schedulers: SchedulersProvider,
    val referralEventDelegate: ReferralEventDelegate,
    val router: ReferralsRouter,
    val referralsDelegate: ReferralsPagingDelegate,
    val cellsBuilder: ReferralsCellsBuilder,
    isFirstReferralsAttemptUseCases: IsFirstReferralsAttemptUseCases,
    val getReferralsUseCases: GetReferralsUseCases,
    val observeSelectedEhrUseCase: ObserveSelectedEhrUseCase,
    val notificationsCountEventBusProducer: NotificationsCountEventBusProducer,
    val getSelectedEhrUseCase: GetSelectedEhrUseCase,
    val onboardingDynamicDelegate: OnboardingDynamicDelegate,
) : BaseViewModel(), PagingViewModel {

    var loadDataDisposable: SubscriptionHandle? = null

    @Volatile
    var selectedEhr: EhrModel? = null

    val referralsState: StateLiveData<*>
    val listState: StateLiveData<*>
    val isLoading: EventHolder<Boolean>
    val isLoadingLiveData: StateLiveData<*>

    var loadDataSubscription: SubscriptionHandle? = null

    init {
        val referralsHolder = StateHolder<List<ListCell>>(null)
        referralsState = referralsHolder.liveData as StateLiveData<*>
        val listStateHolder = StateHolder<ListState>(ListState.Initial)
        listState = listStateHolder.liveData as StateLiveData<*>
        isLoading = EventHolder<Boolean>(null)
        isLoadingLiveData = isLoading.liveData as StateLiveData<*>

        referralsDelegate.register(
            referralsDelegate.cells.observe().subscribe(HolderValueConsumer(referralsHolder, 1))
        )
        referralsDelegate.register(
            referralsDelegate.cellsState.observe().subscribe(StateValueConsumer(10, listStateHolder))
        )

        // The loader must be set before refresh(), which requests the first page through it.
        referralsDelegate.setPageLoader(::loadData)
        referralsDelegate.refresh()

        loadDataSubscription?.dispose()
        val isFirstAttempt = SingleMap(isFirstReferralsAttemptUseCases.repository.isFirstAttempt(), AttemptMapper())
        val firstAttemptSingle = CallbackSingle(isFirstAttempt, AttemptCallback(6, isFirstReferralsAttemptUseCases))
            .subscribeOn(schedulers.ioScheduler)
            .observeOn(schedulers.mainScheduler)
        val observer = ConsumerSingleObserver(LoadData(7, this), IsFirstReferralsAttemptObserver(13, this))
        firstAttemptSingle.subscribe(observer)
        // Ties the first-attempt subscription to the ViewModel's lifetime.
        loadDataSubscription = untilCleared(observer)

        onboardingDynamicDelegate.handleScreen(OnboardingDynamicScreen.REFERRALS)

        // Each referral event restarts pager loading on the main thread.
        referralEventDelegate.events()
            .observeOn(schedulers.mainScheduler)
            .subscribeFlowable {
                referralsDelegate.pager.onStartLoading()
            }
    }

    private fun loadData(page: Int): Single<*> {
        // Stops the EHR watcher while a page loads; buildCellsState arms a new one once the page's
        // EHR is known.
        loadDataDisposable?.dispose()
        return SingleFlatMap(getSelectedEhrUseCase.source(), ReferralsPageObserver(page, 1, this))
    }

    override fun getGroupsLiveData(): LiveData<List<ListCell>> {
        throw NullPointerException()
    }

    override fun getReferralsLiveData(): LiveData<ListState> {
        throw NullPointerException()
    }

    override fun onScreenVisible() {
        referralsDelegate.showLoading()
    }

    override fun refresh() {
        referralsDelegate.refresh()
    }

    override fun onRetry() {
        referralsDelegate.onStartLoading()
    }

    override fun onCleared() {
        // Delegates are disposed before the base class clears its own subscriptions.
        referralsDelegate.dispose2()
        referralEventDelegate.dispose2()
        super.onCleared()
    }

    companion object {

        @JvmStatic
        fun buildCellsState(
            model: ReferralsListViewModel,
            ehr: EhrModel,
            referrals: ReferralsResult,
        ): CellsUpdate? {
            // Set before the watcher below subscribes, so it compares incoming ids against the EHR
            // this page was built for. It is volatile because this write and the read in the
            // watcher's callback may run on different threads.
            model.selectedEhr = ehr
            // Drops the previous page's watcher so only one EHR-id watcher stays alive, and one
            // EHR switch triggers one refresh.
            model.loadDataDisposable?.dispose()
            val schedulers = model.schedulers
            // The watcher is re-armed even when the result below is not a success, so switching
            // EHR still reloads a list whose last load failed.
            model.loadDataDisposable = model.untilCleared(
                model.observeSelectedEhrUseCase.observeEhrIds()
                    .subscribeOn(schedulers.ioScheduler)
                    .observeOn(schedulers.mainScheduler)
                    .subscribeFlowable { newEhrId: EhrId ->
                        // Reload the list when another EHR gets selected
                        if (model.selectedEhr?.ehrId != newEhrId) {
                            model.refresh()
                        }
                    }
            )
            // Failed or other non-success results yield no cells update.
            if (referrals !is ReferralsResult.Success) {
                return null
            }
            val cellsBuilder = model.cellsBuilder
            val groups = referrals.referrals
            val patientType = ehr.patientTypeId
            // An empty result shows a single empty-state cell instead of no rows.
            val cells = if (groups.isEmpty()) {
                listOf(
                    EmptyStateCell(
                        R.string.referrals_zero_cell_title,
                        R.drawable.ic_referrals,
                        R.string.referrals_zero_cell_description,
                    )
                )
            } else {
                groups.mapIndexed { index, group ->
                    val groupReferrals = group.referrals
                    val doctor = group.doctor
                    // A missing doctor name becomes an empty string.
                    val doctorName = doctor.fullName ?: ""
                    val specialities = formatSpecialities(doctor.specialities.forPatientType(patientType))
                    val doctorId = doctor.id
                    val photo = doctor.photo
                    // The achievement toolbar is dropped unless achievements are enabled.
                    val toolbar = if (cellsBuilder.isAchievementsEnabled.value) group.achievementToolbar else null
                    // Only the final group gets true, e.g. with 3 groups only index 2.
                    val isLast = index == groups.lastIndex
                    DoctorReferralsCell(index, groupReferrals, doctorId, photo, doctorName, specialities, toolbar, isLast)
                }
            }
            return CellsUpdate(1, cells)
        }
    }
}
