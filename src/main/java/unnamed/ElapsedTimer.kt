package unnamed

import io.reactivex.functions.Action

/**
 * Runs when remote config is ready (DispatchingCallback.apply case 6): tracks the
 * "remote_config_initialization" event with the milliseconds waited since startTime, as the failure
 * branch (DispatchingConsumer3 case 10) tracks it with time "unknown".
 */
class ElapsedTimer(private val viewModel: ConsultationsViewModel, private val startTime: Long) : Action {
    override fun run() {
        val time = (System.currentTimeMillis() - startTime).toString()
        viewModel.resourceProvider.setListener(AnalyticsEvent("remote_config_initialization", AnalyticsParams.of("time", time)))
    }
}
