package unnamed

/**
 * The type of the vaccination screen's router field; the screen calls none of its members.
 */
interface ScreenRouter
