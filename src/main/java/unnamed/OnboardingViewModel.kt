package unnamed

import io.reactivex.Observable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.operators.observable.ObservableFromCallable
import io.reactivex.internal.operators.single.SingleFromCallable
import java.text.SimpleDateFormat
import java.util.Locale
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory

class OnboardingViewModel(
    val schedulers: AppointmentSourceProvider,
    val resourcesManager: ResourceProvider,
    val apiEndpointsInteractor: ReferralDetailSections,
    val onboardingToggle: Callbacks
) : DisposableViewModel() {

  val titleSubject = ValueWrapper2<String>(null)
  val titleState = titleSubject.observable

  val itemsSubject = ValueWrapper2<List<ApiEndpointCell>>(null)
  val itemsState = itemsSubject.observable

  /**
   * Month names follow the device locale. SimpleDateFormat is not thread-safe, so keep its use on
   * one thread.
   */
  val dateFormat = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())

  init {
    // The title is loaded once. The work runs on appointmentSource, and the result is delivered on
    // referralSource.
    val single = SingleFromCallable(VersionInfoCallable(1, this))
      .subscribeOn(schedulers.appointmentSource)
      .observeOn(schedulers.referralSource)
    val observer = ConsumerSingleObserver(ConsumerAdapter2(titleSubject, 0), ActionDispatcher2(9, this))
    single.subscribe(observer)
    observer.untilCleared()

    // Uses the same threading as the title load: subscribed on appointmentSource, observed on
    // referralSource.
    val stream = Observable.combineLatest(
        apiEndpointsInteractor.footer.source.observeEndpoint(),
        ObservableFromCallable(VersionInfoCallable(2, this)),
        UrlListMapper(this)
      )
      .subscribeOn(schedulers.appointmentSource)
      .observeOn(schedulers.referralSource)
    val itemsObserver = LambdaObserver(DispatchConsumer(11, itemsSubject), CallbackDispatcher3(12, this), Functions.EMPTY_ACTION, Functions.emptyConsumer())
    stream.subscribe(itemsObserver)
    itemsObserver.untilCleared()
  }


  /** Reports the onboarding pages that are opened (set by the onboarding pager's injector). */
  var eventTracker: EventTracker? = null

  /** Reports the opening of the onboarding page at [page], if the analytics knows a page there. */
  fun checkAndTrackOnboardingPage(page: Int) {
    val event = AnalyticsEventsFactory.OnboardingPageEvent.values().getOrNull(page) ?: return
    eventTracker?.track(AnalyticsEventsFactory.onboardingOpen(event))
  }

  /** The debug screen's build info (the title loaded above). */
  val buildInfo: androidx.lifecycle.LiveData<String> get() = titleState

  private var shownEndpoints: List<ApiEndpointCell>? = null

  /** The endpoint cells with the selected one; changed when the selection differs from the list shown before. */
  val apiEndpointsState: androidx.lifecycle.LiveData<ApiEndpointsState> = androidx.lifecycle.Transformations.map(itemsState) { cells ->
    val selected = cells.firstOrNull { it.enabled }
    val before = shownEndpoints
    shownEndpoints = cells
    ApiEndpointsState(cells, selected, !before.isNullOrEmpty() && before.firstOrNull { it.enabled }?.url != selected?.url)
  }

  /** Makes the chosen cell's URL the API endpoint (ApiEndpointRepository stores it; the lk.api.endpoint setting still wins). */
  fun changeApiEndpoint(cell: ApiEndpointCell) = apiEndpointsInteractor.content.execute(cell.url)
}
