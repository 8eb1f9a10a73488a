/*
 * Data for one medical info section: titles, result and property items, view type.
 */
package unnamed

import ru.syrivel.lk.domain.common.MedicalInfoViewId

class MedicalInfoSection(
  val title: String,
  val subtitle: String?,
  val results: List<ResultItem>,
  val properties: List<PropertyItem>,
  val viewType: MedicalInfoViewId
)
