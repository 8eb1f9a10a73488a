/*
 * Immutable row model for a profile EHR entry; provideValue exposes the formatted id, and count()
 * returns the row's layout resource.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.common.ehrs.model.EhrId

internal data class SettingsProfileEhrCell(
  val isSelected: Boolean,
  val ehrId: EhrId,
  val name: String,
  val mainEhrId: EhrId?,
  val formattedEhrId: String,
  val needRadioButton: Boolean
) : AdapterItem {
  override fun provideValue(): Any = formattedEhrId
  override fun count(): Int = R.layout.cell_settings_profile_ehr
}
