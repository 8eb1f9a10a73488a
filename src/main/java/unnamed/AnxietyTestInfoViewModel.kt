package unnamed

import io.reactivex.Completable
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel

/**
 * The anxiety test info screen. Like ErrorViewModel does for its tests, it marks the test's badge
 * viewed for the selected EHR (SwitchFunction case 0 sends the BADGE request); the screen subscribes.
 */
class AnxietyTestInfoViewModel(
    val sessionService: SessionService,
    val testCountLoader: TestCountLoader,
    val appointmentSourceProvider: AppointmentSourceProvider,
    val pagedInfectionsProvider: PagedInfectionsProvider
) : BaseViewModel() {

    fun markBadgeViewed(ehr: Optional<EhrModel>): Completable = SwitchFunction(0, this).apply(ehr) as Completable
}
