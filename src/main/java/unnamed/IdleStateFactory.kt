package unnamed

import ru.avapeter.selfservice.R

/**
 * The vaccinations search's idle state (VaccinationsSearchModule provides it: SearchModuleProvider's default case): the
 * search icon and the idle text, as the other searches' idle states.
 */
class IdleStateFactory : CellsProvider {
    override val cells: List<CellItem>
        get() = listOf(ZeroDataItem(R.string.vaccinations_search_idle_state, R.drawable.ic_zero_data_search))
}
