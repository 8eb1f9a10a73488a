package unnamed

/**
 * Settings that only the debug menu changes.
 */
interface DebugSettings
