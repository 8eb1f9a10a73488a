package unnamed

/**
 * Result carried by ScreenEvent.ResultEvent.
 */
interface ScreenResult
