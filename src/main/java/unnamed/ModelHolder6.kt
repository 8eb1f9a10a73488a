package unnamed

/**
 * The EHR configuration holder the name editor receives; nothing is read from it yet.
 */
class ModelHolder6
