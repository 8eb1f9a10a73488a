package unnamed

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * The add-card request's start: the view model's screen state becomes Loading (the proxy step shows its progress dialog).
 * [kind] 0 is the add-card view model, the only one the callers pass.
 */
class AddMedCardSingleCallback(val kind: Int, val viewModel: AddMedCardViewModel) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        viewModel.errorSubject.onNext(ScreenState.Loading)
    }
}
