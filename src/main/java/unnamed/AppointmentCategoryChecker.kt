/*
 * Lets a subclass supply its category, then reports whether that category is the online one.
 */
package unnamed

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

abstract class AppointmentCategoryChecker {

    abstract val categoryType: AppointmentCategoryTypeModel

    fun isOnlineType(): Boolean {

        return categoryType == AppointmentCategoryTypeModel.ONLINE
    }
}
