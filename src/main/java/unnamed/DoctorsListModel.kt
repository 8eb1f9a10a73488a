/*
 * Bundles one page of doctors with the current and total page counts.
 */
package unnamed

import ru.syrivel.lk.domain.doctors.model.DoctorModel

data class DoctorsListModel(
    val doctors: List<DoctorModel>,
    val currentPage: Int,
    val totalPages: Int
)
