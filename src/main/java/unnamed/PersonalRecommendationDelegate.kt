package unnamed

import io.reactivex.Completable
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel

/** The recommendations screen's personal-recommendation delegate. */
class PersonalRecommendationDelegate(
    val useCase: GetSelectedEhrUseCase,
    val schedulers: SchedulerProvider
) : DisposableDelegate() {

    /** The body of this step (RefreshMapper) is lost; nothing says what it reloads. */
    fun refresh(ehr: EhrModel, forceRefresh: Boolean): Completable = Completable.complete()
}
