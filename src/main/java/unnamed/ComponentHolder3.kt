package unnamed

/**
 * Only holds the EhrRepository passed in and adds no behavior.
 */
class ComponentHolder3(val delegate: EhrRepository)
