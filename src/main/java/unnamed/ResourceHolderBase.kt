package unnamed

/**
 * Base of holders that also need string/resource access (DateFormatterHolder).
 */
abstract class ResourceHolderBase(val resourcesManager: ResourcesManager)
