package unnamed

import io.reactivex.Completable
import ru.syrivel.lk.data.tests.repository.TestSubType
import ru.syrivel.lk.data.tests.repository.TestType
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel

/**
 * Only holds its collaborators as public properties. Clearing comes from DisposableViewModel.
 */
class EhrBadgeDependencies(
    val eventTracker: SessionService,
    val newBadgeRepository: TestCountLoader,
    val schedulers: AppointmentSourceProvider,
    val getSelectedEhrUseCase: PagedInfectionsProvider
) : DisposableViewModel() {

    /**
     * Marks the hearing test's badge as viewed for the selected EHR, as the anxiety and vision
     * tests' screens do for theirs.
     */
    fun preloadProfile(ehr: Optional<EhrModel>): Completable =
        newBadgeRepository.repository.sendQuery(
            BadgeRequest((ehr.value as EhrModel).ehrId.value, "TESTS", TestType.HEARING_TEST.toString(), TestSubType.BADGE.toString(), true)
        )
}
