package unnamed

/**
 * Wraps one StatusHolder (the user location source) so it is passed as one object.
 */
class ModelWrapper(
    val value: StatusHolder
)
