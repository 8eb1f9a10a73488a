/*
 * List item for one EHR model: count() reports the card layout, provideValue() its id.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel

class EhrCell(val ehr: EhrModel) : AdapterItem {

  val ehrId: Long = ehr.ehrId.value
  val layoutRes: Int = R.layout.cell_card

  override fun count() = layoutRes
  override fun provideValue(): Any = ehrId

}
