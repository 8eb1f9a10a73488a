package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.functions.Functions
import ru.syrivel.lk.appointments.make.services.common.view.adapter.delegates.IndexedMapFunction
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.tests.model.NewBadgeData

/**
 * View model of the tests screen (built by OperationCareViewModelCreator). It loads the selected
 * EHR and, through IndexedMapFunction's default branch, the badge flags of the eight tests.
 */
class OperationCareViewModel(
    @JvmField val appointmentSourceProvider: AppointmentSourceProvider,
    private val pagedInfectionsProvider: PagedInfectionsProvider,
    scheduleGatewayWrapper: ServiceInfoUseCases,
    getPatientId: SessionService,
    @JvmField val testCountLoader: TestCountLoader,
    @JvmField val onActionListener: OnActionListener,
    ehrSelectionObserver: Transformer4
) : ITestsViewModel(), Transformer4 by ehrSelectionObserver {

    @JvmField
    val ehrLiveData = MutableLiveData<Any>()

    /** Receives the combined badge flags of the tests. */
    val newBadgeFlags: BehaviorRelay<NewBadgeData> = BehaviorRelay.create()

    @Suppress("UNCHECKED_CAST")
    override val ehr: LiveData<EhrModel?> get() = ehrLiveData as LiveData<EhrModel?>

    /** The badge flags as the screen observes them. */
    override val newBadgeData = MutableLiveData<NewBadgeData?>()

    override val analytics: SessionService = getPatientId

    init {
        untilCleared(newBadgeFlags.subscribe { newBadgeData.postValue(it) })
        refresh()
    }

    /**
     * Reads the selected EHR; IndexedMapFunction publishes it, reloads the test counts and combines
     * the badges of the eight tests into newBadgeFlags.
     */
    @Suppress("UNCHECKED_CAST")
    override fun refresh() {
        untilCleared(
            pagedInfectionsProvider.pagedInfections()
                .subscribeOn(appointmentSourceProvider.referralSource)
                .observeOn(appointmentSourceProvider.appointmentSource)
                .flatMap(IndexedMapFunction(6, this) as Function<Optional<EhrModel>, SingleSource<Any>>)
                .subscribe(Functions.emptyConsumer(), ErrorConsumer7(2))
        )
    }
}
