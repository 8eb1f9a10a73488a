/*
 * Supplies one zero-data cell for an idle search screen.
 */
package unnamed

import ru.avapeter.selfservice.R

class EmptySearchState(private val doctorSearch: Boolean) : CellsProvider {
  /**
   * Rebuilt on each read; doctorSearch picks the idle text, while the search icon stays the same.
   */
  override val cells: List<CellItem?> get() = listOf<CellItem>(
    ZeroDataItem(if (doctorSearch)
      R.string.doctors_and_specialities_search_idle_state
    else
      R.string.doctors_search_idle_state, R.drawable.ic_zero_data_search))
}
