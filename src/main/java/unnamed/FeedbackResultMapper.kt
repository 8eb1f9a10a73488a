package unnamed

import io.reactivex.functions.Function
import ru.syrivel.lk.apprating.common.AppRatingViewModelDelegate

/**
 * Takes the app rating feedback request's result on to its consumer: the repository already gives a
 * ChatState (ErrorResultMapper: Idle when sent, Failed with the server's message). The id and the
 * delegate are what the call site passes; neither changes the result.
 */
internal class FeedbackResultMapper(val id: Int, val delegate: AppRatingViewModelDelegate) : Function<Any, ChatState> {
    override fun apply(result: Any): ChatState = result as ChatState
}
