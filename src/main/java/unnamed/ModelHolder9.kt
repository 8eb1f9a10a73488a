package unnamed

/**
 * Holds one CounterSource; the model reference cannot be reassigned later.
 */
class ModelHolder9(val model: CounterSource)
