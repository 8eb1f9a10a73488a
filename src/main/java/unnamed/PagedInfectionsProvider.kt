/*
 * Zips the repository's EHR list and id result, then maps the pair to an optional EHR; either
 * source failing fails the whole.
 */
package unnamed

import io.reactivex.Single

import io.reactivex.internal.operators.single.SingleMap
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel

class PagedInfectionsProvider(
   val source: EhrRepository
) {

   fun pagedInfections(): Single<Optional<EhrModel>> = SingleMap(
         Single.zip(source.getEhrList(), source.getEhrIdResult(), ColorSpaceUtils()),
         EhrResultMapper(2)
   )
}
