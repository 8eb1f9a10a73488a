package unnamed

import io.reactivex.Single

import io.reactivex.internal.operators.single.S0pL2XZBZA4

class PagedInfectionsProvider(
   val source: EhrRepository
) {

   /**
    * Both repository results feed aum4cuEdsXhUXrukbQHtp3, and EhrResultMapper(2) maps its output.
    */
   fun pagedInfections() = S0pL2XZBZA4(
         Single.zip(source.getEhrList(), source.getEhrIdResult(), ColorSpaceUtils()),
         EhrResultMapper(2)
   )
}
