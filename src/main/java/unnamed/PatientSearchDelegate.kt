/*
 * Supplies search pages to the paged search delegate, which receives the presenter. A page load
 * passes the default search keys through a Single, then flat-maps them into fetchRecommendations
 * with the stored booking parameters, filter and patient type.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap

import ru.syrivel.lk.common.search.model.PagedSearchViewModelDelegate
import ru.syrivel.lk.domain.common.patientType.PatientType

class PatientSearchDelegate(
    presenter: RecommendationsPresenter?,
    val emptyHolder: EmptyHolder?,
    val bookingParams: AppointmentBookingParams?,
    val filter: SearchFilter?,
    val patientType: PatientType
) : PagedSearchViewModelDelegate(presenter) {

    override fun loadPage(page: Int): Single<SearchPage> =
            SingleFlatMap(Single.EfcVhBKTa1o48OMCgwn4(SearchKeys.default())) {
                fetchRecommendations(it, bookingParams, filter, patientType)
            }

}
