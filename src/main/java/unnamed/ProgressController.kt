package unnamed

class ProgressController : AppointmentScreen
{
    private val isLoading = StateHolder<Boolean>(false)

    // Each read wraps the same flowable in a new LoyaltyFlow.
    override val viewState: LoyaltyFlow<Boolean?>?
        get() = LoyaltyFlow.fromFlowable(isLoading.flowable)

    // Only sets loading to true.
    override fun refresh() {
        isLoading.value = true
    }

    override fun navigateHome() {
    }

    override fun hideLoading() {
    }
}
