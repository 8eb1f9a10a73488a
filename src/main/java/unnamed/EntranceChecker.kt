package unnamed

/**
 * Holds the source of the view settings that SwitchFunction's default branch combines with the
 * first-entrance flag.
 */
class EntranceChecker(@JvmField val value: SearchStateProvider)
