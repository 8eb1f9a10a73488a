/*
 * Exposes a paged list of referral cards and a loading flag as LiveData, fed by a paging delegate
 * that fetches each page through loadData. The init block binds the delegate's cell and refresh
 * streams to state holders, installs the page loader and then requests the first page. It also
 * runs a first-attempt check and restarts loading whenever a referral is reported deleted.
 * mapReferrals builds one page of cells from an EHR and a referral state, records that EHR and
 * keeps one watcher that refreshes the list when a different EHR id arrives.
 */
package ru.syrivel.lk.referrals.list.model

import androidx.lifecycle.LiveData
import com.jakewharton.rxrelay2.BehaviorRelay
import unnamed.Single
import io.reactivex.disposables.Disposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleFlatMap
import renrerel.kotlin.rx.subscribeObservable
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.util.joinDoctorSpecialities
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.domain.onboarding.dynamic.model.OnboardingDynamicScreen
import ru.syrivel.lk.referrals.list.view.builder.ReferralsCellsBuilder
import unnamed.BaseViewModel
import unnamed.AppointmentSourceProvider
import unnamed.Countable
import unnamed.DynamicOnboardingController
import unnamed.EhrIdSource
import unnamed.GetReferralsUseCases
import unnamed.Holder
import unnamed.OnActionListener
import unnamed.PagedContentData
import unnamed.PagedInfectionsProvider
import unnamed.RecommendationsPresenter
import unnamed.ReferralsCardCell
import unnamed.ReferralsMapper
import unnamed.ReferralsState2
import unnamed.SessionService
import unnamed.StateHolder
import unnamed.SubscribeOnUseCase
import unnamed.SummaryItemKind
import unnamed.SwitchConsumer2
import unnamed.ViewModelActionConsumer
import unnamed.ZeroDataItem

class ReferralsListViewModel(
    @JvmField val schedulers: AppointmentSourceProvider,
    val referralEventDelegate: SubscribeOnUseCase,
    val analyticsTracker: SessionService,
    val referralsDelegate: RecommendationsPresenter,
    val cellsBuilder: ReferralsCellsBuilder,
    isFirstReferralsAttemptUseCases: Holder,
    @JvmField val getReferralsUseCases: GetReferralsUseCases,
    val observeSelectedEhrUseCase: EhrIdSource,
    @JvmField val notificationsCountEventBusProducer: OnActionListener,
    val getSelectedEhrUseCase: PagedInfectionsProvider,
    val onboardingDynamicDelegate: DynamicOnboardingController,
) : BaseViewModel() {

    /**
     * Watcher on selected EHR ids. loadData disposes it and mapReferrals replaces it, so at most
     * one watcher from this code is live at a time.
     */
    var loadDataDisposable: Disposable? = null

    @Volatile
    var selectedEhr: EhrModel? = null

    val referralsLiveData: LiveData<List<Countable>>
    val selectedEhrState: LiveData<SummaryItemKind>
    private val isLoading: StateHolder<Boolean>
    @JvmField val isLoadingSubject: BehaviorRelay<Boolean>
    val isLoadingLiveData: LiveData<Boolean>

    /**
     * Holds the first-attempt check subscription started in init.
     */
    var loadDataSubscription: Disposable? = null

    init {
        val referralsHolder = StateHolder<List<Countable>>(null)
        referralsLiveData = referralsHolder.liveData
        val listStateHolder = StateHolder<SummaryItemKind>(SummaryItemKind.Primary)
        selectedEhrState = listStateHolder.liveData
        isLoading = StateHolder<Boolean>(null)
        isLoadingSubject = isLoading.subject
        isLoadingLiveData = isLoading.liveData

        // Every cell list the delegate emits becomes the new value of referralsLiveData.
        referralsDelegate.register(
            referralsDelegate.cells.subscribe { referralsHolder.setValue(it) }
        )
        // Refresh states from the delegate drive selectedEhrState, which starts as Primary.
        referralsDelegate.register(
            referralsDelegate.refreshCells.subscribe { listStateHolder.setValue(it) }
        )

        // The loader must be set before onRefreshClicked(), which requests the first page through it.
        referralsDelegate.setPageLoader(::loadData)
        referralsDelegate.onRefreshClicked()

        loadDataSubscription?.dispose()
        // The !! throws if the holder has no value, so the holder must be filled before this view
        // model is built.
        val isFirstAttempt = isFirstReferralsAttemptUseCases.value!!.isFirstAttempt()
        val firstAttemptSingle = isFirstAttempt.doOnSuccess(ViewModelActionConsumer(6, isFirstReferralsAttemptUseCases))
            .subscribeOn(schedulers.referralSource)
            .observeOn(schedulers.appointmentSource)
        // A successful result goes to ReferralsLoadingFlagConsumer with this view model, and an
        // error goes to SwitchConsumer2.
        val observer = ConsumerSingleObserver<Boolean>(ReferralsLoadingFlagConsumer(this)::accept, SwitchConsumer2(13, this))
        firstAttemptSingle.subscribe(observer)
        loadDataSubscription = untilCleared(observer)

        onboardingDynamicDelegate.handleScreen(OnboardingDynamicScreen.REFERRALS)

        // Each deletion event restarts loading on the appointmentSource scheduler, so the list
        // does not keep showing a removed referral.
        referralEventDelegate.observeDeleted()
            .observeOn(schedulers.appointmentSource)
            .subscribeObservable {
                referralsDelegate.onStartLoading()
            }
    }

    /**
     * Page loader given to the delegate. The page number is handed to ReferralsMapper with this
     * view model, and the returned Single emits that page's content.
     */
    private fun loadData(page: Int): Single<PagedContentData> {
        // Stops the EHR watcher while a page loads; mapReferrals arms a new one once the page's
        // EHR is known.
        loadDataDisposable?.dispose()
        // SingleFlatMap waits for pagedInfections to succeed, passes its value to the mapper and
        // subscribes to the Single that the mapper returns. The cast makes the mapper fit that
        // Function signature.
        @Suppress("UNCHECKED_CAST")
        return SingleFlatMap(getSelectedEhrUseCase.pagedInfections(), ReferralsMapper(page, 1, this) as io.reactivex.functions.Function<Any?, Single<PagedContentData>>)
    }

    fun onScreenVisible() {
        referralsDelegate.showLoading()
    }

    fun refresh() {
        referralsDelegate.onRefreshClicked()
    }

    fun retryAfterError() {
        referralsDelegate.onStartLoading()
    }

    fun loadNextPage() {
        referralsDelegate.loadMore()
    }

    /**
     * Disposes both delegates before the base class clears its own subscriptions.
     */
    override fun onCleared() {
        referralsDelegate.dispose2()
        referralEventDelegate.dispose()
        super.onCleared()
    }

    companion object {

        /**
         * Returns null for any state other than Success. The EHR watcher is armed before that
         * check, so a failed page still reloads when the EHR changes.
         */
        @JvmStatic
        fun mapReferrals(
            model: ReferralsListViewModel,
            ehr: EhrModel,
            referrals: ReferralsState2,
        ): PagedContentData? {
            model.selectedEhr = ehr
            // Drops the watcher from the previous page so that one EHR change causes only one
            // refresh.
            model.loadDataDisposable?.dispose()
            val schedulers = model.schedulers
            model.loadDataDisposable = model.untilCleared(
                model.observeSelectedEhrUseCase.observeEhrIds()
                    .subscribeOn(schedulers.referralSource)
                    .observeOn(schedulers.appointmentSource)
                    .subscribeObservable { newEhrId: EhrId ->
                        // Reload the list when another EHR gets selected
                        if (model.selectedEhr?.ehrId != newEhrId) {
                            model.refresh()
                        }
                    }
            )
            if (referrals !is ReferralsState2.Success) {
                return null
            }
            val cellsBuilder = model.cellsBuilder
            val groups = referrals.referrals
            val patientType = ehr.patientTypeId
            // With no groups the page holds exactly one zero-data cell, not an empty list.
            val cells = if (groups.isEmpty()) {
                listOf(
                    ZeroDataItem(
                        R.string.referrals_zero_cell_title,
                        R.drawable.ic_referrals,
                        R.string.referrals_zero_cell_description,
                    )
                )
            } else {
                // Cells keep group order. For three groups the indices are 0, 1 and 2, and only
                // index 2 gets isLast = true.
                groups.mapIndexed { index, group ->
                    val groupReferrals = group.referrals
                    val doctor = group.doctor
                    val doctorName = doctor.name
                    // Only the specialities for the EHR's patient type are joined into the card's
                    // text.
                    val specialities = joinDoctorSpecialities(doctor.specialities.specialitiesFor(patientType))
                    val doctorId = doctor.id
                    // ReferralGroupMapper puts the doctor's photo url into surname.
                    val photo = doctor.surname
                    // The group's toolbar is shown only when abShowAchievements is set, otherwise
                    // null.
                    val toolbar = if (cellsBuilder.abShowAchievements) group.toolbar else null
                    val isLast = index == groups.lastIndex
                    ReferralsCardCell(index, groupReferrals, doctorId, photo, doctorName, specialities, toolbar, isLast)
                }
            }
            // The total page count comes from the state, so the delegate can tell whether more
            // pages exist.
            return PagedContentData(referrals.totalPage, cells)
        }
    }
}
