package unnamed

import io.reactivex.Completable
import io.reactivex.functions.Function
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel

/**
 * The anxiety test info screen. Like ErrorViewModel does for its tests, it marks the test's badge
 * viewed for the selected EHR (SwitchFunction case 0 sends the BADGE request).
 */
class AnxietyTestInfoViewModel(
    val sessionService: SessionService,
    val testCountLoader: TestCountLoader,
    val appointmentSourceProvider: AppointmentSourceProvider,
    val pagedInfectionsProvider: PagedInfectionsProvider
) : BaseViewModel() {

    init {
        @Suppress("UNCHECKED_CAST")
        val markBadgeViewed = SwitchFunction(0, this) as Function<Optional<EhrModel>, Completable>
        untilCleared(
            pagedInfectionsProvider.pagedInfections()
                .flatMapCompletable(markBadgeViewed)
                .subscribeOn(appointmentSourceProvider.referralSource)
                .subscribe({}, {})
        )
    }
}
