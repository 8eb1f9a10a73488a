/*
 * Contract that exposes a location, a status, an enabled flag and a selection, plus refresh().
 */
package unnamed

import ru.syrivel.lk.domain.common.location.LocationModel

interface LocationPicker {
    val location: LocationModel
    fun refresh()
    val status: PickerStatus
    val isEnabled: Boolean
    val selection: PushListResult
}
