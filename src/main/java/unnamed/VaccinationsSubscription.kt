package unnamed

import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.rxkotlin.Singles
import ru.syrivel.lk.data.recommendations.vaccination.api.services.RecommendationVaccinationApiService

class VaccinationsSubscription(
    private val scheduler: SchedulerConfiguration,
    private val apiService: RecommendationVaccinationApiService,
    private val mapper: VaccinationMapper,
    private val parent: StateHolder,
    private val modelSupplier: ModelSupplier
) : VaccinationsInteractor {

    private var subscriber: ConsumerSingleObserver<VaccinationsViewState>? = null

    override fun selectMessage(cardNumber: Long) {

        // Dispose the earlier request so a slower result for a previous card cannot overwrite this
        // card's state.
        subscriber?.dispose()
        subscriber = null

        // Reset to the empty state unless it is already shown
        val store = parent.store
        if (store.currentState() != VaccinationsViewState.Empty) {
            store.relay.accept(VaccinationsViewState.Empty)
        }

        val scheduleDates = modelSupplier.getScheduleDates()
        val vaccinations = apiService.getVaccinations(cardNumber)
        // Both sources must succeed; an error in either one ends in Failure.
        val zipped = Singles.zip(scheduleDates, vaccinations)
        val mapped = SingleMap(
            zipped,
            Function { result: Pair<ContactsState, Response<VaccinesResponse>> ->
                mapper.map(result.first, result.second)
            }
        )
        // Any error from either call or the mapper is shown as Failure, and the throwable itself
        // is dropped.
        val observer = ConsumerSingleObserver<VaccinationsViewState>(
            Consumer { viewState ->
                parent.store.relay.accept(viewState)
            },
            Consumer { throwable ->
                parent.store.relay.accept(VaccinationsViewState.Failure)
            }
        )
        // The mapper yields a SingleSource, so it is flattened here before the state is delivered
        // on the referral scheduler.
        SingleFlatMap(mapped, Function { viewState: SingleSource<VaccinationsViewState> -> viewState })
            .observeOn(scheduler.getReferralSource())
            .subscribe(observer)
        // Kept so the next selectMessage call can dispose this request.
        subscriber = observer
    }

    override fun getMessageState(): StateObservable<VaccinationsViewState> =
        StateObservable(parent.store.changes)
}
