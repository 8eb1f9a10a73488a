package unnamed

/**
 * Wraps one ConfigurableBannerSource; a plain class, so equality is by reference.
 */
class ValueWrapper7(val value: ConfigurableBannerSource)
