package unnamed

/**
 * Holds one EcoStepSource value, fixed at construction.
 */
class EcoStepHolder(val value: EcoStepSource)
