package unnamed

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

abstract class AppointmentCategoryChecker {

    abstract fun getCategoryType(): AppointmentCategoryTypeModel

    /**
     * True only when the subclass reports ONLINE; every other category returns false.
     */
    fun isOnlineType(): Boolean {

        return getCategoryType() == AppointmentCategoryTypeModel.ONLINE
    }
}
