package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.medicalinfo.model.MedicalInfoTableFilterType

/**
 * Header above a filtered table; its title follows filterType.
 */
class FilterHeaderItem(val filterType: MedicalInfoTableFilterType) : Countable {
    override fun count(): Int = R.layout.cell_medical_info_active_table_results_filter
}
