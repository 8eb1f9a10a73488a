package unnamed

/** One-off events of the schedule screen (ScheduleViewModel.eventsState). */
sealed class ScheduleEvent {
    // Both schedules of the first page were delivered (ActionConsumer case 0, while isInitialLoad).
    object PagedDataLoaded : ScheduleEvent()
}
