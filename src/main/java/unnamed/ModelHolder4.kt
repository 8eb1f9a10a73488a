package unnamed

/**
 * Only holds the model; it adds no behaviour of its own.
 */
class ModelHolder4(val model: ExaminationsApi)
