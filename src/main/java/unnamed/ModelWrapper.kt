package unnamed

/**
 * Wraps one LocationSelector so it is passed as one object.
 */
class ModelWrapper(
    val value: LocationSelector
)
