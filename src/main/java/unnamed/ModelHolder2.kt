package unnamed

/**
 * Wraps a possibly null repository and adds no behaviour.
 */
class ModelHolder2(val model: EhrRepository?) {}
