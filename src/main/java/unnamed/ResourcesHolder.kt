package unnamed

/**
 * The configurable test questions' cell builder; it holds the resources manager its cells read.
 */
class ResourcesHolder(val resourcesManager: ResourcesManager)
