package unnamed

/**
 * Use case over one CounterSource; the launch and home view models only hold it.
 */
class GetAppointmentsBookedUseCase(val counterSource: CounterSource)
