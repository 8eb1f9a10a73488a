package unnamed

/**
 * The base of the analyses list's cells builder (AnalyzesListAdapter): holds the resources its cells read. Written from its one
 * subclass (the class was missing).
 */
open class BaseListAdapter(val resourcesManager: ResourcesManager)
