/*
 * Combines services and doctors into one page of list items, with doctor cells under their header
 * first and then service cells under theirs. An empty group adds neither its header nor any cells.
 * searchDelegate supplies the patient type that picks which specialities each doctor cell shows.
 */
package unnamed

import ru.syrivel.lk.common.util.joinDoctorSpecialities
import ru.syrivel.lk.domain.doctors.model.DoctorModel

class ServiceListCombiner<T1, T2, R>(
    val searchDelegate: PatientSearchDelegate
) : Converter<List<CovidService>, List<DoctorModel>, PagedContentData<ListItem.Main>> {
    // Builds a single list: a doctors section and a services section, each under its own header.
    override fun apply(services: List<CovidService>, doctors: List<DoctorModel>): PagedContentData<ListItem.Main> =
        with(searchDelegate) {
            val content = ArrayList<ListItem.Main>()
            if (doctors.isNotEmpty<DoctorModel>()) {
                content.add(TextItem("Врачи", false))
                content.addAll(doctors.map { item ->
                    DoctorCell(item.name, item.id, item.surname, item, joinDoctorSpecialities(item.specialities.forPatientType(patientType)))
                })
            }
            if (services.isNotEmpty<CovidService?>()) {
                content.add(TextItem("Услуги", false))
                content.addAll(services.map { CovidServiceCell(it) })
            }
            // The first argument is fixed at 1 whatever the input sizes.
            PagedContentData(1, content)
        }
}
