package unnamed

/**
 * Wraps one DetailsRepository; the screen reference is fixed at construction.
 */
class ScreenHolder2(
    val screen: DetailsRepository,
)
