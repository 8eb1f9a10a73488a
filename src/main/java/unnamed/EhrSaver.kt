package unnamed

/**
 * The saver the EHR name editor receives; nothing is called on it yet.
 */
class EhrSaver
