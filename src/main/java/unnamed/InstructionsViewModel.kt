package unnamed

import io.reactivex.SingleSource
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleFlatMap
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.instructiotions.bloks.view.InstructionsType
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory

class InstructionsViewModel(
    val appointmentTypeName: String,
    val instructionsType: InstructionsType,
    val faqSource: AnalyticsEventsFactory.TelemedFaqTypes,
    val schedulers: AppointmentSourceProvider,
    zeroDataView: DefaultZeroDataFactory,
    val analyticsSink: ServiceNameResolver,
    val telemedInstructionUseCase: TelemedInstructionUseCase,
    val appointmentInstructionUseCase: GetAppointmentInstructionUseCase,
    val serviceInfoUseCase: ServiceInfoUseCases,
    val navigator: ScreenNavigator,
    val errorSink: SessionService
) : DisposableViewModel() {

    val zeroDataView: ErrorStateMapper = zeroDataView

    val stateHolder = StateHolder<ScreenState3>(null)
    val state: StateSource<ScreenState3> = stateHolder.source as StateSource<ScreenState3>

    var disposable: DisposableResource? = null

    /**
     * Stays null until the first service name arrives.
     */
    var title: String? = null

    init {
        loadInstructions()
    }

    fun loadInstructions() {
        // Dispose the previous load first, so a reload leaves only one subscription delivering
        // state. Null on the first call.
        disposable?.dispose()
        val single = MappingSingle(serviceInfoUseCase.getScheduleDates()) { serviceName: String ->
            mapDates(serviceName)
        }
        // Both the subscription and the delivery of results run on the referral source scheduler.
        val observed = single.observeOn(schedulers.referralSource)
            .subscribeOn(schedulers.referralSource)
        // The instructions request depends on the service name from the previous step.
        val instructions = SingleFlatMap<String, ScreenState3>(observed) { serviceName ->
            buildInstructionsData(serviceName)
        }
        val tracked = SingleMap(instructions) { instructionsState: ScreenState3 ->
            trackInstructionsShown(instructionsState)
        }
        val observer = ConsumerSingleObserver<ScreenState3>(
            { instructionsState -> showDataState(instructionsState) },
            { throwable -> showErrorState(throwable) }
        )
        tracked.subscribe(observer)
        // The handle is kept so the next loadInstructions can dispose it.
        disposable = untilCleared(observer)
    }

    private fun mapDates(serviceName: String): String {
        // Side effect: title keeps the latest service name before the instructions are fetched.
        title = serviceName
        return serviceName
    }

    private fun buildInstructionsData(serviceName: String): SingleSource<ScreenState3> {
        return telemedInstructionUseCase.getInstructions(instructionsType, appointmentTypeName, serviceName)
    }

    private fun trackInstructionsShown(instructionsState: ScreenState3) {
        analyticsSink.trackInstructionsShown(faqSource)
    }

    private fun showDataState(instructionsState: ScreenState3) {
        stateHolder.setValue(instructionsState)
    }

    private fun showErrorState(throwable: Throwable) {
        // Any failure in the chain becomes an Error state instead of being thrown.
        stateHolder.setValue(ScreenState3.ErrorState(zeroDataView.fromError(throwable)))
    }
}
