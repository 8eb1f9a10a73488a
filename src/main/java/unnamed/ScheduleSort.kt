/*
 * Gives each schedule sort type its fixed key string; new constants need a branch here.
 */
package unnamed

import ru.syrivel.lk.domain.schedule.model.ScheduleListSortType

fun toKey(sortType: ScheduleListSortType): String {
	return when (sortType) {
		ScheduleListSortType.TIME -> "APPOINTMENT_TIME"
		ScheduleListSortType.CLINIC -> "CLINIC_NAME"
		ScheduleListSortType.DOCTOR -> "DOCTOR_NAME"
	}
}
