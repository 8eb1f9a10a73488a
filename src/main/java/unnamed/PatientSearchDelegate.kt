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
     * and search params (DispatchingFunction2 case 1).
     */
    override fun loadPage(page: Int): Single<PagedContentData> =
            SingleFlatMap(Single.just(queryInput.value), DispatchingFunction2(1, this) as Function<String, SingleSource<PagedContentData>>)

}
