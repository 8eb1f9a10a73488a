/*
 * Runs file requests for a screen through repository.format on the scheduler's referralSource and
 * pushes the outcomes into stateSubject, whose liveData createScreen returns. openUrl calls format
 * with false and reports Cancelled, then Selected or Idle. loadObjectData calls format with true
 * and only logs failures. openEmail just parks an id and type in pendingStates. A later onBack
 * turns that parked request into a download, so openEmail must come before onBack for anything to
 * happen.
 */
package unnamed

import androidx.lifecycle.LiveData
import io.reactivex.internal.observers.ConsumerSingleObserver
import timber.log.Timber

abstract class BaseDownloadPresenter(
    val scheduler: AppointmentSourceProvider,
    val resources: SessionService,
    val repository: TextFormatter2
) :
    DisposableViewModel(), Router {

    /**
     * Holds the parked object id and query type. An empty id means nothing is parked, so onBack
     * does nothing until openEmail has stored one.
     */
    val pendingStates = BehaviorState(StringPair5("", ""))
    @JvmField
    val stateSubject = StateHolder<FileSelectionState?>(null)
    val screenState = stateSubject.liveData

    override fun createScreen(): LiveData<FileSelectionState?> {
        return screenState
    }

    abstract fun closeEvent(): AnalyticsEvent
    abstract fun openEvent(): AnalyticsEvent

    fun setPendingDownloadState(pendingDownloadState: StringPair5) {
        val type = pendingDownloadState.second
        // Only the stored id is cleared and the type is kept. A repeated onBack therefore sees an
        // empty id and does not download again, while the call below still uses the id passed in.
        pendingStates.value = StringPair5("", type)
        loadObjectData(pendingDownloadState.first.orEmpty(), type.orEmpty())
    }

    override fun onBack() {
        val pending = pendingStates.value
        if (pending.first != "") {
            setPendingDownloadState(pending)
        }
    }

    fun loadObjectData(objectId: String, queryParam: String) {
        val source = repository.format(objectId, queryParam, true)
        val single = source.subscribeOn(scheduler.referralSource)
        // The file goes to the downloads (the screen has shown its toast already); errors are logged.
        val observer = ConsumerSingleObserver<Any?>({}, { Timber.e(it) })
        single.subscribe(observer)
        observer.untilCleared()
    }

    override fun openUrl(objectId: String, queryParam: String) {
        val source = repository.format(objectId, queryParam, false)
        // Cancelled is pushed as soon as the request is subscribed, before any result. Success
        // with a file gives Selected(fileUri); any other result or an error gives Idle.
        val single = source.doOnSubscribe { stateSubject.onNext(FileSelectionState.Cancelled) }
            .subscribeOn(scheduler.referralSource)
        // A saved file is offered for sharing; any other result shows the sharing error.
        val observer = ConsumerSingleObserver<Any?>(
            { stateSubject.onNext(if (it is FileResult.Success) FileSelectionState.Selected(it.fileUri) else FileSelectionState.Idle) },
            { stateSubject.onNext(FileSelectionState.Idle); Timber.e(it) })
        single.subscribe(observer)
        observer.untilCleared()
    }

    override fun openEmail(objectId: String, queryParam: String) {
        pendingStates.value = StringPair5(objectId, queryParam)
    }


}
