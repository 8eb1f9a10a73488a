package unnamed

/**
 * The wrapped repository may be null, so callers must check it.
 */
class ModelHolder(
    val model: AppointmentsRepository?
)
