/*
 * Turns an Optional into a Result3, giving a failure when it holds no value and otherwise a
 * success with the value cast to a list of AppointmentTypeMetadata.
 */
package unnamed

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentTypeMetadata

class OptionalListMapper<T, R> : Mapper<Optional<T>, Result3<List<AppointmentTypeMetadata>>> {
    companion object {
        /**
         * Exposed to Java callers as a static field rather than through the companion.
         */
        @JvmField
        val INSTANCE: OptionalListMapper<Any, Any> = OptionalListMapper()
    }

    override fun apply(optional: Optional<T>): Result3<List<AppointmentTypeMetadata>> {
        return if (!optional.hasValue()) ResultFactory.failure("Optional value is null") else Result3.success(
            optional.value as List<AppointmentTypeMetadata>
        )
    }
}
