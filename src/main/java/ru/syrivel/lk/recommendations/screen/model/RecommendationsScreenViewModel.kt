package ru.syrivel.lk.recommendations.screen.model

import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.operators.mixed.SingleFlatMapObservable
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleFlatMapCompletable

import renrerel.kotlin.rx.subscribeOnSuccess

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.data.recommendations.repository.LocalRecommendation
import ru.syrivel.lk.domain.common.ehrs.model.EhrId

import unnamed.BaseViewModel
import unnamed.CompleteAction
import unnamed.CompletableWrapper
import unnamed.CounterEntity
import unnamed.CounterItem
import unnamed.CountersRepository
import unnamed.DefaultState
import unnamed.EhrGuard
import unnamed.EhrGuardDelegate
import unnamed.ErrorConsumer
import unnamed.GeneralRecommendationsDelegate
import unnamed.GetSelectedEhrIdUseCase
import unnamed.KeySelector
import unnamed.KeyedObservable
import unnamed.LiveDataHolder
import unnamed.MappedObservable
import unnamed.MappedSingle
import unnamed.MutableStateData
import unnamed.ObservableSingle
import unnamed.ObservableSourceMapper
import unnamed.PersonalRecommendationDelegate
import unnamed.PotentialDiagnosisDelegate
import unnamed.RefreshMapper
import unnamed.SchedulersProvider
import unnamed.ScreenLiveData
import unnamed.SelectedEhrLiveDataDelegate
import unnamed.SelectedEhrProvider
import unnamed.SingleSourceMapper
import unnamed.SubscriptionHandle
import unnamed.Suppliers
import unnamed.VaccinationMapper
import unnamed.VaccinationViewModelDelegate
import unnamed.ValueMapper
import unnamed.ViewModelMapper
import unnamed.WrappedObservable
import unnamed.ZeroDataFactory

class RecommendationsScreenViewModel(
    private val schedulers: SchedulersProvider,
    private val selectedEhrLiveDataDelegate: SelectedEhrLiveDataDelegate,
    private val potentialDiagnosisDelegate: PotentialDiagnosisDelegate,
    private val generalRecommendationsDelegate: GeneralRecommendationsDelegate,
    zeroDataFactory: DefaultZeroDataFactory,
    private val personalRecommendationDelegate: PersonalRecommendationDelegate,
    private val vaccinationViewModelDelegate: VaccinationViewModelDelegate,
    private val countersRepository: CountersRepository,
    getSelectedEhrIdUseCase: GetSelectedEhrIdUseCase,
    ehrGuardDelegate: EhrGuardDelegate
) : BaseViewModel(), SelectedEhrProvider by selectedEhrLiveDataDelegate,
    EhrGuard by ehrGuardDelegate {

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
            MappedSingle(getSelectedEhrIdUseCase.source(), ViewModelMapper(6, this)),
            ObservableSourceMapper(4, this)
        )
            .vaccinationFlatMap(VaccinationMapper(9, this))
        // Errors from the EHR id chain go to ErrorConsumer rather than crashing the subscription.
        val observer = LambdaObserver<EhrId>({ ehrId -> handleEhrId(ehrId) }, ErrorConsumer(9, this))
        // Because of observeOn(io), handleEhrId and its writes run on the io scheduler.
        WrappedObservable(ehrIds)
            .observeOn(schedulers.io())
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
        saveCounters(ehrId.value, LocalRecommendation.entries.map { it.toString() })

        // Counters reported by the potential diagnosis source are stored for the same EHR
        val currentEhrId = ehrId.value
        val diagnoses = KeyedObservable(
            potentialDiagnosisDelegate.repository.dao.observeAll(),
            KeySelector(15, potentialDiagnosisDelegate),
            Suppliers.defaultSupplier
        )
        // The id is captured in currentEhrId, so these counters are saved for this EHR even if
        // selectedEhrId changes before the diagnoses arrive.
        untilCleared(
            ObservableSingle(MappedObservable(diagnoses, ValueMapper(2)))
                .subscribeOn(schedulers.io())
                .subscribeOnSuccess { counters -> saveCounters(currentEhrId, counters) }
        )
    }

    /**
     * Every entry is sent with value = true; an empty list still makes the request, with no
     * entities.
     */
    fun saveCounters(ehrId: Long, counters: List<String>) {
        untilCleared(
            CompletableWrapper(
                countersRepository.api.fetchRecommendationsList(counters.map {
                    CounterEntity(
                        selectedEhrId = ehrId,
                        parentCategory = "RECOMMENDATIONS",
                        type = it,
                        displayType = "COUNTER",
                        value = true
                    )
                })
                    .subscribeOn(schedulers.io())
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
                .fetchRecommendations(CountersRepository.createRecommendationsBadge(it, element))
                .subscribeOn(schedulers.io())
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
