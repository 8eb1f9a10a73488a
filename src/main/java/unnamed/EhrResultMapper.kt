package unnamed

import io.reactivex.functions.Function
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel

/**
 * Picks the selected EHR out of the (EHR list, selected id) pair; an empty Optional when no EHR
 * of the list has that id.
 */
class EhrResultMapper(private val id: Int) : Function<Pair<List<*>, EhrId>, Optional<EhrModel>> {
    override fun apply(pair: Pair<List<*>, EhrId>): Optional<EhrModel> =
        Optional(pair.first.filterIsInstance<EhrModel>().find { it.ehrId == pair.second })
}
