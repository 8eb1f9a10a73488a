package unnamed

/**
 * Adds no fields beyond those ApiResponse defines.
 */
internal class EmptyResponse: ApiResponse2()
