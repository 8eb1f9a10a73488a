package unnamed

import io.reactivex.Completable
import io.reactivex.Single
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel

/** The recommendations screen's personal-recommendation delegate. */
class PersonalRecommendationDelegate(
    val useCase: GetSelectedEhrUseCase,
    val schedulers: SchedulerProvider
) : DisposableDelegate() {

    /** The body of this step (RefreshMapper) is lost; nothing says what it reloads. */
    fun refresh(ehr: EhrModel, forceRefresh: Boolean): Completable = Completable.complete()

    /** The patient's answer to the personal recommendation's question (dialog 200014): has the patient children. */
    @Volatile
    var personalRecommendationsEnabled: Boolean = false

    /** The personal recommendation path's source: the selected EHR. */
    @JvmField
    val repository = SelectedEhrSource()

    inner class SelectedEhrSource {
        fun fetch(): Single<OptionalValue> = useCase.execute()
    }
}
