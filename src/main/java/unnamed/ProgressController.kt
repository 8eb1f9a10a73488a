package unnamed

class ProgressController : AppointmentScreen
{
    private val isLoading = StateHolder<Boolean>(false)

    // Each call wraps the same flowable in a new Observable.
    override fun createViewState(): io.reactivex.Observable<Boolean> =
        isLoading.flowable.toObservable()

    // Only sets loading to true.
    override fun refresh() {
        isLoading.value = true
    }

    override fun navigateHome() {
    }

    override fun hideLoading() {
    }
}
