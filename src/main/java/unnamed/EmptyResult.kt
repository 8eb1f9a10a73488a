package unnamed

/**
 * This is an ApiResponse2 that carries no fields of its own.
 */
class EmptyResult : ApiResponse2() {
    companion object {
        /** The one empty result that the click actions hand back. */
        @JvmField val INSTANCE = EmptyResult()
    }
}
