/*
 * Loads vaccinations for a card number and publishes the outcome as VaccinationState through the
 * relay of the store in parent. Each selectMessage call disposes the earlier request and resets
 * the store to VaccinationEmpty. It then zips schedule dates with the API response, maps them
 * through mapper, and delivers success or error on the scheduler's referralSource. messageState
 * reads the same store, so observers see the states pushed here.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.rxkotlin.Singles
import retrofit2.Response
import ru.syrivel.lk.data.recommendations.vaccination.api.services.RecommendationVaccinationApiService

class VaccinationsSubscription(
    private val scheduler: AppointmentSourceProvider,
    private val apiService: RecommendationVaccinationApiService,
    @JvmField val mapper: VaccinationMapper,
    @JvmField val parent: ValueHolder19,
    private val modelSupplier: ServiceInfoUseCases
) : ChatMessageListener {

    private var subscriber: ConsumerSingleObserver<List<VaccinationData>>? = null

    override fun selectMessage(cardNumber: Long) {

        // Cancels the previous request so that a slower, older response cannot overwrite the state
        // for the newly selected card.
        subscriber?.dispose()
        subscriber = null

        // Reset to the empty state unless it is already shown
        val store = parent.value
        if (store.value != VaccinationState.VaccinationEmpty) {
            store.relay.accept(VaccinationState.VaccinationEmpty)
        }

        val scheduleDates = modelSupplier.getScheduleDates()
        val vaccinations = apiService.getVaccinations(cardNumber)
        // zip emits only after both Singles succeed and fails if either fails; result.first holds
        // the schedule dates value and result.second the API response.
        val zipped = Singles.zip(scheduleDates, vaccinations)
        val mapped = SingleMap(
            zipped,
            Function { result: Pair<ContactsState, Response<VaccinesResponse>> ->
                mapper.mapVaccinations(result.second, result.first.phone)
            }
        )
        // Any error from either call or the mapper is shown as VaccinationError.
        val observer = ConsumerSingleObserver<List<VaccinationData>>(
            Consumer { vaccinationList ->
                parent.value.relay.accept(VaccinationState.VaccinationSuccess(vaccinationList))
            },
            Consumer { throwable ->
                parent.value.relay.accept(VaccinationState.VaccinationError(throwable))
            }
        )
        // The flat map passes the mapped value on as its own SingleSource, so mapVaccinations must
        // yield a SingleSource of the list.
        SingleFlatMap(mapped, Function { viewState: SingleSource<List<VaccinationData>> -> viewState })
            .observeOn(scheduler.referralSource)
            .subscribe(observer)
        // Kept so that the next selectMessage call can dispose it.
        subscriber = observer
    }

    override val messageState: Observable<VaccinationState>
        get() = parent.value.hide()
}
