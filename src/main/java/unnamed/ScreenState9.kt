package unnamed

/**
 * Screen states that carry no data; each is a singleton object.
 */
sealed class ScreenState9 {

    object Initial : ScreenState9()

    object Loading : ScreenState9()

    object Empty : ScreenState9()
}
