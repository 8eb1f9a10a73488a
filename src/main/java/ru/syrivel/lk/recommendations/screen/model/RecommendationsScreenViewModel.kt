package ru.syrivel.lk.recommendations.screen.model

import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.mixed.SingleFlatMapObservable
import io.reactivex.internal.operators.observable.ObservableDistinct
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.internal.operators.single.SingleMap

import renrerel.kotlin.rx.subscribeSingle

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.data.recommendations.repository.LocalRecommendation
import ru.syrivel.lk.domain.common.ehrs.model.EhrId

import unnamed.AppointmentSourceProvider
import unnamed.BaseViewModel
import unnamed.CompleteAction
import unnamed.CompletableWrapper
import unnamed.BadgeRequest
import unnamed.CounterItem
import unnamed.DefaultState
import unnamed.EhrDataSource2
import unnamed.EhrSelectionObserver
import unnamed.ErrorConsumer
import unnamed.GeneralRecommendationsDelegate
import unnamed.GetSelectedEhrIdUseCase
import unnamed.KeySelector
import unnamed.LiveDataHolder
import unnamed.MutableStateData
import unnamed.ObservableSingle
import unnamed.ObservableSourceMapper
import unnamed.PersonalRecommendationDelegate
import unnamed.PotentialDiagnosisDelegate
import unnamed.RecommendationRepository
import unnamed.RefreshMapper
import unnamed.ScreenLiveData
import unnamed.SelectedEhrLiveDataProvider
import unnamed.SingleSourceMapper
import unnamed.SubscriptionHandle
import unnamed.Transformer4
import unnamed.VaccinationMapper
import unnamed.VaccinationViewModelDelegate
import unnamed.ValueMapper
import unnamed.ViewModelMapper
import unnamed.WrappedObservable
import unnamed.ZeroDataFactory

class RecommendationsScreenViewModel(
    private val schedulers: AppointmentSourceProvider,
    private val selectedEhrLiveDataDelegate: SelectedEhrLiveDataProvider,
    private val potentialDiagnosisDelegate: PotentialDiagnosisDelegate,
    private val generalRecommendationsDelegate: GeneralRecommendationsDelegate,
    zeroDataFactory: DefaultZeroDataFactory,
    private val personalRecommendationDelegate: PersonalRecommendationDelegate,
    private val vaccinationViewModelDelegate: VaccinationViewModelDelegate,
    private val countersRepository: RecommendationRepository,
    getSelectedEhrIdUseCase: GetSelectedEhrIdUseCase,
    ehrGuardDelegate: EhrSelectionObserver
) : BaseViewModel(), EhrDataSource2 by selectedEhrLiveDataDelegate,
    Transformer4 by ehrGuardDelegate {

    @Volatile
    var selectedEhrId: Long? = null

    private val zeroDataFactory: ZeroDataFactory = zeroDataFactory

    private val countersSubject: LiveDataHolder<List<CounterItem>> =
        LiveDataHolder(null)

    /**
     * The cast throws ClassCastException if the holder's liveData is not a ScreenLiveData.
     */
    val countersLiveData: ScreenLiveData = countersSubject.liveData as ScreenLiveData

    private val selectedEhrSubject = MutableStateData(DefaultState.instance)

    private var disposable: SubscriptionHandle? = null

    init {

        disposable?.dispose()
        val ehrIds = SingleFlatMapObservable(
            SingleMap(getSelectedEhrIdUseCase.source(), ViewModelMapper(6, this)),
            ObservableSourceMapper(4, this)
        )
            .vaccinationFlatMap(VaccinationMapper(9, this))
        // Errors from the EHR id chain go to ErrorConsumer rather than crashing the subscription.
        val observer = LambdaObserver<EhrId>({ ehrId -> handleEhrId(ehrId) }, ErrorConsumer(9, this))
        // Because of observeOn(io), handleEhrId and its writes run on the io scheduler.
        WrappedObservable(ehrIds)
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

        // Counters reported by the potential diagnosis source are stored for the same EHR
        val currentEhrId = ehrId.value
        val diagnoses = ObservableDistinct(
            potentialDiagnosisDelegate.repository.dao.observeAll(),
            KeySelector(15, potentialDiagnosisDelegate),
            Functions.createHashSet()
        )
        // The id is captured in currentEhrId, so these counters are saved for this EHR even if
        // selectedEhrId changes before the diagnoses arrive.
        untilCleared(
            ObservableSingle(ObservableMap(diagnoses, ValueMapper(2)))
                .subscribeOn(schedulers.referralSource)
                .subscribeSingle { counters -> saveCounters(currentEhrId, counters) }
        )
    }

    /**
     * Every entry is sent with value = true; an empty list still makes the request, with no
     * entities.
     */
    fun saveCounters(ehrId: Long, counters: List<String>) {
        untilCleared(
            CompletableWrapper(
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
            )
                .subscribe()
        )
    }

    fun refresh(forceRefresh: Boolean) {

        val delegate = personalRecommendationDelegate
        val source = SingleFlatMap(delegate.useCase.execute(), SingleSourceMapper.instance)
        // forceRefresh is passed on to RefreshMapper; the work runs on the delegate's own io
        // scheduler.
        val completable = SingleFlatMapCompletable(source, RefreshMapper(delegate, forceRefresh))
            .subscribeOn(delegate.schedulers.io())
        CompletableWrapper(completable).subscribe()

    }

    /**
     * Does nothing until the first EHR id has arrived, because selectedEhrId is still null then.
     */
    fun incrementCounter(element: String) {
        selectedEhrId?.let {
            val completable = countersRepository.api
                .sendQuery(RecommendationRepository.createRecommendationsBadge(it, element))
                .subscribeOn(schedulers.referralSource)
            val observer = CallbackCompletableObserver(CompleteAction(this))
            CompletableWrapper(completable).subscribe(observer)
            untilCleared(observer)

        }
    }

    override fun onCleared() {
        // Clears the base ViewModel state first, then clears each delegate.
        super.onCleared()
        selectedEhrLiveDataDelegate.clear()
        potentialDiagnosisDelegate.clear()
        generalRecommendationsDelegate.clear()
        personalRecommendationDelegate.clear()
        vaccinationViewModelDelegate.clear()
    }

}
