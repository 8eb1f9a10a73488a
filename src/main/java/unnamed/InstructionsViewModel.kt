/*
 * Loads instruction content for one appointment type and exposes it as a screen state through
 * LiveData. On creation it fetches contacts from the schedule gateway and stores their phone value
 * as the title. It then picks telemed or appointment instructions by instructionsType and turns
 * them into list cells paired with the first instruction's title. Loading, data and error states
 * are all written to one StateHolder, whose source is published as state. Each reload disposes the
 * previous subscription before starting a new one.
 */
package unnamed

import androidx.lifecycle.LiveData
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleFlatMap
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.instructiotions.blockItem.view.adapter.cells.DetailInstructionItemCell
import ru.syrivel.lk.common.instructiotions.bloks.view.InstructionsType
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.domain.common.config.model.TelemedInstructionsModel

class InstructionsViewModel(
    val appointmentTypeName: String,
    val instructionsType: InstructionsType,
    val faqSource: AnalyticsEventsFactory.TelemedFaqTypes,
    val schedulers: AppointmentSourceProvider,
    zeroDataView: DefaultZeroDataFactory,
    val analyticsSink: ServiceNameResolver,
    val telemedInstructionUseCase: SummaryLookupHolder,
    val appointmentInstructionUseCase: GetAppointmentInstructionUseCase,
    val serviceInfoUseCase: ScheduleGatewayWrapper,
    val navigator: Placeholder4,
    val errorSink: SessionService
) : DisposableViewModel() {

    val zeroDataView: ErrorStateMapper = zeroDataView

    val stateHolder = StateHolder<ScreenState3>(null)
    val state: LiveData<ScreenState3> = stateHolder.source

    var disposable: Disposable? = null

    /**
     * Null until the first contacts response arrives, then set by mapDates before any instructions
     * are fetched.
     */
    var title: String? = null

    init {
        loadInstructions()
    }

    fun loadInstructions() {
        // Disposing the earlier request first keeps a slow previous load from overwriting the
        // state after a retry.
        disposable?.dispose()
        // Only the phone field of the loaded contacts goes on down the chain, and mapDates records
        // it as title on the way.
        val single = serviceInfoUseCase.getScheduleDates().map { contacts -> mapDates(contacts.phone) }
        // Both subscription and observation use referralSource, so the callbacks that set the
        // state run on that scheduler as well.
        val observed = single.observeOn(schedulers.referralSource)
            .subscribeOn(schedulers.referralSource)
        // Each emitted value is swapped for the instruction list that buildInstructionsData
        // fetches.
        val instructions = SingleFlatMap<String, List<TelemedInstructionsModel>>(observed) { serviceName ->
            buildInstructionsData(serviceName)
        }
        val tracked = SingleMap(instructions) { instructionsList: List<TelemedInstructionsModel> ->
            trackInstructionsShown(instructionsList)
        }
        // A success goes to showDataState, and any failure upstream, including one thrown while
        // building cells, goes to showErrorState.
        val observer = ConsumerSingleObserver<Pair<String, List<Countable>>>(
            { instructionsState -> showDataState(instructionsState) },
            { throwable -> showErrorState(throwable) }
        )
        // A loading cell is shown while the request runs.
        tracked.doOnSubscribe { stateHolder.setValue(ScreenState3.LoadingState(LoadingCell2)) }.subscribe(observer)
        // The returned handle is kept so that the next loadInstructions call can dispose this
        // request.
        disposable = untilCleared(observer)
    }

    private fun mapDates(serviceName: String): String {
        title = serviceName
        return serviceName
    }

    /**
     * Each instructionsType maps to its own use case, and both are queried with
     * appointmentTypeName.
     */
    private fun buildInstructionsData(serviceName: String): SingleSource<List<TelemedInstructionsModel>> {
        return when (instructionsType) {
            InstructionsType.TELEMED -> telemedInstructionUseCase.value.fetchSummaryFor(appointmentTypeName)
            InstructionsType.APPOINTMENT -> appointmentInstructionUseCase.value.fetchAttachmentsFor(appointmentTypeName)
        }
    }

    /**
     * Pairs the first instruction's title with the cells: one cell per instruction for telemed,
     * one cell per point of every instruction for an appointment.
     */
    private fun trackInstructionsShown(instructionsList: List<TelemedInstructionsModel>): Pair<String, List<Countable>> {
        // first() throws on an empty list, so no instructions ends in the error state rather than
        // an empty list.
        val title = instructionsList.first().title
        val cells: List<Countable> = when (instructionsType) {
            InstructionsType.TELEMED -> instructionsList.map { InstructionSheetCell(it.title, it) }
            // For example, two appointment instructions with three and two points give five cells,
            // each with the check icon.
            InstructionsType.APPOINTMENT -> instructionsList.flatMap { model ->
                model.points.map { DetailInstructionItemCell(it, R.drawable.ic_simple_check) }
            }
        }
        return Pair(title, cells)
    }

    private fun showDataState(instructionsState: Pair<String, List<Countable>>) {
        stateHolder.setValue(
            when (instructionsType) {
                // The telemed state carries only the cells, while the appointment state also
                // carries the first instruction's title.
                InstructionsType.TELEMED -> ScreenState3.TelemedFaqState(instructionsState.second)
                InstructionsType.APPOINTMENT -> ScreenState3.AppointmentFaqState(instructionsState.first, instructionsState.second)
            }
        )
    }

    private fun showErrorState(throwable: Throwable) {
        // zeroDataView turns the throwable into the zero-data content that the error state shows.
        stateHolder.setValue(ScreenState3.ErrorState(zeroDataView.fromError(throwable)))
    }
}
