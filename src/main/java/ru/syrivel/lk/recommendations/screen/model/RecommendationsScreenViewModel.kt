package ru.syrivel.lk.recommendations.screen.model

import androidx.lifecycle.MutableLiveData

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.mixed.SingleFlatMapObservable
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.disposables.Disposable

import renrerel.kotlin.rx.subscribeSingle

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.data.recommendations.repository.LocalRecommendation
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel

import unnamed.BaseViewModel
import unnamed.BadgeRequest
import unnamed.DiagnosisDelegate
import unnamed.DiagnosisState
import unnamed.EhrDataSource2
import unnamed.EhrSelectionObserver
import unnamed.GeneralRecommendationsDelegate
import unnamed.GetSelectedEhrIdUseCase
import unnamed.LiveDataHolder
import unnamed.OptionalValue
import unnamed.PersonalRecommendationDelegate
import unnamed.RecommendationRepository
import unnamed.SchedulerProvider
import unnamed.SelectedEhrLiveDataProvider
import unnamed.Transformer4
import unnamed.VaccinationViewModelDelegate
import unnamed.ZeroDataFactory

class RecommendationsViewModel(
    @JvmField val schedulers: SchedulerProvider,
    private val selectedEhrLiveDataDelegate: SelectedEhrLiveDataProvider,
    @JvmField val potentialDiagnosisDelegate: DiagnosisDelegate,
    @JvmField val generalRecommendationsDelegate: GeneralRecommendationsDelegate,
    zeroDataFactory: DefaultZeroDataFactory,
    @JvmField val personalRecommendationDelegate: PersonalRecommendationDelegate,
    @JvmField val vaccinationViewModelDelegate: VaccinationViewModelDelegate,
    @JvmField val countersRepository: RecommendationRepository,
    getSelectedEhrIdUseCase: GetSelectedEhrIdUseCase,
    ehrGuardDelegate: EhrSelectionObserver
) : BaseViewModel(), EhrDataSource2 by selectedEhrLiveDataDelegate,
    Transformer4 by ehrGuardDelegate {

    @Volatile
    var selectedEhrId: Long? = null

    @JvmField
    val zeroDataFactory: ZeroDataFactory = zeroDataFactory

    // The screen's items (banners, cards, or one zero-data item); they share no common type.
    @JvmField
    val countersSubject: LiveDataHolder<List<Any>> =
        LiveDataHolder(null)

    /**
     * The cast throws ClassCastException if the holder's liveData is not a MutableLiveData.
     */
    @JvmField
    val countersLiveData: MutableLiveData<List<Any>> = countersSubject.liveData as MutableLiveData<List<Any>>

    private var disposable: Disposable? = null

    // The screen's cards of the EHR shown now (RecommendationsScreenCards.kt); replaced when another EHR is selected.
    private var cardsDisposable: Disposable? = null

    init {

        disposable?.dispose()
        // The selected EHR id first, then every later selection from the same repository; the
        // lost mappers of this chain are read as that, with a repeated id handled once.
        val ehrIds = SingleFlatMapObservable(
            getSelectedEhrIdUseCase.getSelectedEhrId(),
            { ehrId: EhrId -> getSelectedEhrIdUseCase.repository.getLastEhrId().startWith(ehrId) }
        )
            .distinctUntilChanged()
        // Errors from the EHR id chain replace the counters with one zero-data item made from the
        // error (as SwitchConsumer5 case 9) rather than crashing the subscription.
        val observer = LambdaObserver<EhrId>(
            { ehrId -> handleEhrId(ehrId) },
            { error -> countersSubject.publish(listOf(this.zeroDataFactory.fromError(error))) },
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        // Because of observeOn(io), handleEhrId and its writes run on the io scheduler.
        ehrIds
            .observeOn(schedulers.referralSource)
            .subscribe(observer)
        // Ties the EHR id subscription to the ViewModel's lifetime so it is disposed when the
        // ViewModel is cleared.
        disposable = untilCleared(observer)

    }

    @JvmName("handleEhrId")
    fun handleEhrId(
        ehrId: EhrId
    ) {

        // Stored first, so incrementCounter posts badges against the EHR that is now selected.
        selectedEhrId = ehrId.value

        // Sends one counter per LocalRecommendation entry, named by its toString(), for this EHR.
        saveCounters(ehrId.value, LocalRecommendation.values().map { it.toString() })
        cardsDisposable?.dispose()
        cardsDisposable = untilCleared(showRecommendationCards(ehrId.value))

        // Counters reported by the potential diagnosis source are stored for the same EHR
        val currentEhrId = ehrId.value
        // The id is captured in currentEhrId, so these counters are saved for this EHR even if
        // selectedEhrId changes before the diagnoses arrive.
        untilCleared(
            potentialDiagnosisDelegate.dependencies.observeDiagnoses()
                .filter { it is DiagnosisState.Loaded }
                .firstOrError()
                .subscribeOn(schedulers.referralSource)
                .subscribeSingle(SuppressServerCountersFunction(this, currentEhrId))
        )
    }

    /**
     * Every entry is sent with value = true; an empty list still makes the request, with no
     * entities.
     */
    fun saveCounters(ehrId: Long, counters: List<String>) {
        untilCleared(
            countersRepository.api.saveAll(counters.mapTo(ArrayList()) {
                BadgeRequest(
                    ehrId = ehrId,
                    section = "RECOMMENDATIONS",
                    type = it,
                    subType = "COUNTER",
                    viewed = true
                )
            })
                .subscribeOn(schedulers.referralSource)
                .onErrorComplete()
                .subscribe()
        )
    }

    fun refresh(forceRefresh: Boolean) {

        val delegate = personalRecommendationDelegate
        // The selected EHR; an empty value fails the refresh.
        val source = SingleFlatMap(delegate.useCase.execute()) { selected: OptionalValue ->
            Single.just(selected.value as EhrModel)
        }
        // forceRefresh is passed on to the delegate; the work runs on the delegate's own io
        // scheduler.
        val completable = SingleFlatMapCompletable(source) { ehr: EhrModel ->
            delegate.refresh(ehr, forceRefresh)
        }
            .subscribeOn(delegate.schedulers.io())
        untilCleared(completable.onErrorComplete().subscribe())

    }

    /**
     * Does nothing until the first EHR id has arrived, because selectedEhrId is still null then.
     */
    fun incrementCounter(element: String) {
        selectedEhrId?.let {
            val completable: Completable = countersRepository.api
                .sendQuery(RecommendationRepository.createRecommendationsBadge(it, element))
                .subscribeOn(schedulers.referralSource)
            // The completion action's body is lost; the badge is only sent.
            val observer = CallbackCompletableObserver(Action { })
            completable.onErrorComplete().subscribe(observer)
            untilCleared(observer)

        }
    }

    /** The personal recommendation path's interactor (RecommendationsScreenFragment). */
    val interactor: PersonalRecommendationDelegate get() = personalRecommendationDelegate

    fun setPersonalRecommendationsEnabled(enabled: Boolean) {
        personalRecommendationDelegate.personalRecommendationsEnabled = enabled
    }

    override fun onCleared() {
        // Clears the base ViewModel state first, then clears each delegate.
        super.onCleared()
        selectedEhrLiveDataDelegate.dispose()
        potentialDiagnosisDelegate.dispose()
        generalRecommendationsDelegate.dispose()
        personalRecommendationDelegate.dispose()
        vaccinationViewModelDelegate.dispose()
    }

}
