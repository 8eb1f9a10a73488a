package unnamed

import ru.avapeter.selfservice.R

class ExaminationsIdleStateProvider: CellsProvider {

    /**
     * Always returns exactly one placeholder cell with the search icon and the idle text.
     */
    override fun getCells(): List<Countable> = listOf(
        ZeroDataItem(iconId = R.drawable.ic_zero_data_search, textId = R.string.examinations_search_idle_state)
    )
}
