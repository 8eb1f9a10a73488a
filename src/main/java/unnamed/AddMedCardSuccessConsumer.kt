package unnamed

import io.reactivex.functions.Consumer

/**
 * The add-card request's success: the view model's screen state becomes Empty (the proxy step goes on to the success screen).
 * [kind] 0 is the add-card view model, the only one the callers pass.
 */
class AddMedCardSuccessConsumer(val kind: Int, val viewModel: AddMedCardViewModel) : Consumer<Any> {
    override fun accept(result: Any) {
        viewModel.errorSubject.onNext(ScreenState.Empty)
    }
}
