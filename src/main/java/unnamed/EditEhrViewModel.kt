package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import ru.syrivel.lk.domain.common.ehrs.model.EhrId

/**
 * The edit-EHR screen's (EditEhrFragment's) view model: the name typed for the EHR [ehrId] (a child one under the main
 * EHR [ehrData], or the main one when that is null), its rename and delete requests and what they end in.
 */
class EditEhrViewModel(
    @JvmField val ehrId: Long,
    @JvmField val ehrData: EhrData?,
    name: String,
    @JvmField val schedulers: SchedulerProvider,
    @JvmField val screenTracker: EventTracker,
    @JvmField val renameEhrUseCase: EhrRenameUseCase,
    @JvmField val renameLinkedEhrUseCase: LinkedEhrRenameUseCase,
    @JvmField val deleteEhrUseCase: DeleteEhrUseCase,
    @JvmField val errorMessages: ExceptionMessageMapper,
    @JvmField val ehrNameValidator: EhrNameValidator
) : DisposableViewModel() {
    @JvmField val ehrName = EventState(name)
    @JvmField val renameState = EventState<RenameEvent>(null)
    @JvmField val deleteState = EventState<DeleteEvent>(null)
    @JvmField val errorMessage = EventState<String>(null)
    @JvmField val confirmEnabled = EventState(ehrNameValidator.validate(name).first)

    /** Keeps the typed name; the confirm item is enabled while it is valid, and the validator's message shown while not. */
    fun onNameChanged(name: String) {
        val (valid, message) = ehrNameValidator.validate(name)
        ehrName.post(name)
        confirmEnabled.post(valid)
        errorMessage.post(if (valid) "" else message.orEmpty())
    }
}

/** What a rename request is doing. */
sealed class RenameEvent {
    object Loading : RenameEvent()
    object Success : RenameEvent()
    object Error : RenameEvent()
}

/** What a delete request is doing. */
sealed class DeleteEvent {
    object Loading : DeleteEvent()
    object Success : DeleteEvent()
    object Error : DeleteEvent()
}

/** The main EHR that a child EHR is renamed under. */
class EhrData(@JvmField val id: Long)

/** A request's result, for the Java callers that chain on it. */
class ResultWrapper<T>(private val single: Single<T>) {
    fun doOnSubscribe(onSubscribe: Consumer<in Disposable>): Single<T> = single.doOnSubscribe(onSubscribe)
}

/** The EHR repository's rename, child rename and delete in the edit-EHR screen's terms. */
class EhrEditRepository(private val repository: EhrRepository) {
    fun rename(ehrId: Long, name: String) = ResultWrapper(repository.renameEhr(ehrId, name).toSingleDefault(EhrId(ehrId)))

    fun rename(mainEhrId: Long, ehrId: Long, name: String) =
        ResultWrapper(repository.linkEhr(mainEhrId, name, ehrId).toSingleDefault(EhrId(ehrId)))

    fun delete(ehrId: Long): Completable = repository.deleteEhr(ehrId)
}

class EhrRenameUseCase(@JvmField val repository: EhrEditRepository)

class LinkedEhrRenameUseCase(@JvmField val repository: EhrEditRepository)

class DeleteEhrUseCase(@JvmField val repository: EhrEditRepository)

/** The steps of the edit-EHR requests ([case]: 0-2 the rename's start, success and failure, 3-5 the delete's). */
class EditEhrViewModelCallback(private val viewModel: EditEhrViewModel, private val case: Int) : Consumer<Any?>, Action {
    override fun accept(value: Any?) {
        when (case) {
            0 -> viewModel.renameState.post(RenameEvent.Loading)
            1 -> viewModel.renameState.post(RenameEvent.Success)
            2 -> {
                viewModel.renameState.post(RenameEvent.Error)
                viewModel.errorMessage.post(viewModel.errorMessages.describe(value as Throwable))
            }
            3 -> viewModel.deleteState.post(DeleteEvent.Loading)
            4 -> viewModel.deleteState.post(DeleteEvent.Success)
            else -> {
                viewModel.deleteState.post(DeleteEvent.Error)
                viewModel.errorMessage.post(viewModel.errorMessages.describe(value as Throwable))
            }
        }
    }

    override fun run() = accept(null)
}

/** A value that screens observe through [observable]. */
class EventState<T>(initial: T?) {
    @JvmField val observable = EventSource<T>().apply { if (initial != null) value = initial }

    val value: T? get() = observable.value

    fun post(value: T) = observable.postValue(value)
}

open class EventSource<T> : MutableLiveData<T>()

interface EventObserver : Observer<Any?>

/** The screen events of the edit-EHR screen. */
object ScreenEvents {
    @JvmField val EDIT_EHR = ru.syrivel.lk.common.analytics.AnalyticsEventsFactory.editEhrScreen
}

/** The edit-EHR screen's name field handing each name to the view model. */
class EhrNameChangeConsumer(private val fragment: ru.syrivel.lk.ehr.view.EditEhrFragment) : Consumer<CharSequence> {
    override fun accept(text: CharSequence) = fragment.viewModel.onNameChanged(text.toString())
}
