package unnamed

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

import io.reactivex.internal.operators.single.SingleFlatMap

import ru.syrivel.lk.common.search.model.PagedSearchViewModelDelegate
import ru.syrivel.lk.domain.common.patientType.PatientType

class PatientSearchDelegate(
    presenter: RecommendationsPresenter,
    val emptyHolder: EmptyHolder?,
    @JvmField val bookingParams: AppointmentBookingParams?,
    @JvmField val searchParams: AppointmentSearchParams?,
    val patientType: PatientType
) : PagedSearchViewModelDelegate(presenter) {

    /**
     * Every page is loaded with the current query, searched with this delegate's booking params
     * and search params (PatientSearchFunction).
     */
    override fun loadPage(page: Int): Single<PagedContentData> =
            SingleFlatMap(Single.just(queryInput.value), PatientSearchFunction(this) as Function<String, SingleSource<PagedContentData>>)

}
