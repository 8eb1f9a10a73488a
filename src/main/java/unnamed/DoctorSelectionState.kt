/*
 * Adds schedule and doctorIds, typed over String, to ServiceScheduleActions.
 */
package unnamed

interface DoctorSelectionState : ServiceScheduleActions {
	val schedule: OXuAVcYoGg9j
	val doctorIds: KvpHWBjbP59QjDKXfoOI<String>
}
