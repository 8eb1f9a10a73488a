/*
 * Keeps the selected appointments tab in a StateHolder that starts at FUTURE; setTab pushes to its
 * subject, and getTab reads its value.
 */
package unnamed

import ru.syrivel.lk.domain.common.Tabs

class TabSelectionStore : AppointmentsListCurrentTabStorage {

    val tabSubject = StateHolder<Tabs>(Tabs.FUTURE)

    override fun setTab(model: Tabs) {
        tabSubject.subject.accept(model)
    }

    override fun getTab(): Tabs {
        return tabSubject.value
    }
}
