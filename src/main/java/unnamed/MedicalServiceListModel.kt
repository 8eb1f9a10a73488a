/*
 * Holds one page of medical services plus current and total page counts.
 */
package unnamed

import ru.syrivel.lk.domain.schedule.model.MedicalServiceModel

data class MedicalServiceListModel(
    val totalPages: Int,
    val currentPage: Int,
    val medicalServices: List<MedicalServiceModel>
)
