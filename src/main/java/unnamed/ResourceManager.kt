package unnamed

/**
 * The type of the operation-care screen's call tracker field (OperationCareFragment.callTracker); nothing in this version
 * sets or calls it, so it declares no members.
 */
interface ResourceManager
