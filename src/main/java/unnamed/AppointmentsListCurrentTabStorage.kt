package unnamed

import ru.syrivel.lk.domain.common.Tabs

/**
 * Holds the tab (future or past) the appointments list shows.
 */
interface AppointmentsListCurrentTabStorage {

    fun setTab(model: Tabs)

    fun getTab(): Tabs
}
