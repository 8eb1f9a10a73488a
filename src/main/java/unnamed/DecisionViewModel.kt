package unnamed

import io.reactivex.internal.observers.ConsumerSingleObserver

/** ViewModel экрана решения */
class DecisionViewModel(
    private val decisionId: Long,
    val startTime: Long,
    private val scheduler: AppointmentSourceProvider,
    private val tracker: SessionService,
    private val repository: ValueHolder9,
    private val router: DecisionRouter,
    private val uiScheduler: ErrorStateMapper,
    private val errorHandler: FormattedDateHolder,
) : DisposableViewModel() {

    /** Список ячеек решения */
    val items = ValueWrapper2<List<CellItem>>(null)

    private var doctorName: String = ""


    /** При инициализации загрузить решение */
    init {
        // Loading starts during construction, before any caller can call loadDecision itself.
        loadDecision(decisionId)
    }

    /** Загрузить решение по идентификатору */
    fun loadDecision(id: Long) {
        // The repository takes the identifier as a string.
        val decision = repository.value.loadDecisionById(id.toString())
        val mapper = ItemsMapper(11, this)
        // Results are delivered on the scheduler's main thread.
        val single = MappedSingle(decision, mapper).observeOn(scheduler.mainThread())
        val onSuccess = SuccessConsumer(10, this)
        val onError = ErrorConsumer(14, this)
        val observer = ConsumerSingleObserver<Any>(onSuccess, onError)
        single.subscribe(observer)
        // The observer is handed to untilCleared after subscribing.
        untilCleared(observer)
    }

    /**
     * Отправить аналитику
     */
    fun trackDoctorAnswer(better: String?, doctorName: String) {
        // The better value may be null, and it is passed into the map unchanged.
        val event = AnalyticsEvent(
            "health_check_answer",
            mapOf(
                "better" to better,
                "doctor" to doctorName
            )
        )
        tracker.trackEvent(event)
    }
}
