package unnamed

import io.reactivex.internal.observers.ConsumerSingleObserver

/**
 * Keeps a deferred object load in pendingStates and replays it on back navigation.
 */
abstract class BaseDownloadPresenter(
    val scheduler: AppointmentSourceProvider,
    val resources: SessionService,
    val repository: TextFormatter2
) :
    AbstractResponseMapper(), Router {

    /**
     * First element is the deferred object id and second its type; an empty id means nothing is
     * pending.
     */
    val pendingStates = BehaviorState(StringPair5("", ""))
    val stateSubject = StateHolder<FileSelectionState>(null)
    val screenState = stateSubject.subject as StateStream

    override fun createScreen(): StateStream {
        return screenState
    }

    abstract fun closeEvent(): AnalyticsEvent
    abstract fun openEvent(): AnalyticsEvent

    fun setPendingDownloadState(pendingDownloadState: StringPair5) {
        val type = pendingDownloadState.second
        // Clears the id but keeps the type, so a later onBack does not repeat this load.
        pendingStates.value = StringPair5("", type)
        loadObjectData(pendingDownloadState.first, type)
    }

    override fun onBack() {
        val pending = pendingStates.value
        // Replays only a load stored by openEmail, with its stored id.
        if (pending.first != "") {
            setPendingDownloadState(pending)
        }
    }

    fun loadObjectData(objectId: String, queryParam: String) {
        val source = repository.format(objectId, queryParam, true)
        val single = TransformedSingle(source, LoadResultHandler(5, this))
            .subscribeOn(scheduler.referralSource)
        val observer = ConsumerSingleObserver(LoadSuccessConsumer(1), LoadErrorConsumer(0))
        single.subscribe(observer)
        register(observer)
    }

    override fun openUrl(objectId: String, queryParam: String) {
        // Same request as loadObjectData but with the last flag false and separate handlers.
        val source = repository.format(objectId, queryParam, false)
        val single = TransformedSingle(source, OpenUrlResultHandler(4, this))
            .subscribeOn(scheduler.referralSource)
        val observer = ConsumerSingleObserver(OpenUrlSuccessConsumer(4, this), OpenUrlErrorConsumer(3, this))
        single.subscribe(observer)
        register(observer)
    }

    override fun openEmail(objectId: String, queryParam: String) {
        pendingStates.value = StringPair5(objectId, queryParam)
    }


}
