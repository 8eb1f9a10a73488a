package unnamed

import io.reactivex.Single

/**
 * The EHR the user has selected: the first of the list whose id is the stored selected id, or an
 * empty OptionalValue when none matches.
 */
class GetSelectedEhrUseCase(val repository: EhrRepository) {

    fun execute(): Single<OptionalValue> =
        Single.zip(repository.getEhrList(), repository.getEhrIdResult()) { ehrList, selectedEhrId ->
            OptionalValue(ehrList.firstOrNull { it.ehrId == selectedEhrId })
        }
}
