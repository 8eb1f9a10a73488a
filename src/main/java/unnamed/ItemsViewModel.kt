/*
 * Loads cell items for an appointment category once, at construction, and publishes them through a
 * state holder. The fetch uses the mode, patient type and enabled flag from the arguments and runs
 * on the IO scheduler. The results are mapped to cells, and loading, success and error states
 * reach the holder.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class ItemsViewModel(
  private val schedulers: SchedulerProvider,
  router: AppointmentsRouter,
  private val resources: ResourceProvider,
  private val params: AppointmentCategoryArgs
) : BaseViewModel() {

  private val router: Router = router

  /**
   * Starts with null until the first load reports a state.
   */
  private val itemsSubject = StateHolder<List<CellItem>>(null)
  val items: Observable<List<CellItem>> = itemsSubject.state as Observable<List<CellItem>>

  private var disposable: Disposable? = null

  init {
    loadItems()
  }

  private fun loadItems() {
    // Disposes any earlier load first, so only the newest subscription feeds the holder.
    disposable?.dispose()
    disposable = with(params) {
      modeType.fetchItems(
        dataSource = null,
        mode = mode,
        patientType = patientType,
        quotaTitle = enabled
      )
    }
      .map { it.toCellItems() }
      .subscribeOn(schedulers.ioScheduler())
      .observeOn(schedulers.mainScheduler())
      .doOnSubscribe { itemsSubject.onLoading() }
      .subscribe(
        itemsSubject::onSuccess,
        itemsSubject::onError
      ).untilCleared()
  }
}
