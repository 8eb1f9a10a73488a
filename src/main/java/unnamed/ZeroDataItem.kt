/*
 * Describes a zero-data cell by resource ids, exposing its layout and a derived id.
 */
package unnamed

import ru.avapeter.selfservice.R

class ZeroDataItem(val titleRes: Int, val iconRes: Int, val subtitleRes: Int? = null, val buttonRes: Int? = null, val actionRes: Int? = null, val args: List<SpannableActionData> = listOf()) : ValueProvider<Int>, CellItem {
  val layoutRes: Int = R.layout.cell_zero_data

  /**
   * Sums the ids, counting a missing button or subtitle as -1, so title 10 and icon 20 alone give
   * 28. actionRes and args are not included.
   */
  val itemId: Int = titleRes +
    iconRes + (buttonRes ?: -1) + (subtitleRes ?: -1)

  /**
   * Returns the layout resource, not a count of items.
   */
  override fun count(): Int = layoutRes

  override fun provideValue(): Int = itemId
}
