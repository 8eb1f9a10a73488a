package unnamed

import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleDoOnSubscribe

/** ViewModel экрана решения */
class DecisionViewModel(
    private val decisionId: Long,
    val startTime: Long,
    private val scheduler: AppointmentSourceProvider,
    val tracker: SessionService,
    private val repository: ValueHolder9,
    val answerUseCase: SendAnswerUseCase,
    val uiScheduler: ErrorStateMapper,
    val errorHandler: FormattedDateHolder,
) : DisposableViewModel() {

    /** Список ячеек решения */
    val items = ValueWrapper2<List<CellItem>>(null)

    var doctorName: String = ""

    /** The state-control report the answer goes to (the second id of the screen's arguments). */
    val stateControlId: Long get() = startTime

    val schedulers: AppointmentSourceProvider get() = scheduler

    /** Load the decision again (the zero-data cell's retry). */
    fun reload() = loadDecision(decisionId)


    /** При инициализации загрузить решение */
    init {
        // Loading starts during construction, before any caller can call loadDecision itself.
        loadDecision(decisionId)
    }

    /** Загрузить решение по идентификатору */
    fun loadDecision(id: Long) {
        // The repository takes the identifier as a string.
        val decision = repository.value.loadDoctor(id.toString())
        val mapper = DecisionLoadingConsumer(this)
        // Results are delivered on the scheduler's main thread.
        val single = SingleDoOnSubscribe(decision, mapper).observeOn(scheduler.appointmentSource)
        val onSuccess = DecisionLoadedConsumer(this)
        val onError = DecisionErrorConsumer(this)
        val observer = ConsumerSingleObserver<Any>(onSuccess, onError)
        single.subscribe(observer)
        // The observer is handed to untilCleared after subscribing.
        untilCleared(observer)
    }

    /**
     * Отправить аналитику
     */
    fun trackDoctorAnswer(better: String, doctorName: String) {
        val event = AnalyticsEvent(
            "health_check_answer",
            mapOf(
                "better" to better,
                "doctor" to doctorName
            )
        )
        tracker.setListener(event)
    }
}
