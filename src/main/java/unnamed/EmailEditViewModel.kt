/*
 * Screen view model that passes every ScreenViewModel member straight to the injected formHolder,
 * so text, file and image input, validation, retry and disposal all act on that object. On top of
 * that it reports the progress of a send through its own SingleLiveEvent. Callers mark each step:
 * onSendingStarted posts Loading, then onFeedbackSent posts Empty or onSendingFailed posts
 * Failure. Observers therefore see Loading followed by one of the two outcomes only when callers
 * invoke them in that order.
 */
package unnamed

import android.net.Uri

import androidx.lifecycle.LiveData

import java.io.File

class EmailEditViewModel(
    schedulerProvider: SchedulerProvider,
    profileStore: SessionService,
    formCache: FormCache,
    formHolder: ScreenViewModel,
    getMainEhrUseCase: GetMainEhrUseCase
) : DisposableViewModel(), ScreenViewModel {

    val schedulerProvider: SchedulerProvider = schedulerProvider
    val formHolder: ScreenViewModel = formHolder
    val formCache: FormCache = formCache
    val profileStore: SessionService = profileStore
    val mainEhrUseCase: GetMainEhrUseCase = getMainEhrUseCase

    override val title: String get() {
        return formHolder.title
    }

    override val subtitle: LiveData<String> get() {
        return formHolder.subtitle
    }

    override val errorMessage: LiveData<String> get() {
        return formHolder.errorMessage
    }

    public override val buttonEnabled: LiveData<Boolean> get() {
        return formHolder.buttonEnabled
    }

    val resultSubject: SingleLiveEvent<LoadResult4> = SingleLiveEvent()
    /**
     * This is the same instance as resultSubject, so observing either name receives identical
     * events.
     */
    val subject: SingleLiveEvent<LoadResult4> = resultSubject

    fun onSendingStarted() {
        resultSubject.setValue(LoadResult4.Loading)
    }

    /**
     * Empty is the sent result: the request succeeded with nothing to show.
     */
    fun onFeedbackSent() {
        resultSubject.setValue(LoadResult4.Empty)
    }

    fun onSendingFailed(error: Throwable) {
        // The first argument is null and the error is carried as the second, so observers read the
        // cause from the Throwable.
        resultSubject.setValue(LoadResult4.Failure(null, error))
    }

    override fun onTextChanged(newEmail: String) {
        formHolder.onTextChanged(newEmail)
    }

    override fun onActionSelected(newMessage: String) {
        formHolder.onActionSelected(newMessage)
    }

    override fun onImageSelected(uri: Uri) {
        formHolder.onImageSelected(uri)
    }

    override fun onFileSelected(file: File) {
        formHolder.onFileSelected(file)
    }

    public override val items: LiveData<FileListRequest> get() {
        return formHolder.items
    }

    override fun validate() {
        formHolder.validate()
    }

    override fun onStart() {
        formHolder.onStart()
    }

    override val navigationTarget: FileMessage get() {
        return formHolder.navigationTarget
    }

    override fun isLimitReached(): Boolean {
        return formHolder.isLimitReached()
    }

    override fun onRetry() {
        formHolder.onRetry()
    }

    /**
     * This only calls formHolder.dispose(); the form holder's own resources are released through
     * that call.
     */
    override fun dispose() {
        formHolder.dispose()
    }
}
