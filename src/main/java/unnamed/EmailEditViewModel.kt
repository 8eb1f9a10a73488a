package unnamed

import android.net.Uri

import androidx.lifecycle.LiveData

import java.io.File

/**
 * Every ScreenViewModel call is forwarded unchanged to formHolder; this class adds only the result
 * event and the held dependencies.
 */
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

    override fun getTitle(): String? {
        return formHolder.getTitle()
    }

    override fun getSubtitle(): LiveData<String> {
        return formHolder.getSubtitle()
    }

    override fun getErrorMessage(): LiveData<String> {
        return formHolder.getErrorMessage()
    }

    /**
     * The explicit public changes nothing, since Kotlin overrides are already public.
     */
    public override fun getButtonEnabled(): LiveData<Boolean> {
        return formHolder.getButtonEnabled()
    }

    val resultSubject: SingleLiveEvent<LoadResult4> = SingleLiveEvent()
    /**
     * Refers to the same SingleLiveEvent instance as resultSubject, so both names reach the same
     * observers.
     */
    val subject: SingleLiveEvent<LoadResult4> = resultSubject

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

    public override fun getItems(): LiveData<FileListRequest?>? {
        return formHolder.getItems()
    }

    override fun onBackPressed() {
        formHolder.onBackPressed()
    }

    override fun onStart() {
        formHolder.onStart()
    }

    override fun getNavigationTarget(): FileMessage {
        return formHolder.getNavigationTarget()
    }

    override fun isLoading(): Boolean {
        return formHolder.isLoading()
    }

    override fun onRetry() {
        formHolder.onRetry()
    }

    /**
     * Only formHolder is disposed here; the other held dependencies are left untouched.
     */
    override fun dispose() {
        formHolder.dispose()
    }
}
