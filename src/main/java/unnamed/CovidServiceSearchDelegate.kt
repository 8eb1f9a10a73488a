package unnamed

import io.reactivex.Single
import ru.syrivel.lk.common.search.model.PagedSearchViewModelDelegate
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.common.patientType.PatientType

/**
 * The covid service search's pages: the services of the search arguments' mode for the patient's type that the services loader
 * finds by the query (the search endpoint the other service searches ask), each as a CovidServiceCell, as the choice screen
 * (ChooseCovidServiceViewModel) lists them.
 */
class CovidServiceSearchDelegate(
    presenter: RecommendationsPresenter,
    private val loader: AppointmentsLoader,
    private val patientType: PatientType,
    private val mode: AppointmentCategoryTypeModel
) : PagedSearchViewModelDelegate(presenter) {

    @Suppress("UNCHECKED_CAST")
    override fun loadPage(page: Int): Single<PagedContentData> =
        (loader.loadAppointmentsByCategory(page, patientType, queryInput.value, mode) as Single<MedicalServiceListModel>)
            .map { found ->
                PagedContentData(found.totalPages, found.medicalServices.map { CovidServiceCell(CovidService(it.name, it.discountInfo)) })
            }
}
