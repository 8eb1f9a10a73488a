package unnamed

/**
 * The list without its configurable banner cells (a closed banner leaves the screen's list).
 */
fun List<Countable>.withoutSkipped(): List<Countable> = filterNot { it is ConfigurableBannerCell }
