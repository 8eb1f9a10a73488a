package unnamed

/**
 * Holds one WrappedModel reference and adds no behaviour of its own.
 */
class ModelWrapper(val model: WrappedModel)
