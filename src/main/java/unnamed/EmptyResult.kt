package unnamed

/**
 * This is an ApiResponse2 that carries no fields of its own.
 */
class EmptyResult : ApiResponse2()
