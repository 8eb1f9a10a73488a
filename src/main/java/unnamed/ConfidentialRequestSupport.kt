package unnamed

import io.reactivex.Scheduler
import io.reactivex.functions.Consumer

/**
 * What the confidential-request dialog calls: its view model's schedulers and request use case
 * under the names the dialog uses, and the request's
 * success step (its subscribe and error steps are SwitchConsumer6 case 0 and SwitchConsumer4 case 0).
 */
val ConfidentialRequestViewModel.schedulers: SchedulerProvider get() = schedulerProvider

val ConfidentialRequestViewModel.interactor: SendConfidentialRequestAnalysisUseCase get() = sendConfidentialRequestAnalysisUseCase

fun SchedulerProvider.ui(): Scheduler = main()

class RequestSuccessConsumer(val id: Int, private val viewModel: ConfidentialRequestViewModel) : Consumer<Any> {
    override fun accept(result: Any) {
        viewModel.state.value = BookingMode.Success
    }
}
