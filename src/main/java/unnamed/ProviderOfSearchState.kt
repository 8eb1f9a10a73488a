/*
 * Supplies paged search results to the paged-search base class, which gets the presenter. Each
 * page request becomes an RxJava Single. The class also keeps the appointment params, category
 * state, cells builder and patient type.
 */
package unnamed

import unnamed.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap
import ru.syrivel.lk.appointments.make.services.common.view.adapter.BaseMedicalServiceSearchCellsBuilder
import ru.syrivel.lk.appointments.make.services.common.view.adapter.delegates.IndexedMapFunction
import ru.syrivel.lk.common.search.model.PagedSearchViewModelDelegate
import ru.syrivel.lk.domain.common.patientType.PatientType

class ProviderOfSearchState(
    presenter: RecommendationsPresenter,
    val params: AppointmentCategoryParams,
    val categoryState: CategoryTypeState,
    val cellsBuilder: BaseMedicalServiceSearchCellsBuilder,
    val patientType: PatientType
) : PagedSearchViewModelDelegate(presenter) {

    /**
     * The query text is captured when loadPage is called, not on subscription. It is then
     * flat-mapped through DoctorSearchMapper for the requested page, and the result is mapped into
     * PagedContentData by IndexedMapFunction.
     */
    override fun loadPage(page: Int): Single<PagedContentData> =
        io.reactivex.internal.operators.single.SingleMap(
            SingleFlatMap(
                Single.just(queryInput.value),
                DoctorSearchMapper(this@ProviderOfSearchState, page) as Function<String, SingleSource<Any>>
            ),
            IndexedMapFunction(0, this@ProviderOfSearchState) as Function<Any, PagedContentData>
        )
}
